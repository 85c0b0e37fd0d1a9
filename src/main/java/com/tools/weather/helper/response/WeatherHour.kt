/*
 * Holds one hourly forecast entry that Gson fills from JSON, mapping each field to its key through
 * @SerializedName. Keys absent from the JSON leave the initial 0.0, 0 or null in place. Code
 * outside the class can read only the epoch, the time text, the condition and the Celsius
 * temperature. Every other field is read only by equals, hashCode and toString. Those two methods
 * use the same fields in the same order, so equal entries give equal hashes as long as the
 * condition's own equals and hashCode agree.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

class WeatherHour {
    @SerializedName("time_epoch")
    private var time_epoch: Long? = null

    @SerializedName("time")
    val time: String? = null

    @SerializedName("temp_c")
    private val temp_c = 0.0

    @SerializedName("temp_f")
    private val temp_f = 0.0

    @SerializedName("is_day")
    private val is_day = 0

    @SerializedName("condition")
    val condition: WeatherCondition? = null

    @SerializedName("dewpoint_c")
    private val dewpoint_c = 0.0

    @SerializedName("dewpoint_f")
    private val dewpoint_f = 0.0

    /**
     * Declared as a double, so an integer 0 or 1 in the JSON arrives as 0.0 or 1.0.
     */
    @SerializedName("will_it_rain")
    private val will_it_rain = 0.0

    @SerializedName("chance_of_rain")
    private val chance_of_rain = 0.0

    @SerializedName("will_it_snow")
    private val will_it_snow = 0.0

    @SerializedName("chance_of_snow")
    private val chance_of_snow = 0.0

    @SerializedName("vis_km")
    private val vis_km = 0.0

    @SerializedName("vis_miles")
    private val vis_miles = 0.0

    @SerializedName("gust_mph")
    private val gust_mph = 0.0

    @SerializedName("gust_kph")
    private val gust_kph = 0.0

    @SerializedName("uv")
    private val uv = 0.0

    fun getTimeEpoch(): Long? {
        return time_epoch
    }

    fun getTempC(): Double {
        return temp_c
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeatherHour) return false
        // This is a null-safe match: two nulls count as equal, and a single null does not match a
        // value.
        if (if (time_epoch != null) time_epoch != other.time_epoch else other.time_epoch != null) return false
        if (if (time != null) time != other.time else other.time != null) return false
        // Unlike ==, Double.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as
        // different, which agrees with the bit-based hashing below.
        if (java.lang.Double.compare(temp_c, other.temp_c) != 0) return false
        if (java.lang.Double.compare(temp_f, other.temp_f) != 0) return false
        if (is_day != other.is_day) return false
        // Relies on the condition type's own equals, so without an override only the same instance
        // matches.
        if (if (condition != null) condition != other.condition else other.condition != null) return false
        if (java.lang.Double.compare(dewpoint_c, other.dewpoint_c) != 0) return false
        if (java.lang.Double.compare(dewpoint_f, other.dewpoint_f) != 0) return false
        if (java.lang.Double.compare(will_it_rain, other.will_it_rain) != 0) return false
        if (java.lang.Double.compare(chance_of_rain, other.chance_of_rain) != 0) return false
        if (java.lang.Double.compare(will_it_snow, other.will_it_snow) != 0) return false
        if (java.lang.Double.compare(chance_of_snow, other.chance_of_snow) != 0) return false
        if (java.lang.Double.compare(vis_km, other.vis_km) != 0) return false
        if (java.lang.Double.compare(vis_miles, other.vis_miles) != 0) return false
        if (java.lang.Double.compare(gust_mph, other.gust_mph) != 0) return false
        // The last two checks are folded into one return: a gust mismatch gives false, and
        // otherwise the result is whether uv matches.
        return if (java.lang.Double.compare(gust_kph, other.gust_kph) != 0) false else java.lang.Double.compare(uv, other.uv) == 0
    }

    override fun hashCode(): Int {
        var result: Int
        var bits: Long
        // Each step multiplies the running value by 31 before it adds the next field, so field
        // order changes the hash, and a null adds 0.
        result = if (time_epoch != null) time_epoch.hashCode() else 0
        result = 31 * result + if (time != null) time.hashCode() else 0
        bits = java.lang.Double.doubleToLongBits(temp_c)
        // Folds the 64-bit pattern into 32 bits the way Double.hashCode does. For -0.0 the bits
        // are 0x8000000000000000, and the fold adds 0x80000000, which is Int.MIN_VALUE. For 0.0 it
        // adds 0.
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(temp_f)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        // is_day is already an Int, so it is added directly without folding.
        result = 31 * result + is_day
        result = 31 * result + if (condition != null) condition.hashCode() else 0
        bits = java.lang.Double.doubleToLongBits(dewpoint_c)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(dewpoint_f)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(will_it_rain)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(chance_of_rain)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(will_it_snow)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(chance_of_snow)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(vis_km)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(vis_miles)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(gust_mph)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(gust_kph)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        bits = java.lang.Double.doubleToLongBits(uv)
        result = 31 * result + (bits xor (bits ushr 32)).toInt()
        return result
    }

    /**
     * Prints every field, including the private ones, so a logged entry shows values the getters
     * hide.
     */
    override fun toString(): String {
        return "WeatherHour(time_epoch=$time_epoch, time=$time, temp_c=$temp_c, temp_f=$temp_f, is_day=$is_day, condition=$condition, dewpoint_c=$dewpoint_c, dewpoint_f=$dewpoint_f, will_it_rain=$will_it_rain, chance_of_rain=$chance_of_rain, will_it_snow=$will_it_snow, chance_of_snow=$chance_of_snow, vis_km=$vis_km, vis_miles=$vis_miles, gust_mph=$gust_mph, gust_kph=$gust_kph, uv=$uv)"
    }
}
