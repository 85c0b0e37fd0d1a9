/*
 * Holds direct references to the views of the language page so callers needn't look each one up.
 * inflate builds activity_language, adds it to the parent only when asked, then passes the root to
 * bind. bind finds each required child by id in a fixed order. The first one not found ends the
 * lookup and is named in a NullPointerException, so a returned binding has every field non-null.
 */
package com.application.appsrc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.appsrc.R;

/** Binding for the language page (layout activity_language). */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the root to LinearLayout, so any other
   * root type throws ClassCastException there.
   */
  public final LinearLayout rootView;

  public final Toolbar toolbar;

  public final RecyclerView recyclerView;

  public final Button confirmButton;

  public final LinearLayout adContainer;

  public ActivityLanguageBinding(LinearLayout rootView, Toolbar toolbar, RecyclerView recyclerView,
      Button confirmButton, LinearLayout adContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.adContainer = adContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The caller attaches the root, for example through setContentView.
   */
  public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attach is false here. The
    // view is added by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLanguageBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw with id still set to the missing view.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, toolbar, recyclerView,
          confirmButton, adContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
