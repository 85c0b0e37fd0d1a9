/*
 * Declares the two POST endpoints of the weather flow; both send a WeatherDataRequest body and
 * return an unexecuted Call of WeatherDataResponse that NetworkHelper later enqueues.
 */
package com.tools.weather.helper.controller

import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.WeatherDataResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {

    @POST("calendar/api/weather/findcity?")
    fun findCity(
        @Body weatherDataRequest: WeatherDataRequest
    ): Call<WeatherDataResponse>

    @POST("calendar/api/weather/findweather?")
    fun findWeather(
        @Body weatherDataRequest: WeatherDataRequest
    ): Call<WeatherDataResponse>
}
