package com.galrifen.calendar.notes.utils

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun splitList(stringListString: String?): List<String>? {
        // Elements that contain commas come back split into extra elements.
        return stringListString?.split(",")?.map { it }
    }

    @TypeConverter
    fun joinList(stringList: List<String>?): String? {
        return stringList?.joinToString(",")
    }
}
