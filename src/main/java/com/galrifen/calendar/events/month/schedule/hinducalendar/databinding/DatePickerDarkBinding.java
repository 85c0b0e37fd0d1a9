/*
 * Uses a framework DatePicker as the whole binding root; getRoot returns the view a caller
 * assigned to rootView.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DatePickerDarkBinding implements ViewBinding {
  public DatePicker rootView;

  @NonNull
  @Override
  public DatePicker getRoot() {
    return rootView;
  }
}
