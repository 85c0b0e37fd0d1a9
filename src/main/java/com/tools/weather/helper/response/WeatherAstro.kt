/*
 * Sun and moon data for a day, kept as the strings the server sends without parsing. is_moon_up
 * and is_sun_up are ints that default to 0. Only sunrise, sunset and moonset have getters;
 * moonrise, the moon phase and illumination stay private.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class WeatherAstro(
    @SerializedName("sunrise")
    @JvmField var sunrise: String? = null,

    @SerializedName("sunset")
    @JvmField var sunset: String? = null,

    @SerializedName("moonrise")
    private var moonrise: String? = null,

    @SerializedName("moonset")
    @JvmField var moonset: String? = null,

    @SerializedName("moon_phase")
    private var moon_phase: String? = null,

    @SerializedName("moon_illumination")
    private var moon_illumination: String? = null,

    @SerializedName("is_moon_up")
    private var is_moon_up: Int = 0,

    @SerializedName("is_sun_up")
    private var is_sun_up: Int = 0
) {
    fun getMoonset(): String? {
        return moonset
    }

    fun getSunrise(): String? {
        return sunrise
    }

    fun getSunset(): String? {
        return sunset
    }
}
