/*
 * Backs an ads debug screen by reading and writing overrides in a debug config. When an override
 * is blank or null, it falls back to the aftercall config or to the ad config groups that an
 * AdLoader exposes for the incoming placement. Every setter stores its value and also marks
 * overrides as active. resetDebugConfig turns that flag off and puts the stored keys, types, fill
 * flags and load mode back to empty, null or true. getDebugLogFlow streams a log string from a
 * separate preferences file each time it changes.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import android.content.Context
import android.content.SharedPreferences

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.AdLoader
import com.calldorado.ad.AdTypes.AdPlacement

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

/**
 * All dependencies below are captured once, when the object is constructed, and are shared by
 * every getter and setter.
 */
class AdsDebugSettings(private val context: Context) : DebugAdsSettings {

    private val application = CalldoradoApplication.getInstance(context)
    private val hostAppConfig = application.getConfigs().getHostAppConfig()
    private val debugConfig = application.getConfigs().getDebugConfig()
    private val aftercallConfig = application.getConfigs().getAftercallConfig()
    /**
     * These preferences are only passed into the AdLoader; the debug log reads from a different
     * preferences file.
     */
    private val adPreferences = context.getSharedPreferences("calldorado.banners", Context.MODE_PRIVATE)
    /**
     * The incoming placement value is the only placement that any fallback lookup in this class
     * searches.
     */
    private val incomingAdType = AdPlacement.INCOMING.getValue()
    /**
     * Every fallback calls getAdConfigGroups on this one loader and takes the first group whose
     * placement matches incomingAdType.
     */
    private val adLoader = AdLoader(application, adPreferences, hostAppConfig, debugConfig, aftercallConfig)

    // General
    override fun isAdsEnabled(): Boolean = debugConfig.isAdsEnabled()
    override val isAdFillEnabled: Boolean
        get() = debugConfig.isAdFillEnabled()

    override fun setAdLoadMode(type: AdLoadingType) {
        debugConfig.setAdLoadingType(type)
        // Any change made through this class sets the overrides flag, so after one edit the stored
        // debug values count as active until resetDebugConfig runs.
        debugConfig.setOverridesActive(true)
    }

    override fun getAdLoadModes(): List<AdLoadingType> {
        return AdLoadingType.values().toList()
    }

    override fun getAdLoadMode(): AdLoadingType {
        // A null loading type means no override was chosen, so the mode comes from the aftercall
        // config. For example, with no override and sequential loading on, the result is
        // SEQUENTIAL.
        return debugConfig.getAdLoadingType() ?: if (aftercallConfig.isSequentialLoading()) {
            AdLoadingType.SEQUENTIAL
        } else {
            AdLoadingType.PARALLEL
        }
    }

    // Admob
    override fun getAdMobBannerId(): String {
        val value = debugConfig.getAdMobKey()

        // The block runs only when the stored key is empty or whitespace. It yields null when
        // there is no incoming group or that group has fewer than two entries, and the outer elvis
        // turns that null into an empty string. A group with two entries where no network contains
        // "admob" also gives an empty string.
        return value.ifBlank {
            adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
                ?.getEntries()?.takeIf { it.size >= 2 }
                ?.let { entries -> entries.firstOrNull { it.getNetwork().contains("admob") }?.getAdUnitId() ?: "" }
        } ?: ""
    }

    // Applovin
    override fun setApplovinNativeKey(applovinNativeKey: String) {
        debugConfig.setOverridesActive(true)
        debugConfig.setApplovinNativeKey(applovinNativeKey)
    }

    override fun getApplovinNativeId(): String {
        val value = debugConfig.getApplovinNativeKey()

        return value.ifBlank {
            // The match is case-sensitive: the network must contain "applovin" and the ad type
            // must equal "NATIVE". The first matching entry wins.
            adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
                ?.getEntries()?.takeIf { it.size >= 2 }
                ?.let { entries ->
                    entries.firstOrNull { it.getNetwork().contains("applovin") && it.getAdType() == "NATIVE" }
                        ?.getAdUnitId() ?: ""
                }
        } ?: ""
    }

    override fun setApplovinMrecKey(applovinMrecKey: String) {
        debugConfig.setOverridesActive(true)
        debugConfig.setApplovinMrecKey(applovinMrecKey)
    }

    override fun getApplovinMrecId(): String {
        val value = debugConfig.getApplovinMrecKey()

        return value.ifBlank {
            // This is the same lookup as above, except that it selects the "MEDIUM_RECTANGLE"
            // entry instead of the native one.
            adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
                ?.getEntries()?.takeIf { it.size >= 2 }
                ?.let { entries ->
                    entries.firstOrNull { it.getNetwork().contains("applovin") && it.getAdType() == "MEDIUM_RECTANGLE" }
                        ?.getAdUnitId() ?: ""
                }
        } ?: ""
    }

