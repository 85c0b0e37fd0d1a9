/*
 * Inflates or wraps the layout R.layout.h and resolves its three required children, a Button, a
 * RecyclerView and a TextView, into final fields. Both inflate overloads end in bind, which looks
 * each child up by id in turn and throws on the first one it cannot find. A binding that bind
 * returns therefore never holds a null view.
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

/** View binding for R.layout.h. */
public final class FragmentChooseLeaguesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button b;
  public final RecyclerView c;
  public final TextView f;

  private FragmentChooseLeaguesBinding(LinearLayout rootView, Button b, RecyclerView c, TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.f = f;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChooseLeaguesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, and attaching is done here by
   * hand. With a null parent, attachToParent must be false or parent.addView throws.
   */
  public static FragmentChooseLeaguesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChooseLeaguesBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found for the
    // error message.
    missingId: {
      id = R.id.b;
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new FragmentChooseLeaguesBinding((LinearLayout) rootView, b, c, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
