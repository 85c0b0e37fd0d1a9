/*
 * Each Configs builds its three configs once; only DebugConfig holds state, reading and writing
 * the given preferences directly, so separate Configs objects on the same context share the same
 * overrides. Unset flags read true, unset keys read empty and unset enum settings read null; a
 * stored name that matches no constant makes valueOf throw IllegalArgumentException.
 */
package com.calldorado.configs

import android.content.Context
import android.content.SharedPreferences
import com.calldorado.ui.debug_dialog_items.adsdebug.AdLoadingType
import com.calldorado.ui.debug_dialog_items.adsdebug.AdProviderType
import com.calldorado.ui.debug_dialog_items.adsdebug.PreloadState

/*
 * Stand-ins for the Calldorado SDK's configs (not served). The debug config keeps its overrides in the
 * "cdo_config_debug" preferences; the host-app and aftercall configs hold the SDK defaults (no ad units).
 */
class Configs(context: Context) {
    private val hostAppConfig = HostAppConfig()
    private val debugConfig = DebugConfig(context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE))
    private val aftercallConfig = AftercallConfig()

    fun getHostAppConfig() = hostAppConfig
    fun getDebugConfig() = debugConfig
    fun getAftercallConfig() = aftercallConfig
}

class HostAppConfig

class AftercallConfig {
    fun isSequentialLoading() = true
    fun isPreloadEnabled() = false
    fun getNativeAdUnit() = ""
    fun getMrecUnit() = ""
    fun getAdMobNativeKey() = ""
    fun getNativeKey() = ""
}

class DebugConfig(private val prefs: SharedPreferences) {
    private fun text(key: String) = prefs.getString(key, "") ?: ""
    private fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    private fun flag(key: String) = prefs.getBoolean(key, true)
    private fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun setOverridesActive(active: Boolean) = put("overridesActive", active)
    fun isAdsEnabled() = flag("adsEnabled")
    fun isAdFillEnabled() = flag("bannerFill")
    fun isFullscreenEnabled() = flag("interstitialFill")
    fun isNativeFillEnabled() = flag("nativeFill")
    fun isAdTrackingEnabled() = flag("adTracking")
    fun setNativeFill(fill: Boolean) = put("nativeFill", fill)
    fun setBannerFill(fill: Boolean) = put("bannerFill", fill)
    fun setInterstitialFill(fill: Boolean) = put("interstitialFill", fill)
    fun setMrecFill(fill: Boolean) = put("mrecFill", fill)
    fun setAftercallFill(fill: Boolean) = put("aftercallFill", fill)
    fun getAdLoadingType() = prefs.getString("adLoadingType", null)?.let { AdLoadingType.valueOf(it) }
    fun setAdLoadingType(type: AdLoadingType?) = put("adLoadingType", type?.name)
    fun getPreloadState() = prefs.getString("preloadState", null)?.let { PreloadState.valueOf(it) }
    fun setPreloadState(state: PreloadState?) = put("preloadState", state?.name)
    fun getPrimaryType() = prefs.getString("bannerType", null)?.let { AdProviderType.valueOf(it) }
    fun getSecondaryType() = prefs.getString("mrecType", null)?.let { AdProviderType.valueOf(it) }
    fun setBannerType(type: AdProviderType?) = put("bannerType", type?.name)
    fun setMrecType(type: AdProviderType?) = put("mrecType", type?.name)
    fun getAdMobKey() = text("adMobKey")
    fun setAdMobKey(value: String) = put("adMobKey", value)
    fun getApplovinNativeKey() = text("applovinNativeKey")
    fun setApplovinNativeKey(value: String) = put("applovinNativeKey", value)
    fun getApplovinMrecKey() = text("applovinMrecKey")
    fun setApplovinMrecKey(value: String) = put("applovinMrecKey", value)
    fun getGamKey() = text("gamKey")
    fun setGamKey(value: String) = put("gamKey", value)
    fun getGamMrecKey() = text("gamMrecKey")
    fun setGamMrecKey(value: String) = put("gamMrecKey", value)
    fun getNativeAdUnit() = text("nativeAdUnit")
    fun setNativeAdUnit(value: String) = put("nativeAdUnit", value)
    fun getMrecKey() = text("mrecKey")
    fun setMrecKey(value: String) = put("mrecKey", value)
    fun getAdMobNativeKey() = text("adMobNativeKey")
    fun setAdMobNativeKey(value: String) = put("adMobNativeKey", value)
    fun getNativeKey() = text("nativeKey")
    fun setNativeKey(value: String) = put("nativeKey", value)
}
