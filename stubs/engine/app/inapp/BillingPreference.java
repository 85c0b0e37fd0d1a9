/*
 * Each plan is its own boolean key, so several flags can be true at once; setters save with apply.
 */
package engine.app.inapp;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the engine's stored plan flags (engine core not available), in SharedPreferences; all unpaid at first. */
public class BillingPreference {
    private final SharedPreferences prefs;

    public BillingPreference(Context context) {
        prefs = context.getSharedPreferences("engine_billing_prefs", Context.MODE_PRIVATE);
    }

    private boolean get(String key) { return prefs.getBoolean(key, false); }
    private void set(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public boolean isWeekly() { return get("weekly"); }
    public void setWeekly(boolean value) { set("weekly", value); }
    public boolean isMonthly() { return get("monthly"); }
    public void setMonthly(boolean value) { set("monthly", value); }
    public boolean isQuarterly() { return get("quarterly"); }
    public void setQuarterly(boolean value) { set("quarterly", value); }
    public boolean isHalfYearly() { return get("halfYearly"); }
    public void setHalfYearly(boolean value) { set("halfYearly", value); }
    public boolean isYearly() { return get("yearly"); }
    public void setYearly(boolean value) { set("yearly", value); }
    public boolean isPro() { return get("pro"); }
    public void setPro(boolean value) { set("pro", value); }
}
