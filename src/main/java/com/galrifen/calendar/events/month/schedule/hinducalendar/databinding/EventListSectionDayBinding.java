/*
 * Holds a LinearLayout root for the ViewBinding interface; getRoot returns the public rootView
 * field, which is null until a caller fills it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class EventListSectionDayBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
