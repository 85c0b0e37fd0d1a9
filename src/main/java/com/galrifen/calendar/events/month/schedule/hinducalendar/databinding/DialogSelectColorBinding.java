/*
 * Wraps a ConstraintLayout root for the ViewBinding interface; getRoot returns the public rootView
 * field, which defaults to null until set.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectColorBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
