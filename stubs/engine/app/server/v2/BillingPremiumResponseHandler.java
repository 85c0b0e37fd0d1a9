package engine.app.server.v2;

import java.util.ArrayList;

/** Stand-in for the engine's comparison table from its server (engine core not available): no rows. */
public class BillingPremiumResponseHandler {
    private static final BillingPremiumResponseHandler INSTANCE = new BillingPremiumResponseHandler();
    private final ArrayList<BillingPremium> billingResponse = new ArrayList<>();

    public static BillingPremiumResponseHandler getInstance() {
        return INSTANCE;
    }

    public ArrayList<BillingPremium> getBillingResponse() {
        return billingResponse;
    }
}
