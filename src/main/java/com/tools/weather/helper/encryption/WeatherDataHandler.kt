/*
 * Builds encrypted request bodies and decodes encrypted responses for city search and weather
 * reports. Outgoing, getJsonObject turns a request into JSON, encrypts it with MCrypt, stores the
 * text in a WeatherDataRequest and returns that wrapper as a JSONObject. Incoming, the two public
 * parse methods decrypt the data of a WeatherDataResponse to UTF-8 JSON and pass it to a private
 * parser, which maps it with Gson and calls the listener. The report path also writes the
 * threshold to Prefs and the report into the WeatherReportData singleton, so other screens read
 * the result from there.
 */
package com.tools.weather.helper.encryption

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.tools.holiday.helper.encryption.MCrypt
import com.tools.weather.helper.request.WeatherDataRequest
import com.tools.weather.helper.response.CityData
import com.tools.weather.helper.response.WeatherCityResponse
import com.tools.weather.helper.response.WeatherDataResponse
import com.tools.weather.helper.response.WeatherReportResponse
import com.tools.weather.listener.CityFoundData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.utils.Prefs
import com.tools.weather.helper.handler.WeatherReportData
import org.json.JSONObject

class WeatherDataHandler(private var context: Context) {
    private val logTag = "WeatherDataHandler"
    private val gson = Gson()
    /**
     * Decrypts both response paths; outgoing requests build their own MCrypt in
     * getEncryptedString.
     */
    private val crypt = MCrypt()
    private val prefs: Prefs = Prefs(context)

    /**
     * Returns the encrypted bytes as text from MCrypt.bytesToString; if encryption throws, it logs
     * the error and returns the initial empty string.
     */
    private fun getEncryptedString(jsonStr: String): String {
        var encryptedString = ""
        // a fresh cipher instance is used for every request
        val localCrypt = MCrypt()
        try {
            val encrypted: ByteArray = localCrypt.encrypt(jsonStr)
            encryptedString = MCrypt.bytesToString(encrypted)
        } catch (e: Exception) {
            Log.d(logTag, "getEncryptedString: ${e.message}")
            e.printStackTrace()
        }
        return encryptedString
    }

    /**
     * baseRequest must be a WeatherDataRequest, or the cast throws ClassCastException. request is turned
     * into JSON and encrypted before baseRequest itself is serialized.
     */
    fun getJsonObject(baseRequest: Any, request: Any): JSONObject {
        val gson = Gson()
        val json: String = gson.toJson(request)
        (baseRequest as WeatherDataRequest).setData(getEncryptedString(json))
        val dataRequestJson = gson.toJson(baseRequest)
        Log.d(logTag, "getJsonObject:  $dataRequestJson")
        return JSONObject(dataRequestJson)
    }

    private fun parseCityJson(response: String?, listener: CityFoundData) {
        if (response == null) {
            return
        }
        val weatherData: WeatherCityResponse =
            gson.fromJson(response, WeatherCityResponse::class.java)
        // Success needs both status 1 and the exact, case-sensitive message "data found"; a
        // missing status becomes 0 and counts as failure.
        if (weatherData.getStatus() == 1 && weatherData.getMessage() == "data found") { // no error
            if (weatherData.getData() != null && weatherData.getData()!!.size > 0) {
                // Hands the listener a new list, so later changes to it leave the parsed response
                // alone.
                val cityData: ArrayList<CityData>? = weatherData.getData()?.let { ArrayList(it) }
                Log.d(logTag, "parseDecryptCityWeatherData: cityData " + cityData?.size)
                listener.onCityFound(cityData)
            } else {
                // Success with a null or empty list is reported the same as a failed lookup.
                listener.onCityNotFound()
            }
        } else {
            listener.onCityNotFound()
        }
    }

    private fun parseReportJson(response: String?, weatherResponseListener: WeatherResponseListener) {
        if (response == null) {
            return
        }
        val weatherData: WeatherReportResponse =
            gson.fromJson(response, WeatherReportResponse::class.java)
        if (weatherData.status == 1 && weatherData.message == "data found") { // no error
            if (weatherData.data != null) {
                // The threshold is stored before the report is published, even when it is absent
                // from the JSON.
                prefs.lastThresholdTime = weatherData.threshold
                // Shared state: this replaces any earlier report for every reader of the
                // singleton.
                WeatherReportData.getInstance().weatherData = weatherData.data
                if (weatherData.data!!.forecast!!.getForecastday()!!.size > 0) {
                    weatherResponseListener.onWeatherError(weatherData.message)
                } else {
                    weatherResponseListener.onWeatherLoaded()
                }
            } else {
                // A success without data, and any failure status below, both end in
                // onWeatherLoaded, so the caller gets no separate error signal for these cases.
                weatherResponseListener.onWeatherLoaded()
            }
        } else {
            weatherResponseListener.onWeatherLoaded()
        }
    }

    fun parseWeatherCityData(response: Any?, listener: CityFoundData) {
        if (response == null) {
            return
        }
        // A response of any other type is ignored and no callback fires, just as with null.
        if (response is WeatherDataResponse) {
            Log.d(logTag, "parseWeatherCityData: ${response.getData()}")
            println("WeatherDataHandler.parseWeatherData " + response.getData())
            try {
                val decrypted = crypt.decrypt(response.getData())
                val data = String(decrypted, Charsets.UTF_8)
                Log.d(logTag, "parseWeatherCityData: decrypt $data")
                parseCityJson(data, listener)
            } catch (e: Exception) {
                // Decryption, Gson parsing and any exception thrown inside the listener's
                // onCityFound all end here and turn into onCityNotFound.
                listener.onCityNotFound()
                e.printStackTrace()
            }
        }
    }

    fun parseWeatherReportData(
        response: Any?,
        weatherResponseListener: WeatherResponseListener
    ) {
        if (response == null) {
            return
        }
        if (response is WeatherDataResponse) {
            Log.d(logTag, "parseWeatherReportData: ${response.getData()}")
            try {
                val decrypted = crypt.decrypt(response.getData())
                val data = String(decrypted, Charsets.UTF_8)
                Log.d(logTag, "parseWeatherReportData: decrypt $data")
                parseReportJson(data, weatherResponseListener)
            } catch (e: Exception) {
                // Failures in decryption or parsing end with onWeatherLoaded, the same callback as
                // the normal paths.
                weatherResponseListener.onWeatherLoaded()
                e.printStackTrace()
            }
        }
    }
}
