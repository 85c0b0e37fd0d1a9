/*
 * Binds one inflated layout rooted at a RelativeLayout, keeping typed references to a card, text
 * views, an image, a linear container and two plain views. inflate builds the layout against an
 * optional parent, attaches it only on request, and passes the root to bind, which looks up each
 * child by id in a fixed order. The binding is constructed only after every lookup succeeds, so
 * its final fields never hold null. The first missing id ends the walk with an exception naming
 * that resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class CdoEventListItemBinding implements ViewBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout rootView;

  public CdoEventListItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull View view1, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView3, @NonNull View view2) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.view1 = view1;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CdoEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent's type shape the root's
    // layout parameters while still returning the inflated root that bind starts from; there is no
    // parent-less overload here, though parent may still be null.
    View root = inflater.inflate(R.layout.E, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly; the view is added before bind runs, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CdoEventListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block sends every failed lookup to the one error path below, with id still
    // holding the id being searched; a full success leaves through the return instead.
    missingId: {
      id = R.id.O0;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.m3;
      // Typed as plain View, so any view carrying this id passes the lookup and only its absence
      // fails; view2 follows the same rule.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException, but only after the card and first view were found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.q3;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.r3;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.l7;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.f8;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.Wf;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.ag;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // relativeLayout and rootView receive the same object, one from the earlier cast and one
      // from this cast.
      return new CdoEventListItemBinding((RelativeLayout) rootView, cardView, view1,
          relativeLayout, textView1, textView2, imageView, linearLayout, textView3, view2);
    }
    // If, for example, the card and R.id.m3 are found but R.id.q3 is absent, id holds R.id.q3 here
    // and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
