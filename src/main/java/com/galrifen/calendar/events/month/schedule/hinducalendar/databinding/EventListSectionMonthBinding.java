/*
 * Exposes a TextView root through ViewBinding.getRoot; the public rootView field is writable from
 * outside and holds null until set.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class EventListSectionMonthBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public final TextView getRoot() {
        return this.rootView;
    }

}
