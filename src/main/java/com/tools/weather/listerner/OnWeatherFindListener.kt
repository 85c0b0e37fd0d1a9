/*
 * Callback that receives a found weather model, which may be null.
 */
package com.tools.weather.listerner

import com.tools.weather.model.WeatherModel

interface OnWeatherFindListener {
    fun onWeatherFound(weatherModel: WeatherModel?)
}
