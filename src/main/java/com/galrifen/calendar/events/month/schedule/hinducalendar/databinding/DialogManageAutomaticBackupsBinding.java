/*
 * Wraps a ScrollView root for the ViewBinding interface; getRoot returns the public rootView
 * field, which defaults to null until a caller sets it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogManageAutomaticBackupsBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
