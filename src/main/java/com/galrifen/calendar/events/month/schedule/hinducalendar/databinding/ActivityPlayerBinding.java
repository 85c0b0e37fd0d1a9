/*
 * Holds a RelativeLayout for ViewBinding; rootView is a public non-final field with no initializer
 * here, and getRoot returns its current value.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPlayerBinding implements ViewBinding {
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
