/*
 * Room entity for the events table, with derived properties and helpers for reminders, all-day
 * start times, repetition exceptions and attendees on top of the stored columns. The derived
 * properties test bits of flags, or compare type and eventStatus, and are computed again on each
 * read.
 */
package com.galrifen.calendar.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galrifen.calendar.helpers.FLAG_ALL_DAY
import com.galrifen.calendar.helpers.FLAG_TASK_COMPLETED
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.TYPE_TASK

/**
 * A null id lets SQLite assign one on insert; reminder minutes of -1 mark an empty slot, which
 * reminders leaves out.
 */
@Entity(tableName = "events")
data class Event(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "start_ts") var startTS: Long = 0L,
    @ColumnInfo(name = "end_ts") var endTS: Long = 0L,
    @ColumnInfo(name = "title") var title: String = "",
    @ColumnInfo(name = "location") var location: String = "",
    @ColumnInfo(name = "description") var description: String = "",
    @ColumnInfo(name = "reminder_1_minutes") var reminder1Minutes: Int = -1,
    @ColumnInfo(name = "reminder_2_minutes") var reminder2Minutes: Int = -1,
    @ColumnInfo(name = "reminder_3_minutes") var reminder3Minutes: Int = -1,
    @ColumnInfo(name = "reminder_1_type") var reminder1Type: Int = 0,
    @ColumnInfo(name = "reminder_2_type") var reminder2Type: Int = 0,
    @ColumnInfo(name = "reminder_3_type") var reminder3Type: Int = 0,
    @ColumnInfo(name = "repeat_interval") var repeatInterval: Int = 0,
    @ColumnInfo(name = "repeat_rule") var repeatRule: Int = 0,
    @ColumnInfo(name = "repeat_limit") var repeatLimit: Long = 0L,
    @ColumnInfo(name = "repetition_exceptions") var repetitionExceptions: ArrayList<String> = ArrayList(),
    @ColumnInfo(name = "attendees") var attendees: String = "",
    @ColumnInfo(name = "import_id") var importId: String = "",
    @ColumnInfo(name = "time_zone") var timeZone: String = "",
    @ColumnInfo(name = "flags") var flags: Int = 0,
    @ColumnInfo(name = "event_type") var eventType: Long = 1L,
    @ColumnInfo(name = "parent_id") var parentId: Long = 0L,
    @ColumnInfo(name = "last_updated") var lastUpdated: Long = 0L,
    @ColumnInfo(name = "source") var source: String = "simple-calendar",
    @ColumnInfo(name = "type") var type: Int = 0,
    @ColumnInfo(name = "color") var color: Int = 0,
    @ColumnInfo(name = "event_status") var eventStatus: Int = 0,
    @ColumnInfo(name = "is_sports_event") var isSportsEvent: Boolean = false,
    @ColumnInfo(name = "team_one_flag") var teamOneFlag: String = "",
    @ColumnInfo(name = "team_two_flag") var teamTwoFlag: String = ""
) {
    // Kotlin's infix and binds tighter than !=, so this reads as (flags and FLAG_ALL_DAY) != 0.
    val isAllDay get() = flags and FLAG_ALL_DAY != 0
    val isTask get() = type == TYPE_TASK
    val isCompleted get() = flags and FLAG_TASK_COMPLETED != 0
    val isTaskCompleted get() = isTask && isCompleted
    val isCompletable get() = isTask && !isCompleted
    // eventStatus 2 is the only value treated as deleted.
    val isDeleted get() = eventStatus == 2
    // Compares the day codes that Formatter computes for startTS and endTS.
    val isMultiDay get() = Formatter.getDayCode(startTS) != Formatter.getDayCode(endTS)
    val subtitle get() = location
    val eventSource get() = source

    // Keeps only the slots whose minutes are not -1, in slot order, so with slots 1 and 3 set the
    // list has two items.
    val reminders: List<Reminder>
        get() = listOf(Reminder(reminder1Minutes, reminder1Type), Reminder(reminder2Minutes, reminder2Type),
            Reminder(reminder3Minutes, reminder3Type)).filter { it.minutes != -1 }

    // All-day events start at the beginning of startTS's day rather than at the stored time.
    fun getEventStartTS() = if (isAllDay) Formatter.getStartOfDay(Formatter.getDayCode(startTS)) else startTS

    fun addRepetitionException(dayCode: String) {
        // Builds a new list instead of adding in place, so a list shared with a copy() of this
        // event stays unchanged.
        repetitionExceptions = ArrayList(repetitionExceptions).apply { add(dayCode) }
    }

    fun addAttendee(attendee: String) {
        // Comma-joined: an empty list plus "a" gives "a", then adding "b" gives "a,b".
        attendees = if (attendees.isEmpty()) attendee else "$attendees,$attendee"
    }
}
