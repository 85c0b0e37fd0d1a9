/*
 * Gson fills these from the JSON keys text, icon and code; absent keys stay null.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class WeatherCondition(
    @SerializedName("text") var text: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("code") var code: Int? = null
)
