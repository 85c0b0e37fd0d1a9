/*
 * Connects a ConstraintLayout-rooted layout of checkboxes, texts, icons, an animation view and a
 * scroll container to one object with a final, typed field per view. inflate creates the tree from
 * a layout resource and passes it to bind, which resolves twenty-six child ids one after another,
 * null-checking each before the next is tried. Only when all are present does bind call the
 * constructor; the first absent id ends the chain and is reported by resource name in a
 * NullPointerException. Because the fields are final, a binding's view references never change
 * after construction.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;
import com.tools.calendar.views.MyAppCompatCheckbox;

public final class ActivityPermissionBinding implements ViewBinding {
    /**
     * The top of the inflated tree, taken from the View passed to bind by a cast rather than by an
     * id lookup; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentOne;

    @NonNull
    public final ConstraintLayout contentTwo;

    @NonNull
    public final ConstraintLayout contentThree;

    /**
     * Held as a plain View and not cast in bind, so any view class under its id is accepted; the
     * same holds for dividerOne and dividerTwo.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * Typed as LottieAnimationView, so bind throws ClassCastException if the layout puts a
     * different view class under this id.
     */
    @NonNull
    public final LottieAnimationView gifPermission;

    @NonNull
    public final AppCompatImageView imgIconOne;

    @NonNull
    public final AppCompatImageView imgIconTwo;

    @NonNull
    public final AppCompatTextView messageTextOne;

    @NonNull
    public final AppCompatTextView messageTextTwo;

    @NonNull
    public final AppCompatTextView messageThree;

    @NonNull
    public final AppCompatTextView messageFour;

    @NonNull
    public final LinearLayoutCompat permissionButtons;

    /**
     * The five checkbox fields all use MyAppCompatCheckbox, and each must exist in the layout for
     * bind to return a binding.
     */
    @NonNull
    public final MyAppCompatCheckbox permissionCheckbox;

    @NonNull
    public final MyAppCompatCheckbox permissionCheckboxOne;

    @NonNull
    public final MyAppCompatCheckbox permissionCheckboxThree;

    @NonNull
    public final MyAppCompatCheckbox permissionCheckboxFour;

    @NonNull
    public final MyAppCompatCheckbox permissionCheckboxFive;

    @NonNull
    public final LinearLayoutCompat permissionTopLayout;

    @NonNull
    public final AppCompatTextView subTitle;

    @NonNull
    public final AppCompatTextView subTitleMessage;

    @NonNull
    public final LinearLayoutCompat topMainLayout;

    @NonNull
    public final AppCompatTextView tvClickHere;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Parameter order follows the order in which bind looks the views up, not the order the fields
     * are declared in, so adding a view means inserting it at matching positions both here and in
     * the constructor call inside bind.
     */
    public ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LinearLayoutCompat topMainLayout,
                                     @NonNull AppCompatTextView subTitle,
                                     @NonNull LinearLayoutCompat permissionTopLayout,
                                     @NonNull AppCompatTextView subTitleMessage,
                                     @NonNull AppCompatTextView tvMessage,
                                     @NonNull MyAppCompatCheckbox permissionCheckbox,
                                     @NonNull MyAppCompatCheckbox permissionCheckboxOne,
                                     @NonNull MyAppCompatCheckbox permissionCheckboxThree,
                                     @NonNull MyAppCompatCheckbox permissionCheckboxFour,
                                     @NonNull MyAppCompatCheckbox permissionCheckboxFive,
                                     @NonNull AppCompatTextView tvClickHere,
                                     @NonNull ConstraintLayout contentOne,
                                     @NonNull ConstraintLayout contentTwo,
                                     @NonNull ConstraintLayout contentThree,
                                     @NonNull View divider,
                                     @NonNull LottieAnimationView gifPermission,
                                     @NonNull AppCompatImageView imgIconOne,
                                     @NonNull AppCompatImageView imgIconTwo,
                                     @NonNull View dividerOne,
                                     @NonNull View dividerTwo,
                                     @NonNull NestedScrollView scrollView,
                                     @NonNull AppCompatTextView messageTextOne,
                                     @NonNull AppCompatTextView messageTextTwo,
                                     @NonNull AppCompatTextView messageThree,
                                     @NonNull AppCompatTextView messageFour,
                                     @NonNull LinearLayoutCompat permissionButtons) {
        // Only assignments happen here; no view is read, changed or configured, so creating a
        // binding has no visible effect on the tree.
        this.rootView = rootView;
        this.topMainLayout = topMainLayout;
        this.subTitle = subTitle;
        this.permissionTopLayout = permissionTopLayout;
        this.subTitleMessage = subTitleMessage;
        this.tvMessage = tvMessage;
        this.permissionCheckbox = permissionCheckbox;
        this.permissionCheckboxOne = permissionCheckboxOne;
        this.permissionCheckboxThree = permissionCheckboxThree;
        this.permissionCheckboxFour = permissionCheckboxFour;
        this.permissionCheckboxFive = permissionCheckboxFive;
        this.tvClickHere = tvClickHere;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.contentThree = contentThree;
        this.divider = divider;
        this.gifPermission = gifPermission;
        this.imgIconOne = imgIconOne;
        this.imgIconTwo = imgIconTwo;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.scrollView = scrollView;
        this.messageTextOne = messageTextOne;
        this.messageTextTwo = messageTextTwo;
        this.messageThree = messageThree;
        this.messageFour = messageFour;
        this.permissionButtons = permissionButtons;
    }

    /**
     * Returns the ConstraintLayout root; every other field's view lies in its subtree, since bind
     * found each one by searching beneath it.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and attachToParent false: the root is created detached,
     * without layout params from a container, and the caller decides where to add it.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without letting the inflater attach, then adds the root itself when asked, while
     * still passing the parent so the inflater can build fitting layout params. With
     * attachToParent true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, because the constructor call casts it; that cast
     * runs only after all lookups succeed, so a missing child is reported before a wrong root
     * class. Example: a tree with all twenty-six ids but a FrameLayout root passes every null
     * check and then throws ClassCastException at the final cast.
     */
    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and can be
        // named in the error message.
        int id;
        // The labeled block gives every failed check a single exit: falling out of the nested ifs
        // reaches the break, which jumps to the error code after the block.
        missingId:
        {
            // Each step assigns id first and only then looks the view up, so at any failed null
            // check id holds exactly the id that was not found.
            id = R.id.m;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, so an id carried only by the root would not be found here.
            LinearLayoutCompat topMainLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (topMainLayout != null) {
                id = R.id.o;
                AppCompatTextView subTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subTitle != null) {
                    id = R.id.p;
                    LinearLayoutCompat permissionTopLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                    if (permissionTopLayout != null) {
                        // The lookups are nested rather than sequential, so each later lookup runs
                        // only inside the success branch of every earlier one.
                        id = R.id.P;
                        AppCompatTextView subTitleMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subTitleMessage != null) {
                            id = R.id.Q;
                            AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvMessage != null) {
                                id = R.id.b0;
                                // A view of another class fails at this cast with
                                // ClassCastException before the null check, while a missing view
                                // yields null, which casts without error and is caught just below.
                                MyAppCompatCheckbox permissionCheckbox = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
                                if (permissionCheckbox != null) {
                                    id = R.id.c0;
                                    MyAppCompatCheckbox permissionCheckboxOne = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
                                    if (permissionCheckboxOne != null) {
                                        id = R.id.d0;
                                        MyAppCompatCheckbox permissionCheckboxThree = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
                                        if (permissionCheckboxThree != null) {
                                            id = R.id.e0;
                                            MyAppCompatCheckbox permissionCheckboxFour = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
                                            if (permissionCheckboxFour != null) {
                                                id = R.id.f0;
                                                MyAppCompatCheckbox permissionCheckboxFive = (MyAppCompatCheckbox) ViewBindings.findChildViewById(rootView, id);
                                                if (permissionCheckboxFive != null) {
                                                    // Lookups follow a strict order: if tvClickHere and
                                                    // messageFour are both absent, the error names
                                                    // tvClickHere's id, since the chain stops at the
                                                    // first null and later ids are never tried.
                                                    id = R.id.h0;
                                                    AppCompatTextView tvClickHere = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvClickHere != null) {
                                                        id = R.id.m0;
                                                        ConstraintLayout contentOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (contentOne != null) {
                                                            id = R.id.n0;
                                                            ConstraintLayout contentTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (contentTwo != null) {
                                                                id = R.id.A0;
                                                                ConstraintLayout contentThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (contentThree != null) {
                                                                    id = R.id.C2;
                                                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (divider != null) {
                                                                        id = R.id.N4;
                                                                        // Finding the animation view here neither starts nor
                                                                        // configures it; bind only records the reference.
                                                                        LottieAnimationView gifPermission = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (gifPermission != null) {
                                                                            // If this icon is absent, the message carries this
                                                                            // id's resource name, and every view checked before
                                                                            // it, including gifPermission, is known to be
                                                                            // present.
                                                                            id = R.id.G5;
                                                                            AppCompatImageView imgIconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (imgIconOne != null) {
                                                                                id = R.id.H5;
                                                                                AppCompatImageView imgIconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (imgIconTwo != null) {
                                                                                    id = R.id.D7;
                                                                                    View dividerOne = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (dividerOne != null) {
                                                                                        id = R.id.E7;
                                                                                        View dividerTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (dividerTwo != null) {
                                                                                            // Views inside the scroll container are still found
                                                                                            // from rootView, because the search covers the whole
                                                                                            // subtree under the root's children.
                                                                                            id = R.id.S8;
                                                                                            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (scrollView != null) {
                                                                                                id = R.id.Y8;
                                                                                                AppCompatTextView messageTextOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (messageTextOne != null) {
                                                                                                    id = R.id.Z8;
                                                                                                    AppCompatTextView messageTextTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (messageTextTwo != null) {
                                                                                                        id = R.id.e9;
                                                                                                        AppCompatTextView messageThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (messageThree != null) {
                                                                                                            id = R.id.f9;
                                                                                                            AppCompatTextView messageFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (messageFour != null) {
                                                                                                                // Last lookup in the chain; passing this check is
                                                                                                                // the only way to reach the constructor call, so by
                                                                                                                // then every earlier view has been found.
                                                                                                                id = R.id.Od;
                                                                                                                LinearLayoutCompat permissionButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (permissionButtons != null) {
                                                                                                                    // Arguments go in lookup order, which matches the
                                                                                                                    // constructor's parameter order, and the binding
                                                                                                                    // holds references to the same view objects found
                                                                                                                    // above.
                                                                                                                    return new ActivityPermissionBinding((ConstraintLayout) rootView,
                                                                                                                            topMainLayout,
                                                                                                                            subTitle,
                                                                                                                            permissionTopLayout,
                                                                                                                            subTitleMessage,
                                                                                                                            tvMessage,
                                                                                                                            permissionCheckbox,
                                                                                                                            permissionCheckboxOne,
                                                                                                                            permissionCheckboxThree,
                                                                                                                            permissionCheckboxFour,
                                                                                                                            permissionCheckboxFive,
                                                                                                                            tvClickHere,
                                                                                                                            contentOne,
                                                                                                                            contentTwo,
                                                                                                                            contentThree,
                                                                                                                            divider,
                                                                                                                            gifPermission,
                                                                                                                            imgIconOne,
                                                                                                                            imgIconTwo,
                                                                                                                            dividerOne,
                                                                                                                            dividerTwo,
                                                                                                                            scrollView,
                                                                                                                            messageTextOne,
                                                                                                                            messageTextTwo,
                                                                                                                            messageThree,
                                                                                                                            messageFour,
                                                                                                                            permissionButtons);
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
            // Reached only when some null check failed, since the success path returns from inside
            // the nesting; it leaves the block with id still set to the missing one.
            break missingId;
        }
        // Converts the numeric id into its full resource name in package:type/entry form, so the
        // message names the missing view instead of a bare integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
