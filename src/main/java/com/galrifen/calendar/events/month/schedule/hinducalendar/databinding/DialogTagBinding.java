/*
 * Wraps a RelativeLayout root for the ViewBinding interface; getRoot returns the public rootView
 * field, which is null until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogTagBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
