package com.tools.weather.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Prefs is a utility class for managing SharedPreferences in the weather app.
 * It handles weather-related configurations like temperature unit, last fetched time,
 * last location, and limit counts.
 */
class Prefs(con: Context) {

    /**
     * Uses the app's default preferences file, so these keys share it with any other code that
     * uses default preferences.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(con)
    /**
     * One editor is reused by every setter, and each setter persists through apply(), which writes
     * asynchronously.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    companion object {
        private const val KEY_WEATHER_TEMP = "KEY_WEATHER_TEMP"
        private const val KEY_LAST_SEARCH_LOCATION = "KEY_LAST_SEARCH_LOCATION"
        private const val KEY_LAST_THRESHOLD_TIME = "KEY_LAST_THRESHOLD_TIME"
        private const val KEY_LAST_REQUEST_TIME = "KEY_LAST_REQUEST_TIME"

        private const val KEY_LIMIT_COUNT_EVENT = "KEY_LIMIT_COUNT_EVENT"
        private const val KEY_LIMIT_COUNT_REMINDERS = "KEY_LIMIT_COUNT_REMINDERS"
    }

    /**
     * Get or set the temperature unit preference. Defaults to true.
     */
    var isWeatherTemp: Boolean
        get() {
            // Returns true when the key has never been set.
            return preferences.getBoolean(KEY_WEATHER_TEMP, true)
        }
        set(celsius) {
            editor.putBoolean(KEY_WEATHER_TEMP, celsius)
            editor.apply()
        }

    /**
     * Get or set the last available location used for weather.
     */
    var lastSearchLocation: String?
        get() {
            // Null when no location has been saved, and WeatherReceiver then skips loading
            // weather.
            return preferences.getString(KEY_LAST_SEARCH_LOCATION, null)
        }
        set(cityCountry) {
            editor.putString(KEY_LAST_SEARCH_LOCATION, cityCountry)
            editor.apply()
        }

    /**
     * Get or set the last threshold time.
     */
    var lastThresholdTime: Long
        get() {
            return preferences.getLong(KEY_LAST_THRESHOLD_TIME, 0L)
        }
        set(thresholdTime) {
            editor.putLong(KEY_LAST_THRESHOLD_TIME, thresholdTime)
            editor.apply()
        }

    /**
     * Get or set the timestamp of the last weather request.
     */
    var lastRequestTime: Long
        get() {
            // Returns 0 when no request has been recorded.
            return preferences.getLong(KEY_LAST_REQUEST_TIME, 0)
        }
        set(apiRequestTime) {
            editor.putLong(KEY_LAST_REQUEST_TIME, apiRequestTime)
            editor.apply()
        }

    /**
     * Get or set the event limit count.
     */
    var limitCountEvent: Int?
        get() {
            // Never returns null despite the nullable type; returns 0 when unset.
            return preferences.getInt(KEY_LIMIT_COUNT_EVENT, 0)
        }
        set(count) {
            // A null count writes nothing, so the stored value stays unchanged.
            if (count != null) {
                editor.putInt(KEY_LIMIT_COUNT_EVENT, count)
            }
            editor.apply()
        }

    /**
     * Get or set the reminders limit count.
     */
    var limitCountReminders: Int?
        get() {
            return preferences.getInt(KEY_LIMIT_COUNT_REMINDERS, 0)
        }
        set(count) {
            // As with the event count, a null value leaves the stored count as it was.
            if (count != null) {
                editor.putInt(KEY_LIMIT_COUNT_REMINDERS, count)
            }
            editor.apply()
        }

}
