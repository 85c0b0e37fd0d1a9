/*
 * Minimal ViewBinding for a ConstraintLayout root; getRoot returns the public rootView field,
 * which code outside this class has to assign.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WeekEventMarkerBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
