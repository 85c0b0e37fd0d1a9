package com.galrifen.calendar.helpers

import android.content.Context
import com.galrifen.calendar.models.Event

class AppUtils(val context: Context) {
    // the after-call screen lists today's and the coming week's events
    fun loadEvents(callback: (MutableList<Event>) -> Unit) {
        val todayStart = Formatter.getStartOfDay(Formatter.getTodayCode())
        EventsHelper(context).getEvents(todayStart, todayStart + WEEK_SECONDS * 2 - 1) { callback(it) }
    }
}
