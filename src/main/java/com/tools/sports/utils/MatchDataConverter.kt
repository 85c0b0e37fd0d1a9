/*
 * Room converter that turns a list of MatchData into a JSON string with Gson and parses it back,
 * so the list fits in one column.
 */
package com.tools.sports.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.sports.helper.response.MatchData

class MatchDataConverter {

    @TypeConverter
    fun toUserInfo(userInfo: String): ArrayList<MatchData> {
        // Without this captured generic type, Gson could not tell which class to create for each
        // list element.
        val listType = object : TypeToken<ArrayList<MatchData?>?>() {}.type
        return Gson().fromJson(userInfo, listType)
    }

    @TypeConverter
    fun toUserInfoJson(userInfo: ArrayList<MatchData?>): String {
        val listType = object : TypeToken<ArrayList<MatchData?>?>() {}.type
        return Gson().toJson(userInfo, listType)
    }
}
