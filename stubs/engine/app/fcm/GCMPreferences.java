/*
 * Every setter saves with apply, so later reads in the process see the value at once while the
 * disk write happens in the background. Counts read 0 and names null when unset; both first-time
 * values start true and the language page starts as not shown. getUniqueId makes a random UUID on
 * its first call, stores it, and returns that same value afterwards.
 */
package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import engine.app.serviceprovider.Utils;

/** Stand-in for the engine's preferences (engine core not available), kept in SharedPreferences. */
public class GCMPreferences {
    private final SharedPreferences prefs;
    private final Context context;

    public GCMPreferences(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("engine_gcm_prefs", Context.MODE_PRIVATE);
    }

    private int count(String key) {
        return prefs.getInt(key, 0);
    }

    private void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getRemainingInAppCountFeature1() { return count("feature1"); }
    public void setRemainingInAppCountFeature1(int value) { put("feature1", value); }
    public int getRemainingInAppCountFeature2() { return count("feature2"); }
    public void setRemainingInAppCountFeature2(int value) { put("feature2", value); }
    public int getRemainingInAppCountFeature3() { return count("feature3"); }
    public void setRemainingInAppCountFeature3(int value) { put("feature3", value); }
    public int getRemainingInAppCountFeature4() { return count("feature4"); }
    public void setRemainingInAppCountFeature4(int value) { put("feature4", value); }
    public int getRemainingInAppCountFeature5() { return count("feature5"); }
    public void setRemainingInAppCountFeature5(int value) { put("feature5", value); }

    /** Rewarded views watched today: the count is kept with its day and reads 0 on another day. */
    public int getLastPerDayCount() {
        return prefs.getInt("perDayDate", 0) == Utils.getCurrentDate(context) ? count("perDayCount") : 0;
    }

    public void setLastPerDayCount(int value) {
        prefs.edit().putInt("perDayCount", value).putInt("perDayDate", Utils.getCurrentDate(context)).apply();
    }

    public String getSplashName() { return prefs.getString("splashName", null); }
    public void setSplashName(String name) { prefs.edit().putString("splashName", name).apply(); }
    public String getDashboardName() { return prefs.getString("dashboardName", null); }
    public void setDashboardName(String name) { prefs.edit().putString("dashboardName", name).apply(); }

    public boolean isFirstTime() { return prefs.getBoolean("firstTime", true); }
    public void setFirstTime(boolean value) { prefs.edit().putBoolean("firstTime", value).apply(); }
    public String getFirsttimeString() { return prefs.getString("firstTimeString", "true"); }
    public void setFirsttimeString(String value) { prefs.edit().putString("firstTimeString", value).apply(); }

    public boolean isLanguagePageShown() { return prefs.getBoolean("languagePageShown", false); }
    public void languagePageShown(boolean value) { prefs.edit().putBoolean("languagePageShown", value).apply(); }
    public int getLanguage() { return count("language"); }
    public void setLanguage(int index) { put("language", index); }

    public int getAppLaunchCount() { return count("launchCount"); }
    public void setAppLaunchCount(int value) { put("launchCount", value); }

    public String getUniqueId() {
        String id = prefs.getString("uniqueId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uniqueId", id).apply();
        }
        return id;
    }
}
