/*
 * Lets Room store an ArrayList of LeaguesData as one JSON text column, writing it with Gson and
 * rebuilding the list from that JSON on read.
 */
package com.tools.sports.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.sports.helper.response.LeaguesData

class LeaguesDataConverter {

    @TypeConverter
    fun toUserInfo(userInfo: String): ArrayList<LeaguesData> {
        // The anonymous TypeToken keeps the element type at runtime, so Gson builds LeaguesData
        // objects rather than generic maps.
        val listType = object : TypeToken<ArrayList<LeaguesData?>?>() {}.type
        return Gson().fromJson(userInfo, listType)
    }

    @TypeConverter
    fun toUserInfoJson(userInfo: ArrayList<LeaguesData?>): String {
        val listType = object : TypeToken<ArrayList<LeaguesData?>?>() {}.type
        return Gson().toJson(userInfo, listType)
    }
}
