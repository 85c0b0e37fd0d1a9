/*
 * Exposes a ConstraintLayout held in a public, non-final field as the ViewBinding root, returning
 * exactly the reference stored there.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMonthDayBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
