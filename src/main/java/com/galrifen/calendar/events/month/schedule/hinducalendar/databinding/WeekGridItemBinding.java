/*
 * Wraps a single ImageView in the ViewBinding contract, and getRoot returns whatever the public,
 * mutable rootView field currently holds.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeekGridItemBinding implements ViewBinding {
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
