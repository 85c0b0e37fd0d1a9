/*
 * Holds the list of forecast days; it stays null when the "forecastday" key is missing.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class Forecast(
    @SerializedName("forecastday")
    @JvmField var forecastday: ArrayList<ForecastDay>? = null
) {
    fun getForecastday(): ArrayList<ForecastDay>? {
        return forecastday
    }
}
