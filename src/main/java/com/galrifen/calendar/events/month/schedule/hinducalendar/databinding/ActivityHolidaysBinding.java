/*
 * Binds a holidays screen layout with a ConstraintLayout root to typed references for a toolbar, a
 * LinearLayoutCompat, three CardViews and six image views. A caller either uses inflate, which
 * builds the tree and passes it to bind, or hands an existing view straight to bind. bind looks up
 * all eleven children by ID in a fixed order and builds the binding only when every one is found.
 * As a result, a holder returned by bind always has every field set.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class ActivityHolidaysBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat all;

  @NonNull
  public final CardView first;

  @NonNull
  public final CardView second;

  @NonNull
  public final CardView third;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageView viewDays1;

  @NonNull
  public final AppCompatImageView viewDays1Copy;

  @NonNull
  public final AppCompatImageView viewDays1Copy2;

  public ActivityHolidaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat all, @NonNull CardView first, @NonNull CardView second,
      @NonNull CardView third, @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatImageView viewDays1, @NonNull AppCompatImageView viewDays1Copy,
      @NonNull AppCompatImageView viewDays1Copy2) {
    this.rootView = rootView;
    this.all = all;
    this.first = first;
    this.second = second;
    this.third = third;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.toolbar = toolbar;
    this.viewDays1 = viewDays1;
    this.viewDays1Copy = viewDays1Copy;
    this.viewDays1Copy2 = viewDays1Copy2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.f, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidaysBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break the error names the first child that was not
    // found.
    int id;
    missingId: {
      id = R.id.k;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null if rootView is not a ViewGroup. The assignment also casts, so a view of
      // another class under this ID throws ClassCastException.
      LinearLayoutCompat all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.I0;
      CardView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.J0;
      CardView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.K0;
      CardView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      id = R.id.I5;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.J5;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.K5;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.Ne;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView viewDays1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDays1 == null) {
        break missingId;
      }

      id = R.id.gg;
      AppCompatImageView viewDays1Copy = ViewBindings.findChildViewById(rootView, id);
      if (viewDays1Copy == null) {
        break missingId;
      }

      id = R.id.hg;
      AppCompatImageView viewDays1Copy2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDays1Copy2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityHolidaysBinding((ConstraintLayout) rootView, all, first, second, third,
          image1, image2, image3, toolbar, viewDays1, viewDays1Copy, viewDays1Copy2);
    }
    // Example: if the lookups for R.id.k, R.id.I0 and R.id.J0 succeed and the one for R.id.K0
    // returns null, id still holds R.id.K0, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception rather than a null return, so callers never get a partly
    // bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
