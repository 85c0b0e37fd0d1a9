/*
 * Serializable match record that Gson fills from snake_case JSON keys. It holds both teams' names
 * and icons, the start time, league details, place, sport id and an alert flag.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MatchData : Serializable {
    @SerializedName("match_id")
    var matchId: Int? = null

    @SerializedName("team1_icon")
    var team1Icon: String? = null

    @SerializedName("team1_name")
    var team1Name: String? = null

    @SerializedName("team2_name")
    var team2Name: String? = null

    @SerializedName("team2_icon")
    var team2Icon: String? = null

    /**
     * Nullable, yet it starts at 0 rather than null, unlike the other optional fields.
     */
    @SerializedName("match_time")
    var matchTime: Long? = 0

    @SerializedName("league_name")
    var leagueName: String? = null

    @SerializedName("league_icon")
    var leagueIcon: String? = null

    @SerializedName("league_id")
    var leagueId: Int? = null

    @SerializedName("place")
    var place: String? = null

    @SerializedName("sports_id")
    var sportsId: Int? = null

    /**
     * The JSON key is addAlert while the Kotlin property is isAddAlert, and it starts false.
     */
    @SerializedName("addAlert")
    var isAddAlert = false
}
