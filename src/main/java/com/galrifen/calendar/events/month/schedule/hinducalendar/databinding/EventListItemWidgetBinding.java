/*
 * Exposes a RelativeLayout root via getRoot; the public, non-final rootView field starts as null
 * and callers may set or replace it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EventListItemWidgetBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
