/*
 * Minimal ViewBinding whose root is the custom MonthView; getRoot returns the public rootView
 * field, which callers must set first.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrifen.calendar.views.MonthView;

public final class MonthViewBinding implements ViewBinding {
    public MonthView rootView;

    @Override
    @NonNull
    public MonthView getRoot() {
        return rootView;
    }
}
