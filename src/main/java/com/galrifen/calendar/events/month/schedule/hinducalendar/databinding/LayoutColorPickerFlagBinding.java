/*
 * Minimal ViewBinding whose getRoot returns the public, non-final LinearLayout rootView; nothing
 * in this class assigns it, so callers set it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutColorPickerFlagBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
