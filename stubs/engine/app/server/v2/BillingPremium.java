package engine.app.server.v2;

/** Stand-in for the engine's free-vs-premium comparison row from its server (engine core not available). */
public class BillingPremium {
    public String feature_text = "", feature_icon = "", feature_text_color = "", free_text = "",
            free_text_color = "", free_icon = "", premium_text = "", premium_text_color = "", premium_icon = "";
}
