/*
 * Routes a notification tap to a configured app screen and then closes itself, finishing on every
 * path. onCreate reads the splash and dashboard class names from GCMPreferences, cancels the
 * notification whose id came in the extras, and picks a target from the click_value, from_inhouse
 * and from_cdo_page extras. launchDashboard and launchSplash start the target by class name in a
 * fresh task, passing the click extras on. launchDashboard needs dashboardName, which onCreate
 * fills in first.
 */
package engine.app.ui;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import engine.app.fcm.GCMPreferences;

public class MapperActivity extends Activity {
    /**
     * Both names are filled in by onCreate before any launch call; null or empty means that screen
     * is not configured.
     */
    public String splashName, dashboardName;


    public final void launchSplash(String clickType, String clickValue) {

        // With no splash name nothing is started, but the finish below still runs, so the tap only
        // closes this activity.
        if (splashName != null && !splashName.isEmpty()) {
            Intent intent = new Intent();
            intent.setClassName(this, splashName);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from the target
            // does not return to older screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_value", clickValue);

            // A class name that cannot be resolved is only printed, and the activity still
            // finishes.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
        finish();
    }

    // Falls back to the splash screen when no dashboard is configured
    public final void launchDashboard(String clickType, String clickValue, boolean fromCDO) {

        if (dashboardName != null && !dashboardName.isEmpty()) {
            Intent intent = new Intent();
            intent.setClassName(this, dashboardName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_value", clickValue);
            intent.putExtra("from_cdo_page", fromCDO);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            // finish sits inside this branch because the fallback path finishes through
            // launchSplash.
            finish();

        } else {
            launchSplash(clickType, clickValue);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Color 0 has zero alpha, so the window stays transparent while the activity routes.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        GCMPreferences preferences = new GCMPreferences(this);
        splashName = preferences.getSplashName();
        dashboardName = preferences.getDashboardName();


        Intent intent = getIntent();

        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        // A missing id defaults to 0, so cancel then targets notification id 0.
        int notiId = intent.getIntExtra("keynotiId", 0);
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(notiId);
        }
        String fromInHouse = intent.getStringExtra("from_inhouse");
        boolean fromCDO = intent.getBooleanExtra("from_cdo_page", false);


        System.out.println("0643 key value " +  clickValue + "  " + notiId + " " + fromInHouse + " " + fromCDO);

        // Both extras are required; without them the activity closes and launches nothing.
        if (clickType == null || clickValue == null) {
            finish();
        } else {
            // Checks run in order: "gcm_applaunch" goes to the dashboard whatever the other extras
            // say. from_inhouse matches case-insensitively, so "TRUE" also goes there. Only the
            // CDO branch passes true on. Anything else, such as a plain notification, goes to the
            // splash screen.
            if (clickValue.equals("gcm_applaunch")) {
                launchDashboard(clickType, clickValue, false);
            } else if (fromInHouse != null && fromInHouse.equalsIgnoreCase("true")) {
                launchDashboard(clickType, clickValue, false);

            } else if (fromCDO) {
                launchDashboard(clickType, clickValue, true);
            } else {

                launchSplash(clickType, clickValue);
            }
        }



    }
}
