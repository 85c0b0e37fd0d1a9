/*
 * Wraps a RelativeLayout root for the ViewBinding interface; getRoot returns the public, non-final
 * rootView field, which is null until it is set.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EventsWeekDaysFragmentLayoutBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
