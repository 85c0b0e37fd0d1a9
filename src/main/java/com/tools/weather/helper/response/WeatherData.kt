package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * The weather report: location, current conditions and the forecast days.
 */
class WeatherData(
    @SerializedName("location") var location: WeatherLocation? = null,
    @SerializedName("current") var current: WeatherCurrent? = null,
    @SerializedName("forecast") var forecast: Forecast? = null
)
