/*
 * On broadcast, when a network is available and a last-searched location is stored, this receiver
 * loads weather for that city and builds a WeatherModel from the forecast day matching today. It
 * then downloads the current condition icon and shows a notification with it. Control runs from
 * onReceive to checkLocationAvailable, then through the Utils.loadWeatherForCity callback to
 * OnWeatherFindListener, LoadImage, onImageDownloaded and finally NotificationView. The fields
 * context and weatherModel carry state from onReceive to the later download callback on the same
 * instance.
 */
package com.tools.weather.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.utils.NotificationView
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.fcm.imageparser.ImageDownloader
import engine.app.fcm.imageparser.LoadImage

class WeatherReceiver : BroadcastReceiver(), ImageDownloader {

    /**
     * Set in onReceive and read later in onImageDownloaded, after the image download completes.
     */
    var context: Context? = null
    /**
     * Holds the last model found, which is handed to NotificationView together with the downloaded
     * bitmaps.
     */
    var weatherModel: WeatherModel? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            this.context = context
            checkLocationAvailable(context, object : OnWeatherFindListener {
                override fun onWeatherFound(weatherModel: WeatherModel?) {
                    weatherModel?.let {
                        this@WeatherReceiver.weatherModel = it
                        // The null check runs first so the later !! cannot throw here; the "NA"
                        // comparison ignores case, so "na" also skips the download.
                        if (weatherModel.data?.current?.condition?.icon != null
                            && !weatherModel.data?.current?.condition?.icon.equals("NA", true)
                            && weatherModel.data?.current?.condition?.icon!!.isNotEmpty()
                        ) {
                            val icons: ArrayList<String> = ArrayList()
                            icons.add(weatherModel.data?.current?.condition?.icon!!)
                            // This receiver is passed as the ImageDownloader, so download results
                            // come back to onImageDownloaded.
                            val imageLoader = LoadImage(context, icons, this@WeatherReceiver)
                            imageLoader.startDownload()
                        }
                    }
                }
            })
        }
    }

    /**
     * Does nothing when offline or when no location has been saved.
     */
    fun checkLocationAvailable(context: Context, listener: OnWeatherFindListener) {
        if (Utils.isNetworkAvailable(context)) {
            val prefs = Prefs(context)
            val cityCountry: String?
            cityCountry = prefs.lastSearchLocation
            if (cityCountry != null) {
                Utils.loadWeatherForCity(context,
                    cityCountry, object : WeatherResponseListener {
                        override fun onWeatherLoaded() {
                        }

                        override fun onWeatherError(message: String) {
                            // Success arrives through onWeatherError with the message "data
                            // found", since onWeatherLoaded is empty; the data is then read from
                            // the WeatherReportData singleton rather than from the callback.
                            if (message.equals("data found")) {
                                val data = WeatherReportData.getInstance().weatherData
                                val forecastDays = data.forecast?.forecastday
                                if (forecastDays != null) {
                                    if (forecastDays.size > 0) {
                                        for (item in forecastDays) {
                                            // This is a case-sensitive substring match against
                                            // today's date string.
                                            if (item.date.contains(
                                                    Utils.getCurrentDateString(System.currentTimeMillis()),
                                                    false
                                                )
                                            ) {
                                                val weatherModel = WeatherModel()
                                                weatherModel.updatedAt = System.currentTimeMillis()
                                                val weatherDay = item.weatherDay
                                                weatherModel.maxTempC = weatherDay?.maxTempC
                                                weatherModel.minTempC = weatherDay?.minTempC
                                                weatherModel.currentTempC =
                                                    data.current?.tempC
                                                val location = data.location
                                                weatherModel.cityName = location?.name
                                                weatherModel.pm10 =
                                                    data.current?.airQuality?.pm10
                                                weatherModel.data = data
                                                // Overwrites the stored location with the returned
                                                // location name, so the next run queries by that
                                                // name.
                                                prefs.lastSearchLocation = data.location?.name
                                                prefs.lastRequestTime = System.currentTimeMillis()
                                                listener.onWeatherFound(weatherModel)
                                                // Stops at the first matching day, so the listener
                                                // is called at most once.
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun onImageDownloaded(map: Map<String, Bitmap>?) {
        // Skips the notification when the context was never set or the download returned a null
        // map.
        if (context != null && map != null) {
            NotificationView.showNotification(context!!, weatherModel, map)
        }
    }
}
