/*
 * Air pollutant readings mapped from JSON. Every parameter has a default, so Gson can use the
 * no-argument constructor, and a missing key reads as 0.0, which looks the same as a real zero.
 * no2, o3 and so2 are private and have no getter.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class AirQuality(
    @SerializedName("co")
    @JvmField var co: Double = 0.0,

    @SerializedName("no2")
    private var no2: Double = 0.0,

    @SerializedName("o3")
    private var o3: Double = 0.0,

    @SerializedName("so2")
    private var so2: Double = 0.0,

    @SerializedName("pm2_5")
    @JvmField var pm2_5: Double = 0.0,

    @SerializedName("pm10")
    @JvmField var pm10: Double = 0.0
) {

    fun getCo(): Double {
        return co
    }

    fun getPm10(): Double {
        return pm10
    }

    fun getPm2_5(): Double {
        return pm2_5
    }
}
