/*
 * Binds the views of a screen rooted in a RelativeLayout to typed, final fields, so callers can
 * reach each view without repeated id lookups. The static bind method walks a fixed list of
 * resource ids inside the given root. It stops at the first id that has no matching view and
 * throws. Otherwise it passes every found view, two nested bindings and the cast root to the
 * constructor. The constructor only stores its arguments, and getRoot hands back the stored root,
 * so an instance made by bind never holds a null field.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyTextView;

/**
 * Instances are immutable holders: every field is public and final, set once in the constructor
 * and never changed. Fields are declared in the order bind looks the views up, with rootLayout
 * placed where bind casts the root, between firstRow and layoutF8. The declarations, the
 * constructor parameters, the assignments, the lookup chain in bind and the final constructor call
 * therefore line up one to one. Adding or removing a view means editing all five of those places
 * and keeping the same position in each.
 */
public final class FragmentMonthWidgetConfigBinding implements ViewBinding {
    /**
     * Root view returned by getRoot. In an instance made by bind, this is the same object as
     * rootLayout, because bind passes its cast root for both parameters, so the two names are
     * aliases for one view.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Found under R.id.Y0, the first id bind tries. A layout that lacks it fails before any other
     * view is searched for, and the error then names Y0.
     */
    @NonNull
    public final LinearLayout layoutY0;
    /**
     * Found under R.id.Z0 and looked up only after Y0 was found; it is second in both the lookup
     * order and the field order.
     */
    @NonNull
    public final LinearLayout layoutZ0;
    /**
     * layouta1 through layoutz1 follow the ids a1 to z1 in alphabetical order, and bind checks
     * them in exactly that order. The declared LinearLayout type is the class each found view must
     * have.
     */
    @NonNull
    public final LinearLayout layouta1;
    @NonNull
    public final LinearLayout layoutb1;
    @NonNull
    public final LinearLayout layoutc1;
    @NonNull
    public final LinearLayout layoutd1;
    @NonNull
    public final LinearLayout layoute1;
    @NonNull
    public final LinearLayout layoutf1;
    @NonNull
    public final LinearLayout layoutg1;
    @NonNull
    public final LinearLayout layouth1;
    @NonNull
    public final LinearLayout layouti1;
    @NonNull
    public final LinearLayout layoutj1;
    @NonNull
    public final LinearLayout layoutk1;
    @NonNull
    public final LinearLayout layoutl1;
    @NonNull
    public final LinearLayout layoutm1;
    @NonNull
    public final LinearLayout layoutn1;
    @NonNull
    public final LinearLayout layouto1;
    @NonNull
    public final LinearLayout layoutp1;
    @NonNull
    public final LinearLayout layoutq1;
    @NonNull
    public final LinearLayout layoutr1;
    @NonNull
    public final LinearLayout layouts1;
    @NonNull
    public final LinearLayout layoutt1;
    @NonNull
    public final LinearLayout layoutu1;
    @NonNull
    public final LinearLayout layoutv1;
    @NonNull
    public final LinearLayout layoutw1;
    @NonNull
    public final LinearLayout layoutx1;
    @NonNull
    public final LinearLayout layouty1;
    @NonNull
    public final LinearLayout layoutz1;
    /**
     * layoutA1 through layoutN1 are fourteen more LinearLayouts with capital-letter ids, looked up
     * right after layoutz1.
     */
    @NonNull
    public final LinearLayout layoutA1;
    @NonNull
    public final LinearLayout layoutB1;
    @NonNull
    public final LinearLayout layoutC1;
    @NonNull
    public final LinearLayout layoutD1;
    @NonNull
    public final LinearLayout layoutE1;
    @NonNull
    public final LinearLayout layoutF1;
    @NonNull
    public final LinearLayout layoutG1;
    @NonNull
    public final LinearLayout layoutH1;
    @NonNull
    public final LinearLayout layoutI1;
    @NonNull
    public final LinearLayout layoutJ1;
    @NonNull
    public final LinearLayout layoutK1;
    @NonNull
    public final LinearLayout layoutL1;
    @NonNull
    public final LinearLayout layoutM1;
    /**
     * Last of the lettered LinearLayouts; bind searches for R.id.F4 only after this one and every
     * layout above it has been found.
     */
    @NonNull
    public final LinearLayout layoutN1;
    /**
     * Holds a FirstRowBinding rather than a raw view: bind finds the view with id F4 and passes it
     * to FirstRowBinding.bind, so the views inside that part of the tree are reached through this
     * nested object.
     */
    @NonNull
    public final FirstRowBinding firstRow;
    /**
     * Set from the cast that bind performs right after building the first-row binding, which is
     * why it sits at this point in the field list.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * layoutF8 through layoutK8 are six LinearLayouts found under ids F8 to K8. They are checked
     * after the root cast, so a root that is not a RelativeLayout never reaches these lookups.
     */
    @NonNull
    public final LinearLayout layoutF8;
    @NonNull
    public final LinearLayout layoutG8;
    @NonNull
    public final LinearLayout layoutH8;
    @NonNull
    public final LinearLayout layoutI8;
    @NonNull
    public final LinearLayout layoutJ8;
    @NonNull
    public final LinearLayout layoutK8;
    /**
     * Found under R.id.Xd, the last plain LinearLayout in the chain; the top navigation view is
     * searched for immediately after it.
     */
    @NonNull
    public final LinearLayout layoutXd;
    /**
     * Like firstRow, this is a nested binding: bind finds the view with id Pe and wraps it with
     * TopNavigationBinding.bind. If that call fails, bind never builds this object.
     */
    @NonNull
    public final TopNavigationBinding topNavigation;
    /**
     * textVg through textAg are six MyTextView fields and the last lookups, in the order vg, wg,
     * xg, yg, zg, Ag. Each found view must be a MyTextView for its assignment in bind to succeed.
     */
    @NonNull
    public final MyTextView textVg;
    @NonNull
    public final MyTextView textWg;
    @NonNull
    public final MyTextView textXg;
    @NonNull
    public final MyTextView textYg;
    @NonNull
    public final MyTextView textZg;
    /**
     * Found under R.id.Ag, the final id bind checks; bind creates the instance only after this
     * view is found.
     */
    @NonNull
    public final MyTextView textAg;

    public FragmentMonthWidgetConfigBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout layoutY0, @NonNull LinearLayout layoutZ0,
                                            @NonNull LinearLayout layouta1, @NonNull LinearLayout layoutb1,
                                            @NonNull LinearLayout layoutc1, @NonNull LinearLayout layoutd1,
                                            @NonNull LinearLayout layoute1, @NonNull LinearLayout layoutf1,
                                            @NonNull LinearLayout layoutg1, @NonNull LinearLayout layouth1,
                                            @NonNull LinearLayout layouti1, @NonNull LinearLayout layoutj1,
                                            @NonNull LinearLayout layoutk1, @NonNull LinearLayout layoutl1,
                                            @NonNull LinearLayout layoutm1, @NonNull LinearLayout layoutn1,
                                            @NonNull LinearLayout layouto1, @NonNull LinearLayout layoutp1,
                                            @NonNull LinearLayout layoutq1, @NonNull LinearLayout layoutr1,
                                            @NonNull LinearLayout layouts1, @NonNull LinearLayout layoutt1,
                                            @NonNull LinearLayout layoutu1, @NonNull LinearLayout layoutv1,
                                            @NonNull LinearLayout layoutw1, @NonNull LinearLayout layoutx1,
                                            @NonNull LinearLayout layouty1, @NonNull LinearLayout layoutz1,
                                            @NonNull LinearLayout layoutA1, @NonNull LinearLayout layoutB1,
                                            @NonNull LinearLayout layoutC1, @NonNull LinearLayout layoutD1,
                                            @NonNull LinearLayout layoutE1, @NonNull LinearLayout layoutF1,
                                            @NonNull LinearLayout layoutG1, @NonNull LinearLayout layoutH1,
                                            @NonNull LinearLayout layoutI1, @NonNull LinearLayout layoutJ1,
                                            @NonNull LinearLayout layoutK1, @NonNull LinearLayout layoutL1,
                                            @NonNull LinearLayout layoutM1, @NonNull LinearLayout layoutN1,
                                            @NonNull FirstRowBinding firstRow, @NonNull RelativeLayout rootLayout,
                                            @NonNull LinearLayout layoutF8, @NonNull LinearLayout layoutG8,
                                            @NonNull LinearLayout layoutH8, @NonNull LinearLayout layoutI8,
                                            @NonNull LinearLayout layoutJ8, @NonNull LinearLayout layoutK8,
                                            @NonNull LinearLayout layoutXd, @NonNull TopNavigationBinding topNavigation,
                                            @NonNull MyTextView textVg, @NonNull MyTextView textWg,
                                            @NonNull MyTextView textXg, @NonNull MyTextView textYg,
                                            @NonNull MyTextView textZg, @NonNull MyTextView textAg) {
        // Assignments run in parameter order. Each field is final, so this is the only place it
        // can be set, and leaving an assignment out would fail to compile.
        this.rootView = rootView;
        this.layoutY0 = layoutY0;
        this.layoutZ0 = layoutZ0;
        this.layouta1 = layouta1;
        this.layoutb1 = layoutb1;
        this.layoutc1 = layoutc1;
        this.layoutd1 = layoutd1;
        this.layoute1 = layoute1;
        this.layoutf1 = layoutf1;
        this.layoutg1 = layoutg1;
        this.layouth1 = layouth1;
        this.layouti1 = layouti1;
        this.layoutj1 = layoutj1;
        this.layoutk1 = layoutk1;
        this.layoutl1 = layoutl1;
        this.layoutm1 = layoutm1;
        this.layoutn1 = layoutn1;
        this.layouto1 = layouto1;
        this.layoutp1 = layoutp1;
        this.layoutq1 = layoutq1;
        this.layoutr1 = layoutr1;
        this.layouts1 = layouts1;
        this.layoutt1 = layoutt1;
        this.layoutu1 = layoutu1;
        this.layoutv1 = layoutv1;
        this.layoutw1 = layoutw1;
        this.layoutx1 = layoutx1;
        this.layouty1 = layouty1;
        this.layoutz1 = layoutz1;
        this.layoutA1 = layoutA1;
        this.layoutB1 = layoutB1;
        this.layoutC1 = layoutC1;
        this.layoutD1 = layoutD1;
        this.layoutE1 = layoutE1;
        this.layoutF1 = layoutF1;
        this.layoutG1 = layoutG1;
        this.layoutH1 = layoutH1;
        this.layoutI1 = layoutI1;
        this.layoutJ1 = layoutJ1;
        this.layoutK1 = layoutK1;
        this.layoutL1 = layoutL1;
        this.layoutM1 = layoutM1;
        this.layoutN1 = layoutN1;
        // Stores the reference to the nested binding that bind already built, so this object and
        // that binding are the same instance.
        this.firstRow = firstRow;
        this.rootLayout = rootLayout;
        this.layoutF8 = layoutF8;
        this.layoutG8 = layoutG8;
        this.layoutH8 = layoutH8;
        this.layoutI8 = layoutI8;
        this.layoutJ8 = layoutJ8;
        this.layoutK8 = layoutK8;
        this.layoutXd = layoutXd;
        // Keeps the reference to the nested TopNavigationBinding, so callers reach its views
        // through one more field access.
        this.topNavigation = topNavigation;
        this.textVg = textVg;
        this.textWg = textWg;
        this.textXg = textXg;
        this.textYg = textYg;
        this.textZg = textZg;
        this.textAg = textAg;
    }

    /**
     * Builds a binding from a view tree that has already been inflated. It searches rootView for
     * each required id in a fixed order, with one nested if per id, and only the innermost branch
     * returns. A null at any level skips all remaining lookups and drops to the throw at the end.
     * The method neither inflates nor attaches views and keeps no static state, so calling it
     * twice on the same tree gives two binding objects that hold the same views.
     */
    @NonNull
    public static FragmentMonthWidgetConfigBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress and is overwritten before each one, so when a
        // lookup returns null the nest unwinds with id still naming the missing view. For example,
        // if Y0 and Z0 are found but a1 is not, id is R.id.a1 when control reaches the throw, and
        // the message names the a1 resource.
        int id;
        id = R.id.Y0;
        // findChildViewById returns null when no view with this id lies under rootView. Its result
        // type is inferred from the local variable, so a view of another class under this id
        // throws ClassCastException at this assignment instead of reaching the missing-view error.
        LinearLayout layoutY0 = ViewBindings.findChildViewById(rootView, id);
        // A null here skips every nested check below; the matching closing brace falls straight
        // through to the error at the end of the method.
        if (layoutY0 != null) {
            // Each later step reuses the same id variable, which is why the error path needs no
            // record of which branch failed.
            id = R.id.Z0;
            LinearLayout layoutZ0 = ViewBindings.findChildViewById(rootView, id);
            if (layoutZ0 != null) {
                // The lowercase run a1 to z1 starts here. Every step has the same shape: set id,
                // look up, test for null, nest one level deeper.
                id = R.id.a1;
                LinearLayout layouta1 = ViewBindings.findChildViewById(rootView, id);
                if (layouta1 != null) {
                    id = R.id.b1;
                    LinearLayout layoutb1 = ViewBindings.findChildViewById(rootView, id);
                    if (layoutb1 != null) {
                        id = R.id.c1;
                        LinearLayout layoutc1 = ViewBindings.findChildViewById(rootView, id);
                        if (layoutc1 != null) {
                            id = R.id.d1;
                            LinearLayout layoutd1 = ViewBindings.findChildViewById(rootView, id);
                            if (layoutd1 != null) {
                                id = R.id.e1;
                                LinearLayout layoute1 = ViewBindings.findChildViewById(rootView, id);
                                if (layoute1 != null) {
                                    id = R.id.f1;
                                    LinearLayout layoutf1 = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutf1 != null) {
                                        id = R.id.g1;
                                        LinearLayout layoutg1 = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutg1 != null) {
                                            id = R.id.h1;
                                            LinearLayout layouth1 = ViewBindings.findChildViewById(rootView, id);
                                            if (layouth1 != null) {
                                                id = R.id.i1;
                                                LinearLayout layouti1 = ViewBindings.findChildViewById(rootView, id);
                                                if (layouti1 != null) {
                                                    id = R.id.j1;
                                                    LinearLayout layoutj1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutj1 != null) {
                                                        id = R.id.k1;
                                                        LinearLayout layoutk1 = ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutk1 != null) {
                                                            id = R.id.l1;
                                                            LinearLayout layoutl1 = ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutl1 != null) {
                                                                id = R.id.m1;
                                                                LinearLayout layoutm1 = ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutm1 != null) {
                                                                    id = R.id.n1;
                                                                    LinearLayout layoutn1 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutn1 != null) {
                                                                        id = R.id.o1;
                                                                        LinearLayout layouto1 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (layouto1 != null) {
                                                                            id = R.id.p1;
                                                                            LinearLayout layoutp1 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (layoutp1 != null) {
                                                                                id = R.id.q1;
                                                                                LinearLayout layoutq1 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (layoutq1 != null) {
                                                                                    id = R.id.r1;
                                                                                    LinearLayout layoutr1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (layoutr1 != null) {
                                                                                        id = R.id.s1;
                                                                                        LinearLayout layouts1 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (layouts1 != null) {
                                                                                            id = R.id.t1;
                                                                                            LinearLayout layoutt1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (layoutt1 != null) {
                                                                                                id = R.id.u1;
                                                                                                LinearLayout layoutu1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (layoutu1 != null) {
                                                                                                    id = R.id.v1;
                                                                                                    LinearLayout layoutv1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (layoutv1 != null) {
                                                                                                        id = R.id.w1;
                                                                                                        LinearLayout layoutw1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (layoutw1 != null) {
                                                                                                            id = R.id.x1;
                                                                                                            LinearLayout layoutx1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (layoutx1 != null) {
                                                                                                                id = R.id.y1;
                                                                                                                LinearLayout layouty1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (layouty1 != null) {
                                                                                                                    id = R.id.z1;
                                                                                                                    LinearLayout layoutz1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (layoutz1 != null) {
                                                                                                                        // Capital-letter ids begin here. R.id.A1 and R.id.a1
                                                                                                                        // are distinct resource names, and the layout must
                                                                                                                        // contain both.
                                                                                                                        id = R.id.A1;
                                                                                                                        LinearLayout layoutA1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (layoutA1 != null) {
                                                                                                                            id = R.id.B1;
                                                                                                                            LinearLayout layoutB1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (layoutB1 != null) {
                                                                                                                                id = R.id.C1;
                                                                                                                                LinearLayout layoutC1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (layoutC1 != null) {
                                                                                                                                    id = R.id.D1;
                                                                                                                                    LinearLayout layoutD1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (layoutD1 != null) {
                                                                                                                                        id = R.id.E1;
                                                                                                                                        LinearLayout layoutE1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (layoutE1 != null) {
                                                                                                                                            id = R.id.F1;
                                                                                                                                            LinearLayout layoutF1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (layoutF1 != null) {
                                                                                                                                                id = R.id.G1;
                                                                                                                                                LinearLayout layoutG1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (layoutG1 != null) {
                                                                                                                                                    id = R.id.H1;
                                                                                                                                                    LinearLayout layoutH1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (layoutH1 != null) {
                                                                                                                                                        id = R.id.I1;
                                                                                                                                                        LinearLayout layoutI1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (layoutI1 != null) {
                                                                                                                                                            id = R.id.J1;
                                                                                                                                                            LinearLayout layoutJ1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (layoutJ1 != null) {
                                                                                                                                                                id = R.id.K1;
                                                                                                                                                                LinearLayout layoutK1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (layoutK1 != null) {
                                                                                                                                                                    id = R.id.L1;
                                                                                                                                                                    LinearLayout layoutL1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (layoutL1 != null) {
                                                                                                                                                                        id = R.id.M1;
                                                                                                                                                                        LinearLayout layoutM1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (layoutM1 != null) {
                                                                                                                                                                            id = R.id.N1;
                                                                                                                                                                            LinearLayout layoutN1 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            // Once N1 is found, all 42 LinearLayouts of the
                                                                                                                                                                            // lettered runs, Y0 and Z0 included, are in hand.
                                                                                                                                                                            if (layoutN1 != null) {
                                                                                                                                                                                // F4 is looked up as a plain View because only
                                                                                                                                                                                // FirstRowBinding.bind needs its concrete type; the
                                                                                                                                                                                // null test still comes before the nested bind is
                                                                                                                                                                                // attempted.
                                                                                                                                                                                id = R.id.F4;
                                                                                                                                                                                View firstRowView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (firstRowView != null) {
                                                                                                                                                                                    // The nested bind runs its own lookups inside
                                                                                                                                                                                    // firstRowView. An exception from it leaves this
                                                                                                                                                                                    // method unchanged, and the outer missing-view
                                                                                                                                                                                    // message is never built.
                                                                                                                                                                                    FirstRowBinding firstRow = FirstRowBinding.bind(firstRowView);
                                                                                                                                                                                    // The cast needs no lookup and no null check, since
                                                                                                                                                                                    // rootView is non-null by contract, but it throws
                                                                                                                                                                                    // ClassCastException for a root that is not a
                                                                                                                                                                                    // RelativeLayout. Because the cast comes after the
                                                                                                                                                                                    // F4 check, a wrong root type is reported only once
                                                                                                                                                                                    // every view up to F4 has been found.
                                                                                                                                                                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                                                                                                    // The F8 to K8 group follows, then Xd, all
                                                                                                                                                                                    // LinearLayouts checked the same way as the lettered
                                                                                                                                                                                    // runs.
                                                                                                                                                                                    id = R.id.F8;
                                                                                                                                                                                    LinearLayout layoutF8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (layoutF8 != null) {
                                                                                                                                                                                        id = R.id.G8;
                                                                                                                                                                                        LinearLayout layoutG8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (layoutG8 != null) {
                                                                                                                                                                                            id = R.id.H8;
                                                                                                                                                                                            LinearLayout layoutH8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (layoutH8 != null) {
                                                                                                                                                                                                id = R.id.I8;
                                                                                                                                                                                                LinearLayout layoutI8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (layoutI8 != null) {
                                                                                                                                                                                                    id = R.id.J8;
                                                                                                                                                                                                    LinearLayout layoutJ8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (layoutJ8 != null) {
                                                                                                                                                                                                        id = R.id.K8;
                                                                                                                                                                                                        LinearLayout layoutK8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (layoutK8 != null) {
                                                                                                                                                                                                            id = R.id.Xd;
                                                                                                                                                                                                            LinearLayout layoutXd = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (layoutXd != null) {
                                                                                                                                                                                                                id = R.id.Pe;
                                                                                                                                                                                                                // Pe is fetched as a plain View and, once found,
                                                                                                                                                                                                                // wrapped by TopNavigationBinding.bind, just as F4
                                                                                                                                                                                                                // was.
                                                                                                                                                                                                                View topNavigationView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (topNavigationView != null) {
                                                                                                                                                                                                                    TopNavigationBinding topNavigation = TopNavigationBinding.bind(topNavigationView);
                                                                                                                                                                                                                    // From here on the lookups expect MyTextView; the
                                                                                                                                                                                                                    // typed locals decide which class each found view
                                                                                                                                                                                                                    // must have.
                                                                                                                                                                                                                    id = R.id.vg;
                                                                                                                                                                                                                    MyTextView textVg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (textVg != null) {
                                                                                                                                                                                                                        id = R.id.wg;
                                                                                                                                                                                                                        MyTextView textWg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (textWg != null) {
                                                                                                                                                                                                                            id = R.id.xg;
                                                                                                                                                                                                                            MyTextView textXg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (textXg != null) {
                                                                                                                                                                                                                                id = R.id.yg;
                                                                                                                                                                                                                                MyTextView textYg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (textYg != null) {
                                                                                                                                                                                                                                    id = R.id.zg;
                                                                                                                                                                                                                                    MyTextView textZg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (textZg != null) {
                                                                                                                                                                                                                                        // Ag is the last lookup. If it is found, every local
                                                                                                                                                                                                                                        // the constructor needs is non-null.
                                                                                                                                                                                                                                        id = R.id.Ag;
                                                                                                                                                                                                                                        MyTextView textAg = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (textAg != null) {
                                                                                                                                                                                                                                            // Passes 59 arguments in declaration order, with the
                                                                                                                                                                                                                                            // cast root given first as rootView and again in the
                                                                                                                                                                                                                                            // rootLayout slot.
                                                                                                                                                                                                                                            return new FragmentMonthWidgetConfigBinding(rootLayout,
                                                                                                                                                                                                                                                    layoutY0, layoutZ0, layouta1, layoutb1, layoutc1, layoutd1,
                                                                                                                                                                                                                                                    layoute1, layoutf1, layoutg1, layouth1, layouti1, layoutj1,
                                                                                                                                                                                                                                                    layoutk1, layoutl1, layoutm1, layoutn1, layouto1, layoutp1,
                                                                                                                                                                                                                                                    layoutq1, layoutr1, layouts1, layoutt1, layoutu1, layoutv1,
                                                                                                                                                                                                                                                    layoutw1, layoutx1, layouty1, layoutz1, layoutA1, layoutB1,
                                                                                                                                                                                                                                                    layoutC1, layoutD1, layoutE1, layoutF1, layoutG1, layoutH1,
                                                                                                                                                                                                                                                    layoutI1, layoutJ1, layoutK1, layoutL1, layoutM1, layoutN1,
                                                                                                                                                                                                                                                    firstRow, rootLayout, layoutF8, layoutG8, layoutH8, layoutI8,
                                                                                                                                                                                                                                                    layoutJ8, layoutK8, layoutXd, topNavigation, textVg, textWg,
                                                                                                                                                                                                                                                    textXg, textYg, textZg, textAg);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id then holds the failing id, and
        // getResourceName turns it into the resource name, in package:type/entry form, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException whose text ends with that resource name,
        // so a caller sees which view the layout lacks; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java
     * allows for an overriding method, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
