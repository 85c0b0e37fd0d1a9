/*
 * Exposes a CoordinatorLayout as the binding root; getRoot returns the public rootView field,
 * which stays null until a caller assigns a view to it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFilepickerBinding implements ViewBinding {
    public CoordinatorLayout rootView;

    @Override
    public final CoordinatorLayout getRoot() {
        return this.rootView;
    }

}
