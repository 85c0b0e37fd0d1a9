/*
 * Exposes a MyTextView as the binding root; getRoot returns the public rootView field, which stays
 * null until a caller stores a view there.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyTextView;

public final class DialogReminderWarningBinding implements ViewBinding {
    public MyTextView rootView;

    @Override
    public final MyTextView getRoot() {
        return this.rootView;
    }

}
