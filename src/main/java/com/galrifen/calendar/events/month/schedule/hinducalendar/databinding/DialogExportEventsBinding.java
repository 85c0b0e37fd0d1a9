/*
 * Holds a ScrollView root for ViewBinding callers; getRoot returns the public rootView field,
 * which is null until something assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogExportEventsBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
