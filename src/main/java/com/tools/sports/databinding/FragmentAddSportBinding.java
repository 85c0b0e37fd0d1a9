/*
 * Binds the done button, sports list and selected-count text of the add-sport screen. Both inflate
 * methods end in bind, which looks the three views up in order. It returns only when all three are
 * found, so no field of a returned object is null, and otherwise throws naming the first one
 * missing.
 */
package com.tools.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tools.sports.R;

/** View binding for R.layout.fragment_add_sport. */
public final class FragmentAddSportBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  private final LinearLayout rootView;

  public final Button btnDone;
  public final RecyclerView rvSports;
  public final TextView tvSelectedCount;

  private FragmentAddSportBinding(LinearLayout rootView, Button btnDone, RecyclerView rvSports, TextView tvSelectedCount) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvSports = rvSports;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddSportBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  public static FragmentAddSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind gets the layout's own root rather than
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddSportBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first missing view's id.
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_sports;
      RecyclerView rvSports = ViewBindings.findChildViewById(rootView, id);
      if (rvSports == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentAddSportBinding((LinearLayout) rootView, btnDone, rvSports, tvSelectedCount);
    }
    // The message carries the full package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
