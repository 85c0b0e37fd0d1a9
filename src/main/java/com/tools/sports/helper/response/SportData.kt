/*
 * Serializable sport record read from JSON with a type, icon, id and name, and its leagues held as
 * a nullable LeaguesData list.
 */
package com.tools.sports.helper.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class SportData : Serializable {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    /**
     * Stays null when the JSON has no leagues key.
     */
    @SerializedName("leagues")
    var leagues: ArrayList<LeaguesData>? = null
}
