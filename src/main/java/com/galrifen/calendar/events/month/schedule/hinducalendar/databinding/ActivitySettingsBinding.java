/*
 * Holds direct references to the views of one screen layout so callers can reach them without
 * repeated lookups. A caller gets an instance either from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a root that is already inflated. bind finds each
 * required child by resource id in a fixed sequence, wraps the divider views in DividerBinding
 * objects and casts the root to CoordinatorLayout. It then hands everything to the constructor,
 * which only stores the references. If any required view is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyAppCompatCheckbox;

/**
 * Every field is public final and set once in the constructor, so a binding cannot be pointed at
 * other views afterwards; a new hierarchy needs a new binding from bind or inflate. Implementing
 * ViewBinding obliges the class to expose its root through getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
   /**
    * Root of the bound hierarchy as passed to the constructor, and the value getRoot returns. When
    * the object comes from bind, this is the same object as coordinator, because bind passes the
    * cast root for both parameters.
    */
   @NonNull
   public final CoordinatorLayout rootView;

   /**
    * RelativeLayout holders like this one are found by id under the root. bind refuses to build
    * the binding when any of them is missing, so code that reads these fields does not need null
    * checks.
    */
   @NonNull
   public final RelativeLayout holder1;

   @NonNull
   public final RelativeLayout holder2;

   @NonNull
   public final RelativeLayout holder3;

   /**
    * icon1 to icon31 are looked up one after another near the start of bind, right after the first
    * three holders. The constructor takes its parameters in this same field order and bind passes
    * them by position. Swapping two parameters of the same type would cross-wire views without any
    * compile error.
    */
   @NonNull
   public final AppCompatImageView icon1;

   @NonNull
   public final AppCompatImageView icon2;

   @NonNull
   public final AppCompatImageView icon3;

   @NonNull
   public final AppCompatImageView icon4;

   @NonNull
   public final AppCompatImageView icon5;

   @NonNull
   public final AppCompatImageView icon6;

   @NonNull
   public final AppCompatImageView icon7;

   @NonNull
   public final AppCompatImageView icon8;

   @NonNull
   public final AppCompatImageView icon9;

   @NonNull
   public final AppCompatImageView icon10;

   @NonNull
   public final AppCompatImageView icon11;

   @NonNull
   public final AppCompatImageView icon12;

   @NonNull
   public final AppCompatImageView icon13;

   @NonNull
   public final AppCompatImageView icon14;

   @NonNull
   public final AppCompatImageView icon15;

   @NonNull
   public final AppCompatImageView icon16;

   @NonNull
   public final AppCompatImageView icon17;

   @NonNull
   public final AppCompatImageView icon18;

   @NonNull
   public final AppCompatImageView icon19;

   @NonNull
   public final AppCompatImageView icon20;

   @NonNull
   public final AppCompatImageView icon21;

   @NonNull
   public final AppCompatImageView icon22;

   @NonNull
   public final AppCompatImageView icon23;

   @NonNull
   public final AppCompatImageView icon24;

   @NonNull
   public final AppCompatImageView icon25;

   @NonNull
   public final AppCompatImageView icon26;

   @NonNull
   public final AppCompatImageView icon27;

   @NonNull
   public final AppCompatImageView icon28;

   @NonNull
   public final AppCompatImageView icon29;

   @NonNull
   public final AppCompatImageView icon30;

   @NonNull
   public final AppCompatImageView icon31;

   /**
    * holder4 to holder7 are found right after the last icon, so a missing icon stops bind before
    * these ids are checked.
    */
   @NonNull
   public final RelativeLayout holder4;

   @NonNull
   public final RelativeLayout holder5;

   @NonNull
   public final RelativeLayout holder6;

   @NonNull
   public final RelativeLayout holder7;

   /**
    * Kept as a plain View, unlike divider1 to divider12, which are wrapped in DividerBinding. Only
    * the View API is available through this field.
    */
   @NonNull
   public final View dividerView;

   /**
    * bind assigns the found view to this MyAppCompatCheckbox type through the generic return of
    * ViewBindings.findChildViewById, with no explicit cast. A view of a different class under this
    * id therefore fails with ClassCastException at that assignment, not with the missing-view
    * message.
    */
   @NonNull
   public final MyAppCompatCheckbox checkbox1;

   @NonNull
   public final RelativeLayout holder8;

   @NonNull
   public final MyAppCompatCheckbox checkbox2;

   @NonNull
   public final RelativeLayout holder9;

   @NonNull
   public final MyAppCompatCheckbox checkbox3;

   @NonNull
   public final RelativeLayout holder10;

   /**
    * toggle1 to toggle10 are SwitchCompat references. The binding never reads or changes their
    * state; it only holds them for callers.
    */
   @NonNull
   public final SwitchCompat toggle1;

   /**
    * Holds a DividerBinding made from the view found under its id, not a View. The raw view that
    * bind found is not stored in this class, so the underlying view can only be reached through
    * the DividerBinding's own members.
    */
   @NonNull
   public final DividerBinding divider1;

   /**
    * TextView fields hold references only. Text set through them lives in the views, so a later
    * inflate creates fresh views and a new binding that do not carry it over.
    */
   @NonNull
   public final TextView label1;

   @NonNull
   public final SwitchCompat toggle2;

   @NonNull
   public final DividerBinding divider2;

   @NonNull
   public final TextView label2;

   /**
    * checkbox4 and checkbox5 are each followed in bind by a RelativeLayout holder lookup, the same
    * checkbox-then-holder pattern used for checkbox1 to checkbox3.
    */
   @NonNull
   public final MyAppCompatCheckbox checkbox4;

   @NonNull
   public final RelativeLayout holder11;

   @NonNull
   public final MyAppCompatCheckbox checkbox5;

   @NonNull
   public final RelativeLayout holder12;

   @NonNull
   public final DividerBinding divider3;

   /**
    * Held as ConstraintLayout, so the view under this id must be a ConstraintLayout or a subclass,
    * or the typed assignment in bind throws ClassCastException.
    */
   @NonNull
   public final ConstraintLayout section1;

   @NonNull
   public final TextView label3;

   @NonNull
   public final TextView label4;

   /**
    * Not found by id: bind obtains it by casting the root. It therefore needs no lookup and can
    * never take the missing-view path, but a root of another class fails the cast.
    */
   @NonNull
   public final CoordinatorLayout coordinator;

   @NonNull
   public final TextView label5;

   @NonNull
   public final RelativeLayout holder13;

   @NonNull
   public final TextView label6;

   @NonNull
   public final RelativeLayout holder14;

   @NonNull
   public final TextView label7;

   @NonNull
   public final RelativeLayout holder15;

   @NonNull
   public final TextView label8;

   @NonNull
   public final TextView label9;

   @NonNull
   public final RelativeLayout holder16;

   @NonNull
   public final TextView label10;

   @NonNull
   public final TextView label11;

   @NonNull
   public final RelativeLayout holder17;

   @NonNull
   public final TextView label12;

   @NonNull
   public final TextView label13;

   @NonNull
   public final RelativeLayout holder18;

   @NonNull
   public final TextView label14;

   @NonNull
   public final TextView label15;

   @NonNull
   public final RelativeLayout holder19;

   @NonNull
   public final TextView label16;

   @NonNull
   public final TextView label17;

   @NonNull
   public final RelativeLayout holder20;

   @NonNull
   public final TextView label18;

   @NonNull
   public final TextView label19;

   @NonNull
   public final RelativeLayout holder21;

   /**
    * checkbox6 to checkbox8 come in checkbox-then-holder pairs in bind, so the message after a
    * failure names whichever of the pair is checked first and missing.
    */
   @NonNull
   public final MyAppCompatCheckbox checkbox6;

   @NonNull
   public final RelativeLayout holder22;

   @NonNull
   public final MyAppCompatCheckbox checkbox7;

   @NonNull
   public final RelativeLayout holder23;

   @NonNull
   public final MyAppCompatCheckbox checkbox8;

   @NonNull
   public final RelativeLayout holder24;

   @NonNull
   public final TextView label20;

   @NonNull
   public final RelativeLayout holder25;

   @NonNull
   public final TextView label21;

   @NonNull
   public final MyAppCompatCheckbox checkbox9;

   @NonNull
   public final RelativeLayout holder26;

   /**
    * divider4 is one of several dividers placed between label lookups. Like the others, it is
    * null-checked as a plain View before it is wrapped.
    */
   @NonNull
   public final DividerBinding divider4;

   @NonNull
   public final TextView label22;

   @NonNull
   public final SwitchCompat toggle3;

   @NonNull
   public final DividerBinding divider5;

   @NonNull
   public final TextView label23;

   @NonNull
   public final TextView label24;

   @NonNull
   public final RelativeLayout holder27;

   @NonNull
   public final TextView label25;

   @NonNull
   public final RelativeLayout holder28;

   @NonNull
   public final TextView label26;

   @NonNull
   public final SwitchCompat toggle4;

   @NonNull
   public final DividerBinding divider6;

   @NonNull
   public final TextView label27;

   @NonNull
   public final MyAppCompatCheckbox checkbox10;

   /**
    * Typed as the framework ImageView rather than AppCompatImageView like the icons, so only the
    * framework API is visible through this field.
    */
   @NonNull
   public final ImageView image;

   @NonNull
   public final RelativeLayout holder29;

   @NonNull
   public final TextView label28;

   @NonNull
   public final RelativeLayout holder30;

   /**
    * The only LinearLayout reference. It is looked up and null-checked the same way as the
    * RelativeLayout holders.
    */
   @NonNull
   public final LinearLayout linearHolder;

   @NonNull
   public final SwitchCompat toggle5;

   @NonNull
   public final RelativeLayout holder31;

   @NonNull
   public final TextView label29;

   @NonNull
   public final RelativeLayout holder32;

   @NonNull
   public final TextView label30;

   @NonNull
   public final RelativeLayout holder33;

   @NonNull
   public final TextView label31;

   @NonNull
   public final RelativeLayout holder34;

   @NonNull
   public final TextView label32;

   @NonNull
   public final TextView label33;

   @NonNull
   public final RelativeLayout holder35;

   @NonNull
   public final TextView label34;

   @NonNull
   public final SwitchCompat toggle6;

   @NonNull
   public final RelativeLayout holder36;

   @NonNull
   public final TextView label35;

   @NonNull
   public final RelativeLayout holder37;

   @NonNull
   public final RelativeLayout holder38;

   @NonNull
   public final TextView label36;

   @NonNull
   public final TextView label37;

   @NonNull
   public final RelativeLayout holder39;

   @NonNull
   public final TextView label38;

   @NonNull
   public final RelativeLayout holder40;

   @NonNull
   public final SwitchCompat toggle7;

   @NonNull
   public final MyAppCompatCheckbox checkbox11;

   @NonNull
   public final RelativeLayout holder41;

   @NonNull
   public final TextView label39;

   @NonNull
   public final DividerBinding divider7;

   @NonNull
   public final TextView label40;

   /**
    * A NestedScrollView found under the root by id. It is a child, not the root, which stays the
    * CoordinatorLayout; views inside it are still found by searching from rootView.
    */
   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final DividerBinding divider8;

   @NonNull
   public final TextView label41;

   @NonNull
   public final TextView label42;

   @NonNull
   public final RelativeLayout holder42;

   @NonNull
   public final RelativeLayout holder43;

   @NonNull
   public final RelativeLayout holder44;

   @NonNull
   public final TextView label43;

   @NonNull
   public final RelativeLayout holder45;

   @NonNull
   public final RelativeLayout holder46;

   @NonNull
   public final RelativeLayout holder47;

   @NonNull
   public final RelativeLayout holder48;

   @NonNull
   public final TextView label44;

   @NonNull
   public final RelativeLayout holder49;

   @NonNull
   public final TextView label45;

   @NonNull
   public final TextView label46;

   @NonNull
   public final RelativeLayout holder50;

   @NonNull
   public final TextView label47;

   @NonNull
   public final DividerBinding divider9;

   @NonNull
   public final TextView label48;

   @NonNull
   public final MyAppCompatCheckbox checkbox12;

   @NonNull
   public final RelativeLayout holder51;

   @NonNull
   public final MyAppCompatCheckbox checkbox13;

   @NonNull
   public final RelativeLayout holder52;

   @NonNull
   public final TextView label49;

   @NonNull
   public final RelativeLayout holder53;

   @NonNull
   public final TextView label50;

   /**
    * toggle8 is followed directly by checkbox14 and holder54 in both the fields and the bind
    * sequence.
    */
   @NonNull
   public final SwitchCompat toggle8;

   @NonNull
   public final MyAppCompatCheckbox checkbox14;

   @NonNull
   public final RelativeLayout holder54;

   @NonNull
   public final TextView label51;

   @NonNull
   public final RelativeLayout holder55;

   @NonNull
   public final TextView label52;

   @NonNull
   public final TextView label53;

   @NonNull
   public final RelativeLayout holder56;

   @NonNull
   public final DividerBinding divider10;

   @NonNull
   public final TextView label54;

   @NonNull
   public final TextView label55;

   @NonNull
   public final RelativeLayout holder57;

   /**
    * A MaterialToolbar found as a child of the root. bind requires it like every other view, so a
    * layout variant without it makes bind throw.
    */
   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final SwitchCompat toggle9;

   @NonNull
   public final MyAppCompatCheckbox checkbox15;

   @NonNull
   public final RelativeLayout holder58;

   @NonNull
   public final MyAppCompatCheckbox checkbox16;

   @NonNull
   public final RelativeLayout holder59;

   @NonNull
   public final MyAppCompatCheckbox checkbox17;

   @NonNull
   public final RelativeLayout holder60;

   @NonNull
   public final SwitchCompat toggle10;

   @NonNull
   public final RelativeLayout holder61;

   @NonNull
   public final MyAppCompatCheckbox checkbox18;

   @NonNull
   public final RelativeLayout holder62;

   @NonNull
   public final DividerBinding divider11;

   @NonNull
   public final TextView label56;

   /**
    * The second ConstraintLayout. bind checks it near the end, after divider11 and label56.
    */
   @NonNull
   public final ConstraintLayout section2;

   @NonNull
   public final TextView label57;

   @NonNull
   public final DividerBinding divider12;

   @NonNull
   public final TextView label58;

   /**
    * The last field and the last constructor parameter. Its lookup is the final check in bind, so
    * when every other view exists and only this one is missing, the exception names its id.
    */
   @NonNull
   public final RelativeLayout holder63;

   public ActivitySettingsBinding(
    @NonNull CoordinatorLayout rootView,
    @NonNull RelativeLayout holder1,
    @NonNull RelativeLayout holder2,
    @NonNull RelativeLayout holder3,
    @NonNull AppCompatImageView icon1,
    @NonNull AppCompatImageView icon2,
    @NonNull AppCompatImageView icon3,
    @NonNull AppCompatImageView icon4,
    @NonNull AppCompatImageView icon5,
    @NonNull AppCompatImageView icon6,
    @NonNull AppCompatImageView icon7,
    @NonNull AppCompatImageView icon8,
    @NonNull AppCompatImageView icon9,
    @NonNull AppCompatImageView icon10,
    @NonNull AppCompatImageView icon11,
    @NonNull AppCompatImageView icon12,
    @NonNull AppCompatImageView icon13,
    @NonNull AppCompatImageView icon14,
    @NonNull AppCompatImageView icon15,
    @NonNull AppCompatImageView icon16,
    @NonNull AppCompatImageView icon17,
    @NonNull AppCompatImageView icon18,
    @NonNull AppCompatImageView icon19,
    @NonNull AppCompatImageView icon20,
    @NonNull AppCompatImageView icon21,
    @NonNull AppCompatImageView icon22,
    @NonNull AppCompatImageView icon23,
    @NonNull AppCompatImageView icon24,
    @NonNull AppCompatImageView icon25,
    @NonNull AppCompatImageView icon26,
    @NonNull AppCompatImageView icon27,
    @NonNull AppCompatImageView icon28,
    @NonNull AppCompatImageView icon29,
    @NonNull AppCompatImageView icon30,
    @NonNull AppCompatImageView icon31,
    @NonNull RelativeLayout holder4,
    @NonNull RelativeLayout holder5,
    @NonNull RelativeLayout holder6,
    @NonNull RelativeLayout holder7,
    @NonNull View dividerView,
    @NonNull MyAppCompatCheckbox checkbox1,
    @NonNull RelativeLayout holder8,
    @NonNull MyAppCompatCheckbox checkbox2,
    @NonNull RelativeLayout holder9,
    @NonNull MyAppCompatCheckbox checkbox3,
    @NonNull RelativeLayout holder10,
    @NonNull SwitchCompat toggle1,
    @NonNull DividerBinding divider1,
    @NonNull TextView label1,
    @NonNull SwitchCompat toggle2,
    @NonNull DividerBinding divider2,
    @NonNull TextView label2,
    @NonNull MyAppCompatCheckbox checkbox4,
    @NonNull RelativeLayout holder11,
    @NonNull MyAppCompatCheckbox checkbox5,
    @NonNull RelativeLayout holder12,
    @NonNull DividerBinding divider3,
    @NonNull ConstraintLayout section1,
    @NonNull TextView label3,
    @NonNull TextView label4,
    @NonNull CoordinatorLayout coordinator,
    @NonNull TextView label5,
    @NonNull RelativeLayout holder13,
    @NonNull TextView label6,
    @NonNull RelativeLayout holder14,
    @NonNull TextView label7,
    @NonNull RelativeLayout holder15,
    @NonNull TextView label8,
    @NonNull TextView label9,
    @NonNull RelativeLayout holder16,
    @NonNull TextView label10,
    @NonNull TextView label11,
    @NonNull RelativeLayout holder17,
    @NonNull TextView label12,
    @NonNull TextView label13,
    @NonNull RelativeLayout holder18,
    @NonNull TextView label14,
    @NonNull TextView label15,
    @NonNull RelativeLayout holder19,
    @NonNull TextView label16,
    @NonNull TextView label17,
    @NonNull RelativeLayout holder20,
    @NonNull TextView label18,
    @NonNull TextView label19,
    @NonNull RelativeLayout holder21,
    @NonNull MyAppCompatCheckbox checkbox6,
    @NonNull RelativeLayout holder22,
    @NonNull MyAppCompatCheckbox checkbox7,
    @NonNull RelativeLayout holder23,
    @NonNull MyAppCompatCheckbox checkbox8,
    @NonNull RelativeLayout holder24,
    @NonNull TextView label20,
    @NonNull RelativeLayout holder25,
    @NonNull TextView label21,
    @NonNull MyAppCompatCheckbox checkbox9,
    @NonNull RelativeLayout holder26,
    @NonNull DividerBinding divider4,
    @NonNull TextView label22,
    @NonNull SwitchCompat toggle3,
    @NonNull DividerBinding divider5,
    @NonNull TextView label23,
    @NonNull TextView label24,
    @NonNull RelativeLayout holder27,
    @NonNull TextView label25,
    @NonNull RelativeLayout holder28,
    @NonNull TextView label26,
    @NonNull SwitchCompat toggle4,
    @NonNull DividerBinding divider6,
    @NonNull TextView label27,
    @NonNull MyAppCompatCheckbox checkbox10,
    @NonNull ImageView image,
    @NonNull RelativeLayout holder29,
    @NonNull TextView label28,
    @NonNull RelativeLayout holder30,
    @NonNull LinearLayout linearHolder,
    @NonNull SwitchCompat toggle5,
    @NonNull RelativeLayout holder31,
    @NonNull TextView label29,
    @NonNull RelativeLayout holder32,
    @NonNull TextView label30,
    @NonNull RelativeLayout holder33,
    @NonNull TextView label31,
    @NonNull RelativeLayout holder34,
    @NonNull TextView label32,
    @NonNull TextView label33,
    @NonNull RelativeLayout holder35,
    @NonNull TextView label34,
    @NonNull SwitchCompat toggle6,
    @NonNull RelativeLayout holder36,
    @NonNull TextView label35,
    @NonNull RelativeLayout holder37,
    @NonNull RelativeLayout holder38,
    @NonNull TextView label36,
    @NonNull TextView label37,
    @NonNull RelativeLayout holder39,
    @NonNull TextView label38,
    @NonNull RelativeLayout holder40,
    @NonNull SwitchCompat toggle7,
    @NonNull MyAppCompatCheckbox checkbox11,
    @NonNull RelativeLayout holder41,
    @NonNull TextView label39,
    @NonNull DividerBinding divider7,
    @NonNull TextView label40,
    @NonNull NestedScrollView scrollView,
    @NonNull DividerBinding divider8,
    @NonNull TextView label41,
    @NonNull TextView label42,
    @NonNull RelativeLayout holder42,
    @NonNull RelativeLayout holder43,
    @NonNull RelativeLayout holder44,
    @NonNull TextView label43,
    @NonNull RelativeLayout holder45,
    @NonNull RelativeLayout holder46,
    @NonNull RelativeLayout holder47,
    @NonNull RelativeLayout holder48,
    @NonNull TextView label44,
    @NonNull RelativeLayout holder49,
    @NonNull TextView label45,
    @NonNull TextView label46,
    @NonNull RelativeLayout holder50,
    @NonNull TextView label47,
    @NonNull DividerBinding divider9,
    @NonNull TextView label48,
    @NonNull MyAppCompatCheckbox checkbox12,
    @NonNull RelativeLayout holder51,
    @NonNull MyAppCompatCheckbox checkbox13,
    @NonNull RelativeLayout holder52,
    @NonNull TextView label49,
    @NonNull RelativeLayout holder53,
    @NonNull TextView label50,
    @NonNull SwitchCompat toggle8,
    @NonNull MyAppCompatCheckbox checkbox14,
    @NonNull RelativeLayout holder54,
    @NonNull TextView label51,
    @NonNull RelativeLayout holder55,
    @NonNull TextView label52,
    @NonNull TextView label53,
    @NonNull RelativeLayout holder56,
    @NonNull DividerBinding divider10,
    @NonNull TextView label54,
    @NonNull TextView label55,
    @NonNull RelativeLayout holder57,
    @NonNull MaterialToolbar toolbar,
    @NonNull SwitchCompat toggle9,
    @NonNull MyAppCompatCheckbox checkbox15,
    @NonNull RelativeLayout holder58,
    @NonNull MyAppCompatCheckbox checkbox16,
    @NonNull RelativeLayout holder59,
    @NonNull MyAppCompatCheckbox checkbox17,
    @NonNull RelativeLayout holder60,
    @NonNull SwitchCompat toggle10,
    @NonNull RelativeLayout holder61,
    @NonNull MyAppCompatCheckbox checkbox18,
    @NonNull RelativeLayout holder62,
    @NonNull DividerBinding divider11,
    @NonNull TextView label56,
    @NonNull ConstraintLayout section2,
    @NonNull TextView label57,
    @NonNull DividerBinding divider12,
    @NonNull TextView label58,
    @NonNull RelativeLayout holder63) {
    // The order of these assignments has no effect. Each final field must be definitely assigned
    // exactly once in this constructor, or the class does not compile.
    this.rootView = rootView;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.holder3 = holder3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.icon10 = icon10;
    this.icon11 = icon11;
    this.icon12 = icon12;
    this.icon13 = icon13;
    this.icon14 = icon14;
    this.icon15 = icon15;
    this.icon16 = icon16;
    this.icon17 = icon17;
    this.icon18 = icon18;
    this.icon19 = icon19;
    this.icon20 = icon20;
    this.icon21 = icon21;
    this.icon22 = icon22;
    this.icon23 = icon23;
    this.icon24 = icon24;
    this.icon25 = icon25;
    this.icon26 = icon26;
    this.icon27 = icon27;
    this.icon28 = icon28;
    this.icon29 = icon29;
    this.icon30 = icon30;
    this.icon31 = icon31;
    this.holder4 = holder4;
    this.holder5 = holder5;
    this.holder6 = holder6;
    this.holder7 = holder7;
    this.dividerView = dividerView;
    this.checkbox1 = checkbox1;
    this.holder8 = holder8;
    this.checkbox2 = checkbox2;
    this.holder9 = holder9;
    this.checkbox3 = checkbox3;
    this.holder10 = holder10;
    this.toggle1 = toggle1;
    this.divider1 = divider1;
    this.label1 = label1;
    this.toggle2 = toggle2;
    this.divider2 = divider2;
    this.label2 = label2;
    this.checkbox4 = checkbox4;
    this.holder11 = holder11;
    this.checkbox5 = checkbox5;
    this.holder12 = holder12;
    this.divider3 = divider3;
    this.section1 = section1;
    this.label3 = label3;
    this.label4 = label4;
    // coordinator is a separate field from rootView, but bind passes the same reference to both.
    this.coordinator = coordinator;
    this.label5 = label5;
    this.holder13 = holder13;
    this.label6 = label6;
    this.holder14 = holder14;
    this.label7 = label7;
    this.holder15 = holder15;
    this.label8 = label8;
    this.label9 = label9;
    this.holder16 = holder16;
    this.label10 = label10;
    this.label11 = label11;
    this.holder17 = holder17;
    this.label12 = label12;
    this.label13 = label13;
    this.holder18 = holder18;
    this.label14 = label14;
    this.label15 = label15;
    this.holder19 = holder19;
    this.label16 = label16;
    this.label17 = label17;
    this.holder20 = holder20;
    this.label18 = label18;
    this.label19 = label19;
    this.holder21 = holder21;
    this.checkbox6 = checkbox6;
    this.holder22 = holder22;
    this.checkbox7 = checkbox7;
    this.holder23 = holder23;
    this.checkbox8 = checkbox8;
    this.holder24 = holder24;
    this.label20 = label20;
    this.holder25 = holder25;
    this.label21 = label21;
    this.checkbox9 = checkbox9;
    this.holder26 = holder26;
    this.divider4 = divider4;
    this.label22 = label22;
    this.toggle3 = toggle3;
    this.divider5 = divider5;
    this.label23 = label23;
    this.label24 = label24;
    this.holder27 = holder27;
    this.label25 = label25;
    this.holder28 = holder28;
    this.label26 = label26;
    this.toggle4 = toggle4;
    this.divider6 = divider6;
    this.label27 = label27;
    this.checkbox10 = checkbox10;
    this.image = image;
    this.holder29 = holder29;
    this.label28 = label28;
    this.holder30 = holder30;
    this.linearHolder = linearHolder;
    this.toggle5 = toggle5;
    this.holder31 = holder31;
    this.label29 = label29;
    this.holder32 = holder32;
    this.label30 = label30;
    this.holder33 = holder33;
    this.label31 = label31;
    this.holder34 = holder34;
    this.label32 = label32;
    this.label33 = label33;
    this.holder35 = holder35;
    this.label34 = label34;
    this.toggle6 = toggle6;
    this.holder36 = holder36;
    this.label35 = label35;
    this.holder37 = holder37;
    this.holder38 = holder38;
    this.label36 = label36;
    this.label37 = label37;
    this.holder39 = holder39;
    this.label38 = label38;
    this.holder40 = holder40;
    this.toggle7 = toggle7;
    this.checkbox11 = checkbox11;
    this.holder41 = holder41;
    this.label39 = label39;
    this.divider7 = divider7;
    this.label40 = label40;
    this.scrollView = scrollView;
    this.divider8 = divider8;
    this.label41 = label41;
    this.label42 = label42;
    this.holder42 = holder42;
    this.holder43 = holder43;
    this.holder44 = holder44;
    this.label43 = label43;
    this.holder45 = holder45;
    this.holder46 = holder46;
    this.holder47 = holder47;
    this.holder48 = holder48;
    this.label44 = label44;
    this.holder49 = holder49;
    this.label45 = label45;
    this.label46 = label46;
    this.holder50 = holder50;
    this.label47 = label47;
    this.divider9 = divider9;
    this.label48 = label48;
    this.checkbox12 = checkbox12;
    this.holder51 = holder51;
    this.checkbox13 = checkbox13;
    this.holder52 = holder52;
    this.label49 = label49;
    this.holder53 = holder53;
    this.label50 = label50;
    this.toggle8 = toggle8;
    this.checkbox14 = checkbox14;
    this.holder54 = holder54;
    this.label51 = label51;
    this.holder55 = holder55;
    this.label52 = label52;
    this.label53 = label53;
    this.holder56 = holder56;
    this.divider10 = divider10;
    this.label54 = label54;
    this.label55 = label55;
    this.holder57 = holder57;
    this.toolbar = toolbar;
    this.toggle9 = toggle9;
    this.checkbox15 = checkbox15;
    this.holder58 = holder58;
    this.checkbox16 = checkbox16;
    this.holder59 = holder59;
    this.checkbox17 = checkbox17;
    this.holder60 = holder60;
    this.toggle10 = toggle10;
    this.holder61 = holder61;
    this.checkbox18 = checkbox18;
    this.holder62 = holder62;
    this.divider11 = divider11;
    this.label56 = label56;
    this.section2 = section2;
    this.label57 = label57;
    this.divider12 = divider12;
    this.label58 = label58;
    this.holder63 = holder63;
  }

  /**
   * Returns the reference given as rootView. When inflate attached the view, this root is already
   * a child of the parent passed there.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the stored reference as is, so repeated calls return the same view object.
    return rootView;
  }

  /**
   * Builds a binding from a hierarchy that is already inflated. Lookups run in a fixed order and
   * stop at the first null. On success every stored view reference is non-null. Each call returns
   * a new object, so two calls on the same root give two bindings that share the same views.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any missing view breaks out with its id, which is reported below.
    missingId: {
      // The first id checked. For example, if both this view and the one under R.id.Z are missing,
      // the block breaks here with id set to R.id.a. Only that name appears in the message, and
      // the second absence surfaces only after the first is fixed.
      id = R.id.a;
      // ViewBindings.findChildViewById searches rootView's children and their descendants and
      // returns null when none carries the id. The check below turns that null into a break.
      RelativeLayout holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        // Leaves the labeled block, skipping the remaining lookups and the return, and continues
        // at the exception code after the block.
        break missingId;
      }

      id = R.id.Z;
      RelativeLayout holder2 = ViewBindings.findChildViewById(rootView, id);
      if (holder2 == null) {
        break missingId;
      }

      // holder3 is the last holder checked before the icons; a missing icon is never reported
      // while any of the first three holders is absent.
      id = R.id.k4;
      RelativeLayout holder3 = ViewBindings.findChildViewById(rootView, id);
      if (holder3 == null) {
        break missingId;
      }

      // Start of the icon lookups. They are checked in the order icon1, icon2 and so on, each one
      // required.
      id = R.id.N5;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.Q5;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.R5;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.S5;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.U5;
      AppCompatImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.V5;
      AppCompatImageView icon7 = ViewBindings.findChildViewById(rootView, id);
      if (icon7 == null) {
        break missingId;
      }

      id = R.id.W5;
      AppCompatImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.X5;
      AppCompatImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.m6;
      AppCompatImageView icon10 = ViewBindings.findChildViewById(rootView, id);
      if (icon10 == null) {
        break missingId;
      }

      id = R.id.q6;
      AppCompatImageView icon11 = ViewBindings.findChildViewById(rootView, id);
      if (icon11 == null) {
        break missingId;
      }

      id = R.id.w6;
      AppCompatImageView icon12 = ViewBindings.findChildViewById(rootView, id);
      if (icon12 == null) {
        break missingId;
      }

      id = R.id.C6;
      AppCompatImageView icon13 = ViewBindings.findChildViewById(rootView, id);
      if (icon13 == null) {
        break missingId;
      }

      id = R.id.D6;
      AppCompatImageView icon14 = ViewBindings.findChildViewById(rootView, id);
      if (icon14 == null) {
        break missingId;
      }

      id = R.id.F6;
      AppCompatImageView icon15 = ViewBindings.findChildViewById(rootView, id);
      if (icon15 == null) {
        break missingId;
      }

      id = R.id.J6;
      AppCompatImageView icon16 = ViewBindings.findChildViewById(rootView, id);
      if (icon16 == null) {
        break missingId;
      }

      id = R.id.K6;
      AppCompatImageView icon17 = ViewBindings.findChildViewById(rootView, id);
      if (icon17 == null) {
        break missingId;
      }

      id = R.id.L6;
      AppCompatImageView icon18 = ViewBindings.findChildViewById(rootView, id);
      if (icon18 == null) {
        break missingId;
      }

      id = R.id.M6;
      AppCompatImageView icon19 = ViewBindings.findChildViewById(rootView, id);
      if (icon19 == null) {
        break missingId;
      }

      id = R.id.N6;
      AppCompatImageView icon20 = ViewBindings.findChildViewById(rootView, id);
      if (icon20 == null) {
        break missingId;
      }

      id = R.id.T6;
      AppCompatImageView icon21 = ViewBindings.findChildViewById(rootView, id);
      if (icon21 == null) {
        break missingId;
      }

      id = R.id.U6;
      AppCompatImageView icon22 = ViewBindings.findChildViewById(rootView, id);
      if (icon22 == null) {
        break missingId;
      }

      id = R.id.Y6;
      AppCompatImageView icon23 = ViewBindings.findChildViewById(rootView, id);
      if (icon23 == null) {
        break missingId;
      }

      id = R.id.d7;
      AppCompatImageView icon24 = ViewBindings.findChildViewById(rootView, id);
      if (icon24 == null) {
        break missingId;
      }

      id = R.id.g7;
      AppCompatImageView icon25 = ViewBindings.findChildViewById(rootView, id);
      if (icon25 == null) {
        break missingId;
      }

      id = R.id.h7;
      AppCompatImageView icon26 = ViewBindings.findChildViewById(rootView, id);
      if (icon26 == null) {
        break missingId;
      }

      id = R.id.j7;
      AppCompatImageView icon27 = ViewBindings.findChildViewById(rootView, id);
      if (icon27 == null) {
        break missingId;
      }

      id = R.id.n7;
      AppCompatImageView icon28 = ViewBindings.findChildViewById(rootView, id);
      if (icon28 == null) {
        break missingId;
      }

      id = R.id.p7;
      AppCompatImageView icon29 = ViewBindings.findChildViewById(rootView, id);
      if (icon29 == null) {
        break missingId;
      }

      id = R.id.q7;
      AppCompatImageView icon30 = ViewBindings.findChildViewById(rootView, id);
      if (icon30 == null) {
        break missingId;
      }

      // The final icon lookup. After it, the sequence mixes holders, labels, checkboxes, switches
      // and dividers.
      id = R.id.s7;
      AppCompatImageView icon31 = ViewBindings.findChildViewById(rootView, id);
      if (icon31 == null) {
        break missingId;
      }

      // holder4 is checked only after all icon ids have passed.
      id = R.id.N8;
      RelativeLayout holder4 = ViewBindings.findChildViewById(rootView, id);
      if (holder4 == null) {
        break missingId;
      }

      id = R.id.g9;
      RelativeLayout holder5 = ViewBindings.findChildViewById(rootView, id);
      if (holder5 == null) {
        break missingId;
      }

      id = R.id.m9;
      RelativeLayout holder6 = ViewBindings.findChildViewById(rootView, id);
      if (holder6 == null) {
        break missingId;
      }

      id = R.id.G9;
      RelativeLayout holder7 = ViewBindings.findChildViewById(rootView, id);
      if (holder7 == null) {
        break missingId;
      }

      // Stored as a plain View, so no typed assignment can fail here; any view under this id
      // qualifies.
      id = R.id.H9;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The first checkbox lookup. From here on, a checkbox is often followed by a RelativeLayout
      // holder, and both are required.
      id = R.id.Ea;
      MyAppCompatCheckbox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.Fa;
      RelativeLayout holder8 = ViewBindings.findChildViewById(rootView, id);
      if (holder8 == null) {
        break missingId;
      }

      id = R.id.Ga;
      MyAppCompatCheckbox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.Ha;
      RelativeLayout holder9 = ViewBindings.findChildViewById(rootView, id);
      if (holder9 == null) {
        break missingId;
      }

      id = R.id.Ia;
      MyAppCompatCheckbox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.Ja;
      RelativeLayout holder10 = ViewBindings.findChildViewById(rootView, id);
      if (holder10 == null) {
        break missingId;
      }

      // A SwitchCompat lookup. If the layout puts another widget class under this id, the
      // assignment throws ClassCastException instead of breaking.
      id = R.id.Ka;
      SwitchCompat toggle1 = ViewBindings.findChildViewById(rootView, id);
      if (toggle1 == null) {
        break missingId;
      }

      // A divider lookup first fetches a plain View under a local name ending in View. The null
      // check must come before DividerBinding.bind, so that a missing divider is reported through
      // the missing-view message with this id.
      id = R.id.La;
      View divider1View = ViewBindings.findChildViewById(rootView, id);
      if (divider1View == null) {
        break missingId;
      }
      // Wraps the found view; this wrapper, not the raw view, becomes the divider1 field. Anything
      // DividerBinding.bind throws is not caught here and leaves bind directly, without the
      // missing-view message.
      DividerBinding divider1 = DividerBinding.bind(divider1View);

      id = R.id.Ma;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      // toggle2 and divider2 repeat the toggle-then-divider sequence used just above for toggle1
      // and divider1.
      id = R.id.Na;
      SwitchCompat toggle2 = ViewBindings.findChildViewById(rootView, id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.Oa;
      View divider2View = ViewBindings.findChildViewById(rootView, id);
      if (divider2View == null) {
        break missingId;
      }
      DividerBinding divider2 = DividerBinding.bind(divider2View);

      id = R.id.Pa;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // checkbox4 starts another checkbox-then-holder pair. A missing checkbox4 stops the lookups
      // before holder11 is examined.
      id = R.id.Qa;
      MyAppCompatCheckbox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.Ra;
      RelativeLayout holder11 = ViewBindings.findChildViewById(rootView, id);
      if (holder11 == null) {
        break missingId;
      }

      id = R.id.Sa;
      MyAppCompatCheckbox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.Ta;
      RelativeLayout holder12 = ViewBindings.findChildViewById(rootView, id);
      if (holder12 == null) {
        break missingId;
      }

      id = R.id.Ua;
      View divider3View = ViewBindings.findChildViewById(rootView, id);
      if (divider3View == null) {
        break missingId;
      }
      DividerBinding divider3 = DividerBinding.bind(divider3View);

      // section1 is found after divider3; a failure in wrapping divider3 would leave bind before
      // this lookup runs.
      id = R.id.Va;
      ConstraintLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.Wa;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.Xa;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The root itself becomes the coordinator, so the view passed to bind must be a
      // CoordinatorLayout; any other class makes this cast throw ClassCastException. Because the
      // cast sits among the lookups, a missing view with an earlier id is still reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // label5 is the first lookup after the cast, so it runs only when the root is a
      // CoordinatorLayout.
      id = R.id.Ya;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.Za;
      RelativeLayout holder13 = ViewBindings.findChildViewById(rootView, id);
      if (holder13 == null) {
        break missingId;
      }

      id = R.id.ab;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.bb;
      RelativeLayout holder14 = ViewBindings.findChildViewById(rootView, id);
      if (holder14 == null) {
        break missingId;
      }

      id = R.id.cb;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.db;
      RelativeLayout holder15 = ViewBindings.findChildViewById(rootView, id);
      if (holder15 == null) {
        break missingId;
      }

      id = R.id.eb;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.fb;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.gb;
      RelativeLayout holder16 = ViewBindings.findChildViewById(rootView, id);
      if (holder16 == null) {
        break missingId;
      }

      id = R.id.hb;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.ib;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.jb;
      RelativeLayout holder17 = ViewBindings.findChildViewById(rootView, id);
      if (holder17 == null) {
        break missingId;
      }

      id = R.id.kb;
      TextView label12 = ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = R.id.lb;
      TextView label13 = ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = R.id.mb;
      RelativeLayout holder18 = ViewBindings.findChildViewById(rootView, id);
      if (holder18 == null) {
        break missingId;
      }

      id = R.id.nb;
      TextView label14 = ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = R.id.ob;
      TextView label15 = ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      id = R.id.pb;
      RelativeLayout holder19 = ViewBindings.findChildViewById(rootView, id);
      if (holder19 == null) {
        break missingId;
      }

      id = R.id.qb;
      TextView label16 = ViewBindings.findChildViewById(rootView, id);
      if (label16 == null) {
        break missingId;
      }

      id = R.id.rb;
      TextView label17 = ViewBindings.findChildViewById(rootView, id);
      if (label17 == null) {
        break missingId;
      }

      id = R.id.sb;
      RelativeLayout holder20 = ViewBindings.findChildViewById(rootView, id);
      if (holder20 == null) {
        break missingId;
      }

      id = R.id.tb;
      TextView label18 = ViewBindings.findChildViewById(rootView, id);
      if (label18 == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView label19 = ViewBindings.findChildViewById(rootView, id);
      if (label19 == null) {
        break missingId;
      }

      id = R.id.vb;
      RelativeLayout holder21 = ViewBindings.findChildViewById(rootView, id);
      if (holder21 == null) {
        break missingId;
      }

      // checkbox6 begins three checkbox-then-holder pairs ending with holder24.
      id = R.id.wb;
      MyAppCompatCheckbox checkbox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox6 == null) {
        break missingId;
      }

      id = R.id.xb;
      RelativeLayout holder22 = ViewBindings.findChildViewById(rootView, id);
      if (holder22 == null) {
        break missingId;
      }

      id = R.id.yb;
      MyAppCompatCheckbox checkbox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox7 == null) {
        break missingId;
      }

      id = R.id.zb;
      RelativeLayout holder23 = ViewBindings.findChildViewById(rootView, id);
      if (holder23 == null) {
        break missingId;
      }

      id = R.id.Ab;
      MyAppCompatCheckbox checkbox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox8 == null) {
        break missingId;
      }

      id = R.id.Bb;
      RelativeLayout holder24 = ViewBindings.findChildViewById(rootView, id);
      if (holder24 == null) {
        break missingId;
      }

      id = R.id.Cb;
      TextView label20 = ViewBindings.findChildViewById(rootView, id);
      if (label20 == null) {
        break missingId;
      }

      id = R.id.Db;
      RelativeLayout holder25 = ViewBindings.findChildViewById(rootView, id);
      if (holder25 == null) {
        break missingId;
      }

      id = R.id.Eb;
      TextView label21 = ViewBindings.findChildViewById(rootView, id);
      if (label21 == null) {
        break missingId;
      }

      id = R.id.Fb;
      MyAppCompatCheckbox checkbox9 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox9 == null) {
        break missingId;
      }

      id = R.id.Gb;
      RelativeLayout holder26 = ViewBindings.findChildViewById(rootView, id);
      if (holder26 == null) {
        break missingId;
      }

      // divider4 is fetched and wrapped in the same two steps as the earlier dividers: a null
      // check on the raw view, then DividerBinding.bind.
      id = R.id.Hb;
      View divider4View = ViewBindings.findChildViewById(rootView, id);
      if (divider4View == null) {
        break missingId;
      }
      DividerBinding divider4 = DividerBinding.bind(divider4View);

      id = R.id.Ib;
      TextView label22 = ViewBindings.findChildViewById(rootView, id);
      if (label22 == null) {
        break missingId;
      }

      id = R.id.Jb;
      SwitchCompat toggle3 = ViewBindings.findChildViewById(rootView, id);
      if (toggle3 == null) {
        break missingId;
      }

      id = R.id.Kb;
      View divider5View = ViewBindings.findChildViewById(rootView, id);
      if (divider5View == null) {
        break missingId;
      }
      DividerBinding divider5 = DividerBinding.bind(divider5View);

      id = R.id.Lb;
      TextView label23 = ViewBindings.findChildViewById(rootView, id);
      if (label23 == null) {
        break missingId;
      }

      id = R.id.Mb;
      TextView label24 = ViewBindings.findChildViewById(rootView, id);
      if (label24 == null) {
        break missingId;
      }

      id = R.id.Nb;
      RelativeLayout holder27 = ViewBindings.findChildViewById(rootView, id);
      if (holder27 == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView label25 = ViewBindings.findChildViewById(rootView, id);
      if (label25 == null) {
        break missingId;
      }

      id = R.id.Pb;
      RelativeLayout holder28 = ViewBindings.findChildViewById(rootView, id);
      if (holder28 == null) {
        break missingId;
      }

      id = R.id.Qb;
      TextView label26 = ViewBindings.findChildViewById(rootView, id);
      if (label26 == null) {
        break missingId;
      }

      id = R.id.Rb;
      SwitchCompat toggle4 = ViewBindings.findChildViewById(rootView, id);
      if (toggle4 == null) {
        break missingId;
      }

      id = R.id.Sb;
      View divider6View = ViewBindings.findChildViewById(rootView, id);
      if (divider6View == null) {
        break missingId;
      }
      DividerBinding divider6 = DividerBinding.bind(divider6View);

      id = R.id.Tb;
      TextView label27 = ViewBindings.findChildViewById(rootView, id);
      if (label27 == null) {
        break missingId;
      }

      // checkbox10 is followed by the ImageView lookup, so a wrong class under either id throws
      // ClassCastException at its own assignment.
      id = R.id.Ub;
      MyAppCompatCheckbox checkbox10 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox10 == null) {
        break missingId;
      }

      // Assigned as a framework ImageView. An AppCompatImageView or other subclass under this id
      // also satisfies the assignment.
      id = R.id.Vb;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.Wb;
      RelativeLayout holder29 = ViewBindings.findChildViewById(rootView, id);
      if (holder29 == null) {
        break missingId;
      }

      id = R.id.Xb;
      TextView label28 = ViewBindings.findChildViewById(rootView, id);
      if (label28 == null) {
        break missingId;
      }

      id = R.id.Yb;
      RelativeLayout holder30 = ViewBindings.findChildViewById(rootView, id);
      if (holder30 == null) {
        break missingId;
      }

      // The LinearLayout lookup. Any subclass of LinearLayout under this id passes; other classes
      // throw ClassCastException.
      id = R.id.Zb;
      LinearLayout linearHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearHolder == null) {
        break missingId;
      }

      id = R.id.ac;
      SwitchCompat toggle5 = ViewBindings.findChildViewById(rootView, id);
      if (toggle5 == null) {
        break missingId;
      }

      id = R.id.bc;
      RelativeLayout holder31 = ViewBindings.findChildViewById(rootView, id);
      if (holder31 == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView label29 = ViewBindings.findChildViewById(rootView, id);
      if (label29 == null) {
        break missingId;
      }

      id = R.id.dc;
      RelativeLayout holder32 = ViewBindings.findChildViewById(rootView, id);
      if (holder32 == null) {
        break missingId;
      }

      id = R.id.ec;
      TextView label30 = ViewBindings.findChildViewById(rootView, id);
      if (label30 == null) {
        break missingId;
      }

      id = R.id.fc;
      RelativeLayout holder33 = ViewBindings.findChildViewById(rootView, id);
      if (holder33 == null) {
        break missingId;
      }

      id = R.id.gc;
      TextView label31 = ViewBindings.findChildViewById(rootView, id);
      if (label31 == null) {
        break missingId;
      }

      id = R.id.hc;
      RelativeLayout holder34 = ViewBindings.findChildViewById(rootView, id);
      if (holder34 == null) {
        break missingId;
      }

      id = R.id.ic;
      TextView label32 = ViewBindings.findChildViewById(rootView, id);
      if (label32 == null) {
        break missingId;
      }

      id = R.id.jc;
      TextView label33 = ViewBindings.findChildViewById(rootView, id);
      if (label33 == null) {
        break missingId;
      }

      id = R.id.kc;
      RelativeLayout holder35 = ViewBindings.findChildViewById(rootView, id);
      if (holder35 == null) {
        break missingId;
      }

      id = R.id.lc;
      TextView label34 = ViewBindings.findChildViewById(rootView, id);
      if (label34 == null) {
        break missingId;
      }

      id = R.id.mc;
      SwitchCompat toggle6 = ViewBindings.findChildViewById(rootView, id);
      if (toggle6 == null) {
        break missingId;
      }

      id = R.id.nc;
      RelativeLayout holder36 = ViewBindings.findChildViewById(rootView, id);
      if (holder36 == null) {
        break missingId;
      }

      id = R.id.oc;
      TextView label35 = ViewBindings.findChildViewById(rootView, id);
      if (label35 == null) {
        break missingId;
      }

      id = R.id.pc;
      RelativeLayout holder37 = ViewBindings.findChildViewById(rootView, id);
      if (holder37 == null) {
        break missingId;
      }

      id = R.id.qc;
      RelativeLayout holder38 = ViewBindings.findChildViewById(rootView, id);
      if (holder38 == null) {
        break missingId;
      }

      id = R.id.rc;
      TextView label36 = ViewBindings.findChildViewById(rootView, id);
      if (label36 == null) {
        break missingId;
      }

      id = R.id.sc;
      TextView label37 = ViewBindings.findChildViewById(rootView, id);
      if (label37 == null) {
        break missingId;
      }

      id = R.id.tc;
      RelativeLayout holder39 = ViewBindings.findChildViewById(rootView, id);
      if (holder39 == null) {
        break missingId;
      }

      id = R.id.uc;
      TextView label38 = ViewBindings.findChildViewById(rootView, id);
      if (label38 == null) {
        break missingId;
      }

      id = R.id.vc;
      RelativeLayout holder40 = ViewBindings.findChildViewById(rootView, id);
      if (holder40 == null) {
        break missingId;
      }

      id = R.id.wc;
      SwitchCompat toggle7 = ViewBindings.findChildViewById(rootView, id);
      if (toggle7 == null) {
        break missingId;
      }

      id = R.id.xc;
      MyAppCompatCheckbox checkbox11 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox11 == null) {
        break missingId;
      }

      id = R.id.yc;
      RelativeLayout holder41 = ViewBindings.findChildViewById(rootView, id);
      if (holder41 == null) {
        break missingId;
      }

      id = R.id.zc;
      TextView label39 = ViewBindings.findChildViewById(rootView, id);
      if (label39 == null) {
        break missingId;
      }

      // divider7 comes between label39 and label40. If it is missing, the message names its id
      // even when later labels are missing too.
      id = R.id.Ac;
      View divider7View = ViewBindings.findChildViewById(rootView, id);
      if (divider7View == null) {
        break missingId;
      }
      DividerBinding divider7 = DividerBinding.bind(divider7View);

      id = R.id.Bc;
      TextView label40 = ViewBindings.findChildViewById(rootView, id);
      if (label40 == null) {
        break missingId;
      }

      // The scroll container is itself found by id from the root. The lookups after it still
      // search from rootView, not from scrollView.
      id = R.id.Cc;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.Dc;
      View divider8View = ViewBindings.findChildViewById(rootView, id);
      if (divider8View == null) {
        break missingId;
      }
      DividerBinding divider8 = DividerBinding.bind(divider8View);

      id = R.id.Ec;
      TextView label41 = ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.Fc;
      TextView label42 = ViewBindings.findChildViewById(rootView, id);
      if (label42 == null) {
        break missingId;
      }

      id = R.id.Gc;
      RelativeLayout holder42 = ViewBindings.findChildViewById(rootView, id);
      if (holder42 == null) {
        break missingId;
      }

      id = R.id.Hc;
      RelativeLayout holder43 = ViewBindings.findChildViewById(rootView, id);
      if (holder43 == null) {
        break missingId;
      }

      id = R.id.Ic;
      RelativeLayout holder44 = ViewBindings.findChildViewById(rootView, id);
      if (holder44 == null) {
        break missingId;
      }

      id = R.id.Jc;
      TextView label43 = ViewBindings.findChildViewById(rootView, id);
      if (label43 == null) {
        break missingId;
      }

      id = R.id.Kc;
      RelativeLayout holder45 = ViewBindings.findChildViewById(rootView, id);
      if (holder45 == null) {
        break missingId;
      }

      id = R.id.Lc;
      RelativeLayout holder46 = ViewBindings.findChildViewById(rootView, id);
      if (holder46 == null) {
        break missingId;
      }

      id = R.id.Mc;
      RelativeLayout holder47 = ViewBindings.findChildViewById(rootView, id);
      if (holder47 == null) {
        break missingId;
      }

      id = R.id.Nc;
      RelativeLayout holder48 = ViewBindings.findChildViewById(rootView, id);
      if (holder48 == null) {
        break missingId;
      }

      id = R.id.Oc;
      TextView label44 = ViewBindings.findChildViewById(rootView, id);
      if (label44 == null) {
        break missingId;
      }

      id = R.id.Pc;
      RelativeLayout holder49 = ViewBindings.findChildViewById(rootView, id);
      if (holder49 == null) {
        break missingId;
      }

      id = R.id.Qc;
      TextView label45 = ViewBindings.findChildViewById(rootView, id);
      if (label45 == null) {
        break missingId;
      }

      id = R.id.Rc;
      TextView label46 = ViewBindings.findChildViewById(rootView, id);
      if (label46 == null) {
        break missingId;
      }

      id = R.id.Sc;
      RelativeLayout holder50 = ViewBindings.findChildViewById(rootView, id);
      if (holder50 == null) {
        break missingId;
      }

      id = R.id.Tc;
      TextView label47 = ViewBindings.findChildViewById(rootView, id);
      if (label47 == null) {
        break missingId;
      }

      // divider9 is another two-step divider lookup. A null raw view breaks before
      // DividerBinding.bind is called.
      id = R.id.Uc;
      View divider9View = ViewBindings.findChildViewById(rootView, id);
      if (divider9View == null) {
        break missingId;
      }
      DividerBinding divider9 = DividerBinding.bind(divider9View);

      id = R.id.Vc;
      TextView label48 = ViewBindings.findChildViewById(rootView, id);
      if (label48 == null) {
        break missingId;
      }

      id = R.id.Wc;
      MyAppCompatCheckbox checkbox12 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox12 == null) {
        break missingId;
      }

      id = R.id.Xc;
      RelativeLayout holder51 = ViewBindings.findChildViewById(rootView, id);
      if (holder51 == null) {
        break missingId;
      }

      id = R.id.Yc;
      MyAppCompatCheckbox checkbox13 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox13 == null) {
        break missingId;
      }

      id = R.id.Zc;
      RelativeLayout holder52 = ViewBindings.findChildViewById(rootView, id);
      if (holder52 == null) {
        break missingId;
      }

      id = R.id.ad;
      TextView label49 = ViewBindings.findChildViewById(rootView, id);
      if (label49 == null) {
        break missingId;
      }

      id = R.id.bd;
      RelativeLayout holder53 = ViewBindings.findChildViewById(rootView, id);
      if (holder53 == null) {
        break missingId;
      }

      id = R.id.cd;
      TextView label50 = ViewBindings.findChildViewById(rootView, id);
      if (label50 == null) {
        break missingId;
      }

      // toggle8 is checked right before checkbox14 and holder54, mirroring the order of the
      // fields.
      id = R.id.dd;
      SwitchCompat toggle8 = ViewBindings.findChildViewById(rootView, id);
      if (toggle8 == null) {
        break missingId;
      }

      id = R.id.ed;
      MyAppCompatCheckbox checkbox14 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox14 == null) {
        break missingId;
      }

      id = R.id.fd;
      RelativeLayout holder54 = ViewBindings.findChildViewById(rootView, id);
      if (holder54 == null) {
        break missingId;
      }

      id = R.id.gd;
      TextView label51 = ViewBindings.findChildViewById(rootView, id);
      if (label51 == null) {
        break missingId;
      }

      id = R.id.hd;
      RelativeLayout holder55 = ViewBindings.findChildViewById(rootView, id);
      if (holder55 == null) {
        break missingId;
      }

      id = R.id.id;
      TextView label52 = ViewBindings.findChildViewById(rootView, id);
      if (label52 == null) {
        break missingId;
      }

      id = R.id.jd;
      TextView label53 = ViewBindings.findChildViewById(rootView, id);
      if (label53 == null) {
        break missingId;
      }

      id = R.id.kd;
      RelativeLayout holder56 = ViewBindings.findChildViewById(rootView, id);
      if (holder56 == null) {
        break missingId;
      }

      // divider10 is followed by two labels and holder57 before the toolbar is reached.
      id = R.id.ld;
      View divider10View = ViewBindings.findChildViewById(rootView, id);
      if (divider10View == null) {
        break missingId;
      }
      DividerBinding divider10 = DividerBinding.bind(divider10View);

      id = R.id.md;
      TextView label54 = ViewBindings.findChildViewById(rootView, id);
      if (label54 == null) {
        break missingId;
      }

      id = R.id.nd;
      TextView label55 = ViewBindings.findChildViewById(rootView, id);
      if (label55 == null) {
        break missingId;
      }

      id = R.id.od;
      RelativeLayout holder57 = ViewBindings.findChildViewById(rootView, id);
      if (holder57 == null) {
        break missingId;
      }

      // The toolbar is checked late in the sequence, so a layout missing an earlier view reports
      // that view and never reaches this lookup.
      id = R.id.pd;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.qd;
      SwitchCompat toggle9 = ViewBindings.findChildViewById(rootView, id);
      if (toggle9 == null) {
        break missingId;
      }

      id = R.id.rd;
      MyAppCompatCheckbox checkbox15 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox15 == null) {
        break missingId;
      }

      id = R.id.sd;
      RelativeLayout holder58 = ViewBindings.findChildViewById(rootView, id);
      if (holder58 == null) {
        break missingId;
      }

      id = R.id.td;
      MyAppCompatCheckbox checkbox16 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox16 == null) {
        break missingId;
      }

      id = R.id.ud;
      RelativeLayout holder59 = ViewBindings.findChildViewById(rootView, id);
      if (holder59 == null) {
        break missingId;
      }

      id = R.id.vd;
      MyAppCompatCheckbox checkbox17 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox17 == null) {
        break missingId;
      }

      id = R.id.wd;
      RelativeLayout holder60 = ViewBindings.findChildViewById(rootView, id);
      if (holder60 == null) {
        break missingId;
      }

      // toggle10 is followed by holder61, then checkbox18 and holder62.
      id = R.id.xd;
      SwitchCompat toggle10 = ViewBindings.findChildViewById(rootView, id);
      if (toggle10 == null) {
        break missingId;
      }

      id = R.id.yd;
      RelativeLayout holder61 = ViewBindings.findChildViewById(rootView, id);
      if (holder61 == null) {
        break missingId;
      }

      id = R.id.zd;
      MyAppCompatCheckbox checkbox18 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox18 == null) {
        break missingId;
      }

      id = R.id.Ad;
      RelativeLayout holder62 = ViewBindings.findChildViewById(rootView, id);
      if (holder62 == null) {
        break missingId;
      }

      id = R.id.Bd;
      View divider11View = ViewBindings.findChildViewById(rootView, id);
      if (divider11View == null) {
        break missingId;
      }
      DividerBinding divider11 = DividerBinding.bind(divider11View);

      id = R.id.Cd;
      TextView label56 = ViewBindings.findChildViewById(rootView, id);
      if (label56 == null) {
        break missingId;
      }

      // section2 is typed as ConstraintLayout, the same requirement as section1.
      id = R.id.Dd;
      ConstraintLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.Ed;
      TextView label57 = ViewBindings.findChildViewById(rootView, id);
      if (label57 == null) {
        break missingId;
      }

      // The last divider lookup, with the same two steps as the earlier dividers.
      id = R.id.Fd;
      View divider12View = ViewBindings.findChildViewById(rootView, id);
      if (divider12View == null) {
        break missingId;
      }
      DividerBinding divider12 = DividerBinding.bind(divider12View);

      id = R.id.Gd;
      TextView label58 = ViewBindings.findChildViewById(rootView, id);
      if (label58 == null) {
        break missingId;
      }

      // The last required view. Once it passes, every local used by the constructor call below is
      // assigned and non-null.
      id = R.id.Id;
      RelativeLayout holder63 = ViewBindings.findChildViewById(rootView, id);
      if (holder63 == null) {
        break missingId;
      }

      // coordinator is passed twice, as the rootView argument and as the coordinator argument, so
      // getRoot and the coordinator field return the same object. The arguments are positional and
      // many neighbors share a type, so this list must match the constructor's parameter order
      // exactly.
      return new ActivitySettingsBinding(coordinator, holder1, holder2, holder3, icon1, icon2,
          icon3, icon4, icon5, icon6, icon7, icon8, icon9, icon10, icon11, icon12, icon13, icon14,
          icon15, icon16, icon17, icon18, icon19, icon20, icon21, icon22, icon23, icon24, icon25,
          icon26, icon27, icon28, icon29, icon30, icon31, holder4, holder5, holder6, holder7,
          dividerView, checkbox1, holder8, checkbox2, holder9, checkbox3, holder10, toggle1,
          divider1, label1, toggle2, divider2, label2, checkbox4, holder11, checkbox5, holder12,
          divider3, section1, label3, label4, coordinator, label5, holder13, label6, holder14,
          label7, holder15, label8, label9, holder16, label10, label11, holder17, label12, label13,
          holder18, label14, label15, holder19, label16, label17, holder20, label18, label19,
          holder21, checkbox6, holder22, checkbox7, holder23, checkbox8, holder24, label20,
          holder25, label21, checkbox9, holder26, divider4, label22, toggle3, divider5, label23,
          label24, holder27, label25, holder28, label26, toggle4, divider6, label27, checkbox10,
          image, holder29, label28, holder30, linearHolder, toggle5, holder31, label29, holder32,
          label30, holder33, label31, holder34, label32, label33, holder35, label34, toggle6,
          holder36, label35, holder37, holder38, label36, label37, holder39, label38, holder40,
          toggle7, checkbox11, holder41, label39, divider7, label40, scrollView, divider8, label41,
          label42, holder42, holder43, holder44, label43, holder45, holder46, holder47, holder48,
          label44, holder49, label45, label46, holder50, label47, divider9, label48, checkbox12,
          holder51, checkbox13, holder52, label49, holder53, label50, toggle8, checkbox14,
          holder54, label51, holder55, label52, label53, holder56, divider10, label54, label55,
          holder57, toolbar, toggle9, checkbox15, holder58, checkbox16, holder59, checkbox17,
          holder60, toggle10, holder61, checkbox18, holder62, divider11, label56, section2,
          label57, divider12, label58, holder63);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    // getResourceName turns it into text of the form package:type/entry; for R.id.a, the text ends
    // with id/a.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than a custom type, with the fixed prefix followed by
    // the resource name. A caller that wants to handle a layout mismatch must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout resource R.layout.o and binds it. When attachToParent is true, parent must
   * not be null, because parent.addView is called on it. When it is false, parent may be null and
   * serves only to give the inflater layout parameters for the new root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the view itself, so attachment happens at most
    // once, below. It also makes inflate return the layout's own root rather than parent, which is
    // the view bind must cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.o, parent, false);
    // Attachment happens before bind, so if bind throws, the new view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks that the inflated layout carries every required id; a mismatch surfaces here as
    // the missing-view exception.
    return bind(root);
  }
}
