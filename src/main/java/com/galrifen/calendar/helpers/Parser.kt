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

    // an ICS RRULE value ("FREQ=WEEKLY;INTERVAL=2") as the repeat interval in seconds
    fun parseRepeatInterval(rule: String): Int {
        val parts = rule.split(";").associate { it.substringBefore("=") to it.substringAfter("=") }
        val unit = when (parts["FREQ"]) { "DAILY" -> DAY_SECONDS; "WEEKLY" -> WEEK_SECONDS; "MONTHLY" -> MONTH_SECONDS; "YEARLY" -> YEAR_SECONDS; else -> 0 }
        return unit * (parts["INTERVAL"]?.toInt() ?: 1)
    }
}
