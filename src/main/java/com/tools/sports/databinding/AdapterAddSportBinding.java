/*
 * Binds the checkbox, name text and icon of one add-sport card. Both inflate methods end in bind.
 * bind returns only when all three views are found under the card, so no field of a returned
 * object is null; otherwise it throws naming the first one missing.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.adapter_add_sport. */
public final class AdapterAddSportBinding implements ViewBinding {
  /**
   * The card passed to bind, returned by getRoot.
   */
  private final CardView rootView;

  /**
   * Filled from the view with id sport_check_box.
   */
  public final AppCompatCheckBox selectCheckBox;
  public final TextView nameText;
  public final ImageView iconImage;

  private AdapterAddSportBinding(CardView rootView, AppCompatCheckBox selectCheckBox, TextView nameText, ImageView iconImage) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.nameText = nameText;
    this.iconImage = iconImage;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static AdapterAddSportBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the card's XML layout parameters are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  public static AdapterAddSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added, so bind gets the card itself rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_add_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterAddSportBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first missing view's id.
      id = R.id.sport_check_box;
      AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new AdapterAddSportBinding((CardView) rootView, selectCheckBox, nameText, iconImage);
    }
    // The message carries the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
