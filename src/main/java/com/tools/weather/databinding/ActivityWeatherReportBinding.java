/*
 * Binds one inflated layout to typed view references. The inflate overloads build the view tree
 * from R.layout.d and hand its root to bind. bind looks up 70 child views by id, in a fixed order,
 * and passes them to the constructor, which stores them in final fields. Callers then reach each
 * child through those fields and the tree's top view through getRoot. Lookups happen once, in
 * bind, so a binding built there never changes afterward. If any required child is absent, bind
 * throws an exception naming the first absent id, so a partly filled binding never leaves bind.
 */
package com.tools.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.weather.R;

/**
 * Implements ViewBinding so code that works on any binding can reach the root through getRoot.
 * Every field is final and is assigned only in the constructor, so a binding cannot be repointed
 * at another tree after creation.
 */
public final class ActivityWeatherReportBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the view it receives to ConstraintLayout, so the layout's
   * own root element must be a ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view bind finds under R.id.d, passed in as the constructor parameter viewd. Field
   * names and parameter names differ in many places, so match fields to ids by position in the
   * constructor, not by name.
   */
  @NonNull
  public final LinearLayoutCompat adsContainer;

  /**
   * Comes from R.id.g through the parameter viewg. Like the other fields, it refers to the same
   * view object that sits in the tree under rootView.
   */
  @NonNull
  public final AppCompatButton setAsCityButton;

  @NonNull
  public final AppCompatButton viewh;

  @NonNull
  public final AppCompatButton viewi;

  @NonNull
  public final AppCompatTextView viewk;

  /**
   * forecastLayout, manageLayout and optionsLayout come from R.id.forecastLayout,
   * R.id.manageLayout and R.id.p, arriving as viewn, viewo and viewp.
   */
  @NonNull
  public final ConstraintLayout forecastLayout;

  @NonNull
  public final ConstraintLayout manageLayout;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final ConstraintLayout viewr;

  @NonNull
  public final ConstraintLayout views;

  @NonNull
  public final ConstraintLayout viewt;

  /**
   * conditionIcon and windDirectionArrow come from R.id.D and R.id.E, arriving as viewD and viewE.
   */
  @NonNull
  public final AppCompatImageView conditionIcon;

  @NonNull
  public final AppCompatImageView windDirectionArrow;

  @NonNull
  public final AppCompatImageView viewG;

  @NonNull
  public final AppCompatImageView viewH;

  @NonNull
  public final AppCompatImageView viewI;

  @NonNull
  public final ConstraintLayout viewL;

  @NonNull
  public final LinearLayout viewM;

  @NonNull
  public final FrameLayout viewN;

  @NonNull
  public final LinearLayoutCompat viewO;

  @NonNull
  public final LinearLayout viewP;

  @NonNull
  public final LinearLayout viewQ;

  @NonNull
  public final LinearLayout viewR;

  @NonNull
  public final LinearLayout viewS;

  @NonNull
  public final LinearLayout viewT;

  @NonNull
  public final LinearLayoutCompat viewU;

  @NonNull
  public final LinearLayoutCompat viewV;

  @NonNull
  public final LinearLayout viewW;

  @NonNull
  public final LinearLayout viewX;

  @NonNull
  public final LinearLayout viewY;

  @NonNull
  public final LinearLayoutCompat viewZ;

  @NonNull
  public final LinearLayoutCompat viewa0;

  @NonNull
  public final LinearLayout viewb0;

  @NonNull
  public final LinearLayout viewc0;

  @NonNull
  public final LinearLayout viewd0;

  @NonNull
  public final ConstraintLayout viewe0;

  @NonNull
  public final LinearLayoutCompat viewf0;

  @NonNull
  public final LinearLayoutCompat viewg0;

  /**
   * Comes from R.id.h0 through viewh0. This class only looks the view up and sets neither an
   * adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView hourlyRecyclerView;

  /**
   * Comes from R.id.j0 through viewj0.
   */
  @NonNull
  public final AppCompatSeekBar uvProgressBar;

  /**
   * Comes from R.id.k0 through viewk0.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The text fields from pm10Text through windDegreeValue take, in order, the views with ids m0,
   * o0, q0, r0, t0, u0, v0, w0, x0, y0, A0, B0, D0, E0, F0, G0, H0, I0, J0, K0, N0, O0 and P0.
   * Several letters are skipped in that sequence, so check the constructor mapping rather than
   * counting when you edit one.
   */
  @NonNull
  public final AppCompatTextView pm10Text;

  @NonNull
  public final AppCompatTextView pm25Text;

  @NonNull
  public final AppCompatTextView sunriseText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView sunsetText;

  @NonNull
  public final AppCompatTextView moonsetText;

  @NonNull
  public final AppCompatTextView humidityText;

  @NonNull
  public final AppCompatTextView feelsLikeText;

  @NonNull
  public final AppCompatTextView gustText;

  @NonNull
  public final AppCompatTextView windDirText;

  @NonNull
  public final AppCompatTextView precipText;

  @NonNull
  public final AppCompatTextView windDegreeText;

  @NonNull
  public final AppCompatTextView cloudText;

  @NonNull
  public final AppCompatTextView avgTempText;

  @NonNull
  public final AppCompatTextView maxTempText;

  @NonNull
  public final AppCompatTextView pressureText;

  @NonNull
  public final AppCompatTextView windSpeedText;

  @NonNull
  public final AppCompatTextView coText;

  @NonNull
  public final AppCompatTextView uvText;

  @NonNull
  public final AppCompatTextView temperatureText;

  @NonNull
  public final AppCompatTextView uvDescriptionText;

  @NonNull
  public final AppCompatTextView precipitationValue;

  @NonNull
  public final AppCompatTextView windDegreeValue;

  @NonNull
  public final AppCompatTextView viewQ0;

  /**
   * Comes from R.id.R0 through viewR0. It sits between viewQ0 and viewS0 in the constructor's
   * parameter order.
   */
  @NonNull
  public final AppCompatTextView conditionText;

  @NonNull
  public final AppCompatTextView viewS0;

  @NonNull
  public final AppCompatTextView viewT0;

  @NonNull
  public final AppCompatTextView viewU0;

  @NonNull
  public final AppCompatTextView viewV0;

  public ActivityWeatherReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat viewd, @NonNull AppCompatButton viewg,
      @NonNull AppCompatButton viewh, @NonNull AppCompatButton viewi, @NonNull AppCompatTextView viewk,
      @NonNull ConstraintLayout viewn, @NonNull ConstraintLayout viewo, @NonNull ConstraintLayout viewp,
      @NonNull ConstraintLayout viewr, @NonNull ConstraintLayout views, @NonNull ConstraintLayout viewt,
      @NonNull AppCompatImageView viewD, @NonNull AppCompatImageView viewE,
      @NonNull AppCompatImageView viewG, @NonNull AppCompatImageView viewH,
      @NonNull AppCompatImageView viewI, @NonNull ConstraintLayout viewL,
      @NonNull LinearLayout viewM, @NonNull FrameLayout viewN, @NonNull LinearLayoutCompat viewO,
      @NonNull LinearLayout viewP, @NonNull LinearLayout viewQ, @NonNull LinearLayout viewR,
      @NonNull LinearLayout viewS, @NonNull LinearLayout viewT, @NonNull LinearLayoutCompat viewU,
      @NonNull LinearLayoutCompat viewV, @NonNull LinearLayout viewW, @NonNull LinearLayout viewX,
      @NonNull LinearLayout viewY, @NonNull LinearLayoutCompat viewZ,
      @NonNull LinearLayoutCompat viewa0, @NonNull LinearLayout viewb0,
      @NonNull LinearLayout viewc0, @NonNull LinearLayout viewd0, @NonNull ConstraintLayout viewe0,
      @NonNull LinearLayoutCompat viewf0, @NonNull LinearLayoutCompat viewg0,
      @NonNull RecyclerView viewh0, @NonNull AppCompatSeekBar viewj0,
      @NonNull MaterialToolbar viewk0, @NonNull AppCompatTextView viewm0,
      @NonNull AppCompatTextView viewo0, @NonNull AppCompatTextView viewq0,
      @NonNull AppCompatTextView viewr0, @NonNull AppCompatTextView viewt0,
      @NonNull AppCompatTextView viewu0, @NonNull AppCompatTextView viewv0,
      @NonNull AppCompatTextView vieww0, @NonNull AppCompatTextView viewx0,
      @NonNull AppCompatTextView viewy0, @NonNull AppCompatTextView viewA0,
      @NonNull AppCompatTextView viewB0, @NonNull AppCompatTextView viewD0,
      @NonNull AppCompatTextView viewE0, @NonNull AppCompatTextView viewF0,
      @NonNull AppCompatTextView viewG0, @NonNull AppCompatTextView viewH0,
      @NonNull AppCompatTextView viewI0, @NonNull AppCompatTextView viewJ0,
      @NonNull AppCompatTextView viewK0, @NonNull AppCompatTextView viewN0,
      @NonNull AppCompatTextView viewO0, @NonNull AppCompatTextView viewP0,
      @NonNull AppCompatTextView viewQ0, @NonNull AppCompatTextView viewR0,
      @NonNull AppCompatTextView viewS0, @NonNull AppCompatTextView viewT0,
      @NonNull AppCompatTextView viewU0, @NonNull AppCompatTextView viewV0) {
    this.rootView = rootView;
    // From here on, the parameter names follow the ids bind used while the field names may not.
    // For example, viewd lands in adsContainer and viewg in setAsCityButton.
    this.adsContainer = viewd;
    this.setAsCityButton = viewg;
    this.viewh = viewh;
    this.viewi = viewi;
    this.viewk = viewk;
    this.forecastLayout = viewn;
    this.manageLayout = viewo;
    this.optionsLayout = viewp;
    this.viewr = viewr;
    this.views = views;
    this.viewt = viewt;
    this.conditionIcon = viewD;
    this.windDirectionArrow = viewE;
    this.viewG = viewG;
    this.viewH = viewH;
    this.viewI = viewI;
    this.viewL = viewL;
    this.viewM = viewM;
    this.viewN = viewN;
    this.viewO = viewO;
    this.viewP = viewP;
    this.viewQ = viewQ;
    this.viewR = viewR;
    this.viewS = viewS;
    this.viewT = viewT;
    this.viewU = viewU;
    this.viewV = viewV;
    this.viewW = viewW;
    this.viewX = viewX;
    this.viewY = viewY;
    this.viewZ = viewZ;
    this.viewa0 = viewa0;
    this.viewb0 = viewb0;
    this.viewc0 = viewc0;
    this.viewd0 = viewd0;
    this.viewe0 = viewe0;
    this.viewf0 = viewf0;
    this.viewg0 = viewg0;
    // The names diverge again from here. viewh0, viewj0 and viewk0 fill hourlyRecyclerView,
    // uvProgressBar and toolbar, and the text views that follow map id-named parameters to
    // descriptive fields.
    this.hourlyRecyclerView = viewh0;
    this.uvProgressBar = viewj0;
    this.toolbar = viewk0;
    this.pm10Text = viewm0;
    this.pm25Text = viewo0;
    this.sunriseText = viewq0;
    this.dateText = viewr0;
    this.sunsetText = viewt0;
    this.moonsetText = viewu0;
    this.humidityText = viewv0;
    this.feelsLikeText = vieww0;
    this.gustText = viewx0;
    this.windDirText = viewy0;
    this.precipText = viewA0;
    this.windDegreeText = viewB0;
    this.cloudText = viewD0;
    this.avgTempText = viewE0;
    this.maxTempText = viewF0;
    this.pressureText = viewG0;
    this.windSpeedText = viewH0;
    this.coText = viewI0;
    this.uvText = viewJ0;
    this.temperatureText = viewK0;
    this.uvDescriptionText = viewN0;
    this.precipitationValue = viewO0;
    this.windDegreeValue = viewP0;
    // viewQ0 keeps its parameter name, but the next field, conditionText, takes viewR0. Because of
    // this, neighbouring fields do not always line up with neighbouring parameter names.
    this.viewQ0 = viewQ0;
    this.conditionText = viewR0;
    this.viewS0 = viewS0;
    this.viewT0 = viewT0;
    this.viewU0 = viewU0;
    this.viewV0 = viewV0;
  }

  /**
   * Returns the stored root unchanged on every call. The return type is ConstraintLayout rather
   * than View, so callers need no cast to use ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The layout's root therefore gets no LayoutParams from a
   * parent, and nothing is attached until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivityWeatherReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies LayoutParams
    // for the new root. Adding the root by hand afterwards keeps the returned View equal to the
    // layout's own root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.d, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null and the tree stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required id is missing, the exception is thrown while the
    // inflated root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source, such as one inflated elsewhere, as long as it contains every
   * required id below rootView and rootView itself is a ConstraintLayout. Otherwise it throws
   * instead of returning.
   */
  @NonNull
  public static ActivityWeatherReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception code after it. Labels and local variables live in separate
    // namespaces in Java, so the label and the later String named missingId do not clash.
    missingId: {
      // id is set before each lookup, so at a break it still holds the id of the view that was
      // just found missing. findChildViewById searches rootView's descendants for that id and
      // returns null when none matches.
      id = R.id.d;
      // The generic return value is cast to the local's declared type on this assignment. A view
      // that has the right id but another class therefore fails here with ClassCastException
      // rather than taking the null branch.
      LinearLayoutCompat viewd = ViewBindings.findChildViewById(rootView, id);
      if (viewd == null) {
        break missingId;
      }

      // Lookups go on in the same pattern and stop at the first null. For example, a layout
      // missing both R.id.g and R.id.h produces an exception that names g alone, and h is never
      // looked up.
      id = R.id.g;
      AppCompatButton viewg = ViewBindings.findChildViewById(rootView, id);
      if (viewg == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton viewh = ViewBindings.findChildViewById(rootView, id);
      if (viewh == null) {
        break missingId;
      }

      id = R.id.i;
      AppCompatButton viewi = ViewBindings.findChildViewById(rootView, id);
      if (viewi == null) {
        break missingId;
      }

      id = R.id.k;
      AppCompatTextView viewk = ViewBindings.findChildViewById(rootView, id);
      if (viewk == null) {
        break missingId;
      }

      id = R.id.forecastLayout;
      ConstraintLayout viewn = ViewBindings.findChildViewById(rootView, id);
      if (viewn == null) {
        break missingId;
      }

      id = R.id.manageLayout;
      ConstraintLayout viewo = ViewBindings.findChildViewById(rootView, id);
      if (viewo == null) {
        break missingId;
      }

      id = R.id.p;
      ConstraintLayout viewp = ViewBindings.findChildViewById(rootView, id);
      if (viewp == null) {
        break missingId;
      }

      id = R.id.r;
      ConstraintLayout viewr = ViewBindings.findChildViewById(rootView, id);
      if (viewr == null) {
        break missingId;
      }

      id = R.id.s;
      ConstraintLayout views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.t;
      ConstraintLayout viewt = ViewBindings.findChildViewById(rootView, id);
      if (viewt == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatImageView viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      id = R.id.E;
      AppCompatImageView viewE = ViewBindings.findChildViewById(rootView, id);
      if (viewE == null) {
        break missingId;
      }

      id = R.id.G;
      AppCompatImageView viewG = ViewBindings.findChildViewById(rootView, id);
      if (viewG == null) {
        break missingId;
      }

      id = R.id.H;
      AppCompatImageView viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      id = R.id.I;
      AppCompatImageView viewI = ViewBindings.findChildViewById(rootView, id);
      if (viewI == null) {
        break missingId;
      }

      id = R.id.L;
      ConstraintLayout viewL = ViewBindings.findChildViewById(rootView, id);
      if (viewL == null) {
        break missingId;
      }

      id = R.id.M;
      LinearLayout viewM = ViewBindings.findChildViewById(rootView, id);
      if (viewM == null) {
        break missingId;
      }

      id = R.id.N;
      FrameLayout viewN = ViewBindings.findChildViewById(rootView, id);
      if (viewN == null) {
        break missingId;
      }

      id = R.id.O;
      LinearLayoutCompat viewO = ViewBindings.findChildViewById(rootView, id);
      if (viewO == null) {
        break missingId;
      }

      id = R.id.P;
      LinearLayout viewP = ViewBindings.findChildViewById(rootView, id);
      if (viewP == null) {
        break missingId;
      }

      id = R.id.Q;
      LinearLayout viewQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQ == null) {
        break missingId;
      }

      id = R.id.R;
      LinearLayout viewR = ViewBindings.findChildViewById(rootView, id);
      if (viewR == null) {
        break missingId;
      }

      id = R.id.S;
      LinearLayout viewS = ViewBindings.findChildViewById(rootView, id);
      if (viewS == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout viewT = ViewBindings.findChildViewById(rootView, id);
      if (viewT == null) {
        break missingId;
      }

      id = R.id.U;
      LinearLayoutCompat viewU = ViewBindings.findChildViewById(rootView, id);
      if (viewU == null) {
        break missingId;
      }

      id = R.id.V;
      LinearLayoutCompat viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      id = R.id.W;
      LinearLayout viewW = ViewBindings.findChildViewById(rootView, id);
      if (viewW == null) {
        break missingId;
      }

      id = R.id.X;
      LinearLayout viewX = ViewBindings.findChildViewById(rootView, id);
      if (viewX == null) {
        break missingId;
      }

      id = R.id.Y;
      LinearLayout viewY = ViewBindings.findChildViewById(rootView, id);
      if (viewY == null) {
        break missingId;
      }

      id = R.id.Z;
      LinearLayoutCompat viewZ = ViewBindings.findChildViewById(rootView, id);
      if (viewZ == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayoutCompat viewa0 = ViewBindings.findChildViewById(rootView, id);
      if (viewa0 == null) {
        break missingId;
      }

      id = R.id.b0;
      LinearLayout viewb0 = ViewBindings.findChildViewById(rootView, id);
      if (viewb0 == null) {
        break missingId;
      }

      id = R.id.c0;
      LinearLayout viewc0 = ViewBindings.findChildViewById(rootView, id);
      if (viewc0 == null) {
        break missingId;
      }

      id = R.id.d0;
      LinearLayout viewd0 = ViewBindings.findChildViewById(rootView, id);
      if (viewd0 == null) {
        break missingId;
      }

      id = R.id.e0;
      ConstraintLayout viewe0 = ViewBindings.findChildViewById(rootView, id);
      if (viewe0 == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayoutCompat viewf0 = ViewBindings.findChildViewById(rootView, id);
      if (viewf0 == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayoutCompat viewg0 = ViewBindings.findChildViewById(rootView, id);
      if (viewg0 == null) {
        break missingId;
      }

      // The RecyclerView, seek bar and toolbar are checked like any other child. bind requires
      // only that each exists and has the expected class.
      id = R.id.h0;
      RecyclerView viewh0 = ViewBindings.findChildViewById(rootView, id);
      if (viewh0 == null) {
        break missingId;
      }

      id = R.id.j0;
      AppCompatSeekBar viewj0 = ViewBindings.findChildViewById(rootView, id);
      if (viewj0 == null) {
        break missingId;
      }

      id = R.id.k0;
      MaterialToolbar viewk0 = ViewBindings.findChildViewById(rootView, id);
      if (viewk0 == null) {
        break missingId;
      }

      // The text-view lookups begin here. Their locals keep id-based names, and the constructor
      // maps them to fields such as pm10Text and sunriseText.
      id = R.id.m0;
      AppCompatTextView viewm0 = ViewBindings.findChildViewById(rootView, id);
      if (viewm0 == null) {
        break missingId;
      }

      id = R.id.o0;
      AppCompatTextView viewo0 = ViewBindings.findChildViewById(rootView, id);
      if (viewo0 == null) {
        break missingId;
      }

      id = R.id.q0;
      AppCompatTextView viewq0 = ViewBindings.findChildViewById(rootView, id);
      if (viewq0 == null) {
        break missingId;
      }

      id = R.id.r0;
      AppCompatTextView viewr0 = ViewBindings.findChildViewById(rootView, id);
      if (viewr0 == null) {
        break missingId;
      }

      id = R.id.t0;
      AppCompatTextView viewt0 = ViewBindings.findChildViewById(rootView, id);
      if (viewt0 == null) {
        break missingId;
      }

      id = R.id.u0;
      AppCompatTextView viewu0 = ViewBindings.findChildViewById(rootView, id);
      if (viewu0 == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatTextView viewv0 = ViewBindings.findChildViewById(rootView, id);
      if (viewv0 == null) {
        break missingId;
      }

      id = R.id.w0;
      AppCompatTextView vieww0 = ViewBindings.findChildViewById(rootView, id);
      if (vieww0 == null) {
        break missingId;
      }

      id = R.id.x0;
      AppCompatTextView viewx0 = ViewBindings.findChildViewById(rootView, id);
      if (viewx0 == null) {
        break missingId;
      }

      id = R.id.y0;
      AppCompatTextView viewy0 = ViewBindings.findChildViewById(rootView, id);
      if (viewy0 == null) {
        break missingId;
      }

      id = R.id.A0;
      AppCompatTextView viewA0 = ViewBindings.findChildViewById(rootView, id);
      if (viewA0 == null) {
        break missingId;
      }

      id = R.id.B0;
      AppCompatTextView viewB0 = ViewBindings.findChildViewById(rootView, id);
      if (viewB0 == null) {
        break missingId;
      }

      id = R.id.D0;
      AppCompatTextView viewD0 = ViewBindings.findChildViewById(rootView, id);
      if (viewD0 == null) {
        break missingId;
      }

      id = R.id.E0;
      AppCompatTextView viewE0 = ViewBindings.findChildViewById(rootView, id);
      if (viewE0 == null) {
        break missingId;
      }

      id = R.id.F0;
      AppCompatTextView viewF0 = ViewBindings.findChildViewById(rootView, id);
      if (viewF0 == null) {
        break missingId;
      }

      id = R.id.G0;
      AppCompatTextView viewG0 = ViewBindings.findChildViewById(rootView, id);
      if (viewG0 == null) {
        break missingId;
      }

      id = R.id.H0;
      AppCompatTextView viewH0 = ViewBindings.findChildViewById(rootView, id);
      if (viewH0 == null) {
        break missingId;
      }

      id = R.id.I0;
      AppCompatTextView viewI0 = ViewBindings.findChildViewById(rootView, id);
      if (viewI0 == null) {
        break missingId;
      }

      id = R.id.J0;
      AppCompatTextView viewJ0 = ViewBindings.findChildViewById(rootView, id);
      if (viewJ0 == null) {
        break missingId;
      }

      id = R.id.K0;
      AppCompatTextView viewK0 = ViewBindings.findChildViewById(rootView, id);
      if (viewK0 == null) {
        break missingId;
      }

      id = R.id.N0;
      AppCompatTextView viewN0 = ViewBindings.findChildViewById(rootView, id);
      if (viewN0 == null) {
        break missingId;
      }

      id = R.id.O0;
      AppCompatTextView viewO0 = ViewBindings.findChildViewById(rootView, id);
      if (viewO0 == null) {
        break missingId;
      }

      id = R.id.P0;
      AppCompatTextView viewP0 = ViewBindings.findChildViewById(rootView, id);
      if (viewP0 == null) {
        break missingId;
      }

      id = R.id.Q0;
      AppCompatTextView viewQ0 = ViewBindings.findChildViewById(rootView, id);
      if (viewQ0 == null) {
        break missingId;
      }

      id = R.id.R0;
      AppCompatTextView viewR0 = ViewBindings.findChildViewById(rootView, id);
      if (viewR0 == null) {
        break missingId;
      }

      id = R.id.S0;
      AppCompatTextView viewS0 = ViewBindings.findChildViewById(rootView, id);
      if (viewS0 == null) {
        break missingId;
      }

      id = R.id.T0;
      AppCompatTextView viewT0 = ViewBindings.findChildViewById(rootView, id);
      if (viewT0 == null) {
        break missingId;
      }

      id = R.id.U0;
      AppCompatTextView viewU0 = ViewBindings.findChildViewById(rootView, id);
      if (viewU0 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 70 ids were found with views
      // of the expected types.
      id = R.id.V0;
      AppCompatTextView viewV0 = ViewBindings.findChildViewById(rootView, id);
      if (viewV0 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only now, after every lookup has passed, so a root of
      // another type throws ClassCastException here rather than during the search. The arguments
      // are positional and must follow the constructor's parameter order exactly.
      return new ActivityWeatherReportBinding((ConstraintLayout) rootView, viewd, viewg, viewh,
          viewi, viewk, viewn, viewo, viewp, viewr, views, viewt, viewD, viewE, viewG, viewH, viewI,
          viewL, viewM, viewN, viewO, viewP, viewQ, viewR, viewS, viewT, viewU, viewV, viewW, viewX,
          viewY, viewZ, viewa0, viewb0, viewc0, viewd0, viewe0, viewf0, viewg0, viewh0, viewj0,
          viewk0, viewm0, viewo0, viewq0, viewr0, viewt0, viewu0, viewv0, vieww0, viewx0, viewy0,
          viewA0, viewB0, viewD0, viewE0, viewF0, viewG0, viewH0, viewI0, viewJ0, viewK0, viewN0,
          viewO0, viewP0, viewQ0, viewR0, viewS0, viewT0, viewU0, viewV0);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // in package:type/entry form. For example, a null at R.id.g leaves id equal to R.id.g, so the
    // name of that entry is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps every field of any
    // returned binding non-null. concat appends the resource name to the fixed prefix to form the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
