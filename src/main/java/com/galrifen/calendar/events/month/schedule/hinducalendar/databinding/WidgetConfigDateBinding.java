/*
 * Binds the date-widget configuration screen. The inflate overloads inflate one fixed layout and
 * pass its root to bind, which looks up each required child by id in a fixed order and stops at
 * the first one it cannot find. On success, the root and every found view land in final fields. On
 * failure, a NullPointerException carries the resource name of the missing id. The root is cast to
 * CoordinatorLayout and also serves as configWidgetHolder.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MySeekBar;

public final class WidgetConfigDateBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final MySeekBar configOpacity;

  @NonNull
  public final RelativeLayout configOpacityHolder;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final CoordinatorLayout configWidgetHolder;

  @NonNull
  public final RelativeLayout dateHeaderHolder;

  @NonNull
  public final RelativeLayout dateHolder;

  @NonNull
  public final Button dateWidgetHolder;

  @NonNull
  public final ImageView dateWidgetIcon;

  @NonNull
  public final TextView dateWidgetText;

  @NonNull
  public final TextView dateWidgetTextSize;

  /**
   * Stores each argument as given; bind passes only views it has already checked for null.
   */
  public WidgetConfigDateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull MySeekBar configOpacity,
      @NonNull RelativeLayout configOpacityHolder,
      @NonNull CoordinatorLayout configWidgetHolder, @NonNull RelativeLayout dateHeaderHolder,
      @NonNull RelativeLayout dateHolder, @NonNull Button dateWidgetHolder,
      @NonNull ImageView dateWidgetIcon, @NonNull TextView dateWidgetText,
      @NonNull TextView dateWidgetTextSize) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.configOpacity = configOpacity;
    this.configOpacityHolder = configOpacityHolder;
    this.configWidgetHolder = configWidgetHolder;
    this.dateHeaderHolder = dateHeaderHolder;
    this.dateHolder = dateHolder;
    this.dateWidgetHolder = dateWidgetHolder;
    this.dateWidgetIcon = dateWidgetIcon;
    this.dateWidgetText = dateWidgetText;
    this.dateWidgetTextSize = dateWidgetTextSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static WidgetConfigDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the addView
    // below then attaches the root, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigDateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds that lookup's
    // resource id, so the code after the block reports the first missing view; for example, if p0
    // is found but q0 is not, id equals R.id.q0 at the throw and the later ids are never searched.
    missingId: {
      id = R.id.p0;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.q0;
      MySeekBar configOpacity = ViewBindings.findChildViewById(rootView, id);
      if (configOpacity == null) {
        break missingId;
      }

      id = R.id.r0;
      RelativeLayout configOpacityHolder = ViewBindings.findChildViewById(rootView, id);
      if (configOpacityHolder == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of reaching the missing-id message.
      CoordinatorLayout configWidgetHolder = (CoordinatorLayout) rootView;

      id = R.id.t0;
      RelativeLayout dateHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHeaderHolder == null) {
        break missingId;
      }

      id = R.id.u0;
      RelativeLayout dateHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateHolder == null) {
        break missingId;
      }

      id = R.id.y0;
      Button dateWidgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetHolder == null) {
        break missingId;
      }

      id = R.id.z0;
      ImageView dateWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetIcon == null) {
        break missingId;
      }

      id = R.id.Pg;
      TextView dateWidgetText = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetText == null) {
        break missingId;
      }

      id = R.id.Yg;
      TextView dateWidgetTextSize = ViewBindings.findChildViewById(rootView, id);
      if (dateWidgetTextSize == null) {
        break missingId;
      }

      // Reached only after all nine child lookups return non-null views.
      return new WidgetConfigDateBinding((CoordinatorLayout) rootView, arrowLeft, configOpacity,
          configOpacityHolder, configWidgetHolder, dateHeaderHolder, dateHolder, dateWidgetHolder,
          dateWidgetIcon, dateWidgetText, dateWidgetTextSize);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
