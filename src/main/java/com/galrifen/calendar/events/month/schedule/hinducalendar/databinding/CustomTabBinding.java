/*
 * Wraps a LinearLayout root for ViewBinding; getRoot returns the value most recently assigned to
 * the public rootView field.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomTabBinding implements ViewBinding {
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
