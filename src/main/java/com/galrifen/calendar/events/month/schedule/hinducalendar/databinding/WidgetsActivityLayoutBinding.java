/*
 * Binds the widgets screen, which holds a header, tabs, a toolbar icon, a heading text, a content
 * area and a ViewPager2. Inflation feeds bind, which finds six required children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. The root is cast to
 * RelativeLayout only after every lookup has succeeded.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class WidgetsActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final RelativeLayout tvcontentLayout;

  @NonNull
  public final TextView tvHeadingText;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores each view as given; bind calls this only after all six lookups succeed.
   */
  public WidgetsActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatImageView toolbarIcon, @NonNull RelativeLayout tvcontentLayout,
      @NonNull TextView tvHeadingText, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.toolbarIcon = toolbarIcon;
    this.tvcontentLayout = tvcontentLayout;
    this.tvHeadingText = tvHeadingText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the caller decides where the returned root goes.
   */
  @NonNull
  public static WidgetsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; only the explicit addView attaches the root, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.C1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetsActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to its own resource id; for example, if u
    // and i5 are found but Y5 is not, the message names R.id.Y5 and fa, xf and lg are never
    // searched.
    missingId: {
      id = R.id.u;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.i5;
      // The lookup result is cast to TabLayout on assignment, so a view of another type under this
      // id throws ClassCastException rather than the missing-id error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Y5;
      AppCompatImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.fa;
      RelativeLayout tvcontentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvcontentLayout == null) {
        break missingId;
      }

      id = R.id.xf;
      TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingText == null) {
        break missingId;
      }

      id = R.id.lg;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Unlike the CoordinatorLayout screens, the root is cast here only after every lookup
      // succeeds, so a wrong root type surfaces as ClassCastException only when all six children
      // are present.
      return new WidgetsActivityLayoutBinding((RelativeLayout) rootView, headerLayout, tabLayout,
          toolbarIcon, tvcontentLayout, tvHeadingText, viewpager);
    }
    // Turns the id left by the break into its resource name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
