/*
 * Wraps a RelativeLayout root for the ViewBinding interface; getRoot simply returns whatever the
 * public, non-final rootView field currently holds.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DayMonthlyNumberViewBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
