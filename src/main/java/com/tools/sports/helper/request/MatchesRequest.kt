/*
 * Request body for a match lookup. It carries the same app and device fields as the other
 * requests, read from the context at construction. It adds the league ids to query and a start and
 * end value that bound the time window. Gson serializes all of these under their @SerializedName
 * keys; the two Long bounds are passed through unchanged.
 */
package com.tools.sports.helper.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import engine.app.fcm.GCMPreferences
import engine.app.rest.rest_utils.RestUtils
import engine.app.server.v2.DataHubConstant
import java.util.ArrayList

class MatchesRequest(context: Context?, leagueIds:ArrayList<Int>, gmtStart : Long, gmtEnd : Long) {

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
    @SerializedName("league_ids")
    private var league_ids = ArrayList(leagueIds)
    @SerializedName("gmt_start")
    private var gmt_start = gmtStart
    @SerializedName("gmt_end")
    private var gmt_end = gmtEnd
    @SerializedName("os")
    private var os = "1"

}
