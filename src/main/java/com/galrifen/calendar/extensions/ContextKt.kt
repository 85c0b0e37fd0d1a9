/*
 * Extension functions on Context that connect the calendar's Room storage, reminder alarms,
 * notifications, ICS export, CalDAV sync and home-screen widgets. The DAO properties at the top
 * fetch DAOs from the EventsDatabase instance, and most other functions reach data through them,
 * through config, or through eventsHelper and calDAVHelper, which build a new helper on every
 * read. Reminders go from scheduleReminderNotifications to scheduleFirstReminder to
 * scheduleEventAlarm, which sets an exact alarm whose broadcast targets NotificationReceiver.
 * notifyEvent picks the occurrence to show and builds one of several notification styles. Export
 * writes an ICS file and re-arms the daily backup alarm, and updateMonthlyWidget also refreshes
 * the list and date widgets.
 */
package com.galrifen.calendar.extensions

import android.accounts.Account
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.AlarmManagerCompat
import androidx.core.app.NotificationCompat

import com.application.appsrc.R
import com.galrifen.calendar.activities.EventActivity
import com.galrifen.calendar.activities.EventTypePickerActivity
import com.galrifen.calendar.activities.SnoozeReminderActivity
import com.galrifen.calendar.activities.TaskActivity
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R as CalendarR
import com.galrifen.calendar.helpers.CalDAVHelper
import com.galrifen.calendar.helpers.Config
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.IcsExporter
import com.galrifen.calendar.helpers.MyWidgetDateProvider
import com.galrifen.calendar.helpers.MyWidgetListProvider
import com.galrifen.calendar.helpers.MyWidgetMonthlyProvider
import com.galrifen.calendar.helpers.generateImportId
import com.galrifen.calendar.helpers.getActivityClass
import com.galrifen.calendar.helpers.getListEventActivityClass
import com.galrifen.calendar.helpers.getNow
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.helpers.getRescheduleCutoff
import com.galrifen.calendar.interfaces.EventTypesDao
import com.galrifen.calendar.interfaces.EventsDao
import com.galrifen.calendar.interfaces.HolidayDao
import com.galrifen.calendar.interfaces.TasksDao
import com.galrifen.calendar.interfaces.WidgetsDao
import com.galrifen.calendar.models.CalDAVCalendar
import com.galrifen.calendar.models.DayMonthly
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListItem
import com.galrifen.calendar.models.ListSectionDay
import com.galrifen.calendar.models.ListSectionMonth
import com.galrifen.calendar.models.Task
import com.galrifen.calendar.receivers.AutomaticBackupReceiver
import com.galrifen.calendar.receivers.CalDAVSyncReceiver
import com.galrifen.calendar.receivers.NotificationReceiver
import com.galrifen.calendar.services.MarkCompletedService
import com.galrifen.calendar.services.SnoozeService
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.applyColorFilter
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.checkViewStrikeThrough
import com.tools.calendar.extensions.createSAFFileSdk30
import com.tools.calendar.extensions.deleteSDK30UriFile
import com.tools.calendar.extensions.ensureTwoDigits
import com.tools.calendar.extensions.formatSecondsToTimeString
import com.tools.calendar.extensions.getContrastColor
import com.tools.calendar.extensions.getFileOutputStreamSync
import com.tools.calendar.extensions.getFormattedMinutes
import com.tools.calendar.extensions.getMimeType
import com.tools.calendar.extensions.isAccessibleWithSAFSdk30
import com.tools.calendar.extensions.makeSystemRingtoneDefault
import com.tools.calendar.extensions.removeBit
import com.tools.calendar.extensions.showErrorToast
import com.tools.calendar.extensions.toast
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.helpers.isOreoPlus
import com.tools.calendar.helpers.isQPlus
import com.tools.sports.utils.SportsUtils

import engine.app.fcm.imageparser.IBitmapCallback
import engine.app.fcm.imageparser.LoadImage
import engine.app.ui.MapperActivity

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Random
import java.util.concurrent.Executors

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * A getter, not a stored value: every read calls EventsDatabase.getInstance(applicationContext)
 * again and asks it for the DAO; the other DAO properties below follow the same pattern.
 */
val Context.eventsDB: EventsDao get() = EventsDatabase.getInstance(applicationContext).EventsDao()

val Context.eventTypesDB: EventTypesDao get() = EventsDatabase.getInstance(applicationContext).EventTypesDao()

/**
 * Builds a new EventsHelper each time it is read, so a caller making several calls may keep one in
 * a local instead of reading the property repeatedly.
 */
val Context.eventsHelper get() = EventsHelper(this)

/**
 * Like eventsHelper, this constructs a new CalDAVHelper on every access.
 */
val Context.calDAVHelper get() = CalDAVHelper(this)

/**
 * Calls Config.newInstance with the application context on every read; exportEventsToIcs copies it
 * into a local and passes that along.
 */
val Context.config: Config get() = Config.newInstance(applicationContext)

val Context.widgetsDB: WidgetsDao get() = EventsDatabase.getInstance(applicationContext).WidgetsDao()

val Context.holidayDB: HolidayDao get() = EventsDatabase.getInstance(applicationContext).HolidayDao()

val Context.completedTasksDB: TasksDao get() = EventsDatabase.getInstance(applicationContext).TasksDao()

/**
 * Maps the stored font size setting to a text size: 0 is small, 1 is base, 2 is medium, and any
 * other value, including out-of-range ones, is large. With a base of 14 the four sizes are 11, 14,
 * 17 and 20.
 */
fun Context.getFontSize() = when (config.fontSize) {
    0 -> getSmallTextSize()
    1 -> getBaseTextSize()
    2 -> getMediumTextSize()
    else -> getLargeTextSize()
}

/**
 * The dimension resource comes back in pixels, and dividing by the display density gives a
 * density-independent number; for example, 42 px at density 3.0 gives 14.
 */
fun Context.getBaseTextSize(): Float {
    val fontMetrics = resources.getDimension(CalendarR.dimen.b)
    return fontMetrics / resources.displayMetrics.density
}

fun Context.getSmallTextSize() = getBaseTextSize() - 3f

fun Context.getMediumTextSize() = getBaseTextSize() + 3f

fun Context.getLargeTextSize() = getBaseTextSize() + 6f

/**
 * Unlike getBaseTextSize this stays in pixels and is not divided by density; it is only multiplied
 * by the user's scale factor, so 20 px at a factor of 1.5 gives 30 px.
 */
fun Context.getScaledDimension(): Float {
    return resources.getDimension(CalendarR.dimen.m) * config.scaleFactor
}

/**
 * Returns the start of the week containing date, formatted with DateTime.toString, or the start of
 * date's own day when weeks start with the current day.
 */
fun Context.getFirstDayOfWeek(date: DateTime): String {
    // withZoneRetainFields keeps the wall-clock fields and only relabels the zone as UTC, so 23:30
    // local stays 23:30 and the calendar day cannot shift because of an offset before truncating
    // to midnight.
    var startOfWeek = date.withZoneRetainFields(DateTimeZone.UTC).withTimeAtStartOfDay()
    if (!config.startWeekWithCurrentDay) {
        // Joda weeks follow ISO and run Monday to Sunday, so withDayOfWeek(SUNDAY) alone would
        // jump forward to the Sunday ending the week. Stepping back one week first lands on the
        // Sunday before: a Wednesday becomes the Sunday three days earlier, and a Sunday is left
        // unchanged.
        startOfWeek = if (config.isSundayFirst) {
            if (startOfWeek.dayOfWeek != DateTimeConstants.SUNDAY) {
                startOfWeek.minusWeeks(1).withDayOfWeek(DateTimeConstants.SUNDAY)
            } else {
                startOfWeek
            }
        } else {
            // Within an ISO week Monday is always the first day, so this moves back to that week's
            // Monday, or keeps the date if it is already a Monday.
            startOfWeek.withDayOfWeek(DateTimeConstants.MONDAY)
        }
    }
    return startOfWeek.toString()
}

