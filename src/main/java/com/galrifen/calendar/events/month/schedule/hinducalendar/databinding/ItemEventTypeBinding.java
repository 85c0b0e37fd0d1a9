/*
 * Wraps a FrameLayout root in a public field for the ViewBinding interface; getRoot returns it
 * unchanged, or null before any assignment.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemEventTypeBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
