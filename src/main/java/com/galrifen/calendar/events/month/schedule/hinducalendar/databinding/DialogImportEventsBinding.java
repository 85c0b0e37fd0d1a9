/*
 * Exposes a ConstraintLayout root through ViewBinding.getRoot; the public rootView field is
 * writable by callers and holds null until they assign it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogImportEventsBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
