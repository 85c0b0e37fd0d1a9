/*
 * Binds the title text and icon of one add-title row. Both inflate methods end in bind, which
 * returns only when both views are found under the root. Otherwise it throws with the name of the
 * first one missing, so neither field of a returned object is null.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.adapter_add_title. */
public final class AdapterAddTitleBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView titleText;
  public final ImageView iconImage;

  private AdapterAddTitleBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterAddTitleBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  public static AdapterAddTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the row's own root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterAddTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the first view found missing.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new AdapterAddTitleBinding((ConstraintLayout) rootView, titleText, iconImage);
    }
    // The message holds the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
