/*
 * Inflates R.layout.fragment_matches, or wraps an already inflated copy, and exposes its nine
 * required children as final fields. These are two RecyclerViews, two TextViews, a ProgressBar, a
 * Button and three AppCompatTextViews. Every path goes through bind, which looks the children up
 * in a fixed order and stops at the first missing one. The root must be a LinearLayout, since
 * getRoot returns it with that type.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.fragment_matches. */
public final class FragmentMatchesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvTitles;
  public final RecyclerView rvMatches;
  public final TextView layoutNoData;
  public final ProgressBar loadingView;
  public final Button btnManageSport;
  public final AppCompatTextView tvToday;
  public final AppCompatTextView tvTomorrow;
  public final AppCompatTextView tvUpcoming;
  public final TextView tvLeaguesCount;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentMatchesBinding(LinearLayout rootView, RecyclerView rvTitles, RecyclerView rvMatches, TextView layoutNoData, ProgressBar loadingView, Button btnManageSport, AppCompatTextView tvToday, AppCompatTextView tvTomorrow, AppCompatTextView tvUpcoming, TextView tvLeaguesCount) {
    this.rootView = rootView;
    this.rvTitles = rvTitles;
    this.rvMatches = rvMatches;
    this.layoutNoData = layoutNoData;
    this.loadingView = loadingView;
    this.btnManageSport = btnManageSport;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
    this.tvUpcoming = tvUpcoming;
    this.tvLeaguesCount = tvLeaguesCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static FragmentMatchesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent but told not to attach, so the root gets layout parameters that
   * match parent. Attaching is then done here by hand. With a null parent, attachToParent must be
   * false or parent.addView throws.
   */
  public static FragmentMatchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMatchesBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the single error path below. At that
    // point id holds the resource id of the last lookup, which is the one that failed.
    missingId: {
      id = R.id.rv_titles;
      RecyclerView rvTitles = ViewBindings.findChildViewById(rootView, id);
      if (rvTitles == null) {
        break missingId;
      }

      id = R.id.rv_matches;
      RecyclerView rvMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvMatches == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.btn_manage_sport;
      Button btnManageSport = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSport == null) {
        break missingId;
      }

      id = R.id.tv_today;
      AppCompatTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      AppCompatTextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_upcoming;
      AppCompatTextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      id = R.id.tv_leagues_count;
      TextView tvLeaguesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaguesCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, for example when
      // bind is given a view from another layout.
      return new FragmentMatchesBinding((LinearLayout) rootView, rvTitles, rvMatches, layoutNoData, loadingView, btnManageSport, tvToday, tvTomorrow, tvUpcoming, tvLeaguesCount);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // tv_upcoming if that view were absent. The NullPointerException message then says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
