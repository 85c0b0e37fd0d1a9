/*
 * Holds a MyRecyclerView as the layout root; getRoot returns the public rootView field, which is
 * null until a caller sets it.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyRecyclerView;

public final class DialogFilterEventTypesBinding implements ViewBinding {
    public MyRecyclerView rootView;

    @Override
    public final MyRecyclerView getRoot() {
        return this.rootView;
    }

}
