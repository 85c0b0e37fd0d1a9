/*
 * Turns the event-type management layout into one object with a typed field per view. inflate
 * builds the view tree from a layout resource and passes it to bind, which looks up six child ids
 * in a fixed order and checks each result for null before trying the next. Only when every view is
 * present does bind call the constructor, so callers get either a fully filled binding or a
 * NullPointerException naming the first missing id.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyRecyclerView;

public final class ActivityManageEventTypesBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout addHolder;

    @NonNull
    public final LinearLayout manageEventTypesHolder;

    @NonNull
    public final AppCompatImageView manageEventTypesPlusBtn;

    /**
     * Points to the same CoordinatorLayout object as rootView, because bind fills it by casting
     * the root itself rather than by an id lookup.
     */
    @NonNull
    public final CoordinatorLayout manageEventTypesRoot;

    @NonNull
    public final MyRecyclerView manageEventTypesList;

    @NonNull
    public final MaterialToolbar manageEventTypesToolbar;

    @NonNull
    public final TextView manageEventTypesPlaceholder2;

    public ActivityManageEventTypesBinding(@NonNull CoordinatorLayout rootView,
                                           @NonNull LinearLayout addHolder,
                                           @NonNull LinearLayout manageEventTypesHolder,
                                           @NonNull AppCompatImageView manageEventTypesPlusBtn,
                                           @NonNull CoordinatorLayout manageEventTypesRoot,
                                           @NonNull MyRecyclerView manageEventTypesList,
                                           @NonNull MaterialToolbar manageEventTypesToolbar,
                                           @NonNull TextView manageEventTypesPlaceholder2) {
        this.rootView = rootView;
        this.addHolder = addHolder;
        this.manageEventTypesHolder = manageEventTypesHolder;
        this.manageEventTypesPlusBtn = manageEventTypesPlusBtn;
        this.manageEventTypesRoot = manageEventTypesRoot;
        this.manageEventTypesList = manageEventTypesList;
        this.manageEventTypesToolbar = manageEventTypesToolbar;
        this.manageEventTypesPlaceholder2 = manageEventTypesPlaceholder2;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityManageEventTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManageEventTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it, and
        // attaching is done separately below; with attachToParent true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a CoordinatorLayout: it is cast while filling manageEventTypesRoot
     * and again in the constructor call, so a root of another class throws ClassCastException.
     */
    @NonNull
    public static ActivityManageEventTypesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup, so when a null check fails, id still holds
            // exactly the id that was not found.
            id = R.id.u;
            // A view of another class under this id fails at the cast with ClassCastException,
            // while a missing view yields null, which passes the cast and is caught by the check
            // below.
            LinearLayout addHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addHolder != null) {
                id = R.id.J;
                LinearLayout manageEventTypesHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (manageEventTypesHolder != null) {
                    id = R.id.Y5;
                    AppCompatImageView manageEventTypesPlusBtn = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (manageEventTypesPlusBtn != null) {
                        // The root cast runs only after the first three lookups succeed, so a
                        // missing add holder is reported as a missing id before a wrong root class
                        // would be noticed.
                        CoordinatorLayout manageEventTypesRoot = (CoordinatorLayout) rootView;
                        id = R.id.s8;
                        MyRecyclerView manageEventTypesList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        // Lookups stop at the first null: if both the list and the toolbar are
                        // absent, the list's id is named, since the toolbar lookup never runs.
                        if (manageEventTypesList != null) {
                            id = R.id.t8;
                            MaterialToolbar manageEventTypesToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                            if (manageEventTypesToolbar != null) {
                                id = R.id.wf;
                                TextView manageEventTypesPlaceholder2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (manageEventTypesPlaceholder2 != null) {
                                    return new ActivityManageEventTypesBinding((CoordinatorLayout) rootView,
                                            addHolder,
                                            manageEventTypesHolder,
                                            manageEventTypesPlusBtn,
                                            manageEventTypesRoot,
                                            manageEventTypesList,
                                            manageEventTypesToolbar,
                                            manageEventTypesPlaceholder2);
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
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows which view is missing.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
