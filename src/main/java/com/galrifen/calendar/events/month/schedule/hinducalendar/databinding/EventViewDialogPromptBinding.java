/*
 * Provides a ScrollView root via getRoot, returning the public rootView field, which callers can
 * reassign and which starts as null.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class EventViewDialogPromptBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
