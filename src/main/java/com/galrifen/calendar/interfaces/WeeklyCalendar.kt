/*
 * Callback that receives loaded events, supplies a date format string and exposes emptyResult.
 */
package com.galrifen.calendar.interfaces

import com.galrifen.calendar.models.Event

interface WeeklyCalendar {
    fun onEventDatesReceived(eventsList: ArrayList<Event>)

    fun getDateFormat(): String

    val emptyResult: Void?
}
