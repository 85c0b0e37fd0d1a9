package com.tools.sports.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * Sports prefs
 */
class SportsPrefs(con:Context?) {

    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(con)
    /**
     * All setters share one editor; apply() updates memory at once and writes to disk in the
     * background.
     */
    val editor: SharedPreferences.Editor = preferences.edit()

    /**
     * boolean value to store whether app is requesting first time or not
     */
    var isRequestFirstTime:Boolean
        get() = preferences.getBoolean(KEY_REQUEST_FIRST_TIME,false)
        set(value){
            editor.putBoolean(KEY_REQUEST_FIRST_TIME,value)
            editor.apply()
        }

    /**
     * long value to keep track of the threshold value
     */
    var thresholdTime:Long
        get() = preferences.getLong(KEY_SPORTS_THRESHOLD_TIME,0)
        set(value) {
            editor.putLong(KEY_SPORTS_THRESHOLD_TIME,value)
            editor.apply()
        }

    /**
     * long value to store the time at which data is requested
     */
    var requestTime:Long
        get() = preferences.getLong(KEY_SPORTS_REQUEST_TIME,0)
        set(value) {
            editor.putLong(KEY_SPORTS_REQUEST_TIME,value)
            editor.apply()
        }

    /**
     * These strings are the stored keys, so renaming one leaves old values unread. Until a value
     * is set, the getters return false or 0.
     */
    companion object{

        /**
         * key to store value of whether the ap is requested for the first time
         */
        const val KEY_REQUEST_FIRST_TIME="KEY_REQUEST_FIRST_TIME"

        /**
         * key to store value of threshold time
         */
        const val KEY_SPORTS_THRESHOLD_TIME="KEY_SPORTS_THRESHOLD_TIME"

        /**
         * key to store value for the time at which the data is requested
         */
        const val KEY_SPORTS_REQUEST_TIME="KEY_SPORTS_REQUEST_TIME"

    }
}