/**
 * Applies the same UTC relabelling and midnight truncation as getFirstDayOfWeek without any week
 * adjustment, so the two functions produce strings in the same format.
 */
fun Context.getDayStartString(date: DateTime): String {
    return date.withZoneRetainFields(DateTimeZone.UTC).withTimeAtStartOfDay().toString()
}

/**
 * Joins the two times with an en dash only when they differ; equal strings, as for an event that
 * starts and ends at the same minute, come back as a single time.
 */
fun formatTimeRange(startTime: String, endTime: String): String {
    return if (startTime != endTime) "$startTime \u2013 $endTime" else startTime
}

/**
 * Computes the start, in epoch seconds, that a new event on dayCode should get. baseDateTime is
 * that day at the current hour, and finalDateTime is the next full hour on the same day;
 * config.newEventStartMinutes then decides which one is used, or whether a fixed time of day
 * applies.
 */
fun Context.getNewEventStartTimestamp(dayCode: String, allowChangingDay: Boolean = false): Long {
    val calendar = Calendar.getInstance()
    val newEventStartMinutes = config.newEventStartMinutes
    val eventStartHour = calendar.get(Calendar.HOUR_OF_DAY)
    var baseDateTime = Formatter.parseDayCode(dayCode).withHourOfDay(eventStartHour)
    var finalDateTime = baseDateTime.plusHours(1).withMinuteOfHour(0).withSecondOfMinute(0)
        .withMillisOfSecond(0)

    // When adding the hour carries past midnight, for example at 23:15, the day-of-month values
    // differ and the result is pulled back one day to 00:00 of the chosen day, unless the caller
    // allows the day to change.
    if (!allowChangingDay && baseDateTime.dayOfMonth() != finalDateTime.dayOfMonth()) {
        finalDateTime = finalDateTime.minusDays(1)
    }

    // -1 starts at the next full hour, -2 at the current time, anything else is minutes after midnight
    return when (newEventStartMinutes) {
        -1 -> finalDateTime.seconds()
        -2 -> baseDateTime.withMinuteOfHour(calendar.get(Calendar.MINUTE)).seconds()
        else -> {
            // Any other setting is minutes after midnight, split into hours and minutes: 570 gives
            // 9 hours 30 minutes, so the event starts at 09:30 on dayCode.
            val hours = newEventStartMinutes / 60
            val minutes = newEventStartMinutes % 60
            baseDateTime = Formatter.parseDayCode(dayCode).withHourOfDay(hours).withMinuteOfHour(minutes)
            val mappedDateTime = baseDateTime.withDate(
                baseDateTime.year,
                baseDateTime.monthOfYear,
                baseDateTime.dayOfMonth
            )
            mappedDateTime.seconds()
        }
    }
}

/**
 * Opens the event type picker when config asks for it, and otherwise goes straight to the event
 * editor for today. FLAG_ACTIVITY_NEW_TASK is what Android needs to start an activity from a
 * non-Activity context such as a widget or service.
 */
