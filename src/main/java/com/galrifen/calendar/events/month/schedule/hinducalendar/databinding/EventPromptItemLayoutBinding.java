/*
 * Holds a RelativeLayout as the binding root; getRoot returns the public rootView field, which
 * remains null until some caller stores a view there.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EventPromptItemLayoutBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
