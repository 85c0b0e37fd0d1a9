/*
 * Wraps a single ImageView as a binding: bind checks and casts the given view, and the constructor
 * stores it in a final field that getRoot returns.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    public final ImageView rootView;

    public DividerBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    /**
     * Null input throws a NullPointerException carrying the message rootView; a non-null view that
     * is not an ImageView fails the cast instead.
     */
    public static DividerBinding bind(View view) {
        if (view != null) {
            return new DividerBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final ImageView getRoot() {
        return this.rootView;
    }

}