fun Context.showNewEventScreen() {
    if (config.shouldShowEventTypePicker) {
        Intent(this, EventTypePickerActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
    } else {
        launchNewEventActivity()
    }
}

/**
 * Opens the task editor with the start computed by getNewEventStartTimestamp under the same extra
 * key that launchNewEventActivity uses; the two functions differ only in the target class.
 */
fun Context.launchNewTaskActivity(
    dayCode: String = Formatter.getTodayCode(), allowChangingDay: Boolean = false
) {
    val createEventActivity = TaskActivity::class.java
    Intent(applicationContext, createEventActivity).apply {
        putExtra("new_event_start_ts", getNewEventStartTimestamp(dayCode, allowChangingDay))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}

fun Context.launchNewEventActivity(
    dayCode: String = Formatter.getTodayCode(), allowChangingDay: Boolean = false
) {
    val createEventActivity = EventActivity::class.java
    Intent(applicationContext, createEventActivity).apply {
        putExtra("new_event_start_ts", getNewEventStartTimestamp(dayCode, allowChangingDay))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(this)
    }
}

/**
 * Packs the list item's id, colour, occurrence start, completion state and type into extras for
 * the class returned by getListEventActivityClass. No new-task flag is added, so a caller without
 * an Activity context must add one before starting it.
 */
fun Context.createListEventIntent(event: ListEvent): Intent {
    val intent = Intent(this, getListEventActivityClass())
    intent.putExtra("event_id", event.id)
    intent.putExtra("event_colour", event.color)
    intent.putExtra("event_occurrence_ts", event.startTS)
    intent.putExtra("is_task_completed", event.isTaskCompleted)
    intent.putExtra("EVENT_TYPE", event.type)
    return intent
}

/**
 * The request code is the task id, so each task has its own PendingIntent, and FLAG_UPDATE_CURRENT
 * replaces the extras when the same task is shown again. A null id throws here, and ids outside
 * the Int range are truncated by toInt().
 */
private fun createMarkCompletedIntent(context: Context, task: Event): PendingIntent {
    val intent = Intent(context, MarkCompletedService::class.java).setAction("ACTION_MARK_COMPLETED")
    intent.putExtra("event_id", task.id)
    return PendingIntent.getService(
        context,
        task.id!!.toInt(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Does the check on a one-off single-thread executor. Calling shutdown right after execute still
 * lets the queued job run to the end, after which the thread stops.
 */
fun Context.initEventTypesInBackground() {
    val executor = Executors.newSingleThreadScheduledExecutor()
    executor.execute {
        // the defaults go in once, on the first start
        if (eventTypesDB.getEventTypes().isEmpty()) insertDefaultEventTypes()
    }
    executor.shutdown()
}

/**
 * Runs fixEventIds on a background thread, so the callback also runs there and must switch threads
 * itself before touching views.
 */
fun Context.fixEventIdsAsync(callback: () -> Unit) {
    ensureBackgroundThread {
        fixEventIds(callback)
    }
}

private fun Context.insertDefaultEventTypes() {
    // Titles and colours are paired by index, so the colour array must hold at least as many
    // entries as the title array. Each row id is the id its title maps to.
    val eventTypesTitleName = resources.getStringArray(R.array.b)
        .toList() as ArrayList<String>
    val eventTypesColorResource = resources.getIntArray(CalendarR.array.a)
        .toList() as ArrayList<Int>
    // Each title's id comes from getEventTypeIdByName, which compares against the current locale's
    // strings, so a title that matches none of them is stored with id 0.
    eventTypesTitleName.forEachIndexed { index, s ->
        val eventType =
            EventType(getEventTypeIdByName(s).toLong(), s, eventTypesColorResource[index],
                type = getEventTypeIdByName(eventTypesTitleName[index]).toLong())
        eventTypesDB.insertEventType(eventType)
        // Only the first title sets the default type, and it always stores "1" (index 0 plus one)
        // as a string, whatever id that title maps to.
        if (index == 0) {
            config.defaultEventType = (index + 1).toString()
        }
    }
}

/**
 * Maps a localized type title to its numeric id by comparing it with string resources, so the
 * result depends on the active locale. A name that matches nothing gives 0, and 4 is never
 * returned. getEventTypeName performs the reverse mapping.
 */
fun Context.getEventTypeIdByName(type: String): Int {
    return when (type) {
        getString(R.string.t) -> 2
        getString(R.string.q) -> 3
        getString(R.string.R0) -> 5
        getString(R.string.g3) -> 6
        getString(R.string.C0) -> 7
        getString(R.string.C) -> 8
        getString(R.string.s3) -> 9
        getString(R.string.u1) -> 10
        getString(R.string.A0) -> 1
        else -> 0
    }
}

/**
 * Gives every stored event with an empty import id a new one from generateImportId. All events are
 * loaded into memory first, and the callback runs only when at least one row changed.
 */
private fun Context.fixEventIds(callback: () -> Unit) {
    var fixes = 0
    eventsDB.getEvents().forEach {
        if (it.importId.isEmpty()) {
            eventsDB.setImportIdInternal(generateImportId(), it.id!!)
            fixes++
        }
    }
    if (fixes > 0) {
        callback()
    }
}

/**
 * Turns a type id back into its localized title. Ids 0 and 4, and any id not listed, fall back to
 * the same string as id 1, so this is not a strict inverse of getEventTypeIdByName.
 */
fun Context.getEventTypeName(type: Long): String {
    return when (type) {
        1L -> getString(R.string.A0)
        2L -> getString(R.string.t)
        3L -> getString(R.string.q)
        5L -> getString(R.string.R0)
        6L -> getString(R.string.g3)
        7L -> getString(R.string.C0)
        8L -> getString(R.string.C)
        9L -> getString(R.string.s3)
        10L -> getString(R.string.u1)
        else -> getString(R.string.A0)
    }
}

/**
 * An event counts as done when its stored row is marked completed, or when completedTasksDB holds
 * a completed record for this exact occurrence, matched by event id and occurrence start. An event
 * without an id returns false without querying either table.
 */
fun Context.isEventDone(event: Event): Boolean {
    return if (event.id == null) {
        false
    } else {
        val eventListItem = eventsDB.getEventWithId(event.id!!)
        val task = completedTasksDB.getTasksForTaskId(event.id!!, event.startTS)

        if ((eventListItem != null && eventListItem.isCompleted) || (task != null && task.isCompleted)) {
            true
        } else {
            false
        }
    }
}

// 8 is the completed flag
fun Context.setEventCompleted(event: Event, completed: Boolean) {
    // Completion is stored per occurrence in completedTasksDB, keyed by event id and occurrence
    // start. The passed event's flags are also changed in memory, so the caller sees the new state
    // without reloading; a null id throws in either branch.
    if (completed) {
        event.flags = event.flags or 8
        completedTasksDB.insertTask(
            Task(
                null,
                event.id!!,
                event.startTS,
                event.flags
            )
        )
    } else {
        event.flags = event.flags.removeBit(8)
        // Deleting by both id and start reopens only this occurrence; other completed occurrences
        // of a repeating task keep their records.
        completedTasksDB.deleteCompletedTask(event.id!!, event.startTS)
    }

    eventsDB.updateEventFlags(
        event.id!!,
        event.flags.removeBit(8)
    )
}

/**
 * Applies one bulk action: 0 marks each occurrence completed, 1 calls updateEventOccurrence for
 * each id and timestamp pair, 2 deletes every listed event, and any other value does nothing. Ids
 * and timestamps are paired by index, so for actions 0 and 1 the timestamps list must be at least
 * as long as eventIds or the lookup throws.
 */
fun Context.applyEventChanges(
    eventIds: List<Long>,
    timestamps: List<Long>,
    action: Int
) {
    when (action) {
        0 -> {
            for ((index, eventId) in eventIds.withIndex()) {
                eventsHelper.setOccurrenceCompleted(eventId, timestamps[index], true)
            }
        }
        1 -> {
            for ((index, eventId) in eventIds.withIndex()) {
                eventsHelper.updateEventOccurrence(eventId, timestamps[index])
            }
        }
        2 -> eventsHelper.deleteEvents(
            eventIds.toMutableList(),
            true
        )
    }
}

/**
 * Inflates one coloured row per event of a month-view day into linearLayout. Sorting uses three
 * keys: start, then end, then title.
 */
fun Context.addDayEvents(day: DayMonthly, linearLayout: LinearLayout, res: Resources, dividerMargin: Int) {
    val eventLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    val sorted = day.dayEvents.sortedWith(compareBy({
        // An all-day event sorts one second before its day's start, so it comes ahead of a timed
        // event at 00:00 on that day, which sorts at exactly the day's start.
        if (it.isAllDay) Formatter.getStartOfDay(Formatter.getDayCode(it.startTS)) - 1 else it.startTS
    }, {
        // For all-day events the second key is the end of their last day, so a two-day all-day
        // event sorts after a one-day all-day event that starts on the same day.
        if (it.isAllDay) Formatter.getEndOfDay(Formatter.getDayCode(it.endTS)) else it.endTS
    }, {
        it.title
    }))

    sorted.forEach { event ->
        val backgroundDrawable = res.getDrawable(CalendarR.drawable.k)
        backgroundDrawable.applyColorFilter(event.color)
        // A single LayoutParams instance is shared by every row; setting the same margins on each
        // pass leaves it unchanged, so giving one row a different margin would need its own params
        // object.
        eventLayoutParams.setMargins(dividerMargin, 0, dividerMargin, dividerMargin)

        var textColor = event.color.getContrastColor()
        // Days outside the displayed month are faded: the background alpha drops to 64 out of 255,
        // and the text keeps a quarter of its alpha.
        if (!day.isThisMonth) {
            backgroundDrawable.alpha = 64
            textColor = textColor.adjustAlpha(0.25f)
        }

        val eventView = View.inflate(applicationContext, CalendarR.layout.J, null) as ConstraintLayout
        eventView.background = backgroundDrawable
        eventView.layoutParams = eventLayoutParams
        linearLayout.addView(eventView)

        val eventTitle = eventView.findViewById<TextView>(CalendarR.id.U1)
        eventTitle.setTextColor(textColor)
        // Non-breaking spaces stop the title from wrapping at word gaps in the narrow day cell,
        // while the content description keeps the plain title for accessibility services.
        eventTitle.text = event.title.replace(" ", "\u00a0")
        eventTitle.checkViewStrikeThrough(event.isCompleted)
        eventTitle.contentDescription = event.title

        val taskIcon = eventView.findViewById<ImageView>(CalendarR.id.X1)
        // The task icon is shown only for tasks, and it is tinted with the same contrast colour as
        // the title, so it also fades on days outside the month.
        taskIcon.beVisibleIf(event.isTask)
        if (event.isTask) {
            taskIcon.applyColorFilter(textColor)
        }
    }
}

/**
 * Schedules the next reminder alarm for an event. Only reminders of type 0 count, occurrences from
 * now until 31536000 seconds (365 days) ahead are loaded without the type filter, and
 * scheduleFirstReminder picks one trigger. The event id must not be null.
 */
fun Context.scheduleReminderNotifications(event: Event, showToasts: Boolean) {
    // reminder type 0 is a notification reminder
    val reminders = event.reminders.filter { it.type == 0 }
    Log.d("NotificationReceiver", "handleIntent A13 : >>22>>$reminders")
    if (reminders.isEmpty()) {
        Log.d("NotificationReceiver", "handleIntent A13 : >>33>>$showToasts")
        if (showToasts)
            toast(com.tools.calendar.R.string.A0)
        return
    }

    val now = getNowSeconds()
    // The reversed list is turned into seconds, so reminders stored as 10 and 60 minutes become
    // offsets of 3600 and then 600 seconds, and scheduleFirstReminder tries them in that order.
    val reminderSeconds = reminders.reversed().map { it.minutes * 60 }
    val maxTS = now + 31536000

    Log.d("NotificationReceiver", "handleIntent A13 : >>44>>$now $maxTS ${event.id}")
    eventsHelper.getEvents(now, maxTS, eventId = event.id!!, applyTypeFilter = false) { events ->
        scheduleFirstReminder(reminderSeconds, now, showToasts, events)
    }
}

/**
 * Goes through the occurrences in the order they were returned and, inside each one, through the
 * offsets in the given order. The first trigger that is still in the future gets an alarm and the
 * function returns, so at most one alarm per call is set.
 */
private fun Context.scheduleFirstReminder(reminderSeconds: List<Int>, now: Long, showToasts: Boolean, events: ArrayList<Event>) {
    Log.d("NotificationReceiver", "handleIntent A13 : >>55>>$events")
    if (events.isNotEmpty()) {
        for (event in events) {
            for (reminder in reminderSeconds) {
                // Example: for an occurrence starting at now + 1800 with offsets 3600 and 600, the
                // first trigger (now − 1800) has passed, so the alarm goes to now + 1200, passed
                // on in milliseconds.
                if (event.getEventStartTS() - reminder > now) {
                    Log.d("NotificationReceiver", "handleIntent A13 : >>66>>$event")
                    scheduleEventAlarm((event.getEventStartTS() - reminder) * 1000L, event, showToasts)
                    return
                }
            }
        }
    }

    // Trigger a toast that no notification was scheduled
    if (showToasts) {
        toast(com.tools.calendar.R.string.A0)
    }
}

/**
 * Shows the reminder notification for an event. It works on a copy so the caller's object stays
 * unchanged, and the event may be replaced by a later occurrence before anything is built.
 */
fun Context.notifyEvent(originalEvent: Event) {
    var event = originalEvent.copy()
    val now = getNowSeconds()
    val baseEventStartTS = if (event.isAllDay) {
        Formatter.getStartOfDay(Formatter.getDayCode(event.startTS))
    } else {
        event.startTS
    }

    // for repeating events whose reminder has already passed, pick the latest occurrence that is due
    if (event.repeatInterval != 0 && baseEventStartTS - event.reminder3Minutes * 60 < now) {
        // Searches from one week back (604800 s) to one year ahead; the loop keeps the last
        // occurrence seen before reaching one whose earliest reminder still lies in the future.
        val events = eventsHelper.getEventsInRange(now - 604800, now + 31536000, event.id!!)
        for (currEvent in events) {
            val eventStartTS = if (currEvent.isAllDay) {
                Formatter.getStartOfDay(Formatter.getDayCode(currEvent.startTS))
            } else {
                currEvent.startTS
            }

            // The smallest set offset is the reminder that fires closest to the start. At least
            // one of the three must be set (not −1), because min() throws on an empty list.
            val reminderMinutes = arrayOf(currEvent.reminder1Minutes, currEvent.reminder2Minutes, currEvent.reminder3Minutes)
                .filter { it != -1 }
                .min()

            if (eventStartTS - reminderMinutes * 60 > now) {
                break
            }
            event = currEvent
        }
    }

    val pendingIntent = createActivityIntent(applicationContext, event)
    val startTime = Formatter.getTime(applicationContext, event.startTS)
    val endTime = Formatter.getTime(applicationContext, event.endTS)
    val date = Formatter.getLocalDate(event.startTS)
    // The date prefix is empty for today, a string resource for tomorrow, and otherwise the
    // formatted date followed by a comma. For today the text then begins with a space, which
    // trim() removes.
    val dateToUse = when (date) {
        LocalDate.now() -> ""
        LocalDate.now().plusDays(1) -> getString(R.string.d3)
        else -> Formatter.formatDate(this, Formatter.getDayCode(event.startTS)) + ","
    }

    // All-day events show a string resource instead of a time range.
    val timeInterval = if (event.isAllDay)
        getString(R.string.k)
    else
        formatTimeRange(startTime, endTime)

    val description = if (config.useSecondaryTitle)
        event.subtitle
    else
        event.description

    val notificationText = "$dateToUse $timeInterval $description".trim()
    // Everything below runs on a background thread. For a task, eventsHelper.updateEventsCompleted
    // is called first, before any notification is built.
    ensureBackgroundThread {
        if (event.isTask) {
            eventsHelper.updateEventsCompleted(event)
        }

        var notification: Notification? = null
        Log.d("kjhgf", "notifyEvent A13 : >>00>>${event.isSportsEvent}")
        // A sports event is notified only when image loading is enabled; otherwise notification
        // stays null and nothing is posted for it.
        if (event.isSportsEvent) {
            Log.d("kjhgf", "notifyEvent A13 : >>11>>${config.isLoadImagesEnabled}")
            if (config.isLoadImagesEnabled) {
                val imgUrls = ArrayList<String>()
                imgUrls.add(event.teamOneFlag)
                imgUrls.add(event.teamTwoFlag)
                // The callback posts its own notification under the event id and falls back to the
                // plain event layout when no bitmaps arrive; the shared notify further down only
                // posts whatever has been assigned by the time it runs.
                LoadImage(this, imgUrls, object : IBitmapCallback {
                    override fun onBitmapsLoaded(bitmaps: Map<String, Bitmap>?) {
                        notification = if (bitmaps != null) {
                            createSportsNotification(event, "", event.location, bitmaps)
                        } else {
                            createEventNotification(pendingIntent, event, notificationText)
                        }
                        try {
                            notification?.let {
                                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                                    .notify(event.id!!.toInt(), it)
                            }
                        } catch (e: Exception) {
                            showErrorToast(e)
                        }
                    }
                }).load()
                Log.d("kjhgf", "notifyEvent A13 : >>22>>$notification")
            }
        } else {
            Log.d("kjhgf", "notifyEvent A13 : >>33>>${event.eventType}")
            // The event type picks the layout. Types 1 and 8, 2, 3, 5 and 6 also need their config
            // switch, and without it nothing is posted. Types 7, 10 and 9 always post, and every
            // other type uses createEventNotification with the sound and vibration settings.
            when (event.eventType) {
                1L, 8L -> if (config.isReminderType1Enabled) notification = createSimpleReminderNotification(event)
                2L -> if (config.isReminderType2Enabled) notification = createTaskReminderNotification(event)
                3L -> if (config.isReminderType3Enabled) notification = createSnoozeReminderNotification(event)
                5L -> if (config.isReminderType5Enabled) notification = createAlternateReminderNotification(event)
                6L -> if (config.isReminderType6Enabled) notification = createCompactReminderNotification(event)
                10L, 7L -> notification = createBriefReminderNotification(event)
                9L -> notification = createDetailedReminderNotification(event)
                else -> notification = createEventNotification(pendingIntent, event, notificationText)
            }
        }

        val notificationService =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        try {
            notification?.let {
                // The notification id is the event id truncated to Int, so a newer reminder for
                // the same event replaces the one already shown.
                notificationService.notify(event.id!!.toInt(), it)
            }
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

/**
 * Snoozes a reminder: it cancels the pending alarm broadcast, sets a new alarm the given number of
 * minutes from now, and removes the visible notification. A null event does nothing. minutes * 60
 * * 1000 is computed in Int, so values above 35791 minutes overflow before they are added to the
 * Long.
 */
fun Context.rescheduleEventReminder(event: Event?, minutes: Int) {
    if (event != null) {
        cancelNotificationBroadcast(event.id!!)
        applicationContext.scheduleEventAlarm(
            System.currentTimeMillis() + minutes * 60 * 1000, event, false
        )
        cancelNotification(event.id!!)
    }
}

/**
 * Sets an exact alarm for notifTS, given in milliseconds. A time already in the past is rejected,
 * with a toast only if requested.
 */
fun Context.scheduleEventAlarm(notifTS: Long, event: Event, showToasts: Boolean) {
    Log.d("NotificationReceiver", "handleIntent A13 : >>55>>$notifTS//${System.currentTimeMillis()}")
    if (notifTS < System.currentTimeMillis()) {
        Log.d("NotificationReceiver", "handleIntent A13 : >>66>>$showToasts")

        if (showToasts)
            toast(com.tools.calendar.R.string.A0)
        return
    }

    // The alarm fires one second after the requested time, and the toast counts down to that later
    // moment; an alarm 300000 ms away reports 301 seconds.
    val notificationTS = notifTS + 1000L
    if (showToasts) {
        val secondsTillNotification = (notificationTS - System.currentTimeMillis()) / 1000
        val toastText = String.format(getString(com.tools.calendar.R.string.S0),
            formatSecondsToTimeString(secondsTillNotification.toInt()))
        toast(toastText)
    }
    Log.d("NotificationReceiver", "handleIntent A13 : >>77>>$event")
    val notificationIntent = createNotificationBroadcastIntent(event)
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    try {
        Log.d("NotificationReceiver", "handleIntent A13 : >>88>>$notificationIntent")
        // Type 0 is AlarmManager.RTC_WAKEUP, wall-clock time that wakes the device. Any exception
        // from the alarm call, for example when exact alarms are not permitted, is shown as a
        // toast instead of being thrown.
        AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, notificationTS, notificationIntent)
    } catch (e: Exception) {
        showErrorToast(e)
    }
}

/**
 * The request code is the event id and FLAG_UPDATE_CURRENT is set, so each event has at most one
 * pending broadcast. Scheduling again replaces its extras, and AlarmManager replaces an earlier
 * alarm set with an equal PendingIntent.
 */
fun Context.createNotificationBroadcastIntent(event: Event): PendingIntent {
    Log.d("NotificationReceiver", "onReceive A13 : >>>00")
    val intent = Intent(this, NotificationReceiver::class.java)
    intent.putExtra("event_id", event.id)
    intent.putExtra("event_occurrence_ts", event.startTS)
    return PendingIntent.getBroadcast(
        this,
        event.id!!.toInt(),
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/**
 * Uses the same id truncation as notifyEvent, so it removes the notification posted for that
 * event.
 */
fun Context.cancelNotification(id: Long) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id.toInt())
}

/**
 * Opens the task or event screen, whichever getActivityClass returns, at this occurrence. The
 * request code is the event id, so each event keeps its own content intent.
 */
private fun createActivityIntent(context: Context, event: Event): PendingIntent {
    val activity = getActivityClass(event.isTask)
    val intent = Intent(context, activity)
    intent.putExtra("event_id", event.id)
    intent.putExtra("event_occurrence_ts", event.startTS)
    return PendingIntent.getActivity(context, event.id!!.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * Returns a value from 10 to 99 inclusive, used as a request code by the custom reminder builders
 * below.
 */
fun Context.getRandomNotificationId(): Int {
    return Random().nextInt(90) + 10
}

/**
 * Exact intervals get their own strings. Any other value uses the first unit that divides it
 * evenly, trying years, then months, then weeks, and otherwise falls back to whole days rounded
 * down. 1209600 gives 2 weeks, 63072000 gives 2 years, and 90000 gives 1 day.
 */
fun Context.getRepetitionText(seconds: Int): String {
    // 2592001 seconds is used as the length of a month
    return when (seconds) {
        0 -> getString(R.string.l1)
        86400 -> getString(R.string.F)
        604800 -> getString(R.string.v3)
        2592001 -> getString(R.string.T0)
        31536000 -> getString(R.string.C3)
        else -> when {
            seconds % 31536000 == 0 -> resources.getQuantityString(com.tools.calendar.R.plurals.u, seconds / 31536000, seconds / 31536000)
            seconds % 2592001 == 0 -> resources.getQuantityString(com.tools.calendar.R.plurals.o, seconds / 2592001, seconds / 2592001)
            seconds % 604800 == 0 -> resources.getQuantityString(com.tools.calendar.R.plurals.s, seconds / 604800, seconds / 604800)
            else -> resources.getQuantityString(com.tools.calendar.R.plurals.h, seconds / 86400, seconds / 86400)
        }
    }
}

/**
 * Loads the calendars whose ids are stored in config, passing false so the lookup shows no toasts.
 */
fun Context.getSyncedCalDAVCalendars(): ArrayList<CalDAVCalendar> {
    return calDAVHelper.getCalendars(config.calDAVCalendarIds, false)
}

/**
 * Builds a reminder on a custom layout showing the title and description; tapping it opens
 * MapperActivity with deeplink extras. The channel "12345" is created again on every call, and for
 * an existing channel Android only updates its name and description, so the description set by the
 * builder called last is the one that remains.
 */
fun Context.createSimpleReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
            "click_type",
            "deeplink"
    )
    intent.putExtra(
            "click_value",
            "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    // From Android 12 on, every PendingIntent must declare its mutability. Without
    // FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code keeps its old
    // extras, which here are identical anyway.
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
            this,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )
    val rv = RemoteViews(packageName, CalendarR.layout.Y0)

    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
                NotificationChannel("12345", resources.getString(R.string.r), importance)
        notificationChannel.description = getString(R.string.A0)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }
    // The content intent is attached to the built Notification rather than passed to the builder,
    // and auto-cancel plus default sound and vibration are added the same way.
    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Same construction as createSimpleReminderNotification; only the layout and the channel
 * description string differ.
 */
fun Context.createAlternateReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
            "click_type",
            "deeplink"
    )
    intent.putExtra(
            "click_value",
            "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
            this,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )
    val rv = RemoteViews(packageName, CalendarR.layout.Z0)

    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
                NotificationChannel("12345", resources.getString(R.string.r), importance)
        notificationChannel.description = getString(R.string.R0)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }
    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Same construction as createSimpleReminderNotification with its own layout and channel
 * description.
 */
fun Context.createSnoozeReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
            "click_type",
            "deeplink"
    )
    intent.putExtra(
            "click_value",
            "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
            this,
            REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    val rv = RemoteViews(packageName, CalendarR.layout.W0)
    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
                NotificationChannel("12345", resources.getString(R.string.r), importance)
        notificationChannel.description =
                getString(R.string.q)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }

    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Same construction as the other custom reminder builders, with a different layout and a different
 * channel description string.
 */
fun Context.createTaskReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
        "click_type",
        "deeplink"
    )
    intent.putExtra(
        "click_value",
        "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
        this,
        REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val rv = RemoteViews(packageName, CalendarR.layout.X0)
    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel("12345", resources.getString(R.string.r), importance)
        // Configure the notification channel.
        notificationChannel.description =
            getString(R.string.t)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }

    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Same construction as the other custom reminder builders, differing only in its layout and the
 * channel description.
 */
fun Context.createCompactReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
        "click_type",
        "deeplink"
    )
    intent.putExtra(
        "click_value",
        "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
        this,
        REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
    val rv = RemoteViews(packageName, CalendarR.layout.c1)

    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel("12345", resources.getString(R.string.r), importance)
        // Configure the notification channel.
        notificationChannel.description = getString(R.string.f3)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }

    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Shared by types 7 and 10 in notifyEvent; built like the other custom reminders, with a different
 * layout and channel description.
 */
fun Context.createBriefReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
        "click_type",
        "deeplink"
    )
    intent.putExtra(
        "click_value",
        "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
        this,
        REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
    val rv = RemoteViews(packageName, CalendarR.layout.a1)

    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel("12345", resources.getString(R.string.r), importance)
        // Configure the notification channel.
        notificationChannel.description =
            getString(R.string.u1)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }
    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Used for type 9 in notifyEvent; built like the other custom reminders, with a different layout
 * and channel description.
 */
fun Context.createDetailedReminderNotification(event: Event): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
        "click_type",
        "deeplink"
    )
    intent.putExtra(
        "click_value",
        "DL_REMINDER_PAGE"
    )
    val REQUEST_CODE = getRandomNotificationId()
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
        this,
        REQUEST_CODE,
        intent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )
    val rv = RemoteViews(packageName, CalendarR.layout.d1)

    rv.setTextViewText(CalendarR.id.Le, event.title)
    rv.setTextViewText(CalendarR.id.Ud, event.description)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
            NotificationChannel("12345", resources.getString(R.string.r), importance)
        // Configure the notification channel.
        notificationChannel.description =
            getString(R.string.s3)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
            .setCustomContentView(rv)
            .setCustomBigContentView(rv)
            .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }

    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Builds the sports reminder from bitmaps keyed by the two flag URLs. A URL missing from the map
 * passes null to setImageViewBitmap. notifyEvent passes an empty first name and the event location
 * as the second name.
 */
