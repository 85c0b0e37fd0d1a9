/*
 * Binds a CoordinatorLayout-rooted layout to an app bar, a list and a toolbar: inflate builds the
 * tree and passes it to bind, which finds each child by id in a fixed order and either returns a
 * full binding or throws a NullPointerException naming the first missing id.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyRecyclerView;

public final class ActivitySelectTimeZoneBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The same object as rootView, since bind fills it by casting the root rather than by an id
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final MyRecyclerView timeZonesList;

    @NonNull
    public final MaterialToolbar timeZonesToolbar;

    public ActivitySelectTimeZoneBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull AppBarLayout appBar,
                                         @NonNull CoordinatorLayout coordinator,
                                         @NonNull MyRecyclerView timeZonesList,
                                         @NonNull MaterialToolbar timeZonesToolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.timeZonesList = timeZonesList;
        this.timeZonesToolbar = timeZonesToolbar;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it after the
     * root is inflated unattached.
     */
    @NonNull
    public static ActivitySelectTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.n, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a CoordinatorLayout root; the cast for coordinator runs right after the app bar is
     * found, so a wrong root class throws ClassCastException before the list and toolbar are
     * looked up.
     */
    @NonNull
    public static ActivitySelectTimeZoneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ya;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                id = R.id.za;
                MyRecyclerView timeZonesList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (timeZonesList != null) {
                    // If both the list and the toolbar are missing, the list's id is named,
                    // because the chain stops at the first null.
                    id = R.id.Aa;
                    MaterialToolbar timeZonesToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                    if (timeZonesToolbar != null) {
                        return new ActivitySelectTimeZoneBinding((CoordinatorLayout) rootView,
                                appBar,
                                coordinator,
                                timeZonesList,
                                timeZonesToolbar);
                    }
                }
            }
            break missingId;
        }
        // Turns the id into its resource name, so the message shows which view is missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
