/*
 * Provides a ScrollView root via getRoot; the public rootView field is writable from outside and
 * holds null until a caller assigns it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectRadioGroupBinding implements ViewBinding {
    public ScrollView rootView;

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }

}
