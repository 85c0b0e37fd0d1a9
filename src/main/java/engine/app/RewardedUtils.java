package engine.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pnd.adshandler.R;

import com.google.android.gms.ads.rewarded.RewardItem;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.Utils;

/**
 * RewardedUtils
 * <p>
 * This class handles all rewarded ad related functionalities for features
 * within the application.
 * <p>
 * RESPONSIBILITIES:
 * <p>
 * 1. Check feature availability and determine when IAP prompt should appear.
 * 2. Manage per-feature usage counts (free count, remaining count, per-day count).
 * 3. Display Rewarded Ad dialog with UI adjustments based on conditions.
 * 4. Handle rewarded ad completion callback.
 * 5. Provide callback interface to notify Activities/Fragments to continue or cancel.
 * <p>
 * Features supported:
 * - REWARDED_FEATURE_1 → REWARDED_FEATURE_5 (remaining count per feature)
 */
public class RewardedUtils {

    /**
     * Activity reference used for ad display and UI operations.
     */
    public final Activity activity;


    /**
     * GCM Preferences for storing and retrieving counters.
     */
    public final GCMPreferences prefs;

    /**
     * RewardedContinueCallback Interface
     * <p>
     * Used for notifying the calling Activity or Fragment about the user's
     * decision after rewarded ad interaction.
     */
    public interface RewardedContinueCallback {

        /** Called when user continues, or when no prompt is needed. */
        void onContinued();

        /** Called when user cancels the dialog. */
        void onCancelled();
    }

    /**
     * Constructor
     *
     * @param activity Context used for dialogs, ads and preferences.
     */
    public RewardedUtils(Activity activity) {
        this.activity = activity;
        // Counters are read and written through this one preferences object for the instance's
        // lifetime.
        prefs = new GCMPreferences(activity);
    }

