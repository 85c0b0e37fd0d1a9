/*
 * Builds the JSON body for the holiday request. Gson serializes these private fields under their
 * annotated keys, and each value is read once when the object is constructed.
 */
package com.tools.holiday.helper.request

import android.content.Context

import com.google.gson.annotations.SerializedName

import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant

class HolidayRequest(context: Context?, code: String) {

    @SerializedName("app_id")
    private var appID: String = DataHubConstant.APP_ID

    /**
     * Sent as the fixed string "1" on every request.
     */
    @SerializedName("os")
    private var os: String = "1"

    @SerializedName("version")
    private var version: String = RestUtils.getVersion(context)

    /**
     * Read through GCMPreferences at construction, so a later change to that value doesn't reach
     * an existing request.
     */
    @SerializedName("unique_id")
    private var unique_id: String =
        GCMPreferences(context).uniqueId

    @SerializedName("country")
    private var country: String = RestUtils.getCountryCode(context)

    @SerializedName("screen")
    private var screen: String = RestUtils.getScreenDimens(context)

    @SerializedName("osversion")
    private var osVersion: String = RestUtils.getOSVersion(context)

    @SerializedName("dversion")
    private var deviceVersion: String = RestUtils.getDeviceVersion(context)

    @SerializedName("launchcount")
    private var launchCount: String = RestUtils.getAppLaunchCount()

    /**
     * Taken from the caller, unlike country above, which RestUtils fills from the context.
     */
    @SerializedName("countryCode")
    private var countryCode: String = code
}
