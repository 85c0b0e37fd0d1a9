/*
 * Holds a MyTextView as the layout root; getRoot returns the public, non-final rootView field,
 * which callers may set and which starts null.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyTextView;

public final class DialogTitleBinding implements ViewBinding {
    public MyTextView rootView;

    @Override
    public final MyTextView getRoot() {
        return this.rootView;
    }

}