    /**
     * showRewardedAndContinuePrompt()
     * <p>
     * Entry point for showing the rewarded ad prompt dialog for a feature.
     * <p>
     * Conditions to show prompt:
     * 1. User has not purchased the app.
     * 2. Rewarded feature conditions satisfied (or free count available).
     * If false: User is allowed to continue without dialog.
     *
     * @param featureKey       (ex: "REWARDED_FEATURE_1")
     * @param featureName      used for dialog text/title
     * @param drawable             icon image shown in the rewarded dialog
     * @param callback         Callback to notify continue or cancel when user navigates
     */
    public void showRewardedAndContinuePrompt(
            String featureKey,
            String featureName,
            int drawable,
            RewardedContinueCallback callback
    ) {

        /**
         * Fetch how many times the user has already continued this feature.
         * Used for remaining attempts logic.
         */
        int remainingCount = getRemainingInAppCount(featureKey);

        // Both checks run here only for logging. The decision below calls shouldShowIapPrompt
        // again.
        System.out.println("Robin RewardedUtils.showRewardedAndContinuePrompt "
                + shouldShowIapPrompt(activity, featureKey)+" "+isRewardedAvailable(activity));
        /**
         * Check if IAP prompt should be shown based on
         * 1. Free usage conditions
         * 2. Rewarded availability conditions
         */
        if (shouldShowIapPrompt(activity, featureKey)) {

            /**
             * Show rewarded ad prompt dialog
             */
            showRewardedDialog(
                    activity,
                    featureKey,
                    featureName,
                    remainingCount,
                    drawable,
                    new InAppDialog() {

                        /**
                         * onContinue()
                         * Triggered when user selects "Continue".
                         * Increments the feature's remaining count in SharedPreferences.
                         */
                        @Override
                        public void onContinue() {

                            // Increase feature usage count.
                            incrementFeatureCountFor(RewardedUtils.this, featureKey);

                            // Return feedback to caller.
                            callback.onContinued();
                        }

                        /**
                         * onCancel()
                         * Triggered when user closes dialog.
                         */
                        @Override
                        public void onCancel() {
                            callback.onCancelled();
                        }

                        /**
                         * showRewardedAd()
                         * Displays a rewarded ad when user clicks Watch Button.
                         */
                        @Override
                        public void showRewardedAd(Dialog dialog) {

                            // Only show if a device internet connection exists.
                            if (Utils.isNetworkConnected(getActivity(RewardedUtils.this))) {

                                AHandler.getInstance().showRewardedVideo(getActivity(RewardedUtils.this), "REWARDED_PROMPT", false, new OnRewardedEarnedItem() {
                                    @Override
                                    public void onRewardedFailed(String errorCode) {
                                        Log.d("RewardedUtils", "onRewardedFailed: " + errorCode);
                                    }

                                    // The ad flow completes on dismiss, not in onUserEarnedReward.
                                    // Whenever the ad closes, the dialog is dismissed, the per-day
                                    // count goes up and the feature continues. The feature's own
                                    // count is not incremented on this path.
                                    @Override
                                    public void onRewardedDismiss() {
                                        Log.d("RewardedUtils", "onRewardedDismiss: ");
                                        dialog.dismiss();
                                        // The per-day counter has no feature key, so watching an
                                        // ad for any feature uses up the same daily allowance
                                        // checked in showRewardedDialog.
                                        getPrefs(RewardedUtils.this).setLastPerDayCount(getPrefs(RewardedUtils.this).getLastPerDayCount() + 1);
                                        callback.onContinued();

                                    }

                                    @Override
                                    public void onRewardedLoaded() {
                                        Log.d("RewardedUtils", "onRewardedLoaded: ");
                                    }

                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        Log.d("RewardedUtils", "onUserEarnedReward: ");
                                    }
                                });

                            } else {
                                // If internet unavailable → show message.
                                Utils.showMessage(
                                        getActivity(RewardedUtils.this),
                                        getActivity(RewardedUtils.this).getResources().getString(R.string.g)
                                );
                            }
                        }

                        /**
                         * onPurchase()
                         * Triggered when user selects Purchase from dialog.
                         */
                        @Override
                        public void onPurchase() {
                            // Purchasing does not dismiss the dialog or call back; the caller
                            // hears nothing until another button is used.
                            AHandler.getInstance().launchPurchase(getActivity(RewardedUtils.this), "REWARDED_PROMPT");
                        }
                    }
            );

        } else {

            /**
             * If conditions not met → directly continue feature flow.
             */
            callback.onContinued();
        }
    }

    /**
     * Interface used to handle button interactions inside the rewarded dialog.
     * <p>
     * Implemented inside showRewardedAndContinuePrompt().
     */
    public interface InAppDialog {

        /**
         * Called when the user taps "Continue" while free usage
         * attempts are still available.
         *
         * The implementing class increments the feature count here.
         */
        void onContinue();

        /**
         * Called when the user taps the close / cancel button (X icon).
         * This indicates the user does not want to continue the feature.
         */
        void onCancel();

        /**
         * Called when the user clicks the "Watch Ad" button.
         * Responsible for loading and displaying a rewarded advertisement.
         *
         */
        void showRewardedAd(Dialog dialog);

        /**
         * Called when the user clicks the "Purchase" button.
         */
        void onPurchase();
    }

    /**
     * Utility method used inside Lambda to hide a view.
     *
     * @param view View to hide
     */
    public static void hideView(View view) {
        // Used as the rewarded-load callback to hide the ad placeholder once loading reports back.
        view.setVisibility(View.GONE);
    }

    /**
     * Internal method to retrieve the activity reference.
     */
    public static Activity getActivity(RewardedUtils rewardedUtils) {
        return rewardedUtils.activity;
    }

    /**
     * Internal accessor for SharedPreferences instance.
     */
    public static GCMPreferences getPrefs(RewardedUtils rewardedUtils) {
        return rewardedUtils.prefs;
    }

    /**
     * Static bridge so the anonymous dialog listener can update counts on this instance.
     */
    public static void incrementFeatureCountFor(RewardedUtils rewardedUtils, String featureKey) {
        rewardedUtils.incrementFeatureCount(featureKey);
    }

    /**
     * Safely converts string value to integer.
     *
     * @return Integer value, or -1 if conversion fails.
     */
    public final int parseCount(String value) {
        // A null or non-numeric value gives -1 through the caught exception. Callers treat -1 as
        // "absent", so a real -1 cannot be told apart.
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns currently stored remaining count for the given feature.
     * <p>
     * This value reflects the number of times the feature
     * has been continued via the dialog.
     *
     * @param featureKey ex: "REWARDED_FEATURE_1"
     */
    public final int getRemainingInAppCount(String featureKey) {

        // Unknown keys return -1. Through the entry point they never reach the dialog, because
        // getFreeUseCount returns "" for them.
        switch (featureKey) {
            case "REWARDED_FEATURE_1":
                return prefs.getRemainingInAppCountFeature1();

            case "REWARDED_FEATURE_2":
                return prefs.getRemainingInAppCountFeature2();

            case "REWARDED_FEATURE_3":
                return prefs.getRemainingInAppCountFeature3();

            case "REWARDED_FEATURE_4":
                return prefs.getRemainingInAppCountFeature4();

            case "REWARDED_FEATURE_5":
                return prefs.getRemainingInAppCountFeature5();
        }
        return -1;
    }

    /**
     * Retrieves the free usage configuration for each feature.
     * <p>
     * Expected format:
     * "F#F#12#5#R" → Feature1#Feature2#Feature3#Feature4#Feature5
     * <p>
     *
     */
    public final String getFreeUseCount(String featureKey) {

        String freeUseString = Slave.REWARDED_VIDEO_freeusecount;

        // A null value or one without '#' yields "", which parseCount turns into -1, so
        // shouldShowIapPrompt returns false and the feature runs without a prompt.
        if (freeUseString == null || !freeUseString.contains("#")) {
            return "";
        }

        try {
            // split drops trailing empty fields, so "F#F#12" has three entries and
            // REWARDED_FEATURE_4 or 5 index past the end. That exception is caught below and "" is
            // returned. Example: "F#F#12#5#R" gives "12" for feature 3 and "R" for feature 5.
            String[] freeFeatureCountArray = freeUseString.split("#");

            if (freeFeatureCountArray.length > 0) {

                // Keys outside REWARDED_FEATURE_1..5 return "", which also means no prompt.
                switch (featureKey) {

                    case "REWARDED_FEATURE_1":
                        return freeFeatureCountArray[0];

                    case "REWARDED_FEATURE_2":
                        return freeFeatureCountArray[1];

                    case "REWARDED_FEATURE_3":
                        return freeFeatureCountArray[2];

                    case "REWARDED_FEATURE_4":
                        return freeFeatureCountArray[3];

                    case "REWARDED_FEATURE_5":
                        return freeFeatureCountArray[4];
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Determines whether the rewarded feature prompt should be shown.
     * <p>
     * Logic includes:
     * - R  → feature requires rewarded ad.
     * - reward availability conditions must be satisfied
     * via `isRewardedAvailable()`.
     *
     * @return true if user needs to watch reward or purchase.
     *false if feature can be continued without prompt.
     */
    public final boolean shouldShowIapPrompt(Context context, String featureKey) {

        try {
            // Do not show dialog if user already purchased.
            if (Slave.hasPurchased(context)) {
                return false;
            }

            // The config value selects the path. "R" depends on rewarded availability, any integer
            // (including "0") shows the prompt, and anything else, such as "F", continues
            // directly.
            String freeUseCount = getFreeUseCount(featureKey);

            System.out.println("Robin RewardedUtils.isShowIAPPrompt " + freeUseCount);

            /**
             * Case 1 — Feature is marked as rewarded ("R")
             * Show prompt only if rewarded reward conditions satisfied.
             */
            if (freeUseCount.equals("R")) {
                // The cast assumes the caller passes an Activity. A ClassCastException lands in
                // the catch below and returns false, so the feature continues.
                return isRewardedAvailable((Activity) context);
            }

            /**
             * Case 2 — Feature allows limited free count
             */
            return parseCount(freeUseCount) != -1;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks if rewarded ads should be shown to the user.
     * Conditions:
     * 1. User must NOT have purchased remove ads
     * 2. Rewarded flag (Slave.REWARDED_VIDEO_status) must be true
     * 3. Current date value must be >= REWARDED_VIDEO_start_date
     * 4. REWARDED_VIDEO_perdaylimit must be valid number (!= -1)
     *
     * @return true if rewarded dialog should be shown otherwise false.
     */
    public final boolean isRewardedAvailable(Activity activity) {

        // If user purchased ad removal → hide rewarded ads
        if (Slave.hasPurchased(activity)) {
            return false;
        }

        try {
            // 1. Condition to verify REWARDED_VIDEO_status from server
            boolean isStatusValid = Slave.REWARDED_VIDEO_status.equals("true");

            // 2. Condition: currentDate >= REWARDED_VIDEO_start_date
            boolean isDateValid =
                    Utils.getCurrentDate(activity) >=
                            Utils.toInt(Slave.REWARDED_VIDEO_start_date);

            // 3. Condition: REWARDED_VIDEO_perdaylimit must be valid
            boolean isPerDayLimitValid =
                    parseCount(Slave.REWARDED_VIDEO_perdaylimit) != -1;

            // All conditions must be satisfied
            return isStatusValid && isDateValid && isPerDayLimitValid;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Increments stored counter value for the specified feature.
     * <p>
     * This step is triggered when the user continues
     * while free usage count has not been exhausted.
     *
     */
    public final void incrementFeatureCount(String featureKey) {

        // Unknown keys are silently ignored, so no counter changes.
        switch (featureKey) {

            case "REWARDED_FEATURE_1":
                prefs.setRemainingInAppCountFeature1(prefs.getRemainingInAppCountFeature1() + 1);
                break;

            case "REWARDED_FEATURE_2":
                prefs.setRemainingInAppCountFeature2(prefs.getRemainingInAppCountFeature2() + 1);
                break;

            case "REWARDED_FEATURE_3":
                prefs.setRemainingInAppCountFeature3(prefs.getRemainingInAppCountFeature3() + 1);
                break;

            case "REWARDED_FEATURE_4":
                prefs.setRemainingInAppCountFeature4(prefs.getRemainingInAppCountFeature4() + 1);
                break;

            case "REWARDED_FEATURE_5":
                prefs.setRemainingInAppCountFeature5(prefs.getRemainingInAppCountFeature5() + 1);
                break;
        }
    }

    /**
     * Displays the rewarded ad dialog.
     *
     * Handles two cases:
     * 1) Feature marked as rewarded ("R") and rewarded ads available → show watch ad button with daily progress
     * 2) Free usage count configured → show continue button with progress, or only close + purchase when exhausted
     *
     *
     * @param activity               Context used for UI inflation and ad display
     * @param featureKey             Feature identifier used to determine rewarded count
     * @param featureName            Readable text displayed in dialog title
     * @param remaining_count     Number of free uses already consumed
     * @param featureDrawable             Icon shown in dialog
     * @param listener               Callback for user actions (continue, cancel, ad show, purchase)
     */
    public final void showRewardedDialog(
            Activity activity,
            String featureKey,
            String featureName,
            int remaining_count,
            int featureDrawable,
            InAppDialog listener
    ) {

        // -----------------------------------------------------
        // Inflate dialog from layout
        // -----------------------------------------------------
        Dialog rewardedDialog = new Dialog(activity);
        rewardedDialog.setContentView(R.layout.K);

        // Use a black background
        rewardedDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.BLACK)
        );

        // Set dialog to full screen
        rewardedDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );
        rewardedDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        );

        // Prevent cancelling the dialog
        rewardedDialog.setCancelable(false);


        // -----------------------------------------------------
        // UI Elements bound from dialog layout
        // -----------------------------------------------------

        RelativeLayout watchAdLayout = (RelativeLayout)
                rewardedDialog.findViewById(R.id.j1);

        View adViewContainer =
                rewardedDialog.findViewById(R.id.M);

        RelativeLayout continueLayout =
                rewardedDialog.findViewById(R.id.h1);

        LinearLayout purchaseLayout =
                rewardedDialog.findViewById(R.id.i1);

        LinearLayout remainingCountLayout =
                rewardedDialog.findViewById(R.id.t0);

        ImageView close =
                rewardedDialog.findViewById(R.id.I);

        ImageView feature_img =
                rewardedDialog.findViewById(R.id.k0);

        TextView headline =
                rewardedDialog.findViewById(R.id.W1);

        TextView titleWatchFreeAds =
                rewardedDialog.findViewById(R.id.C1);

        TextView textViewButtonText =
                rewardedDialog.findViewById(R.id.D1);

        ProgressBar progressWatchAds =
                rewardedDialog.findViewById(R.id.a1);

        ProgressBar progressRemainingFreeUses =
                rewardedDialog.findViewById(R.id.b1);

        TextView textViewAppName =
                rewardedDialog.findViewById(R.id.n);

        // -----------------------------------------------------
        // Set dialog content (Image + Text)
        // -----------------------------------------------------

        if (featureDrawable != 0) {
            // 0 means no icon is given, and the layout's own image is kept.
            feature_img.setImageDrawable(
                    ContextCompat.getDrawable(activity, featureDrawable)
            );
        }

        // An empty name keeps the layout's text. A null name throws here.
        if (!featureName.isEmpty()) {
            textViewAppName.setText(featureName);
        }

        // Add ads inside the rewarded dialog
        LinearLayout appAdsLayout = rewardedDialog.findViewById(R.id.c);
        appAdsLayout.addView(AHandler.getInstance().getAdView(
                activity, "INAPP_PROMPT_")
        );

        // Temporary Counter
        int usedFreeCount = remaining_count;

        System.out.println("Robin AHandler.showRemoveAdsDialog "+isRewardedAvailable(activity));

        /**
         * ====================================================================================
         * CASE 1 — Feature is marked as rewarded and rewarded video is available
         * ====================================================================================
         */
        if (getFreeUseCount(featureKey).equals("R") && isRewardedAvailable(activity)) {

            continueLayout.setVisibility(View.GONE);
            watchAdLayout.setVisibility(View.VISIBLE);

            // Hide the container if the ad is already loaded, otherwise hide it once loading reports back
            if (AdMobRewardedAds.getInstance(getActivity(this)).isAdLoaded()) {
                adViewContainer.setVisibility(View.GONE);
            } else {
                AHandler.getInstance().loadRewardedVideo(
                        getActivity(this),
                        () -> hideView(adViewContainer)
                );
            }

            // Per-day rewarded video limit handling
            if (Slave.REWARDED_VIDEO_perdaylimit.equals("0")) {
                // No rewarded video watch allowed today → hide UI section
                remainingCountLayout.setVisibility(View.GONE);
                watchAdLayout.setVisibility(View.GONE);
                headline.setText(activity.getResources().getString(R.string.k));

            } else if (
                    getPrefs(RewardedUtils.this).getLastPerDayCount()
                            >=
                            Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit)
            ) {

                // Daily limit reached → hide all, show limit text
                remainingCountLayout.setVisibility(View.GONE);
                watchAdLayout.setVisibility(View.GONE);
                headline.setText(activity.getResources().getString(R.string.k));

            } else {

                // Daily progress bar configuration
                headline.setText(activity.getResources().getString(
                        R.string.j,
                        Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit))
                );

                // Example: a limit of "3" with 1 ad watched today gives a bar at 1 of 3 and the
                // label "1/3".
                progressWatchAds.setMax(Utils.toInt(Slave.REWARDED_VIDEO_perdaylimit));
                progressWatchAds.setProgress(
                        getPrefs(RewardedUtils.this).getLastPerDayCount()
                );

                titleWatchFreeAds.setText(
                        getPrefs(RewardedUtils.this).getLastPerDayCount()
                                + "/" +
                                Slave.REWARDED_VIDEO_perdaylimit
                );
            }

        } else {

            // ===================================================================================
            // CASE 2 — Free usage configured per feature
            // ===================================================================================

            watchAdLayout.setVisibility(View.GONE);

            int freeUseCount =
                    Utils.toInt(getFreeUseCount(featureKey));

            // A free count of 0 leaves only close and purchase. shouldShowIapPrompt lets "0"
            // through, so this screen is reachable.
            if (freeUseCount == 0) {
                // Free usage not allowed → hide entire UI
                remainingCountLayout.setVisibility(View.GONE);
                continueLayout.setVisibility(View.GONE);
                headline.setText(
                        activity.getResources().getString(R.string.k)
                );

            } else if (usedFreeCount >= freeUseCount) {
                // Free usage limit reached → hide continue button, only show purchase
                remainingCountLayout.setVisibility(View.GONE);
                continueLayout.setVisibility(View.GONE);
                headline.setText(
                        activity.getResources().getString(R.string.k)
                );

            } else {

                // Show progress indicator for remaining free uses
                continueLayout.setVisibility(View.VISIBLE);

                headline.setText(
                        activity.getResources().getString(
                                R.string.i,
                                Integer.valueOf(freeUseCount))
                );

                // Example: "12" free uses with 5 consumed gives a bar at 5 of 12 and the button
                // text "5/12".
                progressRemainingFreeUses.setMax(freeUseCount);
                progressRemainingFreeUses.setProgress(usedFreeCount);

                textViewButtonText.setText(
                        usedFreeCount + "/" + freeUseCount
                );
            }
        }

        // -----------------------------------------------------
        // Button Click Listeners
        // -----------------------------------------------------

        watchAdLayout.setOnClickListener(v ->
                listener.showRewardedAd(rewardedDialog)
        );

        continueLayout.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when the caller continues.
            rewardedDialog.dismiss();
            listener.onContinue();
        });

        close.setOnClickListener(v -> {
            rewardedDialog.dismiss();
            listener.onCancel();
        });

        purchaseLayout.setOnClickListener(v ->
                listener.onPurchase()
        );

        //  Show message when there is no network connection
        if (!Utils.isNetworkConnected(getActivity(this))) {
            // This only warns; the dialog still opens, and the watch button checks the network
            // again when tapped.
            Utils.showMessage(
                    getActivity(this),
                    getActivity(this).getResources().getString(R.string.g)
            );
        }

        rewardedDialog.show();
    }
}
