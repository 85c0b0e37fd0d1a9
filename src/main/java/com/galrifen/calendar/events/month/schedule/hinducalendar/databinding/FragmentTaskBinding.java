/*
 * Holds a RelativeLayout in a public, reassignable rootView field and returns it from getRoot,
 * meeting the ViewBinding contract without any lookups.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTaskBinding implements ViewBinding {
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
