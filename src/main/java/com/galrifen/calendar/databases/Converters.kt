/*
 * Lets Room store ArrayList<String> fields as JSON text. stringListToJson writes the list with
 * Gson, and jsonToStringList reads it back, returning an empty list when Gson yields null.
 */
package com.galrifen.calendar.databases

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    private val gson = Gson()
    private val stringType = object : TypeToken<ArrayList<String>>() {}.type

    @TypeConverter
    fun jsonToStringList(value: String): ArrayList<String> = gson.fromJson(value, stringType) ?: ArrayList()

    @TypeConverter
    fun stringListToJson(list: ArrayList<String>): String = gson.toJson(list)
}
