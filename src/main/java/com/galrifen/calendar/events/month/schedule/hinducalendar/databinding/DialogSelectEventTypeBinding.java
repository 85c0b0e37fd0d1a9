/*
 * Holds a ScrollView root for ViewBinding callers; getRoot returns the public rootView field,
 * which stays null until a caller fills it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectEventTypeBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
