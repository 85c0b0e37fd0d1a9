/*
 * Minimal ViewBinding whose root is a FrameLayout; getRoot returns the public, non-final rootView
 * that callers assign.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotifictaionRecordingBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
