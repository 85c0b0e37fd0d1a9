/*
 * One city match from a lookup. Only the name has a getter; the rest stay private. Data-class
 * equality still compares all seven fields, so two entries with the same name but different ids
 * are not equal.
 */
package com.tools.weather.helper.response

import com.google.gson.annotations.SerializedName

data class CityData(
    @SerializedName("id")
    private var id: Int = 0,

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("region")
    private var region: String? = null,

    @SerializedName("country")
    private var country: String? = null,

    @SerializedName("lat")
    private var lat: Double = 0.0,

    @SerializedName("lon")
    private var lon: Double = 0.0,

    @SerializedName("url")
    private var url: String? = null
) {
    fun getName(): String? {
        return name
    }
}
