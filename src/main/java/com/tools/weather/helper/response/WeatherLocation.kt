/*
 * Holds the place part of a weather reply as Gson fills it from JSON. Only the name can be read
 * from outside, and the other fields are used by equals, hashCode and toString. Absent keys leave
 * null, or 0.0 for the coordinates.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

class WeatherLocation{
    @SerializedName("name")
    val name: String?=null
    @SerializedName("region")
    private var region: String?=null
    @SerializedName("country")
    private var country: String?=null
    /**
     * These are non-null doubles, so a missing coordinate reads as 0.0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("lat")
    private var lat = 0.0
    @SerializedName("lon")
    private var lon = 0.0
    @SerializedName("tz_id")
    private var tz_id: String?=null
    @SerializedName("localtime_epoch")
    private var localtime_epoch: Long?=null
    @SerializedName("localtime")
    private var localtime: String?=null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherLocation) return false
        // Strings match null to null, and otherwise they are compared by content.
        if (if (name != null) name != other.name else other.name != null) return false
        if (if (region != null) region != other.region else other.region != null) return false
        if (if (country != null) country != other.country else other.country != null) return false
        if (java.lang.Double.compare(lat, other.lat) != 0) return false
        if (java.lang.Double.compare(lon, other.lon) != 0) return false
        if (if (tz_id != null) tz_id != other.tz_id else other.tz_id != null) return false
        // Returns false when the epochs differ, and otherwise returns true only if both localtime
        // values are null or equal.
        return if (if (localtime_epoch != null) localtime_epoch != other.localtime_epoch else other.localtime_epoch != null) false else !if (localtime != null) localtime != other.localtime else other.localtime != null
    }

    override fun hashCode(): Int {
        var result: Int
        var bits: Long
        // Uses the same 31-multiplier chain as WeatherHour, so reordering fields changes every
        // hash, and the coordinates are folded from their 64-bit patterns.
        result = if (name != null) name.hashCode() else 0
        result = 31 * result + if (region != null) region.hashCode() else 0
        result = 31 * result + if (country != null) country.hashCode() else 0
        bits = java.lang.Double.doubleToLongBits(lat)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(lon)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        result = 31 * result + if (tz_id != null) tz_id.hashCode() else 0
        result = 31 * result + if (localtime_epoch != null) localtime_epoch.hashCode() else 0
        result = 31 * result + if (localtime != null) localtime.hashCode() else 0
        return result
    }

    /**
     * Prints each field, and null fields appear as the text null.
     */
    override fun toString(): String {
        return "WeatherLocation(name=$name, region=$region, country=$country, lat=$lat, lon=$lon, tz_id=$tz_id, localtime_epoch=$localtime_epoch, localtime=$localtime)"
    }

}
