/*
 * City search result envelope that parseCityJson reads. It treats the response as a success only
 * when the status is 1 and the message equals "data found"; a missing status defaults to 0.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class WeatherCityResponse(
    @SerializedName("message")
    private var message: String? = null,

    @SerializedName("status")
    private var status: Int = 0,

    @SerializedName("data")
    private var data: ArrayList<CityData>? = null
) {
    fun getData(): ArrayList<CityData>? {
        return data
    }

    fun getMessage(): String? {
        return message
    }

    fun getStatus(): Int {
        return status
    }
}
