/*
 * Binds the ten required child views of layout R.layout.b into final fields of one object. inflate
 * creates the view tree and passes its root to bind, which looks up each child by id in a fixed
 * order and stops at the first one not found. The thrown message therefore names only that id,
 * even when several views are absent. The root itself must be a ConstraintLayout, because bind
 * casts it before calling the constructor.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.weather.R;

public final class ActivityManageLocationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat linearLayout;

  public final AppCompatButton addButton;

  public final ConstraintLayout firstLayout;

  public final ConstraintLayout secondLayout;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView iconImage;

  public final RecyclerView recyclerView;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView titleText;

  public final AppCompatButton setLocationButton;

  /**
   * Assigns each argument to its field unchecked; bind is the path that ensures all ten views are
   * non-null.
   */
  public ActivityManageLocationBinding(ConstraintLayout rootView,
      LinearLayoutCompat linearLayout, AppCompatButton addButton,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout,
      AppCompatEditText searchInput, AppCompatImageView iconImage,
      RecyclerView recyclerView, MaterialToolbar toolbar,
      AppCompatTextView titleText, AppCompatButton setLocationButton) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.addButton = addButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.searchInput = searchInput;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.setLocationButton = setLocationButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  public static ActivityManageLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityManageLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while leaving the add to the next step.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityManageLocationBinding bind(View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Every failed check breaks out of this block to the throw below; id is reassigned before each
    // lookup, so it always holds the one that just failed.
    missingId: {
      id = R.id.d;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.j;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but another class raises ClassCastException instead of the
      // missing-view error.
      AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.n;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.q;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.z;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.F;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      id = R.id.h;
      AppCompatButton setLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (setLocationButton == null) {
        break missingId;
      }

      return new ActivityManageLocationBinding((ConstraintLayout) rootView, linearLayout, addButton,
          firstLayout, secondLayout, searchInput, iconImage, recyclerView, toolbar, titleText, setLocationButton);
    }
    // getResourceName returns the full package:type/entry name, and throws
    // Resources.NotFoundException if the id is not defined in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
