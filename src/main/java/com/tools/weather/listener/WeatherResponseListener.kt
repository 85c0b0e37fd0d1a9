/*
 * Callback signalling that weather loaded or that it failed with an error message.
 */
package com.tools.weather.listener

interface WeatherResponseListener {
    fun onWeatherLoaded()
    fun onWeatherError(message: String)
}
