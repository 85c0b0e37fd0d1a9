/*
 * Binds a notes screen layout with a RelativeLayout root to typed fields for two
 * FloatingActionButtons, four ImageButtons, six LinearLayouts, a nested RelativeLayout, a
 * TabLayout, a Toolbar and a ViewPager. inflate creates the tree and hands it to bind. bind
 * fetches the sixteen children in a fixed order and throws on the first one it cannot find. Only a
 * fully resolved set of views reaches the constructor from bind, so every field of a holder that
 * bind returns refers to a real view.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

public final class ActivityMainNoteBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton notesFab;

  @NonNull
  public final ImageButton notesFabNoteListVal;

  @NonNull
  public final FloatingActionButton notesFabVoiceVal;

  @NonNull
  public final ImageButton notesFabVoiceValVoiceVal;

  @NonNull
  public final ImageButton notesFabVoiceValVoiceValMylr;

  @NonNull
  public final ImageButton notesFabVoiceValVoiceValMylrRc;

  @NonNull
  public final LinearLayout notesFabVoiceValVoiceValMylrRcWidgetListval;

  @NonNull
  public final LinearLayout notesFabWidgetSheetVal;

  @NonNull
  public final LinearLayout notesFabWidgetSheetValFntNoteLst;

  @NonNull
  public final LinearLayout notesFabWidgetSheetValSelcRiutRbssa;

  @NonNull
  public final LinearLayout notesFabWidgetSheetValVideoVal;

  @NonNull
  public final LinearLayout notesFabWidgetSheetValVieeew;

  /**
   * A RelativeLayout nested under the root. Since it is found by a search of the children, it is
   * never rootView itself.
   */
  @NonNull
  public final RelativeLayout ntesHom;

  @NonNull
  public final TabLayout tabs;

  /**
   * Declared as the androidx Toolbar. The holidays binding reads the same R.id.Ne as a
   * MaterialToolbar, but each binding resolves that ID only within its own layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMainNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton notesFab, @NonNull ImageButton notesFabNoteListVal,
      @NonNull FloatingActionButton notesFabVoiceVal,
      @NonNull ImageButton notesFabVoiceValVoiceVal,
      @NonNull ImageButton notesFabVoiceValVoiceValMylr,
      @NonNull ImageButton notesFabVoiceValVoiceValMylrRc,
      @NonNull LinearLayout notesFabVoiceValVoiceValMylrRcWidgetListval,
      @NonNull LinearLayout notesFabWidgetSheetVal,
      @NonNull LinearLayout notesFabWidgetSheetValFntNoteLst,
      @NonNull LinearLayout notesFabWidgetSheetValSelcRiutRbssa,
      @NonNull LinearLayout notesFabWidgetSheetValVideoVal,
      @NonNull LinearLayout notesFabWidgetSheetValVieeew, @NonNull RelativeLayout ntesHom,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.notesFab = notesFab;
    this.notesFabNoteListVal = notesFabNoteListVal;
    this.notesFabVoiceVal = notesFabVoiceVal;
    this.notesFabVoiceValVoiceVal = notesFabVoiceValVoiceVal;
    this.notesFabVoiceValVoiceValMylr = notesFabVoiceValVoiceValMylr;
    this.notesFabVoiceValVoiceValMylrRc = notesFabVoiceValVoiceValMylrRc;
    this.notesFabVoiceValVoiceValMylrRcWidgetListval = notesFabVoiceValVoiceValMylrRcWidgetListval;
    this.notesFabWidgetSheetVal = notesFabWidgetSheetVal;
    this.notesFabWidgetSheetValFntNoteLst = notesFabWidgetSheetValFntNoteLst;
    this.notesFabWidgetSheetValSelcRiutRbssa = notesFabWidgetSheetValSelcRiutRbssa;
    this.notesFabWidgetSheetValVideoVal = notesFabWidgetSheetValVideoVal;
    this.notesFabWidgetSheetValVieeew = notesFabWidgetSheetValVieeew;
    this.ntesHom = ntesHom;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which is what bind expects; a
    // non-null parent only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.i, parent, false);
    // Callers passing true must also pass a parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNoteBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at any break it names the view that failed.
    int id;
    missingId: {
      id = R.id.a4;
      // The search covers rootView's descendants only and returns null when rootView is not a
      // ViewGroup. The typed assignment casts, so a view of another class under this ID raises
      // ClassCastException.
      FloatingActionButton notesFab = ViewBindings.findChildViewById(rootView, id);
      if (notesFab == null) {
        break missingId;
      }

      id = R.id.d4;
      ImageButton notesFabNoteListVal = ViewBindings.findChildViewById(rootView, id);
      if (notesFabNoteListVal == null) {
        break missingId;
      }

      id = R.id.e4;
      FloatingActionButton notesFabVoiceVal = ViewBindings.findChildViewById(rootView, id);
      if (notesFabVoiceVal == null) {
        break missingId;
      }

      id = R.id.f4;
      ImageButton notesFabVoiceValVoiceVal = ViewBindings.findChildViewById(rootView, id);
      if (notesFabVoiceValVoiceVal == null) {
        break missingId;
      }

      id = R.id.i4;
      ImageButton notesFabVoiceValVoiceValMylr = ViewBindings.findChildViewById(rootView, id);
      if (notesFabVoiceValVoiceValMylr == null) {
        break missingId;
      }

      id = R.id.j4;
      ImageButton notesFabVoiceValVoiceValMylrRc = ViewBindings.findChildViewById(rootView, id);
      if (notesFabVoiceValVoiceValMylrRc == null) {
        break missingId;
      }

      id = R.id.K7;
      LinearLayout notesFabVoiceValVoiceValMylrRcWidgetListval = ViewBindings.findChildViewById(rootView, id);
      if (notesFabVoiceValVoiceValMylrRcWidgetListval == null) {
        break missingId;
      }

      id = R.id.M7;
      LinearLayout notesFabWidgetSheetVal = ViewBindings.findChildViewById(rootView, id);
      if (notesFabWidgetSheetVal == null) {
        break missingId;
      }

      id = R.id.c8;
      LinearLayout notesFabWidgetSheetValFntNoteLst = ViewBindings.findChildViewById(rootView, id);
      if (notesFabWidgetSheetValFntNoteLst == null) {
        break missingId;
      }

      id = R.id.e8;
      LinearLayout notesFabWidgetSheetValSelcRiutRbssa = ViewBindings.findChildViewById(rootView, id);
      if (notesFabWidgetSheetValSelcRiutRbssa == null) {
        break missingId;
      }

      id = R.id.g8;
      LinearLayout notesFabWidgetSheetValVideoVal = ViewBindings.findChildViewById(rootView, id);
      if (notesFabWidgetSheetValVideoVal == null) {
        break missingId;
      }

      id = R.id.h8;
      LinearLayout notesFabWidgetSheetValVieeew = ViewBindings.findChildViewById(rootView, id);
      if (notesFabWidgetSheetValVieeew == null) {
        break missingId;
      }

      id = R.id.ga;
      RelativeLayout ntesHom = ViewBindings.findChildViewById(rootView, id);
      if (ntesHom == null) {
        break missingId;
      }

      id = R.id.Yd;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // A MaterialToolbar under this ID would also pass the cast, since it is a subclass of the
      // androidx Toolbar.
      id = R.id.Ne;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ig;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. The four ImageButtons and six
      // LinearLayouts share types, so reordering them would compile yet bind the wrong views. The
      // cast fails if the root is not a RelativeLayout.
      return new ActivityMainNoteBinding((RelativeLayout) rootView, notesFab, notesFabNoteListVal,
          notesFabVoiceVal, notesFabVoiceValVoiceVal, notesFabVoiceValVoiceValMylr,
          notesFabVoiceValVoiceValMylrRc, notesFabVoiceValVoiceValMylrRcWidgetListval,
          notesFabWidgetSheetVal, notesFabWidgetSheetValFntNoteLst,
          notesFabWidgetSheetValSelcRiutRbssa, notesFabWidgetSheetValVideoVal,
          notesFabWidgetSheetValVieeew, ntesHom, tabs, toolbar, viewPager);
    }
    // Example: if every lookup through R.id.ga succeeds and the one for R.id.Yd returns null, id
    // is R.id.Yd and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends bind with this exception, never with a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
