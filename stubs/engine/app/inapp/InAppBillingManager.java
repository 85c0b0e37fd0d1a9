package engine.app.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

import engine.app.listener.InAppBillingListener;

/**
 * Stand-in for the engine's Play Billing manager (engine core not available; no Play Store here).
 * Nothing can be bought: every purchase attempt reports failed, on the main looper.
 */
public class InAppBillingManager {
    private final Activity activity;
    private final InAppBillingListener listener;
    private String productId = "";

    public InAppBillingManager(Activity activity, InAppBillingListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setSelectedProductId(String productId) {
        this.productId = productId;
    }

    public void initiatePurchase(String productType, List<QueryProductDetailsParams.Product> products, boolean consume) {
        Toast.makeText(activity, "Purchases are unavailable", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFailed(Collections.singletonList(productId)));
    }
}
