/*
 * Reads and writes events, event types and per-occurrence task completion through the database
 * DAOs. Inserting, updating and deleting events also refreshes the month widget and schedules or
 * cancels reminders. Repeating events are stored once and expanded into dated copies only when a
 * range is queried; that query also applies hidden types, search text, deleted occurrences and
 * repeat limits. Type filtering depends on the displayEventTypes set in Config, which
 * insertEventType extends.
 */
package com.galrifen.calendar.helpers

import android.app.Activity
import android.content.Context
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.extensions.cancelNotificationBroadcast
import com.galrifen.calendar.extensions.scheduleReminderNotifications
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.extensions.updateMonthlyWidget
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.models.Task
import com.tools.calendar.helpers.ensureBackgroundThread
import org.joda.time.DateTime

class EventsHelper(val context: Context) {
    private val config = Config.newInstance(context)
    private val eventsDB = EventsDatabase.getInstance(context).EventsDao()
    private val eventTypesDB = EventsDatabase.getInstance(context).EventTypesDao()
    private val tasksDB = EventsDatabase.getInstance(context).TasksDao()

    fun getEventTypes(activity: Activity, showWritableOnly: Boolean, callback: (eventTypes: ArrayList<EventType>) -> Unit) {
        ensureBackgroundThread {
            val eventTypes = getEventTypesSync()
            // The read happens off the main thread and the result is delivered on the UI thread,
            // unlike getEvents, whose callback runs on the background thread.
            activity.runOnUiThread { callback(eventTypes) }
        }
    }

    fun getEventTypesSync() = ArrayList(eventTypesDB.getEventTypes())

    fun getEventTypeById(id: Int) = eventTypesDB.getEventTypeWithId(id.toLong())

    /**
     * Returns -1 when no type has that title.
     */
    fun getEventTypeIdByName(name: String) = eventTypesDB.getEventTypeIdWithTitle(name) ?: -1L

    fun getLocalBirthdaysEventTypeId() = BIRTHDAY_EVENT_TYPE_ID

    fun getAnniversariesEventTypeId() = ANNIVERSARY_EVENT_TYPE_ID

    fun insertEventType(context: Context, eventType: EventType): Long {
        val id = eventTypesDB.insertEventType(eventType)
        // The new id joins both the visible and quick-filter sets; otherwise getEventsInRange
        // would filter out events of the new type.
        config.displayEventTypes = config.displayEventTypes.plus(id.toString())
        config.quickFilterEventTypes = config.quickFilterEventTypes.plus(id.toString())
        return id
    }

    fun deleteEventTypes(eventTypes: ArrayList<EventType>, deleteEvents: Boolean) {
        // Types without an id are skipped. Their events are either deleted, which cancels their
        // notifications, or reset to the regular type before the types themselves are removed.
        val typeIds = eventTypes.mapNotNull { it.id }
        typeIds.forEach { typeId ->
            if (deleteEvents) {
                deleteEvents(eventsDB.getEventIdsByEventType(typeId).toMutableList(), true)
            } else {
                eventsDB.resetEventsWithType(typeId, REGULAR_EVENT_TYPE_ID)
            }
        }
        eventTypesDB.deleteByIds(typeIds.map { it.toInt() })
    }

    fun insertEvent(event: Event, addToCalDAV: Boolean, showToasts: Boolean, callback: ((id: Long) -> Unit)? = null) {
        // The returned row id is written back into the event before reminders are scheduled and
        // before the callback receives it.
        event.id = eventsDB.insertOrUpdate(event)
        context.updateMonthlyWidget()
        context.scheduleReminderNotifications(event, showToasts)
        callback?.invoke(event.id!!)
    }

    fun insertEvents(events: ArrayList<Event>, addToCalDAV: Boolean) {
        events.forEach { insertEvent(it, addToCalDAV, false) }
    }

    fun updateEvent(event: Event, updateAtCalDAV: Boolean, showToasts: Boolean) {
        eventsDB.insertOrUpdate(event)
        context.updateMonthlyWidget()
        context.scheduleReminderNotifications(event, showToasts)
    }

    fun deleteEvent(id: Long, deleteFromCalDAV: Boolean) = deleteEvents(mutableListOf(id), deleteFromCalDAV)

    fun deleteEvents(ids: MutableList<Long>, deleteFromCalDAV: Boolean) {
        ids.forEach {
            eventsDB.deleteEvent(it)
            context.cancelNotificationBroadcast(it)
        }
        // The widget is refreshed once after all deletions, not once per id.
        context.updateMonthlyWidget()
    }

    fun deleteOccurrence(parentId: Long, occurrenceTS: Long, addToCalDAV: Boolean) {
        val event = eventsDB.getEventWithId(parentId) ?: return
        // The occurrence's local day code becomes an exception, and getOccurrences checks it to
        // skip that day. A missing parent leaves everything unchanged.
        event.addRepetitionException(Formatter.getDayCode(occurrenceTS))
        eventsDB.insertOrUpdate(event)
    }

    fun deleteFollowingOccurrences(parentId: Long, occurrenceTS: Long) {
        val event = eventsDB.getEventWithId(parentId) ?: return
        // A positive repeatLimit is the last allowed start: with occurrenceTS 1000 the limit
        // becomes 999, so expansion stops at the occurrence at 1000.
        event.repeatLimit = occurrenceTS - 1
        eventsDB.insertOrUpdate(event)
    }

