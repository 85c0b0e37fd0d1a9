package com.calldorado.ad

import android.content.SharedPreferences
import com.calldorado.CalldoradoApplication
import com.calldorado.configs.AftercallConfig
import com.calldorado.configs.DebugConfig
import com.calldorado.configs.HostAppConfig

/*
 * Stand-ins for the Calldorado SDK's ad loader and placements (not served). The SDK's server sends no ad
 * configuration here, so the loader has no config groups.
 */
class AdTypes {
    enum class AdPlacement {
        INCOMING;

        fun getValue(): String = name.lowercase()
    }
}

class AdConfigEntry(private val network: String, private val adType: String, private val adUnitId: String) {
    fun getNetwork() = network
    fun getAdType() = adType
    fun getAdUnitId() = adUnitId
}

class AdConfigGroup(private val placement: String, private val entries: List<AdConfigEntry>) {
    fun getPlacement() = placement
    fun getEntries() = entries
}

class AdLoader(
    application: CalldoradoApplication,
    preferences: SharedPreferences,
    hostAppConfig: HostAppConfig,
    debugConfig: DebugConfig,
    aftercallConfig: AftercallConfig
) {
    fun getAdConfigGroups(): List<AdConfigGroup> = emptyList()
}
