/*
 * Uses a MyTextView as the binding's whole root; getRoot returns the view a caller stored in
 * rootView.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyTextView;

public final class CalendarItemAccountBinding implements ViewBinding {
  public MyTextView rootView;

  @NonNull
  @Override
  public MyTextView getRoot() {
    return rootView;
  }
}
