package com.pelririx.adssdk.ads.model.ads

/**
 * Stand-in for the ads SDK's base model of a loaded ad (the SDK isn't served): the ad unit id and
 * the time it was loaded, as ApplovinMrecAdModel hands them on.
 */
open class NativeAdModel(val adUnitId: String, open val timeStamp: Long)
