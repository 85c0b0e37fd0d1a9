/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns the view a caller assigned
 * to the public rootView field.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AftercallNativeLayoutBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
