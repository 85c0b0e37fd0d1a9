/*
 * Binds the event-list widget configuration screen. Both inflate overloads end in bind, which
 * searches the inflated tree for ten required children in a fixed order and gives up at the first
 * absent one. On success, the root, its CoordinatorLayout alias and the ten views are kept in
 * final fields. On failure, a NullPointerException names the missing resource, and views after it
 * in the order are not searched. The root itself must be a CoordinatorLayout, since bind casts it
 * directly.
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
import com.tools.calendar.views.MyRecyclerView;
import com.tools.calendar.views.MySeekBar;
import com.tools.calendar.views.MyTextView;

public final class WidgetConfigListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final MySeekBar configOpacity;

  @NonNull
  public final RelativeLayout configOpacityHolder;

  /**
   * This refers to the same object as rootView: bind assigns it by casting the root, not by
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout configWidgetHolder;

  @NonNull
  public final MyRecyclerView eventListEvents;

  @NonNull
  public final RelativeLayout eventListHolder;

  @NonNull
  public final Button eventListWidgetHolder;

  @NonNull
  public final ImageView eventListWidgetIcon;

  @NonNull
  public final RelativeLayout headerHolder;

  @NonNull
  public final MyTextView widgetNoEventsLabel;

  @NonNull
  public final MyTextView widgetTextSize;

  /**
   * Assigns each view unchanged; bind only reaches this constructor once every lookup has produced
   * a non-null view.
   */
  public WidgetConfigListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowLeft, @NonNull MySeekBar configOpacity,
      @NonNull RelativeLayout configOpacityHolder,
      @NonNull CoordinatorLayout configWidgetHolder, @NonNull MyRecyclerView eventListEvents,
      @NonNull RelativeLayout eventListHolder, @NonNull Button eventListWidgetHolder,
      @NonNull ImageView eventListWidgetIcon, @NonNull RelativeLayout headerHolder,
      @NonNull MyTextView widgetNoEventsLabel, @NonNull MyTextView widgetTextSize) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.configOpacity = configOpacity;
    this.configOpacityHolder = configOpacityHolder;
    this.configWidgetHolder = configWidgetHolder;
    this.eventListEvents = eventListEvents;
    this.eventListHolder = eventListHolder;
    this.eventListWidgetHolder = eventListWidgetHolder;
    this.eventListWidgetIcon = eventListWidgetIcon;
    this.headerHolder = headerHolder;
    this.widgetNoEventsLabel = widgetNoEventsLabel;
    this.widgetTextSize = widgetTextSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is attached
   * nowhere.
   */
  @NonNull
  public static WidgetConfigListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetConfigListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root; attachment happens only through
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetConfigListBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the value of the lookup that failed, which the code after the block
    // reports; for example, if b9 returns null, the message names R.id.b9 and c9 and d9 are never
    // searched.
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

      // A direct cast of the root: a non-CoordinatorLayout root throws ClassCastException rather
      // than the missing-id error.
      CoordinatorLayout configWidgetHolder = (CoordinatorLayout) rootView;

      id = R.id.v0;
      // The generic result is cast to MyRecyclerView on assignment, so a view with this id but
      // another type throws ClassCastException instead of breaking to the missing-id path.
      MyRecyclerView eventListEvents = ViewBindings.findChildViewById(rootView, id);
      if (eventListEvents == null) {
        break missingId;
      }

      id = R.id.x0;
      RelativeLayout eventListHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventListHolder == null) {
        break missingId;
      }

      id = R.id.y0;
      Button eventListWidgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventListWidgetHolder == null) {
        break missingId;
      }

      id = R.id.z0;
      ImageView eventListWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventListWidgetIcon == null) {
        break missingId;
      }

      id = R.id.b9;
      RelativeLayout headerHolder = ViewBindings.findChildViewById(rootView, id);
      if (headerHolder == null) {
        break missingId;
      }

      id = R.id.c9;
      // As with the recycler view, both MyTextView lookups cast on assignment, so a plain view
      // under the id fails with ClassCastException.
      MyTextView widgetNoEventsLabel = ViewBindings.findChildViewById(rootView, id);
      if (widgetNoEventsLabel == null) {
        break missingId;
      }

      id = R.id.d9;
      MyTextView widgetTextSize = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextSize == null) {
        break missingId;
      }

      // Reached only when all ten child lookups have found views.
      return new WidgetConfigListBinding((CoordinatorLayout) rootView, arrowLeft, configOpacity,
          configOpacityHolder, configWidgetHolder, eventListEvents, eventListHolder,
          eventListWidgetHolder, eventListWidgetIcon, headerHolder, widgetNoEventsLabel, widgetTextSize);
    }
    // The id left by the break is converted to its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
