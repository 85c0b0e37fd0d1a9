/*
 * Holds typed references to the toolbar, a text view and an inner LinearLayout of the sports
 * activity layout, each looked up once. Both inflate methods end in bind. bind returns only when
 * all three views exist, so no field of a returned object is null, and otherwise it throws naming
 * the first view it could not find.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.tools.sports.R;

/** View binding for R.layout.activity_sports_main. */
public final class ActivitySportsMainBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final MaterialToolbar toolbar;
  public final TextView textView;
  public final LinearLayout linearLayout;

  private ActivitySportsMainBinding(LinearLayout rootView, MaterialToolbar toolbar, TextView textView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.linearLayout = linearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySportsMainBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not applied until the
    // caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivitySportsMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind gets the layout's
    // own root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sports_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySportsMainBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the first view found
      // missing.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivitySportsMainBinding((LinearLayout) rootView, toolbar, textView, linearLayout);
    }
    // getResourceName yields the full package:type/entry name, which is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
