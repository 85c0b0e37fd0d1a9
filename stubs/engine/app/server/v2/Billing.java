package engine.app.server.v2;

/** Stand-in for the engine's paywall plan row from its server (engine core not available). */
public class Billing {
    public String billing_type = "", product_id = "", product_price = "", pre_product_price = "",
            product_offer_text = "", product_offer_sub_text = "", product_offer_src = "",
            iap_trial_des = "", iap_product_trial_des = "", button_text = "", button_sub_text = "";
    public boolean product_offer_status;
}
