/*
 * Loads events from dayStartTS through dayStartTS + WEEK_SECONDS - 1, an inclusive range, and
 * passes the list to the callback.
 */
package com.galrifen.calendar.helpers

import android.content.Context
import com.galrifen.calendar.interfaces.WeeklyCalendar

class WeeklyCalendarImpl(val callback: WeeklyCalendar, val context: Context) {
    fun updateWeeklyCalendar(dayStartTS: Long) {
        EventsHelper(context).getEvents(dayStartTS, dayStartTS + WEEK_SECONDS - 1) {
            callback.onEventDatesReceived(it)
        }
    }
}
