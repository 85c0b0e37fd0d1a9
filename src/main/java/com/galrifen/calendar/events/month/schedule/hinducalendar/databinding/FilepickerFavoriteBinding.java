/*
 * Holds a MyTextView as the layout root; getRoot returns the public rootView field, which stays
 * null until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyTextView;

public final class FilepickerFavoriteBinding implements ViewBinding {
    public MyTextView rootView;

    @Override
    public final MyTextView getRoot() {
        return this.rootView;
    }

}
