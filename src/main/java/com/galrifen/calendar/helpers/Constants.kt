/*
 * Holds values shared by the calendar helpers: bit flags for events, fixed event-type ids and the
 * default visible set, and second counts that classify repeat intervals. It also has clock helpers
 * and picks the screen class for events versus tasks.
 */
package com.galrifen.calendar.helpers

import com.galrifen.calendar.extensions.seconds
import org.joda.time.DateTime
import java.util.UUID
import com.galrifen.calendar.activities.EventActivity
import com.galrifen.calendar.activities.ShowEventsActivity
import com.galrifen.calendar.activities.TaskActivity

const val FLAG_ALL_DAY = 1
/**
 * Flags are bits combined with or, as EventsHelper does when it marks a completed task.
 */
const val FLAG_TASK_COMPLETED = 8
const val TYPE_TASK = 1
const val REGULAR_EVENT_TYPE_ID = 1L
const val BIRTHDAY_EVENT_TYPE_ID = 2L
const val ANNIVERSARY_EVENT_TYPE_ID = 3L
/**
 * These are strings, not Longs, because they seed the string sets in Config.
 */
val DEFAULT_EVENT_TYPE_IDS = setOf("1", "2", "3", "5", "6", "7", "8", "9", "10")
const val YEAR_SECONDS = 31536000
const val MONTH_SECONDS = 2592001
const val WEEK_SECONDS = 604800
const val DAY_SECONDS = 86400

fun getNow(): DateTime = DateTime.now()

fun getNowSeconds() = getNow().seconds()

/**
 * The dashless UUID followed by the current millisecond count.
 */
fun generateImportId() = UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis().toString()

// an automatic backup is due once a day
fun getRescheduleCutoff(): DateTime = getNow().minusDays(1)

// The screens that show an event or a task
fun getActivityClass(isTask: Boolean): Class<*> = if (isTask) TaskActivity::class.java else EventActivity::class.java

fun getActivityToOpen(isTask: Boolean) = getActivityClass(isTask)

fun getEditActivityClass(isTask: Boolean) = getActivityClass(isTask)

fun getListEventActivityClass(): Class<*> = ShowEventsActivity::class.java
