/*
 * Carries a RelativeLayout root for ViewBinding callers; getRoot returns the view held in the
 * public rootView field.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterTaskListItemBinding implements ViewBinding {
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
