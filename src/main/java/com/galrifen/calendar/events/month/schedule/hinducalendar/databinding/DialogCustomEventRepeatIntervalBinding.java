/*
 * Holds a ScrollView as the binding root; getRoot returns the public rootView field, which remains
 * null until a caller fills it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomEventRepeatIntervalBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
