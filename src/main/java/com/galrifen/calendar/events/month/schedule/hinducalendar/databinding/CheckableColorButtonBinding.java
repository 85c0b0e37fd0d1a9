/*
 * Exposes a FrameLayout as a ViewBinding root; getRoot returns the view a caller stored in
 * rootView.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckableColorButtonBinding implements ViewBinding {
  public FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
