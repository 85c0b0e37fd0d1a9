/*
 * Provides a RelativeLayout root through getRoot; the public rootView field is writable by callers
 * and begins as null until they set it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FilterEventTypeViewBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
