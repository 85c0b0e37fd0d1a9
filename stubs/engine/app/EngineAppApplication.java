/*
 * onCreate bumps the stored launch count into DataHubConstant and copies stored plan flags to
 * Slave.
 */
package engine.app;

import android.app.Application;

import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingPreference;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.Slave;

/** Stand-in for the engine's Application base (engine core not available): counts launches, restores the plan flags. */
public class EngineAppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GCMPreferences prefs = new GCMPreferences(this);
        prefs.setAppLaunchCount(prefs.getAppLaunchCount() + 1);
        DataHubConstant.APP_LAUNCH_COUNT = prefs.getAppLaunchCount();
        BillingPreference billing = new BillingPreference(this);
        Slave.IS_PRO = billing.isPro();
        Slave.IS_YEARLY = billing.isYearly();
        Slave.IS_HALFYEARLY = billing.isHalfYearly();
        Slave.IS_QUARTERLY = billing.isQuarterly();
        Slave.IS_MONTHLY = billing.isMonthly();
        Slave.IS_WEEKLY = billing.isWeekly();
    }
}
