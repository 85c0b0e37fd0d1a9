/*
 * Wraps one inflated adapter_manage_history row: a CardView root holding four AppCompatTextViews,
 * exposed as final fields. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by id and throws a NullPointerException naming the first one missing, so a
 * binding it returns has no null fields. Because the constructor is public, callers can also
 * assemble a binding from views of their own.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.weather.R;

/**
 * Binding for the row layout adapter_manage_history.
 */
public final class AdapterManageHistoryBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatTextView cityNameText;

  public final AppCompatTextView tempText;

  public final AppCompatTextView updatedText;

  public final AppCompatTextView rangeText;

  public AdapterManageHistoryBinding(CardView rootView, AppCompatTextView cityNameText, AppCompatTextView tempText, AppCompatTextView updatedText, AppCompatTextView rangeText) {
    this.rootView = rootView;
    this.cityNameText = cityNameText;
    this.tempText = tempText;
    this.updatedText = updatedText;
    this.rangeText = rangeText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static AdapterManageHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterManageHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but attached only afterwards,
    // so bind gets the row itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.adapter_manage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterManageHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.p0;
      AppCompatTextView cityNameText = ViewBindings.findChildViewById(rootView, id);
      if (cityNameText == null) {
        break missingId;
      }

      id = R.id.K0;
      AppCompatTextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.n0;
      AppCompatTextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      id = R.id.t0;
      AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a CardView or this cast
      // throws.
      return new AdapterManageHistoryBinding((CardView) rootView, cityNameText, tempText, updatedText, rangeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
