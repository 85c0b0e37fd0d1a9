/*
 * Holds a ConstraintLayout root for ViewBinding callers; getRoot returns the public rootView
 * field, which is null until something assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DayMonthlyEventViewBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
