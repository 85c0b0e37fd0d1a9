/*
 * Minimal ViewBinding around an AppBarLayout root: getRoot just returns the public rootView field,
 * which code outside this class must assign.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class MenuSearchLayoutBinding implements ViewBinding {
    public AppBarLayout rootView;

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }
}
