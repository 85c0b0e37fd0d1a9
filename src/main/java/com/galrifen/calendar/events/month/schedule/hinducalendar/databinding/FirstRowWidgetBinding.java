/*
 * Exposes a LinearLayout root through ViewBinding.getRoot; the public rootView field holds null
 * until a caller assigns a view to it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FirstRowWidgetBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
