package com.galrifen.calendar.helpers

import com.galrifen.calendar.extensions.seconds
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class Parser {
    // an ICS DATE ("20260115") is the start of that local day; a DATE-TIME ending in Z is UTC, else local time
    fun parse(value: String): Long {
        val zone = if (value.endsWith("Z")) DateTimeZone.UTC else DateTimeZone.getDefault()
        val pattern = if (value.length == 8) "yyyyMMdd" else "yyyyMMdd'T'HHmmss"
        return DateTimeFormat.forPattern(pattern).withZone(zone).parseDateTime(value.removeSuffix("Z")).seconds()
    }
}
