/*
 * Gson envelope for a match list, carrying a message, a numeric status, a threshold value and a
 * nullable list of MatchData.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class MatchesResponse(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("threshold") val threshold: Long = 0,
    @SerializedName("data") val data: ArrayList<MatchData>? = null
)
