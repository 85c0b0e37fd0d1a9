/*
 * Minimal ViewBinding whose root is a plain View; getRoot returns the public, non-final rootView
 * that callers assign themselves.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MonthViewBackgroundBinding implements ViewBinding {
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
