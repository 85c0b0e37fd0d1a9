/*
 * One forecast day: its date string, epoch, day summary, astronomy times and hourly entries. The
 * date defaults to "" rather than null, although its getter is declared nullable. date_epoch is
 * private and has no getter.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class ForecastDay(
    @SerializedName("date")
    @JvmField var date: String = "",

    @SerializedName("date_epoch")
    private var date_epoch: Long = 0,

    @SerializedName("day")
    @JvmField var weatherDay: WeatherDay? = null,

    @SerializedName("astro")
    @JvmField var weatherAstro: WeatherAstro? = null,

    @SerializedName("hour")
    @JvmField var weatherHour: ArrayList<WeatherHour>? = null
) {
    fun getDate(): String? {
        return date
    }

    fun getWeatherAstro(): WeatherAstro? {
        return weatherAstro
    }

    fun getWeatherDay(): WeatherDay? {
        return weatherDay
    }

    fun getWeatherHour(): ArrayList<WeatherHour>? {
        return weatherHour
    }
}
