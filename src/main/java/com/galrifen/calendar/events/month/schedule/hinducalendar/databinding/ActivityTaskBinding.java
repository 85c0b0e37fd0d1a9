/*
 * Gives typed access to the views of one inflated screen layout whose root is a CoordinatorLayout,
 * so callers use fields instead of repeated id lookups. Both inflate overloads create the layout,
 * optionally add it to a parent, and pass the root to bind; bind can also be called directly on a
 * view inflated elsewhere. bind resolves each child by id in a fixed order and constructs the
 * binding only after every lookup has succeeded, so every public field is assigned once and holds
 * a non-null view. A missing child stops the walk at the first absent id and becomes an exception
 * that names that resource.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyAppCompatCheckbox;
import com.tools.calendar.views.MyEditText;
import com.tools.calendar.views.MyTextView;

/**
 * Every view field is final, so a binding reflects the hierarchy as it was when bind ran; a
 * freshly inflated layout needs a new binding rather than reuse of an old one.
 */
public final class ActivityTaskBinding implements ViewBinding {
  /**
   * Looked up as a MyAppCompatCheckbox, so a view with this id but a different type makes bind
   * throw a ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final MyAppCompatCheckbox checkbox;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MyTextView textView1;

  /**
   * When built by bind, this holds the same object as rootView, because bind fills it by casting
   * the root itself rather than by searching for a child id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MyTextView textView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MyEditText editText1;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyTextView textView3;

  @NonNull
  public final MyTextView textView4;

  @NonNull
  public final MyTextView textView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final MyTextView textView6;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final MyTextView textView7;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final MyTextView textView8;

  @NonNull
  public final MyTextView textView9;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final MyTextView textView10;

  @NonNull
  public final MyTextView textView11;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final MyEditText editText2;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MyTextView textView12;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final ImageView imageView12;

  /**
   * Declared as the framework TextView, while the other text fields use MyTextView; bind's lookup
   * for it checks only against the plain TextView type.
   */
  @NonNull
  public final TextView textView13;

  /**
   * Root of the inflated layout and the value getRoot returns; bind fills it by casting whatever
   * view it receives to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Stores each argument in the same-named final field without checking it; bind is the caller
   * shown here, and it passes values only after each lookup has returned non-null.
   */
  public ActivityTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MyAppCompatCheckbox checkbox, @NonNull RelativeLayout relativeLayout1,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView4,
      @NonNull MyTextView textView1, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MyTextView textView2, @NonNull ImageView imageView5, @NonNull MyEditText editText1,
      @NonNull ImageView imageView6, @NonNull RelativeLayout relativeLayout3,
      @NonNull NestedScrollView scrollView, @NonNull MyTextView textView3,
      @NonNull MyTextView textView4, @NonNull MyTextView textView5, @NonNull ImageView imageView7,
      @NonNull MyTextView textView6, @NonNull ImageView imageView8, @NonNull ImageView imageView9,
      @NonNull MyTextView textView7, @NonNull RelativeLayout relativeLayout4,
      @NonNull MyTextView textView8, @NonNull MyTextView textView9,
      @NonNull RelativeLayout relativeLayout5, @NonNull MyTextView textView10,
      @NonNull MyTextView textView11, @NonNull ImageView imageView10,
      @NonNull MyEditText editText2, @NonNull MaterialToolbar toolbar,
      @NonNull MyTextView textView12, @NonNull ImageView imageView11,
      @NonNull RelativeLayout relativeLayout6, @NonNull ImageView imageView12,
      @NonNull TextView textView13) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout2 = relativeLayout2;
    this.imageView4 = imageView4;
    this.textView1 = textView1;
    this.coordinatorLayout = coordinatorLayout;
    this.textView2 = textView2;
    this.imageView5 = imageView5;
    this.editText1 = editText1;
    this.imageView6 = imageView6;
    this.relativeLayout3 = relativeLayout3;
    this.scrollView = scrollView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.imageView7 = imageView7;
    this.textView6 = textView6;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textView7 = textView7;
    this.relativeLayout4 = relativeLayout4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.relativeLayout5 = relativeLayout5;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.imageView10 = imageView10;
    this.editText2 = editText2;
    this.toolbar = toolbar;
    this.textView12 = textView12;
    this.imageView11 = imageView11;
    this.relativeLayout6 = relativeLayout6;
    this.imageView12 = imageView12;
    this.textView13 = textView13;
  }

  /**
   * Returns the CoordinatorLayout that was stored at construction, the same object as
   * coordinatorLayout when the binding came from bind.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes no parent and false, so the root gets no layout parameters from a
   * container and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // parent's type but still returns the inflated root itself, which bind needs as its starting
    // point; attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.q, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly; the view is added before bind runs, so a failed bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the required ids, not only one produced by inflate
   * here; the order of lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block gives every failed lookup a single exit to the error path below, with id
    // still holding the id that was being searched; a successful walk never reaches that path
    // because the block ends in a return.
    missingId: {
      id = R.id.Zd;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches; the assignment to a concrete type adds a runtime cast, so a wrong type fails with
      // ClassCastException rather than through the null check.
      MyAppCompatCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ae;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.be;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ce;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.de;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ee;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.fe;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ge;
      MyTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The root is cast here only after the earlier children were found, so a root that is not a
      // CoordinatorLayout surfaces as a ClassCastException once those earlier lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.he;
      MyTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.ie;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.je;
      MyEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.ke;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.le;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.me;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ne;
      MyTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.oe;
      MyTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.pe;
      MyTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.qe;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.re;
      MyTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.se;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.te;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.ue;
      MyTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.ve;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.we;
      MyTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.xe;
      MyTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.ye;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.ze;
      MyTextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.Ae;
      MyTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.Be;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.Ce;
      MyEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.De;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.Ee;
      MyTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.Fe;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.Ge;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.He;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.Me;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView argument, so rootView and coordinatorLayout
      // end up referring to the same view.
      return new ActivityTaskBinding((CoordinatorLayout) rootView, checkbox, relativeLayout1,
          imageView1, imageView2, imageView3, relativeLayout2, imageView4, textView1,
          coordinatorLayout, textView2, imageView5, editText1, imageView6, relativeLayout3,
          scrollView, textView3, textView4, textView5, imageView7, textView6, imageView8,
          imageView9, textView7, relativeLayout4, textView8, textView9, relativeLayout5,
          textView10, textView11, imageView10, editText2, toolbar, textView12, imageView11,
          relativeLayout6, imageView12, textView13);
    }
    // Reached only through a break, so id names the first child that was absent; getResourceName
    // turns it into the full resource name, including package and type, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if every lookup before R.id.ae succeeds and that one returns null, the message
    // is the fixed prefix followed by the resource name of R.id.ae, and no later id is checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