    // GAM
    override fun setGamKey(gamKey: String) {
        debugConfig.setOverridesActive(true)
        debugConfig.setGamKey(gamKey)
    }

    override fun setNativeAdUnit(value: String) {
        debugConfig.setNativeAdUnit(value)
        debugConfig.setOverridesActive(true)
    }

    override fun getNativeAdUnit(): String {
        // The aftercall native ad unit is converted with toString and used only when no debug
        // value is stored.
        return debugConfig.getNativeAdUnit().ifBlank { aftercallConfig.getNativeAdUnit().toString() }
    }

    override fun getGamNativeId(): String {
        val value = debugConfig.getGamKey()

        return value.ifBlank {
            // GAM entries are recognised by the "dfp" network substring, not by "gam".
            adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
                ?.getEntries()?.takeIf { it.size >= 2 }
                ?.let { entries ->
                    entries.firstOrNull { it.getNetwork().contains("dfp") && it.getAdType() == "NATIVE" }
                        ?.getAdUnitId() ?: ""
                }
        } ?: ""
    }

    override fun setMrecKey(value: String) {
        debugConfig.setMrecKey(value)
        debugConfig.setOverridesActive(true)
    }

    /**
     * This key is separate from the GAM MREC key read by getGamMrecId, which has its own setter.
     */
    override fun getMrecUnit(): String {
        return debugConfig.getMrecKey().ifBlank { aftercallConfig.getMrecUnit().toString() }
    }

    override fun getGamMrecId(): String {
        val value = debugConfig.getGamMrecKey()

        return value.ifBlank {
            adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
                ?.getEntries()?.takeIf { it.size >= 2 }
                ?.let { entries ->
                    entries.firstOrNull { it.getNetwork().contains("dfp") && it.getAdType() == "MEDIUM_RECTANGLE" }
                        ?.getAdUnitId() ?: ""
                }
        } ?: ""
    }

    override fun setAdMobKey(adMobKey: String) {
        debugConfig.setOverridesActive(true)
        debugConfig.setAdMobKey(adMobKey)
    }

    override fun setGamMrecKey(gamMrecKey: String) {
        debugConfig.setOverridesActive(true)
        debugConfig.setGamMrecKey(gamMrecKey)
    }

    // Rendering
    override val isFullscreenEnabled: Boolean
        get() = debugConfig.isFullscreenEnabled()

    // View Ads
    override val isNativeFillEnabled: Boolean
        get() = debugConfig.isNativeFillEnabled()

    override fun setNativeFillEnabled(shouldFill: Boolean) {
        debugConfig.setNativeFill(shouldFill)
        debugConfig.setOverridesActive(true)
    }

    override fun setInterstitialFillEnabled(shouldFill: Boolean) {
        debugConfig.setInterstitialFill(shouldFill)
        debugConfig.setOverridesActive(true)
    }

    // Others
    override fun setPreloadEnabled(isPreloadEnabled: Boolean) {
        // The preload state has three values in practice: ENABLED, DISABLED, and null after a
        // reset.
        debugConfig.setPreloadState(if (isPreloadEnabled) PreloadState.ENABLED else PreloadState.DISABLED)
        debugConfig.setOverridesActive(true)
    }

    /**
     * Only an explicit ENABLED or DISABLED forces the answer. Null, or any other state, defers to
     * the aftercall preload setting.
     */
    override fun isPreloadForced(): Boolean = when (debugConfig.getPreloadState()) {
        PreloadState.ENABLED -> true
        PreloadState.DISABLED -> false
        else -> aftercallConfig.isPreloadEnabled()
    }

    override fun setAdMobNativeKey(value: String) {
        debugConfig.setAdMobNativeKey(value)
        debugConfig.setOverridesActive(true)
    }

    override fun getAdMobNativeKey(): String {
        return debugConfig.getAdMobNativeKey().ifBlank { aftercallConfig.getAdMobNativeKey().toString() }
    }

    override fun setNativeKey(value: String) {
        debugConfig.setNativeKey(value)
        debugConfig.setOverridesActive(true)
    }

    override fun getNativeKey(): String {
        return debugConfig.getNativeKey().ifBlank { aftercallConfig.getNativeKey().toString() }
    }

    override fun isAdTrackingEnabled(): Boolean {
        return debugConfig.isAdTrackingEnabled()
    }

    override fun getBannerTypes(): List<AdProviderType> {
        return AdProviderType.values().toList()
    }

    override fun getBannerType(variant: Variant): AdProviderType {
        return when (variant) {
            // A null stored type for either variant falls through to resolveTypeForVariant, which
            // uses the entry at that variant's position.
            Variant.PRIMARY -> { debugConfig.getPrimaryType() ?: resolveTypeForVariant(variant) }
            Variant.SECONDARY -> { debugConfig.getSecondaryType() ?: resolveTypeForVariant(variant) }
        }
    }

