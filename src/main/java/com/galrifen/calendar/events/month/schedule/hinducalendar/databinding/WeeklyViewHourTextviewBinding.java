/*
 * Wraps a single TextView in the ViewBinding contract, and getRoot returns whatever the public,
 * mutable rootView field currently holds.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeeklyViewHourTextviewBinding implements ViewBinding {
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
