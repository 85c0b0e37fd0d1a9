/*
 * Sends a city lookup or a weather report request and relays the outcome to a
 * WeatherResponseListener. Each call builds a WeatherDataRequest from the city request through
 * WeatherDataHandler and hands it to NetworkHelper tagged 101 or 102. Responses return here, since
 * this class is the OnNetworkListener, and are parsed by that tag. A found city leads to
 * Utils.loadWeatherForecast, while errors and missing cities end with onWeatherLoaded.
 */
package com.tools.weather.helper.controller

import android.content.Context
import android.util.Log
import com.tools.weather.helper.encryption.WeatherDataHandler
import com.tools.weather.helper.request.WeatherCityRequest
import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.CityData
import com.tools.weather.helper.response.ErrorResponse
import com.tools.weather.helper.response.WeatherDataResponse
import com.tools.weather.listener.CityFoundData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.listerner.OnNetworkListener
import com.tools.weather.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherApiController : OnNetworkListener {
    var context: Context
    var responseListener: WeatherResponseListener

    constructor(context: Context, weatherResponseListener: WeatherResponseListener) {
        this.context = context
        this.responseListener = weatherResponseListener
    }

    fun callCityApi(request: WeatherCityRequest) {
        // Runs off the calling thread; the scope is not kept, so the launched job cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.Default).launch {
            val dataRequest = WeatherDataRequest()
            // findCity receives dataRequest only after getJsonObject has been given both requests,
            // so anything it sets on dataRequest is sent.
            WeatherDataHandler(context).getJsonObject(dataRequest, request)

            val requestParams = APIClient.getApiService().findCity(dataRequest)
            // 101: city lookup request
            NetworkHelper.makeAPICall(context, requestParams, this@WeatherApiController, ErrorResponse::class.java, 101)
        }
    }

    fun callWeatherReportApi(request: WeatherCityRequest) {
        CoroutineScope(Dispatchers.Default).launch {
            val dataRequest = WeatherDataRequest()
            WeatherDataHandler(context).getJsonObject(dataRequest, request)

            val responseCall = APIClient.getApiService().findWeather(dataRequest)
            // 102: weather report request
            NetworkHelper.makeAPICall(context, responseCall, this@WeatherApiController, ErrorResponse::class.java, 102)
        }
    }

    /**
     * Each branch relaunches on Dispatchers.Default and ignores a body that is not a
     * WeatherDataResponse, null included, in which case the listener is never called.
     */
    override fun onNetworkResponse(httpCode: Int, response: Any?, fromCode: Int) {
        when (fromCode) {
            101 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    if (response is WeatherDataResponse) {
                        Log.e("WeatherApiController", " parseWeatherData CALLING_API_CITY ${response.getData()}")
                        WeatherDataHandler(context).parseWeatherCityData(response, object : CityFoundData {
                            override fun onCityFound(cityData: ArrayList<out Any>?) {
                                // Only the first entry is used; a null list yields the text "null"
                                // as the city name, and an empty list throws.
                                val city = (cityData?.get(0) as CityData?)?.getName().toString()
                                Log.e("WeatherApiController", " city name $city")
                                Utils.loadWeatherForecast(context,city, responseListener)
                            }
                            override fun onCityNotFound() {
                                responseListener.onWeatherLoaded()
                            }
                        })
                    }
                }
            }
            102 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    if (response is WeatherDataResponse) {
                        Log.e("WeatherApiController", " parseWeatherData CALLING_API_WEATHER ${response.getData()}")
                        WeatherDataHandler(context).parseWeatherReportData(response, responseListener)
                    }
                }
            }
        }
    }

    /**
     * Every failure of both requests lands here alike, whether it is no network (-3), a failed
     * call (-1) or an HTTP error, so the listener only learns that loading ended.
     */
    override fun onNetworkError(httpCode: Int, error: Any?) {
        Log.e("WeatherApiController", "onError: ")
        responseListener.onWeatherLoaded()
    }
}
