/*
 * Gson model for one holiday entry, with fields keyed by uppercase names. It is Serializable, so
 * it can be stored in a Bundle.
 */
package com.tools.holiday.helper.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HolidayData: Serializable {
    @SerializedName("UID") var UID: String? = null
    @SerializedName("DTEND") var DTEND: String? = null
    @SerializedName("DTSTART") var DTSTART: String? = null
    @SerializedName("RRULE") var RRULE: String? = null
    @SerializedName("STATUS") var STATUS: String? = null
    @SerializedName("SUMMARY") var SUMMARY: String? = null
}
