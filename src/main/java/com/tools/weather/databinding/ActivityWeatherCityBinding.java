/*
 * Wraps the seven required children of layout R.layout.c, found under a ConstraintLayout root, in
 * one object of final fields. inflate creates the tree and calls bind, which checks each id in
 * turn. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.weather.R;

public final class ActivityWeatherCityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayoutCompat linearLayout;

  public final AppCompatEditText cityInput;

  public final AppCompatEditText searchInput;

  public final AppCompatImageView clearIcon;

  public final MaterialToolbar toolbar;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public ActivityWeatherCityBinding(ConstraintLayout rootView,
      LinearLayoutCompat linearLayout, AppCompatEditText cityInput,
      AppCompatEditText searchInput, AppCompatImageView clearIcon,
      MaterialToolbar toolbar, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.cityInput = cityInput;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWeatherCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is called on it; with false,
   * parent may be null and only shapes the root's layout params.
   */
  public static ActivityWeatherCityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityWeatherCityBinding bind(View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.d;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // R.id.z is also looked up by ActivityManageLocationBinding; each bind searches only under
      // its own root, so the same id in two layouts does not clash.
      id = R.id.z;
      AppCompatEditText cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      // The two EditText fields use distinct ids, so swapping z and A here would silently bind
      // each field to the other input.
      id = R.id.A;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.k0;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText here is found by R.id.Y0, unlike the C0 id the other two bindings use for their
      // field of that name.
      id = R.id.Y0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.M0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityWeatherCityBinding((ConstraintLayout) rootView, linearLayout, cityInput,
          searchInput, clearIcon, toolbar, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
