/*
 * Provides a ScrollView root through getRoot; the public, non-final rootView field can be
 * reassigned by callers and starts as null.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomIntervalPickerBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
