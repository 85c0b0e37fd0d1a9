/*
 * Connects a ConstraintLayout-rooted layout of text views, two animation views and several nested
 * containers to one object with a final, typed field per view. inflate creates the tree from a
 * layout resource and passes it to bind, which resolves twelve child ids in a fixed order and
 * null-checks each before trying the next. If all are present, the constructor receives them in
 * lookup order; otherwise the first absent id is converted to its resource name and thrown in a
 * NullPointerException, so no partly filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout contentMe;

    /**
     * Typed as a plain View, as is loadingZoneColorChanger, so bind accepts any view class under
     * those ids without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout loadingZone;

    @NonNull
    public final View loadingZoneColorChanger;

    /**
     * A child container found by id beneath rootView and separate from it, as are the two aligner
     * fields.
     */
    @NonNull
    public final ConstraintLayout rootTopBounce;

    @NonNull
    public final ConstraintLayout rootTopBounceAligner;

    @NonNull
    public final ConstraintLayout rootTopBounceAligner2;

    @NonNull
    public final LottieAnimationView splashImageAlient;

    @NonNull
    public final LottieAnimationView splashImageView;

    @NonNull
    public final AppCompatTextView splashSmallText;

    @NonNull
    public final AppCompatTextView splashTextContainer;

    @NonNull
    public final TextView splashTitleTextView;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LinearLayout contentMe,
                                 @NonNull View divider,
                                 @NonNull RelativeLayout loadingZone,
                                 @NonNull View loadingZoneColorChanger,
                                 @NonNull ConstraintLayout rootTopBounce,
                                 @NonNull ConstraintLayout rootTopBounceAligner,
                                 @NonNull ConstraintLayout rootTopBounceAligner2,
                                 @NonNull LottieAnimationView splashImageAlient,
                                 @NonNull LottieAnimationView splashImageView,
                                 @NonNull AppCompatTextView splashSmallText,
                                 @NonNull AppCompatTextView splashTextContainer,
                                 @NonNull TextView splashTitleTextView) {
        this.rootView = rootView;
        this.contentMe = contentMe;
        this.divider = divider;
        this.loadingZone = loadingZone;
        this.loadingZoneColorChanger = loadingZoneColorChanger;
        this.rootTopBounce = rootTopBounce;
        this.rootTopBounceAligner = rootTopBounceAligner;
        this.rootTopBounceAligner2 = rootTopBounceAligner2;
        this.splashImageAlient = splashImageAlient;
        this.splashImageView = splashImageView;
        this.splashSmallText = splashSmallText;
        this.splashTextContainer = splashTextContainer;
        this.splashTitleTextView = splashTitleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent, so the root has no container-specific layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only for layout params and attaches manually; with attachToParent true, a null
     * parent makes addView throw a NullPointerException.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.p, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root, cast only in the final constructor call; a tree with all
     * twelve ids but a root of another class passes every null check and then throws
     * ClassCastException.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block, so the id of the failed lookup is still available after
        // the break.
        int id;
        missingId:
        {
            // id is set before each lookup, so when a null check fails, it names exactly the view
            // that was missing.
            id = R.id.n;
            LinearLayout contentMe = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentMe != null) {
                id = R.id.D7;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // Lookups run in a fixed order: if both loadingZone and splashTitleTextView
                    // are absent, loadingZone's id is reported, since the chain stops at the first
                    // null.
                    id = R.id.C7;
                    RelativeLayout loadingZone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (loadingZone != null) {
                        id = R.id.E7;
                        View loadingZoneColorChanger = ViewBindings.findChildViewById(rootView, id);
                        if (loadingZoneColorChanger != null) {
                            id = R.id.K7;
                            ConstraintLayout rootTopBounce = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rootTopBounce != null) {
                                id = R.id.P7;
                                ConstraintLayout rootTopBounceAligner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (rootTopBounceAligner != null) {
                                    id = R.id.L7;
                                    ConstraintLayout rootTopBounceAligner2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (rootTopBounceAligner2 != null) {
                                        id = R.id.k8;
                                        // A view of another class under this id fails with
                                        // ClassCastException at the cast; a missing one gives
                                        // null, which passes the cast and is caught by the check.
                                        LottieAnimationView splashImageAlient = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                        if (splashImageAlient != null) {
                                            id = R.id.l8;
                                            LottieAnimationView splashImageView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                            if (splashImageView != null) {
                                                id = R.id.Vd;
                                                AppCompatTextView splashSmallText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (splashSmallText != null) {
                                                    id = R.id.Le;
                                                    AppCompatTextView splashTextContainer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (splashTextContainer != null) {
                                                        id = R.id.Of;
                                                        TextView splashTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (splashTitleTextView != null) {
                                                            // All twelve views have been found by this point;
                                                            // they are passed as references, in the same order
                                                            // they were looked up.
                                                            return new ActivitySplashBinding((ConstraintLayout) rootView,
                                                                    contentMe,
                                                                    divider,
                                                                    loadingZone,
                                                                    loadingZoneColorChanger,
                                                                    rootTopBounce,
                                                                    rootTopBounceAligner,
                                                                    rootTopBounceAligner2,
                                                                    splashImageAlient,
                                                                    splashImageView,
                                                                    splashSmallText,
                                                                    splashTextContainer,
                                                                    splashTitleTextView);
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
            // Reached only after a failed null check, because the success path returns from inside
            // the nesting.
            break missingId;
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
