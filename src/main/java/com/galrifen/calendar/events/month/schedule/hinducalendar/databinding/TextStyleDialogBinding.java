/*
 * Minimal ViewBinding for a RelativeLayout root; getRoot returns the public rootView field that
 * callers must set.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextStyleDialogBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
