/*
 * Exposes a MyTextView as the layout root through ViewBinding.getRoot; the public rootView field
 * stays null until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyTextView;

public final class DatetimePatternInfoLayoutBinding implements ViewBinding {
    public MyTextView rootView;

    @Override
    public final MyTextView getRoot() {
        return this.rootView;
    }

}
