/*
 * Gives direct references to the title and check box of one language-list row. inflate builds
 * language_item_layout, adds it to the parent only when asked, then calls bind. bind looks up each
 * view by id. The first one missing ends the lookup with a NullPointerException that names it.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

/** Binding for one row of the language list (layout language_item_layout). */
public final class LanguageItemLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView title;

  public final CheckBox checkBox;

  public LanguageItemLayoutBinding(LinearLayout rootView, TextView title, CheckBox checkBox) {
    this.rootView = rootView;
    this.title = title;
    this.checkBox = checkBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LanguageItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent gives the row layout params from it. Adding the view is left to the
    // caller unless attachToParent is true.
    View root = inflater.inflate(R.layout.language_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageItemLayoutBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it, so the throw below reports
    // that view.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LanguageItemLayoutBinding((LinearLayout) rootView, title, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
