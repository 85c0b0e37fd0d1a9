/*
 * Converts WeatherData to and from a JSON string with Gson, using the same TypeToken type in both
 * directions so a round trip maps the same fields; a new Gson is built on each call.
 */
package com.tools.weather.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.weather.helper.response.WeatherData

class WeatherDataConverter {

    fun toUserInfo(userInfo: String): WeatherData {
        val gson = Gson()
        val type = object : TypeToken<WeatherData>() {}.type
        return gson.fromJson(userInfo, type)
    }

    fun toUserInfoJson(userInfo: WeatherData): String {
        val gson = Gson()
        val type = object : TypeToken<WeatherData>() {}.type
        return gson.toJson(userInfo, type)
    }
}
