/*
 * Binds a view tree whose root is a RelativeLayout holding seventeen required children: four
 * LinearLayouts, one nested RelativeLayout, a CardView, four AppCompatImageViews, seven TextViews
 * and a plain View. inflate creates the tree without attaching it, optionally adds it to a parent,
 * and passes it to bind. bind resolves every child by ID in the same order as the constructor's
 * parameters and stops at the first one not found, throwing instead of building a partial binding.
 * Every field is final and non-null once construction succeeds, so callers can use them without
 * checks.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class ShowEventActivityLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final CardView cardView;
    /**
     * Typed only as View, so any widget type placed under that ID binds here.
     */
    @NonNull
    public final View divider;
    /**
     * Unlike the other numbered layouts this one is a RelativeLayout; bind looks it up with that
     * type, so the widget under its ID must match.
     */
    @NonNull
    public final RelativeLayout fifthLayout;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final AppCompatImageView fourthIcon;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final AppCompatImageView thirdIcon;
    @NonNull
    public final TextView thirdText;

    /**
     * Parameters are positional and grouped by type, not in field order: layouts, card, second
     * layout, the four icons, third and fourth layouts, the nested RelativeLayout, the seven texts
     * in order, then the divider view. Swapping two same-typed arguments compiles but silently
     * binds the wrong widgets.
     */
    public ShowEventActivityLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull CardView cardView, @NonNull LinearLayout linearLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatImageView appCompatImageView4, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull View view) {
        rootView = relativeLayout;
        firstLayout = linearLayout;
        this.cardView = cardView;
        secondLayout = linearLayout2;
        firstIcon = appCompatImageView;
        secondIcon = appCompatImageView2;
        thirdIcon = appCompatImageView3;
        fourthIcon = appCompatImageView4;
        thirdLayout = linearLayout3;
        fourthLayout = linearLayout4;
        fifthLayout = relativeLayout2;
        firstText = textView;
        secondText = textView2;
        thirdText = textView3;
        fourthText = textView4;
        fifthText = textView5;
        sixthText = textView6;
        seventhText = textView7;
        divider = view;
    }

    /**
     * Looks up each child with ViewBindings.findChildViewById, nesting one null check per child;
     * only when all seventeen are found does control reach the constructor call. Any null falls
     * through every closing brace to the throw at the end.
     */
    @NonNull
    public static ShowEventActivityLayoutBinding bind(@NonNull View view) {
        // i is updated before each lookup, so at the throw it holds the ID of the first child that
        // was missing, for example the CardView ID if only that lookup returned null.
        int i = R.id.u;
        LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.L0;
            CardView cardView = ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = R.id.f2;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = R.id.T2;
                    AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        i = R.id.z6;
                        AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView2 != null) {
                            i = R.id.A6;
                            AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, i);
                            if (appCompatImageView3 != null) {
                                i = R.id.e7;
                                AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, i);
                                if (appCompatImageView4 != null) {
                                    i = R.id.z9;
                                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, i);
                                    if (linearLayout3 != null) {
                                        i = R.id.F9;
                                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, i);
                                        if (linearLayout4 != null) {
                                            i = R.id.X9;
                                            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, i);
                                            if (relativeLayout != null) {
                                                i = R.id.qf;
                                                TextView textView = ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.rf;
                                                    TextView textView2 = ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.tf;
                                                        TextView textView3 = ViewBindings.findChildViewById(view, i);
                                                        if (textView3 != null) {
                                                            i = R.id.uf;
                                                            TextView textView4 = ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                i = R.id.vf;
                                                                TextView textView5 = ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = R.id.wf;
                                                                    TextView textView6 = ViewBindings.findChildViewById(view, i);
                                                                    if (textView6 != null) {
                                                                        i = R.id.xf;
                                                                        TextView textView7 = ViewBindings.findChildViewById(view, i);
                                                                        if (textView7 != null) {
                                                                            i = R.id.cg;
                                                                            // Despite its name this variable holds the divider
                                                                            // view found by ID, not a newly inflated layout.
                                                                            View inflate = ViewBindings.findChildViewById(view, i);
                                                                            if (inflate != null) {
                                                                                // The root is cast to RelativeLayout without a
                                                                                // check; a different root type throws
                                                                                // ClassCastException before any field is set.
                                                                                return new ShowEventActivityLayoutBinding((RelativeLayout) view, linearLayout, cardView, linearLayout2, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout3, linearLayout4, relativeLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, inflate);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check above; getResourceName turns i into its readable resource
        // name, and throws Resources.NotFoundException itself if i is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience overload for a binding with no parent: the view is inflated unattached and
     * without parent layout parameters.
     */
    @NonNull
    public static ShowEventActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShowEventActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so viewGroup only supplies layout parameters; the view
        // is added by hand only when z is true, which therefore requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.l1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same RelativeLayout that bind received, typed precisely.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
