package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of an API reply: "data" holds the encrypted payload.
 */
class WeatherDataResponse(@SerializedName("data") private var data: String? = null) {
    fun getData(): String? {
        return data
    }
}
