/*
 * Request body for a league lookup. Gson writes each private field under its @SerializedName key.
 * The app and device values are read once, when the object is constructed from the given context.
 * The request also carries the sport ids to query and a fixed os value.
 */
package com.tools.sports.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import java.util.ArrayList

class LeaguesRequest(context: Context?,sportsId: ArrayList<Int>) {
    @SerializedName("app_id")
    private var appID = DataHubConstant.APP_ID
    @SerializedName("version")
    private var version = RestUtils.getVersion(context)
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
    /**
     * ArrayList(sportsId) makes a copy, so later changes to the caller's list do not alter this
     * request.
     */
    @SerializedName("sport_ids")
    private var sport_ids = ArrayList(sportsId)
    @SerializedName("os")
    private var os = "1"
}
