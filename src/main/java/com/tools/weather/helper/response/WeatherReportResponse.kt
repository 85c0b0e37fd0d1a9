/*
 * Wraps a reply's message, status code, threshold and data payload for Gson, with equals, hashCode
 * and toString based on values.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

class WeatherReportResponse(
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: Int = 0,
    @field:SerializedName("threshold") val threshold: Long = 0,
    @field:SerializedName("data") val data: WeatherData? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherReportResponse) return false
        if (if (message != null) message != other.message else other.message != null) return false
        return if (status != other.status) false else if (threshold != other.threshold) false else !if (data != null) data != other.data else other.data != null
    }

    override fun hashCode(): Int {
        var result = if (message != null) message.hashCode() else 0
        result = 31 * result + status
        // Long.valueOf(threshold).hashCode() folds the high 32 bits into the low 32 bits, so a
        // threshold of 0 adds 0.
        result = 31 * result + java.lang.Long.valueOf(threshold).hashCode()
        result = 31 * result + if (data != null) data.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "WeatherReportResponse(message=$message, status=$status, threshold=$threshold, data=$data)"
    }
}
