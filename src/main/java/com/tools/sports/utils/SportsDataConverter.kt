/*
 * Converts between an ArrayList of SportData and a JSON string for Room, using Gson in both
 * directions.
 */
package com.tools.sports.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tools.sports.helper.response.SportData

class SportsDataConverter() {

    /**
     * Named TypeToken subclasses carry the full generic list type; a new instance is created on
     * every call.
     */
    class ToUserInfoType : TypeToken<ArrayList<SportData?>?>()
    class ToUserInfoJsonType : TypeToken<ArrayList<SportData?>?>()

    @TypeConverter
    fun toUserInfo(userInfo: String): ArrayList<SportData?> = Gson().fromJson(userInfo, ToUserInfoType().type)

    @TypeConverter
    fun toUserInfoJson(userInfo: ArrayList<SportData?>): String = Gson().toJson(userInfo, ToUserInfoJsonType().type)
}
