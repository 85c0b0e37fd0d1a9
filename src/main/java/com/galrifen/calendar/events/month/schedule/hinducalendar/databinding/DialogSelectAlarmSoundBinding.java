/*
 * Provides a ScrollView root through getRoot; the public, non-final rootView field begins as null
 * and may be set or replaced by callers.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectAlarmSoundBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
