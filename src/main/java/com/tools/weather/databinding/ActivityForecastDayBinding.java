/*
 * Gives typed access to the views of one inflated layout: inflate builds the view tree from
 * R.layout.a and hands its root to bind, which finds each required child by id, and the
 * constructor stores them in final fields. bind can also be called directly on a root inflated
 * elsewhere. If any required child is absent, no binding is made and a NullPointerException names
 * the first missing id.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.weather.R;

public final class ActivityForecastDayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat linearLayout;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView titleText;

  /**
   * Stores the views without checking them; only bind guarantees that none of them is null.
   */
  public ActivityForecastDayBinding(ConstraintLayout rootView,
      LinearLayoutCompat linearLayout, RecyclerView recyclerView,
      MaterialToolbar toolbar, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityForecastDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when asked; a caller passing true must also pass a non-null parent, since addView is
   * called on it.
   */
  public static ActivityForecastDayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForecastDayBinding bind(View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.d;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.h0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.k0;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.C0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityForecastDayBinding((ConstraintLayout) rootView, linearLayout, recyclerView,
          toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
