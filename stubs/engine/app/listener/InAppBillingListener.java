package engine.app.listener;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the engine's billing result listener (engine core not available). */
public interface InAppBillingListener {
    void onPurchaseSuccess(ArrayList<Purchase> purchases);

    void onPurchaseFailed(List<String> productIds);

    void onPurchaseCancel(String productId);
}