fun Context.createSportsNotification(event: Event, sportsName1: String, sportsName2: String, flagBitmaps: Map<String, Bitmap>): Notification {
    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val teamOneBitmap: Bitmap? = flagBitmaps[event.teamOneFlag]
    val teamTwoBitmap: Bitmap? = flagBitmaps[event.teamTwoFlag]

    val intent = Intent(this, MapperActivity::class.java)
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    intent.putExtra(
            "click_type",
            "deeplink"
    )
    intent.putExtra(
            "click_value",
            "DL_KEY_SPORTS"
    )
    // A fixed request code means every sports notification shares one PendingIntent to
    // MapperActivity, and all of them carry the same extras.
    val SPORTS_REQUEST_CODE = 1202
    var contentIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S)
        PendingIntent.getActivity(this, SPORTS_REQUEST_CODE, intent, PendingIntent.FLAG_MUTABLE)
    else PendingIntent.getActivity(
            this,
            SPORTS_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
    )

    val rv = RemoteViews(packageName, CalendarR.layout.b1)

    rv.setTextViewText(CalendarR.id.B0, event.title)
    // startTS is in seconds and is multiplied by 1000 because the SportsUtils formatters take
    // milliseconds.
    rv.setTextViewText(CalendarR.id.cf, SportsUtils.formatDate(event.startTS * 1000))
    rv.setTextViewText(CalendarR.id.bf, SportsUtils.formatTime(event.startTS * 1000))
    rv.setTextViewText(CalendarR.id.df, event.subtitle)
    rv.setImageViewBitmap(CalendarR.id.Pd, teamOneBitmap)
    rv.setImageViewBitmap(CalendarR.id.Qd, teamTwoBitmap)
    rv.setTextViewText(CalendarR.id.Rd, sportsName1)
    rv.setTextViewText(CalendarR.id.Sd, sportsName2)

    val notification: Notification
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel =
                NotificationChannel("12345", this.resources.getString(R.string.r), importance)
        // Configure the notification channel.
        notificationChannel.description = getString(R.string.C2)
        notificationManager.createNotificationChannel(notificationChannel)
        val builder = Notification.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)

        notification = builder.build()
    } else {
        val builder = NotificationCompat.Builder(this, "12345")
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .setSmallIcon(CalendarR.drawable.n)
        notification = builder.build()
    }

    notification.contentIntent = contentIntent
    notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
    notification.defaults = notification.defaults or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE
    return notification
}

