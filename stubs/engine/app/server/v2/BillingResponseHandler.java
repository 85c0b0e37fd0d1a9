package engine.app.server.v2;

import java.util.ArrayList;

/** Stand-in for the engine's plan list from its server (engine core not available): no plans. */
public class BillingResponseHandler {
    private static final BillingResponseHandler INSTANCE = new BillingResponseHandler();
    private final ArrayList<Billing> billingResponse = new ArrayList<>();

    public static BillingResponseHandler getInstance() {
        return INSTANCE;
    }

    public ArrayList<Billing> getBillingResponse() {
        return billingResponse;
    }
}
