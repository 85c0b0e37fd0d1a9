/*
 * Exposes a LinearLayout root through getRoot, returning the public rootView field, which starts
 * as null until some caller sets it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSetRemindersBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
