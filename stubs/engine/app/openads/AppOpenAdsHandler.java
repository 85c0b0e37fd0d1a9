package engine.app.openads;

/** Stand-in for the engine's app-open ad handler (engine core not available): only its on/off flag. */
public class AppOpenAdsHandler {
    public static boolean showAppOpenAd = true;
}
