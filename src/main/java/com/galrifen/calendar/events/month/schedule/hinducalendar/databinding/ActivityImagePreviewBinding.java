/*
 * Exposes a RelativeLayout root through ViewBinding via a public, mutable field that stays null
 * until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityImagePreviewBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
