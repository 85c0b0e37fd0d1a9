/*
 * Holds stateless helpers: date and time string conversion with SimpleDateFormat, temperature
 * formatting that chooses Celsius-to-Fahrenheit conversion from a Prefs flag, a network check that
 * gates two weather API calls, a daily 08:00 alarm aimed at WeatherReceiver, and a local
 * broadcast. Both API helpers call isNetworkAvailable first and only then build a
 * WeatherCityRequest and a WeatherApiController bound to the caller's listener. When offline they
 * show a long Toast instead. Both temperature formatters go through celsiusToFahrenheit when the
 * flag is false. The object keeps no mutable state, only three delay constants.
 */
package com.tools.weather.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.text.format.DateFormat
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.pnd.adshandler.R

import com.tools.weather.helper.controller.WeatherApiController
import com.tools.weather.helper.request.WeatherCityRequest
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.receiver.WeatherReceiver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object Utils {

    /**
     * 1500 seconds converted to milliseconds, so the value is 1,500,000; getDelay1500Millis
     * returns it unchanged.
     */
    val DELAY_1500_MILLIS: Long = TimeUnit.SECONDS.toMillis(1500)
    /**
     * 1000 seconds in milliseconds, 1,000,000; DELAY_1000_MILLIS_ALT holds the same value, and
     * each constant has its own getter.
     */
    val DELAY_1000_MILLIS: Long = TimeUnit.SECONDS.toMillis(1000)
    val DELAY_1000_MILLIS_ALT: Long = TimeUnit.SECONDS.toMillis(1000)

    fun celsiusToFahrenheit(cel: Double?): Double {
        // Computes 9·C/5+32, so 25.0 gives 225/5+32 = 77.0; a null argument throws
        // NullPointerException at the !! operator.
        return 9 * cel!! / 5 + 32
    }

    /**
     * Turns 12-hour time into 24-hour time, for example "06:45 PM" becomes "18:45". Any parse failure, including
     * null input, yields an empty string.
     */
    fun formatTimeOfDay(dateStr: String?): String {
        // New formatters are built on every call, so no SimpleDateFormat state is shared between
        // calls; both use the default locale, which decides how the AM/PM marker is matched.
        val inputFormat = SimpleDateFormat("hh:mm a")
        val outputFormat = SimpleDateFormat("HH:mm")
        return try {
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    /**
     * Parses yyyy-MM-dd and returns the full weekday name, a comma with no space, the full month
     * name and a two-digit day; a null or unparseable input is caught and gives an empty string.
     */
    fun formatDayAndMonth(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("EEEE,MMMM dd")
        return try {
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Needs both date and minute-precision time, yyyy-MM-dd HH:mm, and keeps only the weekday
     * name; a bare yyyy-MM-dd string lacks the time part, fails to parse and yields an empty
     * string.
     */
    fun getWeekdayName(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val outputFormat = SimpleDateFormat("EEEE")
        return try {
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses the same input pattern as getWeekdayName but keeps only the 24-hour clock part, so a
     * value ending in 18:30 returns 18:30; failures give an empty string.
     */
    fun formatTimeFromDateTime(dateStr: String?): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val outputFormat = SimpleDateFormat("HH:mm")
        return try {
            val date = inputFormat.parse(dateStr)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun loadWeatherForCity(context: Context, city: String, weatherResponseListener: WeatherResponseListener) {
        // The network check decides the whole path. Online, a request for the city goes through a
        // controller bound to the given listener. Offline, only a Toast is shown and the listener
        // is not called here.
        if (isNetworkAvailable(context)) {
            val weatherReq = WeatherCityRequest(context, city)
            val apiController = WeatherApiController(context, weatherResponseListener)
            apiController.callCityApi(weatherReq)
        } else {
            val errorMessage = context.resources.getString(R.string.c)
            Toast.makeText(
                context, errorMessage, Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Uses the same gating and request as loadWeatherForCity; only the controller call differs,
     * callWeatherReportApi instead of callCityApi.
     */
    fun loadWeatherForecast(context: Context, city: String, weatherResponseListener: WeatherResponseListener) {
        if (isNetworkAvailable(context)) {
            val weatherReq = WeatherCityRequest(context, city)
            val apiController = WeatherApiController(context, weatherResponseListener)
            apiController.callWeatherReportApi(weatherReq)
        } else {
            val errorMessage = context.resources.getString(R.string.c)
            Toast.makeText(
                context,
                errorMessage, Toast.LENGTH_LONG
            ).show()
        }
    }

    fun buildAqiText(context: Context, aqi: String, city: String): String {
        // Joins five pieces with single spaces: weather string b, the AQI value, weather string e,
        // the city, and string b3 from the appsrc module.
        return (context.resources.getString(com.tools.weather.R.string.b) + " " + aqi + " " + context.resources.getString(com.tools.weather.R.string.e) + " " + city + " " + context.resources.getString(com.application.appsrc.R.string.b3))
    }

    fun getDelay1500Millis(): Long {
        return DELAY_1500_MILLIS
    }

    fun getCurrentTimeSeconds(): Long {
        // Integer division drops the millisecond remainder, so 12,345 ms since the epoch becomes
        // 12 s.
        return System.currentTimeMillis() / 1000
    }

    fun getCurrentDateString(time: Long?): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        // A null time leaves the calendar at the current moment; any other value is read as epoch
        // milliseconds and formatted in the default time zone.
        if (time != null) {
            cal.timeInMillis = time
        }
        return DateFormat.format("yyyy-MM-dd", cal).toString()
    }

    fun getDelay1000Millis(): Long {
        return DELAY_1000_MILLIS
    }

    fun getDelay1000MillisAlt(): Long {
        return DELAY_1000_MILLIS_ALT
    }

    fun isSpecialPosition(position: Int): Boolean {
        // True for 1, 8 and every multiple of 8 above 8. So 16 and 24 match, 12 does not, and 0
        // fails because it is not above 8.
        return position == 1 || position == 8 || (position % 8 == 0 && position > 8)
    }

    // Treats the network as available when the check itself fails
    fun isNetworkAvailable(context: Context): Boolean{
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Availability here means only that a default network is reported; its connected state
            // is not examined.
            connectivityManager.activeNetworkInfo != null
        } catch (exception: Exception) {
            true
        }
    }

    fun isHttpUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    fun formatTemperatureWithUnit(context: Context, value: Double?): String{
        val prefs = Prefs(context)
        // A true flag prints the value as stored followed by unit string k. A false flag converts
        // it first and appends unit string l. A null value prints as null in the first branch but
        // throws during conversion.
        return if (prefs.isWeatherTemp){
            val unit = context.resources.getString(com.tools.weather.R.string.k)
            "$value$unit"
        }else{
            "${celsiusToFahrenheit(value)}${context.resources.getString(com.tools.weather.R.string.l)}"
        }
    }

    fun formatTemperatureValue(context: Context, value: Double?): String{
        val prefs = Prefs(context)
        // Makes the same flag choice as formatTemperatureWithUnit but adds no unit suffix; 25.0
        // under a false flag gives 77.0.
        return if (prefs.isWeatherTemp){
            "$value"
        }else{
            celsiusToFahrenheit(value).toString()
        }
    }

    //to trigger weather updates on daily basis
    fun scheduleDailyAlarm(context: Context) {
        //get calendar instance to be able to select what time notification should be scheduled
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()

        //Setting time of the day (08:00)
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Milliseconds are left at their current value. Example: at 07:00 the target is 08:00
        // today; at 09:00 the 08:00 target has passed, so the else branch moves it to tomorrow.
        val calTime = calendar.timeInMillis
        val currentTime = now.timeInMillis

        //Setting intent to class where Alarm broadcast message will be handled
        val intent = Intent(context, WeatherReceiver::class.java)

        //Setting alarm pending intent
        val alarmIntent: PendingIntent
        // Request code 0 and the same explicit intent give the same PendingIntent on every call,
        // so setRepeating replaces any earlier alarm instead of adding one. Android 12 and later
        // require an explicit mutability flag, hence FLAG_MUTABLE there.
        alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        //getting instance of AlarmManager service
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        //Setting alarm to repeat every day at the selected time
        if (calTime >= currentTime){
            // RTC uses wall-clock time and does not wake the device; the alarm then repeats every
            // INTERVAL_DAY, and setRepeating may deliver it inexactly.
            alarmManager.setRepeating(AlarmManager.RTC, calTime, AlarmManager.INTERVAL_DAY, alarmIntent)
        }else {
            calendar.add(Calendar.DATE, 1)
            alarmManager.setRepeating(AlarmManager.RTC, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, alarmIntent)
        }

    }

    //sends the local "weatherReceiver" broadcast
    fun sendWeatherBroadcast(context: Context){
        val i = Intent("weatherReceiver")
        // Only receivers registered through LocalBroadcastManager in this process for the
        // weatherReceiver action get this intent; it does not leave the app.
        LocalBroadcastManager.getInstance(context).sendBroadcast(i)
    }

}
