/*
 * Envelope for a sport list with the same shape as MatchesResponse, but carrying SportData items;
 * status and threshold default to 0.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SportResponse (@SerializedName("message") val message: String? = null,
                          @SerializedName("status") val status: Int = 0,
                          @SerializedName("threshold") val threshold: Long = 0,
                          @SerializedName("data") val data: ArrayList<SportData>? = null)
