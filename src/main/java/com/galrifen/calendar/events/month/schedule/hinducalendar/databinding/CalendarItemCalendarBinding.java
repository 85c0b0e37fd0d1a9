/*
 * Presents a LinearLayout root through ViewBinding; getRoot returns the public rootView field as
 * last assigned.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CalendarItemCalendarBinding implements ViewBinding {
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
