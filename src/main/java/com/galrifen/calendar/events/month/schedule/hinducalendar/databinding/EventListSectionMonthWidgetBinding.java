/*
 * Wraps a TextView root for ViewBinding callers; getRoot returns the public rootView field, which
 * defaults to null until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class EventListSectionMonthWidgetBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }

}
