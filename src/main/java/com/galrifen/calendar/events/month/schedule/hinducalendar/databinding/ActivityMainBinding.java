/*
 * Binds the main screen layout, which has a CoordinatorLayout root, to typed fields for a
 * BottomNavigationView, a FrameLayout, a MySearchMenu, two MyRecyclerView lists, a
 * SwipeRefreshLayout and many rows, labels and images. inflate builds the view tree and delegates
 * to bind. bind resolves thirty-five child IDs one after another and stops at the first that is
 * absent. The root is exposed twice, as rootView and as root, and both hold the same object. All
 * views are resolved once, at bind time; the holder keeps no other state and does no work of its
 * own.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.galrifen.calendar.views.MySearchMenu;
import com.tools.calendar.views.MyRecyclerView;
import com.tools.calendar.views.MyTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * This is a second CoordinatorLayout found among the descendants. Because lookups skip the root,
   * it is never the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout222;

  @NonNull
  public final AppCompatButton downloadBtn;

  @NonNull
  public final LinearLayout imageAll;

  @NonNull
  public final MyTextView imageTag;

  @NonNull
  public final RelativeLayout imagesRel;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final MyTextView myTag;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final ImageView profileIconBottomSheet;

  @NonNull
  public final AppCompatImageView proimg1;

  @NonNull
  public final LinearLayout rectSearch;

  @NonNull
  public final LinearLayout relativeBack;

  /**
   * Holds the same object as rootView, because bind passes the cast root in both slots; either
   * field reaches the top of the tree.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout sideMenuListMain;

  @NonNull
  public final MySearchMenu searchMenuLayout;

  @NonNull
  public final MyRecyclerView tabImages;

  @NonNull
  public final RelativeLayout txtShraani;

  @NonNull
  public final RelativeLayout txtShridurga;

  @NonNull
  public final RelativeLayout txtShridurgaAar;

  @NonNull
  public final RelativeLayout txtShridurgaCopy;

  @NonNull
  public final RelativeLayout txtShridurgaCopy510;

  @NonNull
  public final RelativeLayout txtShridurgaCopy92;

  @NonNull
  public final RelativeLayout txtShridurgaCopy920;

  @NonNull
  public final MyTextView viewArrowRight;

  @NonNull
  public final MyTextView viewChori1;

  @NonNull
  public final MyRecyclerView viewStickersList;

  @NonNull
  public final LinearLayout viewTabBottom;

  @NonNull
  public final SwipeRefreshLayout viewTabSwipe;

  @NonNull
  public final TextView viewVideos;

  @NonNull
  public final TextView viewVideosCopy;

  @NonNull
  public final TextView viewVideosCopy2;

  @NonNull
  public final TextView viewVideosCopy3;

  @NonNull
  public final TextView viewVideosCopy4;

  /**
   * Typed as plain View, so any widget class under this ID is accepted and only its presence
   * matters; the same holds for viewVideosCopy7.
   */
  @NonNull
  public final View viewVideosCopy6;

  @NonNull
  public final View viewVideosCopy7;

  public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull CoordinatorLayout coordinatorLayout222, @NonNull AppCompatButton downloadBtn,
      @NonNull LinearLayout imageAll, @NonNull MyTextView imageTag, @NonNull RelativeLayout imagesRel,
      @NonNull ImageView imgNext, @NonNull MyTextView myTag, @NonNull FrameLayout navHostFragment,
      @NonNull ImageView profileIconBottomSheet, @NonNull AppCompatImageView proimg1,
      @NonNull LinearLayout rectSearch, @NonNull LinearLayout relativeBack,
      @NonNull CoordinatorLayout root, @NonNull ConstraintLayout sideMenuListMain,
      @NonNull MySearchMenu searchMenuLayout, @NonNull MyRecyclerView tabImages,
      @NonNull RelativeLayout txtShraani, @NonNull RelativeLayout txtShridurga,
      @NonNull RelativeLayout txtShridurgaAar, @NonNull RelativeLayout txtShridurgaCopy,
      @NonNull RelativeLayout txtShridurgaCopy510, @NonNull RelativeLayout txtShridurgaCopy92,
      @NonNull RelativeLayout txtShridurgaCopy920, @NonNull MyTextView viewArrowRight,
      @NonNull MyTextView viewChori1, @NonNull MyRecyclerView viewStickersList,
      @NonNull LinearLayout viewTabBottom, @NonNull SwipeRefreshLayout viewTabSwipe,
      @NonNull TextView viewVideos, @NonNull TextView viewVideosCopy, @NonNull TextView viewVideosCopy2,
      @NonNull TextView viewVideosCopy3, @NonNull TextView viewVideosCopy4,
      @NonNull View viewVideosCopy6, @NonNull View viewVideosCopy7) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.coordinatorLayout222 = coordinatorLayout222;
    this.downloadBtn = downloadBtn;
    this.imageAll = imageAll;
    this.imageTag = imageTag;
    this.imagesRel = imagesRel;
    this.imgNext = imgNext;
    this.myTag = myTag;
    this.navHostFragment = navHostFragment;
    this.profileIconBottomSheet = profileIconBottomSheet;
    this.proimg1 = proimg1;
    this.rectSearch = rectSearch;
    this.relativeBack = relativeBack;
    this.root = root;
    this.sideMenuListMain = sideMenuListMain;
    this.searchMenuLayout = searchMenuLayout;
    this.tabImages = tabImages;
    this.txtShraani = txtShraani;
    this.txtShridurga = txtShridurga;
    this.txtShridurgaAar = txtShridurgaAar;
    this.txtShridurgaCopy = txtShridurgaCopy;
    this.txtShridurgaCopy510 = txtShridurgaCopy510;
    this.txtShridurgaCopy92 = txtShridurgaCopy92;
    this.txtShridurgaCopy920 = txtShridurgaCopy920;
    this.viewArrowRight = viewArrowRight;
    this.viewChori1 = viewChori1;
    this.viewStickersList = viewStickersList;
    this.viewTabBottom = viewTabBottom;
    this.viewTabSwipe = viewTabSwipe;
    this.viewVideos = viewVideos;
    this.viewVideosCopy = viewVideosCopy;
    this.viewVideosCopy2 = viewVideosCopy2;
    this.viewVideosCopy3 = viewVideosCopy3;
    this.viewVideosCopy4 = viewVideosCopy4;
    this.viewVideosCopy6 = viewVideosCopy6;
    this.viewVideosCopy7 = viewVideosCopy7;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the inflated root itself and not the parent,
    // which bind needs. A non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.h, parent, false);
    // Attaching is done by hand after inflating, and it requires a non-null parent; with a null
    // parent and true, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the view that was not found, which is what the
    // exception reports.
    int id;
    missingId: {
      id = R.id.w;
      // Each lookup searches only below rootView. Assigning to a typed variable adds a cast, so a
      // view of the wrong class under an ID throws ClassCastException instead of returning null.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.R;
      CoordinatorLayout coordinatorLayout222 = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout222 == null) {
        break missingId;
      }

      id = R.id.V;
      AppCompatButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.e2;
      LinearLayout imageAll = ViewBindings.findChildViewById(rootView, id);
      if (imageAll == null) {
        break missingId;
      }

      id = R.id.b4;
      MyTextView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = R.id.c4;
      RelativeLayout imagesRel = ViewBindings.findChildViewById(rootView, id);
      if (imagesRel == null) {
        break missingId;
      }

      id = R.id.g4;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.h4;
      MyTextView myTag = ViewBindings.findChildViewById(rootView, id);
      if (myTag == null) {
        break missingId;
      }

      id = R.id.M4;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.x6;
      ImageView profileIconBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (profileIconBottomSheet == null) {
        break missingId;
      }

      id = R.id.b7;
      AppCompatImageView proimg1 = ViewBindings.findChildViewById(rootView, id);
      if (proimg1 == null) {
        break missingId;
      }

      id = R.id.a8;
      LinearLayout rectSearch = ViewBindings.findChildViewById(rootView, id);
      if (rectSearch == null) {
        break missingId;
      }

      id = R.id.n8;
      LinearLayout relativeBack = ViewBindings.findChildViewById(rootView, id);
      if (relativeBack == null) {
        break missingId;
      }

      // The root needs no lookup. The cast runs here, after thirteen successful lookups. If one of
      // those thirteen is missing, bind throws NullPointerException first; if all are present but
      // the root is not a CoordinatorLayout, it fails here with ClassCastException.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.q8;
      ConstraintLayout sideMenuListMain = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuListMain == null) {
        break missingId;
      }

      id = R.id.r8;
      MySearchMenu searchMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMenuLayout == null) {
        break missingId;
      }

      id = R.id.j9;
      MyRecyclerView tabImages = ViewBindings.findChildViewById(rootView, id);
      if (tabImages == null) {
        break missingId;
      }

      id = R.id.N9;
      RelativeLayout txtShraani = ViewBindings.findChildViewById(rootView, id);
      if (txtShraani == null) {
        break missingId;
      }

      id = R.id.P9;
      RelativeLayout txtShridurga = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurga == null) {
        break missingId;
      }

      id = R.id.R9;
      RelativeLayout txtShridurgaAar = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurgaAar == null) {
        break missingId;
      }

      id = R.id.Y9;
      RelativeLayout txtShridurgaCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurgaCopy == null) {
        break missingId;
      }

      id = R.id.da;
      RelativeLayout txtShridurgaCopy510 = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurgaCopy510 == null) {
        break missingId;
      }

      id = R.id.fa;
      RelativeLayout txtShridurgaCopy92 = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurgaCopy92 == null) {
        break missingId;
      }

      id = R.id.sa;
      RelativeLayout txtShridurgaCopy920 = ViewBindings.findChildViewById(rootView, id);
      if (txtShridurgaCopy920 == null) {
        break missingId;
      }

      id = R.id.ta;
      MyTextView viewArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (viewArrowRight == null) {
        break missingId;
      }

      id = R.id.ua;
      MyTextView viewChori1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChori1 == null) {
        break missingId;
      }

      id = R.id.va;
      MyRecyclerView viewStickersList = ViewBindings.findChildViewById(rootView, id);
      if (viewStickersList == null) {
        break missingId;
      }

      id = R.id.Jd;
      LinearLayout viewTabBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBottom == null) {
        break missingId;
      }

      id = R.id.Wd;
      SwipeRefreshLayout viewTabSwipe = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSwipe == null) {
        break missingId;
      }

      id = R.id.Gf;
      TextView viewVideos = ViewBindings.findChildViewById(rootView, id);
      if (viewVideos == null) {
        break missingId;
      }

      id = R.id.Mf;
      TextView viewVideosCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy == null) {
        break missingId;
      }

      id = R.id.Nf;
      TextView viewVideosCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy2 == null) {
        break missingId;
      }

      id = R.id.Tf;
      TextView viewVideosCopy3 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy3 == null) {
        break missingId;
      }

      id = R.id.Uf;
      TextView viewVideosCopy4 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy4 == null) {
        break missingId;
      }

      // This result is only null-checked; because the variable is typed View, no cast can fail
      // here.
      id = R.id.bg;
      View viewVideosCopy6 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy6 == null) {
        break missingId;
      }

      id = R.id.eg;
      View viewVideosCopy7 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideosCopy7 == null) {
        break missingId;
      }

      // rootView is cast again and passed first, while root goes in the fifteenth slot. Arguments
      // must follow the constructor's parameter order exactly. Seven RelativeLayouts and five
      // TextViews share types, so swapping two of them would still compile but bind the wrong
      // views.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomNavigationView,
          coordinatorLayout222, downloadBtn, imageAll, imageTag, imagesRel, imgNext, myTag,
          navHostFragment, profileIconBottomSheet, proimg1, rectSearch, relativeBack, root,
          sideMenuListMain, searchMenuLayout, tabImages, txtShraani, txtShridurga, txtShridurgaAar,
          txtShridurgaCopy, txtShridurgaCopy510, txtShridurgaCopy92, txtShridurgaCopy920,
          viewArrowRight, viewChori1, viewStickersList, viewTabBottom, viewTabSwipe, viewVideos,
          viewVideosCopy, viewVideosCopy2, viewVideosCopy3, viewVideosCopy4, viewVideosCopy6,
          viewVideosCopy7);
    }
    // Example: if the lookup for R.id.V fails, the break leaves id at R.id.V, and getResourceName
    // turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from receiving a holder with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
