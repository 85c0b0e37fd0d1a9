/*
 * Wrapper sent to the server, whose only field holds the encrypted payload under the JSON key
 * "data".
 */
package com.tools.weather.helper.request

import com.google.gson.annotations.SerializedName

data class WeatherDataRequest(@SerializedName("data") private var data: String? = null) {
    /**
     * The property is private, so this setter is how getJsonObject puts the payload in.
     */
    fun setData(data: String?) {
        this.data = data
    }
}
