/*
 * Exposes a RelativeLayout root through ViewBinding.getRoot; the public rootView field holds null
 * until a caller assigns a view to it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EventsTypeItemLayoutBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
