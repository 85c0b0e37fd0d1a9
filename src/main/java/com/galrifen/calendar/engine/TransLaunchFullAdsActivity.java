/*
 * Runs the startup sequence of language page, permission page and full-screen ads before
 * MainActivity opens. onCreate picks the first step from GCMPreferences: LanguageActivity leads to
 * PermissionActivity, whose result leads to tryShowFullAds, which either opens the ads trans page
 * first or goes straight to initAndShowAds. initAndShowAds copies the isNotification and
 * full-ads-type extras into fields and shows ads only when online and the type equals the Launch
 * string. Closing the ad, declining the trans page, or exiting a Launch flow all end in
 * startTargetActivity, which forwards either the click extras or the notification flag and
 * finishes this screen.
 */
package com.galrifen.calendar.engine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.application.appsrc.activity.LanguageActivity;
import com.galrifen.calendar.activities.MainActivity;
import com.galrifen.calendar.activities.PermissionActivity;
import com.galrifen.calendar.events.month.schedule.hinducalendar.R;

import engine.app.adshandler.AHandler;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.serviceprovider.Utils;

public class TransLaunchFullAdsActivity extends AppCompatActivity implements AppFullAdsCloseListner {

    /**
     * Stays null until initAndShowAds reads it, so an earlier exitLaunchFlow, for example from a
     * back press, only finishes this screen.
     */
    public String fullAdsType;
    public ProgressBar progressBar;
    /**
     * Defaults to false and is set only in initAndShowAds; the non-OK path of onAdsResult runs
     * before that and forwards false.
     */
    public boolean isNotification;
    public GCMPreferences gcmPreferences;
    public AppMapperConstant appMapperConstant;

    /**
     * Registered as field initializers during construction, which meets the framework rule that
     * launchers be registered before the activity starts.
     */
    public ActivityResultLauncher<Intent> adsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onAdsResult
    );

    public ActivityResultLauncher<Intent> languageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Runs whatever result the language page returns, so the permission page
                    // always follows it.
                    permissionLauncher.launch(new Intent(TransLaunchFullAdsActivity.this, PermissionActivity.class));
                }
            }
    );

    public ActivityResultLauncher<Intent> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onPermissionResult
    );

    /**
     * When the trans page is shown, the flow resumes in onAdsResult once it returns.
     */
    public final void tryShowFullAds() {
        if (AHandler.getInstance().shouldLaunchTransPage(this)) {
            launchFullAdsActivity();
        } else {
            initAndShowAds();
        }
    }

    /**
     * Only the Launch type moves on to MainActivity; any other type, null included, just closes
     * this screen.
     */
    public final void exitLaunchFlow() {
        if (appMapperConstant.launchType.equals(fullAdsType)) {
            startTargetActivity(MainActivity.class);
        }
        finish();
    }

    public final void onAdsResult(ActivityResult result) {
        // Any other result skips the ads and continues to MainActivity.
        if (result.getResultCode() == RESULT_OK) {
            initAndShowAds();
        } else {
            startTargetActivity(MainActivity.class);
        }
    }

    /**
     * The result code is ignored, so the flow reaches the ads step whatever the permission page
     * returns.
     */
    public final void onPermissionResult(ActivityResult result) {
        tryShowFullAds();
    }

    /**
     * The target receives the two click values in place of the isNotification flag.
     */
    public final void startWithClickExtras(Class<?> destination, String clickType, String clickValue) {
        startActivity(
                new Intent(this, destination)
                        .putExtra("click_type", clickType)
                        .putExtra("click_value", clickValue)
        );
        finish();
    }

    public final void launchFullAdsActivity() {
        Intent fullAdsIntent = AHandler.getInstance().getTransPageIntent(this, "true", "TransPage");
        adsLauncher.launch(fullAdsIntent);
    }

    public final void initAndShowAds() {
        // Reading the extras here, not in onCreate, means fullAdsType is only known once the ads
        // step has been reached.
        Intent mainIntent = getIntent();
        if (mainIntent != null) {
            isNotification = mainIntent.getBooleanExtra("isNotification", false);
            fullAdsType = mainIntent.getStringExtra(appMapperConstant.fullAdsTypeKey);
        }

        progressBar = findViewById(R.id.i9);

        // Offline, ads are skipped entirely and exitLaunchFlow decides whether MainActivity opens.
        if (!Utils.isNetworkConnected(this)) {
            exitLaunchFlow();
        } else {
            // When online, ads are requested only for the Launch type; other types exit the launch
            // flow as the offline path does.
            if (appMapperConstant.launchType.equals(fullAdsType)) {
                // Passing this as the close listener makes onFullAdsClosed continue the flow after
                // the ad.
                AHandler.getInstance().showFullAds(this, EngineAnalyticsConstant.Companion.getFullAdsLaunchEvent(), this);
            } else {
                exitLaunchFlow();
            }
        }
    }

    public final void startTargetActivity(Class<?> activityClass) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");

        // If starting the activity throws, the exception is only printed and finish is never
        // reached, so this screen stays open.
        try {
            // Both values are needed: with click_type set but click_value missing, the else branch
            // runs and only isNotification is passed on.
            if (clickType != null && clickValue != null) {
                startWithClickExtras(activityClass, clickType, clickValue);
            } else {
                startActivity(new Intent(this, activityClass).putExtra("isNotification", isNotification));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFullAdsClosed() {
        startTargetActivity(MainActivity.class);
    }

    /**
     * The default back behaviour is not invoked; back runs the same exit as the offline path.
     */
    @Override
    public void onBackPressed() {
        exitLaunchFlow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the app.pnd.adshandler resources, not from this app's R.
        setContentView(app.pnd.adshandler.R.layout.a0);
        appMapperConstant = AppMapperConstant.getInstance();
        gcmPreferences = new GCMPreferences(this);

        // When the language page has not been shown yet, it runs first, then permission, then ads.
        if (gcmPreferences.isLanguagePageShown()) {
            // Permission comes first only when isFirstTime is true and the stored first-time
            // string equals "true"; otherwise the flow goes straight to ads.
            if (gcmPreferences.isFirstTime() && gcmPreferences.getFirsttimeString().equals("true")) {
                permissionLauncher.launch(new Intent(this, PermissionActivity.class));
            } else {
                tryShowFullAds();
            }
        } else {
            languageLauncher.launch(new Intent(this, LanguageActivity.class)
                    .putExtra("come_from", true));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
