/*
 * Minimal ViewBinding whose root is an AppCompatCheckBox; getRoot returns the public, non-final
 * rootView field that callers must assign.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

public final class MyCheckboxBinding implements ViewBinding {
    public AppCompatCheckBox rootView;

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }
}
