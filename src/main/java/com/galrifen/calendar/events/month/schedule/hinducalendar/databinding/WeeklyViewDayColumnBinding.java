/*
 * Wraps a single RelativeLayout in the ViewBinding contract, and getRoot returns whatever value
 * the public, mutable rootView field holds at that moment.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeeklyViewDayColumnBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
