/*
 * Wraps one inflated adapter_forecast_day row, whose CardView root must hold three
 * AppCompatTextViews and an AppCompatImageView, and exposes them as fields. inflate creates the
 * row and attaches it to parent by hand only when asked. Both overloads end in bind, which
 * resolves the children in order and throws on the first absent id. The constructor is public, so
 * a binding can also be built from views supplied directly, without those checks.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.weather.R;

/**
 * Binding for the row layout adapter_forecast_day.
 */
public final class AdapterForecastDayBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatTextView dateText;

  public final AppCompatTextView tempText;

  public final AppCompatTextView conditionText;

  public final AppCompatImageView conditionIcon;

  public AdapterForecastDayBinding(CardView rootView, AppCompatTextView dateText, AppCompatTextView tempText, AppCompatTextView conditionText, AppCompatImageView conditionIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.tempText = tempText;
    this.conditionText = conditionText;
    this.conditionIcon = conditionIcon;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static AdapterForecastDayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterForecastDayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; passing false keeps the returned view the row
    // itself rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.adapter_forecast_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterForecastDayBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so the error path below can name whichever view was not
      // found.
      id = R.id.r0;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.K0;
      AppCompatTextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.R0;
      AppCompatTextView conditionText = ViewBindings.findChildViewById(rootView, id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatImageView conditionIcon = ViewBindings.findChildViewById(rootView, id);
      if (conditionIcon == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException rather than the
      // NullPointerException below.
      return new AdapterForecastDayBinding((CardView) rootView, dateText, tempText, conditionText, conditionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