    override fun setBannerType(typeValue: AdProviderType) {
        debugConfig.setBannerType(typeValue)
        debugConfig.setOverridesActive(true)
    }

    override fun setMrecType(typeValue: AdProviderType) {
        debugConfig.setMrecType(typeValue)
        debugConfig.setOverridesActive(true)
    }

    override fun resetDebugConfig() {
        // Overrides are switched off first, and then each stored value is cleared so that turning
        // them on later starts from the defaults.
        debugConfig.setOverridesActive(false)

        // Reset fill flags
        debugConfig.setNativeFill(true)
        debugConfig.setBannerFill(true)
        debugConfig.setInterstitialFill(true)
        debugConfig.setMrecFill(true)
        debugConfig.setAftercallFill(true)

        // Reset ad keys
        debugConfig.setApplovinNativeKey("")
        debugConfig.setApplovinMrecKey("")
        debugConfig.setGamKey("")
        debugConfig.setGamMrecKey("")
        debugConfig.setAdMobKey("")

        // Reset ad types and load mode
        debugConfig.setMrecType(null)
        debugConfig.setBannerType(null)
        debugConfig.setAdLoadingType(null)

        // Reset ad unit values
        debugConfig.setMrecKey("")
        debugConfig.setNativeAdUnit("")
        debugConfig.setAdMobNativeKey("")
        debugConfig.setNativeKey("")

        // Reset preload state
        debugConfig.setPreloadState(null)
    }

    // Falls back to the ad entry configured at the variant's position for the incoming placement
    private fun resolveTypeForVariant(variant: Variant): AdProviderType {
        // PRIMARY reads entry 0 and SECONDARY reads entry 1. Unlike the ID getters, there is no
        // two-entry minimum here, so a one-entry group still resolves PRIMARY but gives Null for
        // SECONDARY.
        val elementIndex = when (variant) {
            Variant.PRIMARY -> 0
            Variant.SECONDARY -> 1
        }

        return adLoader.getAdConfigGroups().firstOrNull { it.getPlacement() == incomingAdType }
            ?.getEntries()
            ?.getOrNull(elementIndex)
            ?.let {
                // The checks run in order, so a network containing both "applovin" and "dfp" is
                // treated as AppLovin. For example, network "admob" with any ad type gives AdMob,
                // while network "applovin" with type "BANNER" gives Null.
                when {
                    it.getNetwork().contains("applovin") -> {
                        when (it.getAdType()) {
                            "NATIVE" -> AdProviderType.APPLOVIN_NATIVE
                            "MEDIUM_RECTANGLE" -> AdProviderType.APPLOVIN_MREC
                            else -> AdProviderType.Null
                        }
                    }

                    it.getNetwork().contains("dfp") -> {
                        when (it.getAdType()) {
                            "NATIVE" -> AdProviderType.GAM_NATIVE
                            "MEDIUM_RECTANGLE" -> AdProviderType.GAM_MREC
                            else -> AdProviderType.Null
                        }
                    }

                    it.getNetwork().contains("admob") -> AdProviderType.AdMob
                    else -> AdProviderType.Null
                }
            } ?: AdProviderType.Null
    }

    override fun setAftercallFillEnabled(shouldFill: Boolean) {
        debugConfig.setAftercallFill(shouldFill)
        debugConfig.setOverridesActive(true)
    }

    override fun setBannerFillEnabled(shouldFill: Boolean) {
        debugConfig.setBannerFill(shouldFill)
        debugConfig.setOverridesActive(true)
    }

    override fun setMrecFillEnabled(shouldFill: Boolean) {
        debugConfig.setMrecFill(shouldFill)
        debugConfig.setOverridesActive(true)
    }

    /**
     * The unlimited buffer means trySend from the preference callback never fails because of a
     * full channel, so every log update is queued for the collector.
     */
    override fun getDebugLogFlow(): Flow<String> = callbackFlow {
        // The log lives under its own key in the "cdo_config_debug" preferences, not in the banner
        // preferences used by the AdLoader.
        val prefs = context.getSharedPreferences("cdo_config_debug", Context.MODE_PRIVATE)
        val key = "adSdkDebugLog"

        val initial = prefs.getString(key, "") ?: ""
        // The current value is emitted first, so a collector sees the existing log without waiting
        // for a change. A missing key emits an empty string.
        trySend(initial)

        // Changes to other keys in the same file are ignored. Each change to the log key emits the
        // whole stored string again, not just the added part.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey ->
            if (changedKey == key) {
                val log = sharedPreferences.getString(changedKey, "") ?: ""
                trySend(log)
            }
        }

        // Android holds preference listeners weakly, and the awaitClose block below refers to this
        // one, which keeps it reachable while the flow is collected.
        prefs.registerOnSharedPreferenceChangeListener(listener)

        // This keeps the flow open until the collector cancels, and then unregisters the listener
        // so it stops receiving updates.
        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.buffer(Channel.UNLIMITED)
}
