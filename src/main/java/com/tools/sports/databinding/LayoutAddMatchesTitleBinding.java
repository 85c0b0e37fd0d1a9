/*
 * Binds R.layout.layout_add_matches_title, whose LinearLayout root must contain a TextView with id
 * title_text. inflate builds the view tree and hands it to bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming the missing id.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.layout_add_matches_title. */
public final class LayoutAddMatchesTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleText;

  private LayoutAddMatchesTitleBinding(LinearLayout rootView, TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutAddMatchesTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here rather than by the inflater, so that bind always receives the
   * layout's own root and not parent.
   */
  public static LayoutAddMatchesTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_matches_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutAddMatchesTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when title_text was found; a root other than a LinearLayout fails this cast.
      return new LayoutAddMatchesTitleBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