/**
 * Builds the standard reminder on a per-event-type channel. The outer call also builds a public
 * version by calling itself once with publicVersion set, and that inner call cannot recurse any
 * further. Returns null when the channel cannot be created.
 */
fun Context.createEventNotification(
    pendingIntent: PendingIntent,
    event: Event,
    content: String,
    publicVersion: Boolean = false
): Notification? {
    var sound = config.notificationSound
    // "silent" becomes an empty string, which is later parsed into the channel and builder sound
    // URI; any other value is first made the default system ringtone.
    if (sound == "silent") {
        sound = ""
    } else {
        makeSystemRingtoneDefault(sound)
    }
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // A channel's sound and vibration cannot be changed after creation, so when either setting
    // differs from the last stored one, the old channel for this type is deleted and recreated
    // below. The stored values are updated first, so the nested public-version call sees no
    // change.
    if (sound != config.lastNotificationSound || config.lastVibrate != config.vibrateEnabled) {
        if (!publicVersion && isOreoPlus()) {
            notificationManager.deleteNotificationChannel(
                "simple_calendar_" + config.notificationChannelVersion + "_" + config.legacyStreamType + "_" + event.eventType
            )
        }
        config.lastVibrate = config.vibrateEnabled
        config.lastNotificationTs = System.currentTimeMillis()
        config.lastNotificationSound = sound
    }
    // The id combines the channel version, the legacy stream type and the event type, so each
    // event type gets its own channel and changing either setting produces a new id.
    val channelId =
        "simple_calendar_" + this.config.notificationChannelVersion + "_" + this.config.legacyStreamType + "_" + event.eventType

    if (isOreoPlus()) {
        val audioAttributes =
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(config.legacyStreamType)
                .build()
        // The channel is named after the event type's title, which is null when no type row exists
        // for the id.
        val channel = NotificationChannel(
            channelId,
            eventTypesDB.getEventTypeWithId(event.eventType)?.title,
            NotificationManager.IMPORTANCE_HIGH
        )

        channel.setBypassDnd(true)
        channel.enableLights(true)
        channel.lightColor = event.color
        channel.enableVibration(config.vibrateEnabled)
        channel.setSound(Uri.parse(sound), audioAttributes)
        try {
            notificationManager.createNotificationChannel(channel)
        } catch (e: Exception) {
            showErrorToast(e)
            // On failure the error is shown and null is returned, and notifyEvent then posts
            // nothing.
            return null
        }
    }
    val contentTitle =
        (if (publicVersion) resources.getString(R.string.r) else event.title)
    val contentText =
        (if (publicVersion) resources.getString(R.string.D1) else content)
    val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId).setContentTitle(contentTitle)
            .setContentText(contentText)
        .setSmallIcon(CalendarR.drawable.n)
        .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
        .setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(Notification.DEFAULT_LIGHTS)
        .setCategory(Notification.CATEGORY_EVENT).setAutoCancel(true)
        .setSound(Uri.parse(sound), config.legacyStreamType).setChannelId(
        channelId
    )

    // The mark-completed action is added only to unfinished tasks; the snooze action below is
    // always added.
    if (event.isTask && !event.isCompleted) {
        builder.addAction(
            CalendarR.drawable.K, getString(R.string.O0), createMarkCompletedIntent(this, event)
        )
    }

    builder.addAction(
        com.tools.calendar.R.drawable.c0, getString(com.tools.calendar.R.string.O0), createSnoozePendingIntent(this, event)
    )

    if (config.vibrateEnabled) {
        // A vibration pattern begins with a delay, so [500, 500] waits half a second and then
        // vibrates for half a second.
        val pattern = LongArray(2) { 500 }
        builder.setVibrate(pattern)
    }
    if (!publicVersion) {
        // The public version, built with a generic title and text, replaces the content on a
        // secure lock screen. If its channel setup fails it is simply left out.
        val publicNotification = createEventNotification(pendingIntent, event, content, true)
        if (publicNotification != null) {
            builder.setPublicVersion(publicNotification)
        }
    }
    val notification = builder.build()
    if (config.repeatSound) {
        // FLAG_INSISTENT repeats the sound until the user responds to the notification.
        notification.flags = notification.flags or Notification.FLAG_INSISTENT
    }
    return notification
}

