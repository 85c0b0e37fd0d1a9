/*
 * Binds an already inflated view that contains two AppCompatImageViews and a MyTextView, exposing
 * each as a final field. bind finds the three children by ID in a fixed order and throws naming
 * the first missing one. The root is kept as a plain View, so any root type is accepted, and the
 * class offers no inflate method, leaving creation of the view to the caller.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyTextView;

public final class TopNavigationBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final MyTextView titleText;

    public TopNavigationBinding(@NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull MyTextView myTextView) {
        rootView = view;
        firstIcon = appCompatImageView;
        secondIcon = appCompatImageView2;
        titleText = myTextView;
    }

    /**
     * i tracks the ID being looked up so the exception names the one that failed; since the root
     * is stored uncast, a wrong root type cannot cause a ClassCastException here.
     */
    @NonNull
    public static TopNavigationBinding bind(@NonNull View view) {
        int i = R.id.Se;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.Ue;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.Ze;
                MyTextView myTextView = ViewBindings.findChildViewById(view, i);
                if (myTextView != null) {
                    return new TopNavigationBinding(view, appCompatImageView, appCompatImageView2, myTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
