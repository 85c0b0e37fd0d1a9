/*
 * Checks event storage, weekly recurrence, title search and settings persistence. inBackground is
 * shared with tests in other packages and runs database work on its own thread, returning the
 * value to the caller. Each EventsHelper query fills a local list from its callback inside that
 * thread, and the list is then returned.
 */
package com.galrifen.calendar.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.Config
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.Event
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs block on a new thread and joins it, so the caller waits. runCatching carries any exception
 * across, and getOrThrow rethrows it on the caller's thread.
 */
fun <T> inBackground(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

@RunWith(RobolectricTestRunner::class)
class DataEventsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    @Test
    fun weeklyEventIsStoredAndRepeatsOnTheRightDaysOfAMonth() {
        val start = DateTime(2026, 3, 2, 9, 0).millis / 1000 // a Monday
        // 604800 s is one week.
        val event = Event(null, start, start + 3600, "Yoga", reminder1Minutes = 10, reminder2Minutes = 60,
            repeatInterval = 604800, repeatRule = 1)
        val helper = EventsHelper(context)
        val stored = inBackground {
            helper.insertEvent(event, false, false)
            // insertEvent sets event.id, which this read-back uses.
            EventsDatabase.getInstance(context).EventsDao().getEventWithId(event.id!!)!!
        }
        assertEquals(listOf(10, 60), stored.reminders.map { it.minutes })
        assertEquals(event, stored)

        val monthStart = DateTime(2026, 3, 1, 0, 0).millis / 1000
        // The window covers March inclusively: its end is one second before 1 April.
        val monthEnd = DateTime(2026, 4, 1, 0, 0).millis / 1000 - 1
        val days = inBackground {
            var found: List<String> = emptyList()
            helper.getEvents(monthStart, monthEnd) { events -> found = events.map { Formatter.getDayCode(it.startTS) } }
            found
        }
        // The Mondays of March 2026 are the 2nd, 9th, 16th, 23rd and 30th, written as yyyyMMdd day
        // codes.
        assertEquals(listOf("20260302", "20260309", "20260316", "20260323", "20260330"), days)
    }

    @Test
    fun searchFindsMatchingTitlesInTheTwoYearWindowThenInTheWholeRange() {
        val now = DateTime.now()
        val helper = EventsHelper(context)
        inBackground {
            listOf("Diwali puja" to now.plusMonths(1), "Diwali fair" to now.plusYears(5), "Holi" to now.plusDays(3)).forEach {
                helper.insertEvent(Event(null, it.second.seconds(), it.second.seconds() + 3600, it.first), false, false)
            }
        }
        val search = { from: Long, to: Long ->
            inBackground {
                var titles: List<String> = emptyList()
                helper.getEvents(from, to, searchQuery = "diwali") { events -> titles = events.map { it.title } }
                titles
            }
        }
        // The fair, five years out, lies outside this ±2 year window; the lowercase query still
        // matches "Diwali".
        assertEquals(listOf("Diwali puja"), search(now.minusYears(2).seconds(), now.plusYears(2).seconds()))
        // A window starting at 0 includes both matches, with the puja first.
        assertEquals(listOf("Diwali puja", "Diwali fair"), search(0L, 2051218800L))
    }

    @Test
    fun aSettingIsReadBackAfterARestart() {
        Config.newInstance(context).apply {
            storedView = 4
            birthdayReminders = arrayListOf(10, 60, -1)
            displayEventTypes = setOf("2")
        }
        // A fresh Config on the application context must return the values set through the first
        // instance.
        val restarted = Config.newInstance(context.applicationContext)
        assertEquals(4, restarted.storedView)
        assertEquals(arrayListOf(10, 60, -1), restarted.birthdayReminders)
        assertEquals(setOf("2"), restarted.displayEventTypes)
    }
}