    fun getEvents(fromTS: Long, toTS: Long, eventId: Long = -1L, applyTypeFilter: Boolean = true, searchQuery: String = "",
                  callback: (events: ArrayList<Event>) -> Unit) {
        ensureBackgroundThread {
            callback(getEventsInRange(fromTS, toTS, eventId, applyTypeFilter, searchQuery))
        }
    }

    fun getEventsByType(fromTS: Long, toTS: Long, type: Int, callback: (events: ArrayList<Event>) -> Unit) {
        ensureBackgroundThread {
            // The type filter from Config still applies, so a hidden type yields an empty list.
            callback(ArrayList(getEventsInRange(fromTS, toTS).filter { it.eventType == type.toLong() }))
        }
    }

    fun getEventsInRange(fromTS: Long, toTS: Long, eventId: Long = -1L, applyTypeFilter: Boolean = true, searchQuery: String = ""): ArrayList<Event> {
        val stored = if (eventId == -1L) {
            // Only toTS bounds the repeatable query; getOccurrences later drops occurrences that
            // end before fromTS.
            eventsDB.getOneTimeEventsFromTo(fromTS, toTS) + eventsDB.getRepeatableEventsFromTo(toTS)
        } else {
            listOfNotNull(eventsDB.getEventWithId(eventId))
        }
        val displayEventTypes = config.displayEventTypes
        val events = stored.flatMap { event ->
            if (event.repeatInterval == 0) listOf(event).filter { it.endTS >= fromTS && it.startTS <= toTS } else getOccurrences(event, fromTS, toTS)
        }.filter {
            (!applyTypeFilter || displayEventTypes.contains(it.eventType.toString())) &&
                (searchQuery.isEmpty() || listOf(it.title, it.location, it.description).any { text -> text.contains(searchQuery, true) })
        }
        // Completion is stored per start time, so each task occurrence is checked separately.
        events.filter { it.isTask }.forEach { updateEventsCompleted(it) }
        return ArrayList(events.sortedBy { it.startTS })
    }

    fun getEventsWithNotifications() = eventsDB.getUpcomingEvents(getNowSeconds()).filter { it.reminders.isNotEmpty() }

    fun updateEventsCompleted(event: Event) {
        // This only sets the flag; an occurrence that is not completed keeps whatever flags it
        // already had.
        if (tasksDB.getTasksForTaskId(event.id!!, event.startTS)?.isCompleted == true) {
            event.flags = event.flags or FLAG_TASK_COMPLETED
        }
    }

    private fun getOccurrences(event: Event, fromTS: Long, toTS: Long): List<Event> {
        val occurrences = ArrayList<Event>()
        val duration = event.endTS - event.startTS
        val start = Formatter.getDateTimeFromTS(event.startTS)
        var index = 0
        while (true) {
            // Each start is computed from the original start and a growing index rather than from
            // the previous occurrence. So a monthly event on the 31st falls on the 28th or 29th in
            // February but returns to the 31st in March.
            val startTS = nextOccurrence(start, event.repeatInterval, index).seconds()
            if (startTS > toTS || (event.repeatLimit > 0 && startTS > event.repeatLimit) ||
                (event.repeatLimit < 0 && index >= -event.repeatLimit)) {
                break
            }
            // Occurrences before fromTS are still stepped through from index 0; only those ending
            // at or after fromTS on a non-excepted day are kept.
            if (startTS + duration >= fromTS && !event.repetitionExceptions.contains(Formatter.getDayCode(startTS))) {
                occurrences.add(event.copy(startTS = startTS, endTS = startTS + duration))
            }
            index++
        }
        return occurrences
    }

    /**
     * The first unit that divides the interval wins. 1209600 seconds is not a multiple of the year
     * or month counts but is a multiple of WEEK_SECONDS, so index n adds 2n weeks.
     */
    private fun nextOccurrence(start: DateTime, interval: Int, index: Int): DateTime = when {
        interval % YEAR_SECONDS == 0 -> start.plusYears(interval / YEAR_SECONDS * index)
        interval % MONTH_SECONDS == 0 -> start.plusMonths(interval / MONTH_SECONDS * index)
        interval % WEEK_SECONDS == 0 -> start.plusWeeks(interval / WEEK_SECONDS * index)
        interval % DAY_SECONDS == 0 -> start.plusDays(interval / DAY_SECONDS * index)
        else -> start.plusSeconds(interval * index)
    }
    fun setOccurrenceCompleted(eventId: Long, occurrenceTS: Long, completed: Boolean) {
        // Completion is a task row keyed by event id and occurrence start, the same pair
        // updateEventsCompleted looks up.
        if (completed) tasksDB.insertTask(Task(null, eventId, occurrenceTS, FLAG_TASK_COMPLETED)) else tasksDB.deleteCompletedTask(eventId, occurrenceTS)
    }

    // An occurrence changed back from completed is open again
    fun updateEventOccurrence(eventId: Long, occurrenceTS: Long) = setOccurrenceCompleted(eventId, occurrenceTS, false)

    fun getEventsToExport(eventTypeIds: List<Long>, exportPastEvents: Boolean, exportTasks: Boolean, exportDescription: Boolean): ArrayList<Event> {
        val now = getNowSeconds()
        return ArrayList(eventsDB.getEvents().filter {
            // A past event is still exported if it repeats; tasks are dropped unless exportTasks
            // is set.
            eventTypeIds.contains(it.eventType) && (exportPastEvents || it.endTS >= now || it.repeatInterval != 0) && (exportTasks || !it.isTask)
        }.map { if (exportDescription) it else it.copy(description = "") })
    }
}
