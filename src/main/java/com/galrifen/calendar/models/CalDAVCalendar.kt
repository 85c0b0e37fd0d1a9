/*
 * Plain value holder for one calendar's ids, names, account details and color.
 */
package com.galrifen.calendar.models

data class CalDAVCalendar(
    val numericId: Int, val name: String, val displayName: String, val accountName: String,
    val accountType: String, val calendarId: String, val color: Int
)
