/*
 * Holds a RelativeLayout as the binding root; getRoot returns the public rootView field, which
 * stays null until a caller sets it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EventCategoryPromptLayoutBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
