package engine.app.serviceprovider;

import android.app.Activity;

/** Stand-in for the engine's rewarded-ad cache (engine core not available): never holds an ad. */
public class AdMobRewardedAds {
    private static final AdMobRewardedAds INSTANCE = new AdMobRewardedAds();

    public static AdMobRewardedAds getInstance(Activity activity) {
        return INSTANCE;
    }

    public boolean isAdLoaded() {
        return false;
    }
}
