package com.galrifen.calendar.notes.utils

import androidx.room.TypeConverter

class StringListConverter {

    @TypeConverter
    fun splitList(stringListString: String?): List<String>? {
        // A backslash keeps the next character, so commas and backslashes inside an element come
        // back whole; text stored without backslashes reads as before. No text is no element.
        if (stringListString == null) return null
        if (stringListString.isEmpty()) return emptyList()
        val items = mutableListOf(StringBuilder())
        var escaped = false
        for (c in stringListString) {
            when {
                escaped -> { items.last().append(c); escaped = false }
                c == '\\' -> escaped = true
                c == ',' -> items.add(StringBuilder())
                else -> items.last().append(c)
            }
        }
        return items.map { it.toString() }
    }

    @TypeConverter
    fun joinList(stringList: List<String>?): String? {
        return stringList?.joinToString(",") { it.replace("\\", "\\\\").replace(",", "\\,") }
    }
}
