package com.google.android.gms.ads.rewarded;

/** Stand-in for play-services-ads' RewardItem (not served here); no member is called. */
public interface RewardItem {
}
