/*
 * Reads the device calendar provider and mirrors the chosen calendars into the app's own database.
 * getCalendars filters provider rows by a comma-separated id string; refreshCalendars, on a
 * background thread, imports the events of each listed calendar, then sets the sync alarm and
 * calls back. Each import finds or creates the calendar's event type, writes every provider event
 * under a stable import id, and deletes that calendar's stored events that the provider no longer
 * returned. removeCalendar deletes the stored events of the calendar's event types.
 */
package com.galrifen.calendar.helpers

import android.content.Context
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.setCalDAVSyncAlarm
import com.galrifen.calendar.models.CalDAVCalendar
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.getIntValue
import com.tools.calendar.extensions.getLongValue
import com.tools.calendar.extensions.getStringValue
import com.tools.calendar.extensions.queryCursor
import com.tools.calendar.helpers.ensureBackgroundThread

/**
 * The device's calendars (the calendar provider): lists them, and brings the events of the synced
 * ones (Config.calDAVCalendarIds) in as events of one event type per calendar.
 */
class CalDAVHelper(val context: Context) {
    fun getCalendars(ids: String, showToasts: Boolean): ArrayList<CalDAVCalendar> {
        val calendars = ArrayList<CalDAVCalendar>()
        // Parts that are not numbers are dropped, so "3, x,5" gives 3 and 5.
        val wanted = ids.split(",").mapNotNull { it.trim().toIntOrNull() }
        val projection = arrayOf(Calendars._ID, Calendars.NAME, Calendars.CALENDAR_DISPLAY_NAME, Calendars.ACCOUNT_NAME,
            Calendars.ACCOUNT_TYPE, Calendars.OWNER_ACCOUNT, Calendars.CALENDAR_COLOR)
        try {
            context.queryCursor(Calendars.CONTENT_URI, projection, null, null, showErrors = showToasts) { cursor ->
                val id = cursor.getIntValue(Calendars._ID)
                // An empty id string means no filter, so every calendar is returned; a non-empty
                // string that matches nothing returns an empty list.
                if (ids.isEmpty() || wanted.contains(id)) {
                    calendars.add(CalDAVCalendar(id, cursor.getStringValue(Calendars.NAME) ?: "", cursor.getStringValue(Calendars.CALENDAR_DISPLAY_NAME) ?: "",
                        cursor.getStringValue(Calendars.ACCOUNT_NAME) ?: "", cursor.getStringValue(Calendars.ACCOUNT_TYPE) ?: "",
                        cursor.getStringValue(Calendars.OWNER_ACCOUNT) ?: "", cursor.getIntValue(Calendars.CALENDAR_COLOR)))
                }
            }
        } catch (e: SecurityException) {
        }
        // The result is empty if no provider rows were read.
        return calendars
    }

    fun fetchCalendars(ids: String, showToasts: Boolean) = getCalendars(ids, showToasts)

    // Off the main thread (a pull asks from there), one sync at a time (a pull starts two)
    fun refreshCalendars(showToasts: Boolean, scheduleNextSync: Boolean, callback: () -> Unit) = ensureBackgroundThread {
        val ids = context.config.calDAVCalendarIds
        if (ids.isNotEmpty()) {
            // The lock is on the class object, so syncs from separate CalDAVHelper instances also
            // wait for each other.
            synchronized(CalDAVHelper::class.java) { getCalendars(ids, showToasts).forEach { importCalendarEvents(it) } }
        }
        // Runs even when no calendar is synced, so the alarm is still set with scheduleNextSync.
        context.setCalDAVSyncAlarm(scheduleNextSync)
        callback()
    }

    fun syncCalendars(fromSettings: Boolean, scheduleNextSync: Boolean, callback: () -> Unit) =
        refreshCalendars(fromSettings, scheduleNextSync, callback)

    fun removeCalendar(calendarId: Int) {
        // Deletes the events of every event type linked to the calendar; the event types
        // themselves stay.
        context.eventTypesDB.getEventTypes().filter { it.caldavCalendarId == calendarId }.forEach { type ->
            context.eventsDB.getEventIdsByEventType(type.id!!).forEach { context.eventsDB.deleteEvent(it) }
        }
    }

    // The calendar's events are stored under import ids "<calendar id>-<event id>"
    private fun importCalendarEvents(calendar: CalDAVCalendar) {
        // Reuses the first event type linked to this calendar, or else inserts one named after it
        // and takes the new id.
        val typeId = context.eventTypesDB.getEventTypes().firstOrNull { it.caldavCalendarId == calendar.numericId }?.id
            ?: context.eventTypesDB.insertEventType(EventType(null, calendar.displayName, calendar.color, calendar.numericId, calendar.displayName, calendar.calendarId))
        val projection = arrayOf(Events._ID, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.ALL_DAY)
        val keptIds = HashSet<Long>()
        context.queryCursor(Events.CONTENT_URI, projection, "${Events.CALENDAR_ID} = ? AND ${Events.DELETED} != 1", arrayOf(calendar.numericId.toString()), showErrors = false) { cursor ->
            val importId = "${calendar.numericId}-${cursor.getLongValue(Events._ID)}"
            // Provider times are in milliseconds and stored times in seconds; the end is clamped
            // so that an end before the start becomes the start.
            val start = cursor.getLongValue(Events.DTSTART) / 1000
            val event = Event(context.eventsDB.getEventByImportId(importId)?.id, start, maxOf(start, cursor.getLongValue(Events.DTEND) / 1000),
                cursor.getStringValue(Events.TITLE) ?: "", cursor.getStringValue(Events.EVENT_LOCATION) ?: "", cursor.getStringValue(Events.DESCRIPTION) ?: "",
                importId = importId, flags = if (cursor.getIntValue(Events.ALL_DAY) == 1) FLAG_ALL_DAY else 0, eventType = typeId,
                source = "Caldav-${calendar.numericId}", lastUpdated = System.currentTimeMillis())
            // Each written id is kept so the sweep below can tell which stored events the provider
            // still has.
            keptIds.add(context.eventsDB.insertOrUpdate(event))
        }
        // Deletes stored events of this type that were not written in this pass, but only those
        // with this calendar's source tag, so other events of the type are kept.
        context.eventsDB.getEventIdsByEventType(typeId).filter { !keptIds.contains(it) && context.eventsDB.getEventWithId(it)?.source == "Caldav-${calendar.numericId}" }.forEach { context.eventsDB.deleteEvent(it) }
    }
}
