/*
 * Provides a LinearLayout root via ViewBinding.getRoot; the public rootView field stays null until
 * a caller stores a view in it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogVerticalLinearLayoutBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
