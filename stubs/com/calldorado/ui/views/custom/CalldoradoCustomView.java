package com.calldorado.ui.views.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the Calldorado SDK's after-call custom view (SDK not served): the host app builds its
 * view in getRootView(); CallerIdActivity hands it its own context first.
 */
public abstract class CalldoradoCustomView {
    protected static final String TAG = "CalldoradoCustomView";
    protected Context context;
    private LinearLayout linearViewGroup;

    public CalldoradoCustomView(Context context) {
        this.context = context;
    }

    public Context getCalldoradoContext() {
        return context;
    }

    public void setCalldoradoContext(Context context) {
        this.context = context;
        linearViewGroup = null;
    }

    public LinearLayout getLinearViewGroup() {
        if (linearViewGroup == null) {
            linearViewGroup = new LinearLayout(context);
            linearViewGroup.setOrientation(LinearLayout.VERTICAL);
        }
        return linearViewGroup;
    }

    public abstract View getRootView();
}
