package engine.app.adshandler;

import android.content.Context;
import android.util.Log;

/** Stand-in for the engine's server reporter (engine core and its server not available): logs the reports. */
public class EngineHandler {
    public EngineHandler(Context context) {
    }

    public void reportInAppExperiment(String productId, String pageId, String type, String bannerId,
                                      String experimentId, String inAppType, String videoUrl) {
        Log.d("EngineHandler", "inapp experiment " + productId + " " + type + " " + inAppType);
    }

    public void reportInAppPurchase(String productId, String inAppType) {
        Log.d("EngineHandler", "inapp " + productId + " " + inAppType);
    }
}
