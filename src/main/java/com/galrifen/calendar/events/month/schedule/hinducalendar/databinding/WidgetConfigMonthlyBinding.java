/*
 * Binds the monthly-widget configuration screen. The inflate overloads inflate one fixed layout
 * and pass its root to bind, which resolves seven children by id in a fixed order. One of those
 * children is wrapped in a nested FragmentMonthWidgetConfigBinding instead of being stored as a
 * view. The first child not found ends the search with a NullPointerException naming its resource.
 * The root is cast to CoordinatorLayout and stored twice, as rootView and configWidgetHolder.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MySeekBar;

public final class WidgetConfigMonthlyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final MySeekBar configOpacity;

  @NonNull
  public final RelativeLayout configOpacityHolder;

  /**
   * Holds a nested binding built from the s0 child, not the child view itself.
   */
  @NonNull
  public final FragmentMonthWidgetConfigBinding configWidgetMonthly;

  /**
   * This is the same object as rootView, filled in bind by casting the root.
   */
  @NonNull
  public final CoordinatorLayout configWidgetHolder;

  @NonNull
  public final RelativeLayout monthlyCalendarHolder;

  @NonNull
  public final Button monthlyCalendarWidgetHolder;

  @NonNull
  public final ImageView monthlyCalendarWidgetIcon;

  /**
   * Stores each argument as given; bind supplies only non-null views and a nested binding that was
   * built successfully.
   */
  public WidgetConfigMonthlyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull MySeekBar configOpacity,
      @NonNull RelativeLayout configOpacityHolder,
      @NonNull FragmentMonthWidgetConfigBinding configWidgetMonthly,
      @NonNull CoordinatorLayout configWidgetHolder,
      @NonNull RelativeLayout monthlyCalendarHolder,
      @NonNull Button monthlyCalendarWidgetHolder,
      @NonNull ImageView monthlyCalendarWidgetIcon) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.configOpacity = configOpacity;
    this.configOpacityHolder = configOpacityHolder;
    this.configWidgetMonthly = configWidgetMonthly;
    this.configWidgetHolder = configWidgetHolder;
    this.monthlyCalendarHolder = monthlyCalendarHolder;
    this.monthlyCalendarWidgetHolder = monthlyCalendarWidgetHolder;
    this.monthlyCalendarWidgetIcon = monthlyCalendarWidgetIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, leaving placement of the root to the caller.
   */
  @NonNull
  public static WidgetConfigMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the optional addView below attaches it, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigMonthlyBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the failed lookup's id; for example, if w0 is missing, id is
    // R.id.w0 when the block ends and y0 and z0 are never searched.
    missingId: {
      id = R.id.p0;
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

      id = R.id.s0;
      // Fetched as a plain View, and null-checked before the nested bind, so a missing s0 is
      // reported by this method's own message.
      View configWidgetMonthly = ViewBindings.findChildViewById(rootView, id);
      if (configWidgetMonthly == null) {
        break missingId;
      }
      // The nested bind runs before the w0, y0 and z0 lookups, so anything it throws surfaces
      // first and is not caught by this method.
      FragmentMonthWidgetConfigBinding binding_configWidgetMonthly = FragmentMonthWidgetConfigBinding.bind(configWidgetMonthly);

      // This is a cast rather than a lookup, so a root of another type throws ClassCastException
      // here.
      CoordinatorLayout configWidgetHolder = (CoordinatorLayout) rootView;

      id = R.id.w0;
      RelativeLayout monthlyCalendarHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCalendarHolder == null) {
        break missingId;
      }

      id = R.id.y0;
      Button monthlyCalendarWidgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCalendarWidgetHolder == null) {
        break missingId;
      }

      id = R.id.z0;
      ImageView monthlyCalendarWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCalendarWidgetIcon == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw s0 view, to the constructor.
      return new WidgetConfigMonthlyBinding((CoordinatorLayout) rootView, arrowLeft, configOpacity,
          configOpacityHolder, binding_configWidgetMonthly, configWidgetHolder, monthlyCalendarHolder,
          monthlyCalendarWidgetHolder, monthlyCalendarWidgetIcon);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
