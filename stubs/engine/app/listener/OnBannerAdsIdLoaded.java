package engine.app.listener;

/** Stand-in for the engine's banner load listener (engine core not available). */
public interface OnBannerAdsIdLoaded {
    void loadandshowBannerAds();

    void onBannerFailToLoad();
}
