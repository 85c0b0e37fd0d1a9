/*
 * Wraps a MyViewPager as a ViewBinding: getRoot returns whatever is in the public, mutable
 * rootView field, which nothing here sets.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tools.calendar.views.MyViewPager;

public final class FragmentMonthsDaysHolderBinding implements ViewBinding {
    public MyViewPager rootView;

    @Override
    @NonNull
    public MyViewPager getRoot() {
        return rootView;
    }
}
