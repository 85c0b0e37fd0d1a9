/*
 * Binds a view tree whose root is a LinearLayout holding one required AppCompatImageView and two
 * TextViews, exposed as final fields. inflate creates the tree unattached, optionally adds it to a
 * parent, and passes it to bind. bind looks up the icon and then both texts by ID, building the
 * binding only if all three exist and otherwise throwing with the missing ID's name.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class TutorialItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public TutorialItemLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2) {
        rootView = linearLayout;
        icon = appCompatImageView;
        firstText = textView;
        secondText = textView2;
    }

    @NonNull
    public static TutorialItemLayoutBinding bind(@NonNull View view) {
        int i = R.id.G6;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.Pf;
            TextView textView = ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.Tf;
                TextView textView2 = ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root is cast unchecked; a root that is not a LinearLayout throws
                    // ClassCastException instead of the missing-view error.
                    return new TutorialItemLayoutBinding((LinearLayout) view, appCompatImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static TutorialItemLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches, so viewGroup only supplies layout parameters; when z is true
        // the view is added by hand, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.p1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
