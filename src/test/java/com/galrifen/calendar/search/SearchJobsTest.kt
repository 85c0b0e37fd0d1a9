/*
 * Robolectric tests of the calendar's search screen, its reminders tab and the grouping of events
 * into list items. Each test starts from an empty events database, and the Joda clock is reset to
 * the system clock afterwards. Events are inserted with EventsHelper on a background thread.
 * dashboardTab follows the launch intent to MainActivity and selects a bottom tab. The lists are
 * then checked through their adapter items, or through the visible text of laid-out rows.
 */
package com.galrifen.calendar.search

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.adapters.EventListAdapter
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.getListItems
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.helpers.FLAG_ALL_DAY
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListSectionDay
import com.galrifen.calendar.models.ListSectionMonth
import com.galrifen.calendar.shell.ShellPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tools.sports.helper.response.MatchData
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.sports.utils.SportsUtils
import engine.app.fcm.GCMPreferences
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val today = DateTime.now().withTimeAtStartOfDay()

    @Before
    fun resetDb() = EventsDatabase.destroyInstance()

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    private fun event(title: String, start: DateTime, type: Long = 1L, id: Long? = null) =
        Event(id, start.seconds(), start.seconds() + 3600, title, eventType = type)

    private fun store(vararg events: Event) = inBackground { events.forEach { EventsHelper(app).insertEvent(it, false, false) } }

    private fun dashboardTab(tab: Int): MainActivity {
        // These preference flags are set so that following the launch intent ends at MainActivity,
        // as the cast on the next line requires.
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = tab
        ShellPath.idle()
        // Clearing the started activities means a later nextStartedActivity returns the activity a
        // row tap started.
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    private fun waitFor(cond: () -> Boolean) {
        // 300 rounds, each of 20 ms of looper time plus 10 ms of real sleep, fail after roughly 3
        // s of real time.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun texts(v: View): List<String> = when {
        // A view that is not VISIBLE contributes nothing, and neither does anything inside it.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Titles come from the adapter, not from laid-out rows. distinct() folds the several items a
     * repeating event produces into one title.
     */
    private fun RecyclerView.titles() = (adapter as EventListAdapter).listItems.filterIsInstance<ListEvent>().map { it.title }.distinct()

    private fun RecyclerView.rows(): List<View> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun RecyclerView.tap(title: String): Long {
        val rows = rows()
        (rows.firstOrNull { row -> texts(row).any { it.endsWith(title) } } ?: error("rows: " + rows.map { texts(it) })).performClick()
        // Returns -1 when the tap starts an activity whose intent has no event_id extra.
        return shadowOf(context as MainActivity).nextStartedActivity.getLongExtra("event_id", -1)
    }

    @Test
    fun searchListsTheMatchingEventsOpensOneAndShowsTheEmptyState() {
        val puja = event("Diwali puja", today.plusDays(3).plusHours(10))
        store(puja, event("Holi", today.plusDays(5)), event("Diwali fair", today.plusYears(3)))
        val main = dashboardTab(R.id.O8)
        val field = (main.findViewById<ViewGroup>(R.id.r8).getChildAt(1) as ViewGroup).getChildAt(0) as EditText
        "diw".forEach { field.append(it.toString()) }
        val results = main.findViewById<RecyclerView>(R.id.j9)
        waitFor { results.adapter != null && results.titles().size == 2 }
        // The event three years ahead is still found, listed after the nearer one, and the
        // non-matching event is left out.
        assertEquals(listOf("Diwali puja", "Diwali fair"), results.titles())
        // insertEvent fills in the ids of the stored objects, so the row tapped for the puja event
        // must open with the puja event's id.
        assertEquals(puja.id, results.tap("Diwali puja"))

        field.setText("xqz")
        waitFor { main.findViewById<View>(R.id.Y9).visibility == View.VISIBLE }
        // A query that matches nothing shows Y9, and R9 shows just the "Nothing found" text.
        assertEquals(listOf("Nothing found"), texts(main.findViewById(R.id.R9)))
    }

    @Test
    fun remindersTabGroupsMarksFiltersLoadsMoreAndOpensEvents() {
        val birthday = event("Ravi birthday", today.plusDays(1).plusHours(10), type = 2L)
        // repeatInterval is in seconds, so 86400 makes the event repeat every day.
        store(birthday, event("Japa", today.plusDays(2).plusHours(6)).apply { repeatInterval = 86400 }, event("Trip", today.plusMonths(7)))
        fun match(id: Int, teams: String, days: Int, alert: Boolean) = MatchData().apply {
            // "A-B" is split at its first '-', so the names themselves must not contain one.
            matchId = id; team1Name = teams.substringBefore('-'); team2Name = teams.substringAfter('-'); matchTime = today.plusDays(days).millis; isAddAlert = alert
        }
        val cricket = SportsModel().apply {
            sportsType = "Cricket"; favorite = true
            matches = arrayListOf(match(5, "India-Nepal", 4, true), match(6, "Oman-UAE", 3, false), match(7, "Sri Lanka-Bangladesh", 2, true))
        }
        inBackground { SportsRepository(app).database!!.sportDao().insert(cricket) }

        val view = dashboardTab(R.id.Q8).supportFragmentManager.findFragmentById(R.id.M4)!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.U)
        // Only the two near events load at first. The event seven months ahead appears only after
        // the list loads more while scrolling below.
        waitFor { list.adapter != null && list.titles().size == 2 }
        assertEquals(listOf(ListSectionMonth::class, ListSectionDay::class, ListEvent::class, ListSectionDay::class),
            (list.adapter as EventListAdapter).listItems.take(4).map { it::class })
        val strip = view.findViewById<RecyclerView>(R.id.ma)
        // The strip must have seven children: the first has dg INVISIBLE and the other six have it
        // VISIBLE.
        assertEquals(listOf(View.INVISIBLE) + List(6) { View.VISIBLE }, (0 until strip.childCount).map { strip.getChildAt(it).findViewById<View>(R.id.dg).visibility })

        // The hint bar shows until it is dismissed; dismissing it hides only the bar and gives the list its room.
        view.findViewById<View>(R.id.T).performClick()
        // Jumping near the end of the list and then scrolling by 3000 px reaches the bottom, which
        // makes the list load more.
        list.scrollToPosition(list.adapter!!.itemCount - 3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.scrollBy(0, 3000)
        waitFor { "Trip" in list.titles() }

        val chips = view.findViewById<RecyclerView>(R.id.ia)
        chips.getChildAt(1).performClick()
        // Clicking the second chip leaves only the type-2 birthday event in the list.
        waitFor { list.titles() == listOf("Ravi birthday") }
        assertEquals(birthday.id, list.tap("Ravi birthday"))

        // Position 9 is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a position that has no bound view.
        chips.scrollToPosition(9)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        chips.findViewHolderForAdapterPosition(9)!!.itemView.performClick()
        val sports = view.findViewById<RecyclerView>(R.id.Y)
        waitFor { (sports.adapter?.itemCount ?: 0) > 0 }
        // Only matches with isAddAlert set are shown, sorted by start: the match two days ahead,
        // then the one four days ahead. The second text of each row is the first team's name.
        assertEquals(listOf("Sri Lanka", "India"), sports.rows().map { texts(it)[1] })
        val startsAt = today.plusDays(2).millis
        assertTrue(texts(sports.rows().first()).containsAll(listOf(SportsUtils.formatTime(startsAt), SportsUtils.formatDate(startsAt))))
        // When the sports list is chosen, the event list is no longer shown.
        assertFalse(list.isShown)
    }

    @Test
    fun listItemsGroupByMonthAndDayWithAllDayFirstAndOnlyEarlierDaysPast() {
        // Fixes Joda's clock at noon, so "today" and "past" do not depend on when the test runs.
        DateTimeUtils.setCurrentMillisFixed(DateTime(2026, 3, 31, 12, 0).millis)
        val day = DateTime(2026, 3, 31, 0, 0)
        val events = listOf(event("Trip", DateTime(2026, 4, 2, 10, 0), id = 1), event("Puja", day.plusHours(8), id = 2),
            event("Old", day.minusDays(1).plusHours(9), id = 3), event("Call", DateTime(2026, 4, 2, 9, 0), id = 4),
            Event(5, day.seconds(), day.seconds(), "Fast", flags = FLAG_ALL_DAY))
        val shown = app.getListItems(events).map {
            when (it) {
                is ListSectionMonth -> it.title
                is ListSectionDay -> it.code + (if (it.isToday) " today" else "") + (if (it.isPastSection) " past" else "")
                else -> (it as ListEvent).title
            }
        }
        // Each month header precedes its days. A day header's code is its year, month and day as
        // digits, and only the earlier day is marked past. The all-day event comes before the
        // timed ones, and events on the same day run by start time: 9:00 before 10:00.
        assertEquals(listOf("March 2026", "20260330 past", "Old", "20260331 today", "Fast", "Puja",
            "April 2026", "20260402", "Call", "Trip"), shown)
    }

    @Test
    fun searchAlsoFindsThePlaceOrNoteAndKeepsTheTypeFilter() {
        val start = today.plusDays(2)
        store(event("Ganga aarti", start).apply { location = "Diwali ghat" }, event("Lamps", start).apply { description = "for DIWALI" },
            event("Holi", start), event("Diwali fair", start, type = 42L))
        // The query matches a location or a description regardless of case. The event of type 42
        // is left out even though its title matches.
        val found = inBackground { EventsHelper(app).getEventsInRange(start.minusDays(1).seconds(), start.plusDays(1).seconds(), searchQuery = "diwali").map { it.title } }
        // Sorted first, because the test does not depend on the order the range query returns.
        assertEquals(listOf("Ganga aarti", "Lamps"), found.sorted())
    }
}
