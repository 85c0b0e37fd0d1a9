/*
 * Provides a TextView as the layout root; getRoot returns the public rootView field, which stays
 * null until a caller assigns a view.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class EventListSectionDayWidgetBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }

}
