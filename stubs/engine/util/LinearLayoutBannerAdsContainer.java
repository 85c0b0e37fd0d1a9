package engine.util;

import android.content.Context;
import android.widget.LinearLayout;

import engine.app.listener.OnBannerAdsIdLoaded;

/** Stand-in for the engine's banner container (engine core not available): a plain LinearLayout. */
public class LinearLayoutBannerAdsContainer extends LinearLayout {
    public LinearLayoutBannerAdsContainer(Context context, OnBannerAdsIdLoaded listener) {
        super(context);
    }
}
