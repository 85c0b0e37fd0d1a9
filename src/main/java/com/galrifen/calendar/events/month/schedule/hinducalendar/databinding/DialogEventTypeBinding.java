/*
 * Exposes a LinearLayout root through ViewBinding.getRoot, returning the public rootView field,
 * which defaults to null until a caller stores a view.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogEventTypeBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
