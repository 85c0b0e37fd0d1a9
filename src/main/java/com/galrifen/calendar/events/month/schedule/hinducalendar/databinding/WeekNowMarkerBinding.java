/*
 * Wraps a single ImageView in the ViewBinding contract; getRoot hands back the public rootView
 * field exactly as callers last set it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeekNowMarkerBinding implements ViewBinding {
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
