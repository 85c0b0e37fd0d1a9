/*
 * Also uses a DatePicker as the binding root; getRoot returns whatever picker is currently stored
 * in rootView.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DatePickerLightBinding implements ViewBinding {
  public DatePicker rootView;

  @NonNull
  @Override
  public DatePicker getRoot() {
    return rootView;
  }
}
