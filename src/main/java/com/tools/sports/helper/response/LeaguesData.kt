/*
 * Serializable league record filled by Gson, with an id, name, icon and a checked flag.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LeaguesData : Serializable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon")
    var icon: String? = null

    /**
     * Starts as true, so a league counts as checked until set otherwise.
     */
    @SerializedName("isChecked")
    var isChecked: Boolean = true
}
