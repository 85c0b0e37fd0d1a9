/*
 * View binding whose getRoot returns the public RelativeLayout field rootView, which is null until
 * something assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAudioRecordingBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
