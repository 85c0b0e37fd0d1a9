/*
 * Exposes a FrameLayout root through getRoot; the public rootView field is writable by callers and
 * holds null until they assign it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EventCategoryItemLayoutBinding implements ViewBinding {
    public FrameLayout rootView;

    @Override
    public final FrameLayout getRoot() {
        return this.rootView;
    }

}
