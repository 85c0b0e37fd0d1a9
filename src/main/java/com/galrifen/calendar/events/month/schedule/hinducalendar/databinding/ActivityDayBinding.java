/*
 * View binding whose getRoot returns the public CoordinatorLayout field rootView, which is null
 * until something assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDayBinding implements ViewBinding {
  public CoordinatorLayout rootView;

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
