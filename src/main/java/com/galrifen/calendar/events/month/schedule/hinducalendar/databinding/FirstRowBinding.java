/*
 * Binds a LinearLayout row that holds eight MyTextView cells. bind looks up each cell by id inside
 * the given view, in a fixed order, and stops at the first one that is missing; only when all
 * eight are found does it build the binding through the constructor. Every field is final, so a
 * binding's root and cells never change after construction, and getRoot returns the row itself.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyTextView;

public final class FirstRowBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MyTextView cellEight;
    public final MyTextView cellFive;
    public final MyTextView cellFour;
    public final MyTextView cellOne;
    public final MyTextView cellSeven;
    public final MyTextView cellSix;
    public final MyTextView cellThree;
    public final MyTextView cellTwo;

    /**
     * Arguments arrive in cell order one to eight, not in the alphabetical order of the field
     * declarations; bind passes the v7 match first and the ug match last.
     */
    public FirstRowBinding(LinearLayout linearLayout, MyTextView myTextView, MyTextView myTextView2, MyTextView myTextView3, MyTextView myTextView4, MyTextView myTextView5, MyTextView myTextView6, MyTextView myTextView7, MyTextView myTextView8) {
        this.rootView = linearLayout;
        this.cellOne = myTextView;
        this.cellTwo = myTextView2;
        this.cellThree = myTextView3;
        this.cellFour = myTextView4;
        this.cellFive = myTextView5;
        this.cellSix = myTextView6;
        this.cellSeven = myTextView7;
        this.cellEight = myTextView8;
    }

    public static FirstRowBinding bind(View view) {
        // i always holds the id of the lookup in progress, so when a lookup returns null, the
        // exception below can name exactly that id.
        int i = R.id.v7;
        MyTextView myTextView = (MyTextView) ViewBindings.findChildViewById(view, i);
        if (myTextView != null) {
            i = R.id.w7;
            MyTextView myTextView2 = (MyTextView) ViewBindings.findChildViewById(view, i);
            if (myTextView2 != null) {
                i = R.id.x7;
                MyTextView myTextView3 = (MyTextView) ViewBindings.findChildViewById(view, i);
                if (myTextView3 != null) {
                    i = R.id.y7;
                    MyTextView myTextView4 = (MyTextView) ViewBindings.findChildViewById(view, i);
                    if (myTextView4 != null) {
                        i = R.id.z7;
                        MyTextView myTextView5 = (MyTextView) ViewBindings.findChildViewById(view, i);
                        if (myTextView5 != null) {
                            i = R.id.A7;
                            MyTextView myTextView6 = (MyTextView) ViewBindings.findChildViewById(view, i);
                            if (myTextView6 != null) {
                                i = R.id.B7;
                                MyTextView myTextView7 = (MyTextView) ViewBindings.findChildViewById(view, i);
                                if (myTextView7 != null) {
                                    // Because the lookups run in sequence, reaching this eighth
                                    // lookup means the seven earlier cells were all found.
                                    i = R.id.ug;
                                    MyTextView myTextView8 = (MyTextView) ViewBindings.findChildViewById(view, i);
                                    if (myTextView8 != null) {
                                        // The root cast assumes the passed view is a LinearLayout;
                                        // any other type raises ClassCastException even after
                                        // every child was found.
                                        return new FirstRowBinding((LinearLayout) view, myTextView, myTextView2, myTextView3, myTextView4, myTextView5, myTextView6, myTextView7, myTextView8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; for example, if x7 is absent, i
        // was last set to R.id.x7, so the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

}
