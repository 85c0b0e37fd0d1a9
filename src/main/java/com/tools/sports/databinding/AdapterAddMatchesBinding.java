/*
 * Binds the nine child views of one add-matches row: five value texts, a title and a subtitle, and
 * two images. Both inflate methods hand the inflated root to bind. bind looks the views up in a
 * fixed order and returns only when all nine are found. Otherwise it throws with the name of the
 * first id it could not find, so no field of a returned object is null.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.adapter_add_matches. */
public final class AdapterAddMatchesBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * The five value texts come from first_value_text through fifth_value_text, in that order.
   */
  public final TextView firstValueText;
  public final TextView secondValueText;
  public final TextView thirdValueText;
  public final TextView fourthValueText;
  public final TextView fifthValueText;
  /**
   * Filled from the view with id add_alert_text.
   */
  public final AppCompatTextView titleText;
  /**
   * Filled from the view with id remove_alert_text.
   */
  public final AppCompatTextView subtitleText;
  public final ImageView firstImage;
  public final ImageView secondImage;

  private AdapterAddMatchesBinding(LinearLayout rootView, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, TextView fifthValueText, AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView firstImage, ImageView secondImage) {
    this.rootView = rootView;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterAddMatchesBinding inflate(LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  public static AdapterAddMatchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind always receives the row's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_add_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterAddMatchesBinding bind(View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. A break therefore reports the first missing view, and
      // lookups after it are not tried.
      id = R.id.first_value_text;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = R.id.second_value_text;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = R.id.third_value_text;
      TextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      id = R.id.fourth_value_text;
      TextView fourthValueText = ViewBindings.findChildViewById(rootView, id);
      if (fourthValueText == null) {
        break missingId;
      }

      id = R.id.fifth_value_text;
      TextView fifthValueText = ViewBindings.findChildViewById(rootView, id);
      if (fifthValueText == null) {
        break missingId;
      }

      // findChildViewById returns whatever type is asked for, so if the view with this id is not
      // an AppCompatTextView the assignment throws ClassCastException rather than breaking out.
      id = R.id.add_alert_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.remove_alert_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The two images are looked up last, so a row missing a text view reports that text view
      // even if an image is also absent.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterAddMatchesBinding((LinearLayout) rootView, firstValueText, secondValueText, thirdValueText, fourthValueText, fifthValueText, titleText, subtitleText, firstImage, secondImage);
    }
    // The message carries the full package:type/entry name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
