/*
 * Body for a city lookup, which Gson writes out under the snake-case keys given in the
 * annotations. Every value is read once, when the object is built, from the context, app constants
 * and preferences, so a reused instance keeps its old launch count and device data. The os field
 * is always the fixed string "1".
 */
package com.tools.weather.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

class WeatherCityRequest(context: Context, weatherCity: String) {
    @SerializedName("app_id")
    private var appID: String = DataHubConstant.APP_ID

    @SerializedName("version")
    private var version = RestUtils.getVersion(context)

    @SerializedName("city")
    private var city = weatherCity

    @SerializedName("unique_id")
    private var unique_id = GCMPreferences(context).uniqueId

    @SerializedName("country")
    private var country = RestUtils.getCountryCode(context)

    @SerializedName("screen")
    private var screen = RestUtils.getScreenDimens(context)

    @SerializedName("osversion")
    private var osVersion = RestUtils.getOSVersion(context)

    @SerializedName("dversion")
    private var deviceVersion = RestUtils.getDeviceVersion(context)

    @SerializedName("launchcount")
    private var launchCount = RestUtils.getAppLaunchCount()

    @SerializedName("os")
    private var os = "1"
}
