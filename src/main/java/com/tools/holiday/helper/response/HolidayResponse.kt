/*
 * Gson model for the holiday reply: status defaults to 0 when absent, and data holds the parsed
 * HolidayData list.
 */
package com.tools.holiday.helper.response

import com.google.gson.annotations.SerializedName

data class HolidayResponse (
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("threshold") val threshold: String? = null,
    @SerializedName("data") val data: ArrayList<HolidayData>? = null
)
