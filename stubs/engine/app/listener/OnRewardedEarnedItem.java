package engine.app.listener;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Stand-in for the engine's rewarded-ad listener (engine core not available). */
public interface OnRewardedEarnedItem {
    void onRewardedFailed(String errorCode);

    void onRewardedDismiss();

    void onRewardedLoaded();

    void onUserEarnedReward(RewardItem item);
}
