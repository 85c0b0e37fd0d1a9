/*
 * Binds a view tree whose root is a RelativeLayout holding five required LinearLayout children,
 * each exposed as a final field. inflate builds the tree and hands it to bind. bind finds each
 * child by ID in a fixed order and passes the results to the constructor, or throws if any child
 * is absent. rootView and rootContainer end up referring to the same root.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class MoreFragmentLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final RelativeLayout rootContainer;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Arguments are positional: the five LinearLayouts fill the first through fifth layout fields
     * in order, and the second RelativeLayout becomes rootContainer; bind passes the same root for
     * both RelativeLayout arguments.
     */
    public MoreFragmentLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull RelativeLayout relativeLayout2) {
        rootView = relativeLayout;
        firstLayout = linearLayout;
        secondLayout = linearLayout2;
        thirdLayout = linearLayout3;
        fourthLayout = linearLayout4;
        fifthLayout = linearLayout5;
        rootContainer = relativeLayout2;
    }

    @NonNull
    public static MoreFragmentLayoutBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names exactly that ID, and later lookups are skipped.
        int i = R.id.k;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.Y7;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
            if (linearLayout2 != null) {
                i = R.id.d8;
                LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, i);
                if (linearLayout3 != null) {
                    i = R.id.i8;
                    LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, i);
                    if (linearLayout4 != null) {
                        i = R.id.j8;
                        LinearLayout linearLayout5 = ViewBindings.findChildViewById(view, i);
                        if (linearLayout5 != null) {
                            // The root is cast without a check, so a view whose root is not a
                            // RelativeLayout throws ClassCastException instead of the missing-view
                            // error.
                            RelativeLayout relativeLayout = (RelativeLayout) view;
                            return new MoreFragmentLayoutBinding(relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, relativeLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets viewGroup supply layout parameters without
        // attaching; attaching happens by hand only when z is true, so z may only be true with a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.U0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
