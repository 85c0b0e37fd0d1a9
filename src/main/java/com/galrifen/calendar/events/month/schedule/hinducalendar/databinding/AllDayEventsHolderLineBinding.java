/*
 * Holds a RelativeLayout root for the ViewBinding contract; getRoot returns the value currently
 * stored in rootView.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AllDayEventsHolderLineBinding implements ViewBinding {
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
