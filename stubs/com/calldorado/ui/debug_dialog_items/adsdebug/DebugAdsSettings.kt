/*
 * Only enums and the DebugAdsSettings interface are declared here, none with a body, so all
 * settings behavior lives in the classes that implement the interface.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import kotlinx.coroutines.flow.Flow

/*
 * Stand-ins for the Calldorado SDK's ads-debug types (the SDK isn't served): the settings contract that
 * AdsDebugSettings implements and the enums it uses.
 */
enum class AdLoadingType { SEQUENTIAL, PARALLEL }

enum class AdProviderType { AdMob, APPLOVIN_NATIVE, APPLOVIN_MREC, GAM_NATIVE, GAM_MREC, Null }

enum class Variant { PRIMARY, SECONDARY }

enum class PreloadState { ENABLED, DISABLED }

interface DebugAdsSettings {
    fun isAdsEnabled(): Boolean
    val isAdFillEnabled: Boolean
    val isFullscreenEnabled: Boolean
    val isNativeFillEnabled: Boolean
    fun setAdLoadMode(type: AdLoadingType)
    fun getAdLoadModes(): List<AdLoadingType>
    fun getAdLoadMode(): AdLoadingType
    fun getAdMobBannerId(): String
    fun setAdMobKey(adMobKey: String)
    fun setApplovinNativeKey(applovinNativeKey: String)
    fun getApplovinNativeId(): String
    fun setApplovinMrecKey(applovinMrecKey: String)
    fun getApplovinMrecId(): String
    fun setGamKey(gamKey: String)
    fun getGamNativeId(): String
    fun setGamMrecKey(gamMrecKey: String)
    fun getGamMrecId(): String
    fun setNativeAdUnit(value: String)
    fun getNativeAdUnit(): String
    fun setMrecKey(value: String)
    fun getMrecUnit(): String
    fun setAdMobNativeKey(value: String)
    fun getAdMobNativeKey(): String
    fun setNativeKey(value: String)
    fun getNativeKey(): String
    fun setNativeFillEnabled(shouldFill: Boolean)
    fun setInterstitialFillEnabled(shouldFill: Boolean)
    fun setAftercallFillEnabled(shouldFill: Boolean)
    fun setBannerFillEnabled(shouldFill: Boolean)
    fun setMrecFillEnabled(shouldFill: Boolean)
    fun setPreloadEnabled(isPreloadEnabled: Boolean)
    fun isPreloadForced(): Boolean
    fun isAdTrackingEnabled(): Boolean
    fun getBannerTypes(): List<AdProviderType>
    fun getBannerType(variant: Variant): AdProviderType
    fun setBannerType(typeValue: AdProviderType)
    fun setMrecType(typeValue: AdProviderType)
    fun resetDebugConfig()
    fun getDebugLogFlow(): Flow<String>
}
