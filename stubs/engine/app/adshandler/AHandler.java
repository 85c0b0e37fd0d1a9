/*
 * One shared instance owns a main-looper Handler, and listener callbacks are posted to it, so they
 * never run inside the calling method. The paywall intents name their screens by class-name string
 * and carry FromSplash and Billing_PageId extras, with showBillingPage and launchPurchase passing
 * FromSplash as "false". handleGcmAction treats any unknown action as a store-page request and
 * only logs when no activity can take the intent.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import engine.app.listener.AppFullAdsCloseListner;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;

/**
 * Stand-in for the engine's ad handler (engine core not available). No ad is ever shown: banners are
 * empty views and every listener hears "no ad" (failed / closed), posted on the main looper. The
 * billing page intents open the engine's own paywall screens.
 */
public class AHandler {
    private static final AHandler INSTANCE = new AHandler();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static AHandler getInstance() {
        return INSTANCE;
    }

    public View getBannerHeader(Activity activity, String pageId) {
        return new LinearLayout(activity);
    }

    public View getBannerHeader(Activity activity, String pageId, OnBannerAdsIdLoaded listener) {
        return getBannerView(activity, pageId, listener);
    }

    public View getBannerRectangle(Activity activity, String pageId) {
        return new LinearLayout(activity);
    }

    public View getBannerView(Activity activity, String pageId, OnBannerAdsIdLoaded listener) {
        main.post(listener::onBannerFailToLoad);
        return new LinearLayout(activity);
    }

    public View getAdView(Activity activity, String pageId) {
        return new LinearLayout(activity);
    }

    public void showFullAds(Activity activity, String pageId, String eventId, boolean forced) {
    }

    public void showFullAds(Activity activity, String pageId) {
    }

    public void showFullAds(Activity activity, String pageId, AppFullAdsCloseListner listener) {
        main.post(listener::onFullAdsClosed);
    }

    public void cacheLaunchFullAd(Activity activity, OnCacheFullAdLoaded listener) {
        main.post(listener::onCacheFullAdFailed);
    }

    public void showRewardedVideo(Activity activity, String pageId, boolean forced, OnRewardedEarnedItem listener) {
        main.post(() -> listener.onRewardedFailed("no ad"));
    }

    public void loadRewardedVideo(Activity activity, Runnable onLoadResult) {
        main.post(onLoadResult);
    }

    public boolean shouldLaunchTransPage(Activity activity) {
        return false;
    }

    public Intent getPageIntent(Activity activity, String fromSplash, String pageId) {
        return billingIntent(activity, "engine.app.inapp.BillingListActivitytheme1", fromSplash, pageId);
    }

    public Intent getTransPageIntent(Activity activity, String fromSplash, String pageId) {
        return billingIntent(activity, "engine.app.inapp.BillingListActivitytheme2", fromSplash, pageId);
    }

    private static Intent billingIntent(Activity activity, String page, String fromSplash, String pageId) {
        return new Intent().setClassName(activity, page)
                .putExtra("FromSplash", fromSplash).putExtra("Billing_PageId", pageId);
    }

    public void showBillingPage(Activity activity, String pageId) {
        activity.startActivity(getPageIntent(activity, "false", pageId));
    }

    public void launchPurchase(Activity activity, String pageId) {
        showBillingPage(activity, pageId);
    }

    public void showExitPrompt(Activity activity, View anchor) {
        activity.startActivity(new Intent().setClassName(activity, "engine.app.exitapp.ExitAdsType2Activity"));
    }

    /** Push actions: remove-ads opens the paywall, share shares the store link, the others open the store page or mail. */
    public void handleGcmAction(Activity activity, String action) {
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent intent;
        switch (action) {
            case "gcm_removeads":
                showBillingPage(activity, action);
                return;
            case "gcm_shareapp":
                intent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, store), null);
                break;
            case "gcm_feedback":
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                break;
            default:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(store));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
