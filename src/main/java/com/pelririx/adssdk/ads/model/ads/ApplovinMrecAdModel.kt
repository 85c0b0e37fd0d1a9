/*
 * Wraps a loaded AppLovin MREC view with its ad, passing the view's ad unit ID and the timestamp
 * to NativeAdModel.
 */
package com.pelririx.adssdk.ads.model.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView

data class ApplovinMrecAdModel(
    val adView: MaxAdView,
    val ad: MaxAd,
    override val timeStamp: Long
) : NativeAdModel(adView.adUnitId, timeStamp)
