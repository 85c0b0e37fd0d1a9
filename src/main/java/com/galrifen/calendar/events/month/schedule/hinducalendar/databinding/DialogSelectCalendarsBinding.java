/*
 * Exposes a ConstraintLayout root through ViewBinding.getRoot; the public rootView field holds
 * null until a caller assigns a view to it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogSelectCalendarsBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
