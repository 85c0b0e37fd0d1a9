/*
 * Callback that passes on found city data, which may be null, or reports that none was found.
 */
package com.tools.weather.listener

interface CityFoundData {
    fun onCityFound(cityData: ArrayList<out Any>?)
    fun onCityNotFound()
}
