package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

/**
 * Day summary of a forecast day.
 */
class WeatherDay(
    @SerializedName("maxtemp_c") var maxTempC: Double? = null,
    @SerializedName("mintemp_c") var minTempC: Double? = null,
    @SerializedName("avgtemp_c") var avgTempC: Double? = null,
    @SerializedName("avgtemp_f") var avgTempF: Double? = null,
    @SerializedName("condition") var condition: WeatherCondition? = null
)
