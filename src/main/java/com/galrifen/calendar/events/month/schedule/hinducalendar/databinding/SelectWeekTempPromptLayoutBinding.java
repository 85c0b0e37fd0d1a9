/*
 * Minimal ViewBinding whose getRoot returns the public, non-final LinearLayout rootView; assigning
 * it is up to the caller.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SelectWeekTempPromptLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
