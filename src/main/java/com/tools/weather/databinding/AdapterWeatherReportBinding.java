/*
 * Wraps one inflated adapter_weather_report row, whose LinearLayoutCompat root must contain an
 * AppCompatImageView and three AppCompatTextViews. These are looked up by the ids b, d, f and g,
 * in that order. inflate creates the row and passes it to bind. bind returns a binding only when
 * all four are found and otherwise throws a NullPointerException naming the first missing id.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.weather.R;

/**
 * Binding for the row layout adapter_weather_report.
 */
public final class AdapterWeatherReportBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final AppCompatImageView b;

  public final AppCompatTextView d;

  public final AppCompatTextView f;

  public final AppCompatTextView g;

  public AdapterWeatherReportBinding(LinearLayoutCompat rootView, AppCompatImageView b, AppCompatTextView d, AppCompatTextView f, AppCompatTextView g) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.f = f;
    this.g = g;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static AdapterWeatherReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterWeatherReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the row root rather than parent, which bind needs;
    // attachment is then done by addView.
    View root = inflater.inflate(R.layout.adapter_weather_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterWeatherReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.b;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      AppCompatTextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.f;
      AppCompatTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatTextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root throws
      // ClassCastException.
      return new AdapterWeatherReportBinding((LinearLayoutCompat) rootView, b, d, f, g);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