/**
 * Snoozing goes either to SnoozeService or to SnoozeReminderActivity, depending on config; the
 * request code is the event id, so each event keeps its own snooze intent.
 */
private fun createSnoozePendingIntent(context: Context, event: Event): PendingIntent {
    val cls = if (context.config.usesSnoozeService) {
        SnoozeService::class.java
    } else {
        SnoozeReminderActivity::class.java
    }
    val intent = Intent(context, cls).setAction("Snooze")
    intent.putExtra("event_id", event.id)

    return if (context.config.usesSnoozeService) {
        PendingIntent.getService(
            context,
            event.id!!.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    } else {
        PendingIntent.getActivity(
            context,
            event.id!!.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}

/**
 * Collects the accounts owning the requested calendars into a set, so an account with several
 * calendars is synced once. A sync is then requested for each account on the calendar provider
 * authority: always expedited, and marked manual only when toasts are requested.
 */
fun Context.requestCalDAVSync(ids: String, showToasts: Boolean) {
    val uri = CalendarContract.Calendars.CONTENT_URI
    val accounts = HashSet<Account>().apply {
        calDAVHelper.getCalendars(ids, showToasts).forEach {
            add(Account(it.accountName, it.accountType))
        }
    }
    val bundle = Bundle().apply {
        putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
        if (showToasts) {
            putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
        }
    }

    accounts.forEach {
        ContentResolver.requestSync(it, uri.authority, bundle)
    }
}

/**
 * Refreshes the calendars through calDAVHelper and then refreshes the widgets, starting with the
 * monthly widget, which in turn updates the list and date widgets.
 */
private fun Context.syncCalDAVCalendars(scheduleNextCalDAVSync: Boolean, callback: () -> Unit) {
    calDAVHelper.refreshCalendars(false, scheduleNextCalDAVSync, callback)
    updateMonthlyWidget()
}

/**
 * Does nothing when CalDAV sync is off, in which case the callback is never called.
 */
fun Context.syncCalDAVIfEnabled(scheduleNextCalDAVSync: Boolean, callback: () -> Unit) {
    if (config.caldavSync) {
        ensureBackgroundThread {
            syncCalDAVCalendars(scheduleNextCalDAVSync, callback)
        }
    }
}

/**
 * Schedules reminders for every event returned with notifications that has at least one type-0
 * reminder, without toasts.
 */
fun Context.scheduleAllEventNotifications() {
    val eventNotification = eventsHelper.getEventsWithNotifications()
    val filteredEvents = eventNotification.filter { event ->
        // Keep events that have at least one notification reminder
        event.reminders.any { reminder ->
            reminder.type == 0
        }
    }
    filteredEvents.forEach {
        scheduleReminderNotifications(it, false)
    }
}

/**
 * Requires Android 10 (Q) or later and throws otherwise; the export itself then runs on a
 * background thread.
 */
fun Context.exportEvents() {
    if (!isQPlus()) {
        throw IllegalArgumentException("Failed requirement.")
    }

    ensureBackgroundThread {
        exportEventsToIcs()
    }
}

/**
 * Writes the events chosen by the export settings to an ICS file in the export folder, then
 * re-arms the backup alarm.
 */
private fun Context.exportEventsToIcs() {
    val config = this.config
    val events = eventsHelper.getEventsToExport(
        config.exportEventTypeIds.map { it.toLong() },
        config.exportPastEvents,
        config.exportTasks,
        config.exportDescription
    )

    // An empty result still records the export time and reschedules the backup, so
    // exportEventsIfDue treats it as a finished export.
    if (events.isEmpty()) {
        toast(com.tools.calendar.R.string.l0)
        config.lastExportTS = getNowSeconds()
        scheduleAutomaticBackup()
        return
    }

    var os: OutputStream? = null
    val now = DateTime.now()
    val year = now.year.toString()
    val month = now.monthOfYear.ensureTwoDigits()
    val day = now.dayOfMonth.ensureTwoDigits()
    val hour = now.hourOfDay.ensureTwoDigits()
    val minute = now.minuteOfHour.ensureTwoDigits()
    val seconds = now.secondOfMinute.ensureTwoDigits()

    // Fills the name pattern with zero-padded time parts; at 09:05:07 the pattern "%h%m%s" becomes
    // "090507". The replacements are case-sensitive, so %M is the month and %m the minute.
    val fileName = config.exportFileNamePattern
        .replace("%Y", year)
        .replace("%M", month)
        .replace("%D", day)
        .replace("%h", hour)
        .replace("%m", minute)
        .replace("%s", seconds)

    val outputFolderFile = File(config.exportFolder)
    outputFolderFile.mkdirs()
    var outputFile = File(outputFolderFile, "$fileName.ics")
    var fullOutputPath = outputFile.absolutePath
    try {
        // Outside SAF, the loop tries name_1.ics, name_2.ics and so on for as long as
        // getFileOutputStreamSync returns true and the current file is not writable.
        if (!isAccessibleWithSAFSdk30(fullOutputPath)) {
            var counter = 0
            while (getFileOutputStreamSync(fullOutputPath) && !outputFile.canWrite()) {
                outputFile = File(outputFolderFile, "${fileName}_${++counter}.ics")
                fullOutputPath = outputFile.absolutePath
            }

            os = FileOutputStream(outputFile)
        } else {
            val uri = createSAFFileSdk30(fullOutputPath)
            if (!getFileOutputStreamSync(fullOutputPath)) {
                deleteSDK30UriFile(fullOutputPath)
            }

            // The SAF document is opened in "wt" mode, which truncates existing content; if the
            // resolver returns null, a plain FileOutputStream on the same path is used.
            os = applicationContext.contentResolver.openOutputStream(uri, "wt") ?: FileOutputStream(outputFile)
        }
    } catch (e: Exception) {
        showErrorToast(e)
    }

    // The backup alarm is re-armed right after the export is handed over, without waiting for
    // onIcsExported.
    IcsExporter(this).exportEvents(os, events, false) { result ->
        onIcsExported(result, fullOutputPath, config)
    }
    scheduleAutomaticBackup()
}

/**
 * Partial and failed exports show a toast, and a full success shows none. The file is then passed
 * to the media scanner so other apps can see it, and the export time is recorded whatever the
 * result.
 */
private fun Context.onIcsExported(
        result: IcsExporter.ExportResult,
        fullOutputPath: String,
        config: Config
) {
    when (result) {
        IcsExporter.ExportResult.EXPORT_PARTIAL -> toast(com.tools.calendar.R.string.I)
        IcsExporter.ExportResult.EXPORT_FAIL -> toast(com.tools.calendar.R.string.H)
        else -> {}
    }

    MediaScannerConnection.scanFile(this, arrayOf(fullOutputPath), arrayOf(fullOutputPath.getMimeType())) { _, _ -> }
    config.lastExportTS = getNowSeconds()
}

fun Context.scheduleAutomaticBackup() {
    if (config.isAutoBackupEnabled) {
        // A backup is due once a day; the minute more lets the export handed over just now, whose time
        // is stored when it ends, be over a day old when the alarm comes.
        val backupAtMillis = getNow().plusDays(1).plusMinutes(1).millis
        // The fixed request code 10001 and FLAG_UPDATE_CURRENT make every call replace the earlier
        // backup alarm instead of adding a second one.
        val backupIntent = getAutomaticBackupIntent()
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        try {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, 0, backupAtMillis, backupIntent)
        } catch (e: Exception) {
            showErrorToast(e)
        }
    }
}

fun Context.getAutomaticBackupIntent(): PendingIntent {
    val intent = Intent(this, AutomaticBackupReceiver::class.java)
    return PendingIntent.getBroadcast(this, 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}

/**
 * Exports only when auto backup is enabled and the last export is older than the cutoff from
 * getRescheduleCutoff, both compared in seconds.
 */
fun Context.exportEventsIfDue() {
    if (config.isAutoBackupEnabled && config.lastExportTS < getRescheduleCutoff().seconds()) {
        exportEvents()
    }
}

/**
 * Sends an update broadcast to the date widget provider, but only when at least one instance is
 * placed.
 */
fun Context.updateDateWidget() {
    val appWidgetManager = AppWidgetManager.getInstance(applicationContext) ?: return
    val appWidgetIds = appWidgetManager.getAppWidgetIds(
        ComponentName(
            applicationContext,
            MyWidgetDateProvider::class.java
        )
    )

    if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
        Intent(applicationContext, MyWidgetDateProvider::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            sendBroadcast(this)
        }
    }
}

/**
 * Besides the update broadcast, this tells the collection view of each list widget that its data
 * changed, so the widget reloads its items.
 */
fun Context.updateListWidget() {
    val appWidgetManager = AppWidgetManager.getInstance(applicationContext) ?: return
    val appWidgetIds = appWidgetManager.getAppWidgetIds(
        ComponentName(
            applicationContext,
            MyWidgetListProvider::class.java
        )
    )

    if (appWidgetIds != null) {
        if (appWidgetIds.isNotEmpty()) {
            Intent(applicationContext, MyWidgetListProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                sendBroadcast(this)
            }
        }
        AppWidgetManager.getInstance(applicationContext)
            ?.notifyAppWidgetViewDataChanged(appWidgetIds, CalendarR.id.Rg)
    }
}

/**
 * Updates monthly widgets and then the list and date widgets, so this one call refreshes all three
 * kinds whenever the id lookup returns an array.
 */
fun Context.updateMonthlyWidget() {
    val appWidgetManager = AppWidgetManager.getInstance(applicationContext) ?: return
    val appWidgetMonthlyIds = appWidgetManager.getAppWidgetIds(
        ComponentName(
            applicationContext,
            MyWidgetMonthlyProvider::class.java
        )
    )

    if (appWidgetMonthlyIds != null) {
        if (appWidgetMonthlyIds.isNotEmpty()) {
            Intent(applicationContext, MyWidgetMonthlyProvider::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetMonthlyIds)
                sendBroadcast(this)
            }
        }
        updateListWidget()
        updateDateWidget()
    }
}

/**
 * Builds a PendingIntent that matches the one from createNotificationBroadcastIntent, because it
 * has the same receiver and request code and matching ignores extras, and cancels it so that
 * pending broadcast can no longer be sent. If none exists, one is created and cancelled straight
 * away.
 */
fun Context.cancelNotificationBroadcast(eventId: Long) {
    Log.d("NotificationReceiver", "onReceive A13 : >>>11")
    val notificationIntent = Intent( this, NotificationReceiver::class.java)
    PendingIntent.getBroadcast(
            this,
            eventId.toInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    ).cancel()
}

/**
 * Schedules the next reminder for each event returned for the period starting now, without toasts.
 */
fun Context.rescheduleUpcomingReminders() {
    val startTS = getNowSeconds()
    eventsDB.getUpcomingEvents(startTS)
            .forEach { event ->
                scheduleReminderNotifications(event, false)
            }
}

/**
 * Always clears the previous sync alarm first, so passing false just turns syncing off. When
 * enabled, it repeats every two hours starting two hours from now, and failures are ignored. Its
 * request code 10000 keeps it apart from the backup alarm.
 */
fun Context.setCalDAVSyncAlarm(activate: Boolean) {
    val syncSpeed = 2 * AlarmManager.INTERVAL_HOUR
    val alarmIntent = Intent(applicationContext, CalDAVSyncReceiver::class.java)
    val CALDAV_BROADCAST_CODE = 10000
    val broadcast = PendingIntent.getBroadcast(
        applicationContext,
        CALDAV_BROADCAST_CODE,
        alarmIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(broadcast)

    if (activate) {
        try {
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + syncSpeed, syncSpeed, broadcast
            )
        } catch (e: Exception) {
        }
    }
}

/**
 * Turns events into a flat list for the list views: month headers when the month title changes,
 * day headers when the day code changes, and one ListEvent per event, in the same order as
 * addDayEvents with description or subtitle as the final key.
 */
fun Context.getListItems(
    events: List<Event>,
    addSectionDays: Boolean = true,
    addSectionMonths: Boolean = true
): ArrayList<ListItem> {
    // Sized for the events alone; header rows make the list grow past this capacity.
    val listItems = ArrayList<ListItem>(events.size)
    val useSecondaryTitle = config.useSecondaryTitle
    val sorted = events.sortedWith(compareBy({
        if (it.isAllDay) Formatter.getStartOfDay(Formatter.getDayCode(it.startTS)) - 1 else it.startTS
    }, {
        if (it.isAllDay) Formatter.getEndOfDay(Formatter.getDayCode(it.endTS)) else it.endTS
    }, {
        it.title
    }, {
        if (useSecondaryTitle) it.subtitle else it.description
    }))

    val currentTS = getNowSeconds()
    val todayCode = Formatter.getDayCode(currentTS)
    var prevMonthVal = ""
    var prevCode = ""

    sorted.forEach { event ->
        val code = Formatter.getDayCode(event.startTS)
        if (addSectionMonths) {
            val monthVal = Formatter.getMonthTitle(this, code)
            if (monthVal != prevMonthVal) {
                val sectionMonth = ListSectionMonth(monthVal)
                listItems.add(sectionMonth)
                prevMonthVal = monthVal
            }
        }

        if (code != prevCode) {
            if (addSectionDays) {
                val day = Formatter.getDayTitle(code)
                val isToday = code == todayCode
                // A day header is marked as past when it is not today and its first event started
                // before now, so an earlier day with events is shown as past.
                val isPastSection = !isToday && event.startTS < currentTS
                val listSection = ListSectionDay(day, code, isToday, isPastSection)
                listItems.add(listSection)
                prevCode = code
            }
        }

        val reminderLabel = getFormattedMinutes(event.reminder3Minutes)
        // The flag is true unless the formatted text for reminder3Minutes contains the string
        // resource com.tools.calendar.R.string.p0.
        val hasReminderLabel = !reminderLabel.contains(getString(com.tools.calendar.R.string.p0))
        // An event counts as repeating when repeatInterval is greater than zero, and a null event
        // id throws here.
        val tmpEvent = ListEvent(
            event.id!!, event.startTS, event.endTS, event.title, event.description, event.isAllDay, event.color,
            event.subtitle, event.isMultiDay, event.repeatInterval > 0, event.isTask, event.isCompleted,
            hasReminderLabel, event.eventType, event.isSportsEvent
        )
        listItems.add(tmpEvent)
    }
    return listItems
}
