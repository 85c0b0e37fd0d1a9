/*
 * Wraps a single LinearLayout in the ViewBinding contract; getRoot hands back the public rootView
 * field exactly as callers last set it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeeklyViewDayLetterBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
