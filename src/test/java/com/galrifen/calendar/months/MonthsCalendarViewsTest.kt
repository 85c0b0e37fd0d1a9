/*
 * Drives the month, week, day, year and month-day views through MainActivity. It seeds events on a
 * background thread, then reads the views' texts and MonthView grids. The view on show is the last
 * fragment on MainActivity's stack. Views are switched through the view dialog, by tapping days,
 * by swiping pagers with synthetic touch streams, or by launching SplashActivity with a day code
 * and a view type. Each step idles ShellPath and polls, because pages and their events load
 * asynchronously.
 */
package com.galrifen.calendar.months

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.SplashActivity
import com.galrifen.calendar.adapters.MyMonthPagerAdapter
import com.galrifen.calendar.adapters.MyYearPagerAdapter
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.getFirstDayOfWeek
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.fragments.MonthDayFragmentsHolder
import com.galrifen.calendar.fragments.MonthFragment
import com.galrifen.calendar.fragments.MonthFragmentsHolder
import com.galrifen.calendar.fragments.MyFragmentHolder
import com.galrifen.calendar.fragments.WeekFragmentsHolder
import com.galrifen.calendar.fragments.YearFragment
import com.galrifen.calendar.fragments.YearFragmentsHolder
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.shell.ShellPath
import com.galrifen.calendar.views.MonthView
import com.tools.calendar.views.MyViewPager
import com.tools.holiday.helper.controller.APIClient
import com.tools.holiday.helper.controller.ApiBaseUrl
import engine.app.fcm.GCMPreferences
import java.util.concurrent.CompletableFuture
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class MonthsCalendarViewsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val today = DateTime().withTime(12, 0, 0, 0)

    @Before
    fun setUp() {
        EventsDatabase.destroyInstance()
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
    }

    /**
     * Each event lasts one hour from its start. All are inserted on one thread, which is joined
     * before returning.
     */
    private fun store(vararg events: Pair<String, DateTime>) = Thread {
        events.forEach { EventsHelper(app).insertEvent(Event(null, it.second.seconds(), it.second.seconds() + 3600, it.first), false, false) }
    }.apply { start(); join() }

    private fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) = ShellPath.follow(intent) as MainActivity

    private fun top(main: MainActivity) = MainActivity.getFragmentStack(main).last()

    /**
     * Gives the condition up to 250 tries, about five seconds with 20 ms sleeps and ShellPath
     * idling in between. It then fails through assertTrue on one last check.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(250) { if (done()) return; Thread.sleep(20); ShellPath.idle() }
        assertTrue(done())
    }

    /**
     * Collects every TextView's text depth-first, so index 0 of a page is its first text view.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun grids(v: View): List<MonthView> =
        if (v is MonthView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { grids(v.getChildAt(it)) } else emptyList()

    /**
     * Several MonthFragments may be attached at once, so the page is picked by the year and month
     * of its day_code argument. requireView fails if that page has no view yet.
     */
    private fun monthPage(holder: MonthFragmentsHolder, month: DateTime) = holder.childFragmentManager.fragments.filterIsInstance<MonthFragment>()
        .first { Formatter.parseDayCode(it.requireArguments().getString("day_code")!!).toString("YYYYMM") == month.toString("YYYYMM") }.requireView()

    /**
     * The grid counts as ready once its days list is filled.
     */
    private fun grid(page: View) = grids(page).single().also { grid -> waitFor { grid.days.isNotEmpty() } }

    /**
     * Sends the points as one gesture sharing a down time, each event 20 ms after the last. It
     * then idles so the page change or click that follows can run.
     */
    private fun touch(v: View, vararg points: Pair<Int, Float>, y: Float) {
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (action, x) -> v.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20L, action, x, y, 0)) }
        ShellPath.idle()
    }

    /**
     * Cells run seven to a row over six rows, so index i is hit at the centre of column i % 7 and
     * row i / 7. For example, i = 17 gives x = 3.5 × width / 7 and y = 2.5 × height / 6.
     */
    private fun tapDay(grid: MonthView, day: DateTime) = grid.dayIndex(day).let { i ->
        touch(grid, MotionEvent.ACTION_DOWN to (i % 7 + 0.5f) * grid.width / 7, MotionEvent.ACTION_UP to (i % 7 + 0.5f) * grid.width / 7, y = (i / 7 + 0.5f) * grid.height / 6)
    }

    /**
     * Drags from 90% to 10% of the width to turn one page forward; swipeToPrevious runs the same
     * drag the other way.
     */
    private fun swipeToNext(pager: View) = touch(pager, MotionEvent.ACTION_DOWN to pager.width * 0.9f, MotionEvent.ACTION_MOVE to pager.width * 0.6f,
        MotionEvent.ACTION_MOVE to pager.width * 0.2f, MotionEvent.ACTION_UP to pager.width * 0.1f, y = pager.height / 3f)

    private fun swipeToPrevious(pager: View) = touch(pager, MotionEvent.ACTION_DOWN to pager.width * 0.1f, MotionEvent.ACTION_MOVE to pager.width * 0.4f,
        MotionEvent.ACTION_MOVE to pager.width * 0.8f, MotionEvent.ACTION_UP to pager.width * 0.9f, y = pager.height / 3f)

    /** The texts of the week or day page on show: the one whose title starts at the holder's date. */
    private fun shown(holder: MyFragmentHolder) = (holder.requireView() as ViewGroup).let { pager ->
        (0 until pager.childCount).map { texts(pager.getChildAt(it)) }.firstOrNull { it[0].startsWith(Formatter.getDayTitle(app, holder.getCurrentDate()!!)) }.orEmpty()
    }

    /**
     * Opens the view dialog and clicks the row at view's index in 5, 4, 1, 2, so view 4 is row 1.
     * It then asserts the top fragment reports that view type.
     */
    private fun choose(main: MainActivity, view: Int) = main.findViewById<View>(R.id.t6).performClick().let {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, listOf(5, 4, 1, 2).indexOf(view), 0)
        ShellPath.idle()
        top(main).also { assertEquals(view, it.getViewType()) }
    }

    private fun titles(grid: MonthView, day: DateTime) = grid.days[grid.dayIndex(day)].dayEvents.map { it.title }

    @Test
    fun monthViewMarksEventDaysPagesToTheNextMonthAndOpensATappedDay() {
        val tenth = today.withDayOfMonth(10)
        val nextMonth = tenth.plusMonths(1).withDayOfMonth(15)
        // "Diwali" falls on the 15th of next month, outside the current grid, so only the tenth
        // may be marked.
        store("Puja" to tenth, "Diwali" to nextMonth)
        val main = start()
        val holder = top(main) as MonthFragmentsHolder
        val pager = holder.requireView() as MyViewPager
        assertEquals(Formatter.getTodayCode(), (pager.adapter as MyMonthPagerAdapter).mCodes[pager.currentItem])
        val grid = grid(monthPage(holder, today))
        assertEquals(listOf("Puja"), titles(grid, tenth))
        assertEquals(1, grid.days.count { it.dayEvents.isNotEmpty() })

        // One swipe moves the pager one item forward and the holder's date into the next month.
        swipeToNext(pager)
        assertEquals(121, pager.currentItem)
        assertEquals(nextMonth.toString("YYYYMM"), holder.getCurrentDate().toString("YYYYMM"))
        // Tapping a day opens a holder of view type 5 at that day, which shows the day's event.
        // After the click below, its new-event day is today's code.
        tapDay(grid(monthPage(holder, nextMonth)), nextMonth)
        val day = top(main) as WeekFragmentsHolder
        assertEquals(5, day.getViewType())
        assertEquals(Formatter.getDayCodeFromDateTime(nextMonth), day.getNewEventDayCode())
        waitFor { texts(day.requireView()).contains("Diwali") }
        main.findViewById<View>(R.id.p6).performClick()
        assertEquals(Formatter.getTodayCode(), day.getNewEventDayCode())

        // Back returns to the same month holder in the container, still on the page it had.
        main.onBackPressed()
        ShellPath.idle()
        assertSame(holder, main.supportFragmentManager.findFragmentById(R.id.M4))
        assertEquals(121, pager.currentItem)
    }

    @Test
    fun viewDialogAndDayLinkOpenDayWeekYearAndMonthDayViewsWithTheirEventsAndGoToTodayReturns() {
        val main = start()
        // The first-day-of-week string starts with a yyyy-MM-dd date. Taking ten characters and
        // dropping the dashes gives a day code: "2025-03-09" becomes "20250309".
        val weekStart = Formatter.parseDayCode(main.getFirstDayOfWeek(today).take(10).replace("-", "")).withTime(12, 0, 0, 0)
        // Takes the first day of the week when today is the last, and the last day otherwise. So
        // "Katha" shares today's week but never today.
        val sameWeek = if (weekStart.plusDays(6).dayOfYear == today.dayOfYear) weekStart else weekStart.plusDays(6)
        store("Aarti" to today, "Katha" to sameWeek, "Mela" to today.plusMonths(1))
        val day = choose(main, 5)
        waitFor { texts(day.requireView()).contains("Aarti") }
        // The day page on show holds today's event but not the one on another day.
        assertFalse(shown(day).contains("Katha"))
        val week = choose(main, 4)
        waitFor { texts(week.requireView()).containsAll(listOf("Aarti", "Katha")) }

        val year = choose(main, 2) as YearFragmentsHolder
        val page = year.childFragmentManager.fragments.filterIsInstance<YearFragment>().first { it.requireArguments().getInt("year") == today.year }
        // The year page holds one grid per month in order, so index monthOfYear - 1 is this month
        // and index 2 is March.
        val month = grids(page.requireView())[today.monthOfYear - 1]
        waitFor { month.days.isNotEmpty() }
        assertEquals(listOf("Aarti"), titles(month, today))
        // Tapping 10 March opens a view dated in March of this year, and back then returns to the
        // year pager.
        tapDay(grids(page.requireView())[2], DateTime(today.year, 3, 10, 12, 0))
        assertEquals("${today.year}03", top(main).getCurrentDate()!!.toString("YYYYMM"))
        main.onBackPressed()
        ShellPath.idle()
        val pager = year.requireView() as MyViewPager
        swipeToNext(pager)
        assertEquals(today.year + 1, year.getCurrentDate().year)
        main.findViewById<View>(R.id.p6).performClick()
        assertEquals(today.year, (pager.adapter as MyYearPagerAdapter).mYears[pager.currentItem])

        // view_to_open 7 opens the month-day holder at next month, where "Mela" shows and a return
        // to today is offered. After the reset the pager sits on today's code and the offer is
        // gone.
        val link = Intent(app, SplashActivity::class.java).putExtra("day_code", Formatter.getDayCodeFromDateTime(today.plusMonths(1))).putExtra("view_to_open", 7)
        val linked = start(link)
        val monthDay = top(linked) as MonthDayFragmentsHolder
        val days = monthDay.requireView() as MyViewPager
        waitFor { texts(monthPage(monthDay, today.plusMonths(1))).contains("Mela") }
        assertTrue(monthDay.shouldGoToTodayBeVisible())
        linked.findViewById<View>(R.id.p6).performClick()
        ShellPath.idle()
        assertEquals(Formatter.getTodayCode(), (days.adapter as MyMonthPagerAdapter).mCodes[days.currentItem])
        waitFor { texts(monthPage(monthDay, today)).contains("Aarti") }
        assertFalse(monthDay.shouldGoToTodayBeVisible())
    }

    @Test
    fun sundayFirstWeeksShapeTheLinkedWeekAndTheMonthItKeepsWhenSwitched() {
        // With Sunday first, Wednesday 12 March 2025 falls in the week from Sunday 9 to Saturday
        // 15 March. The month view opened from it keeps the 9th as its new-event day.
        app.config.isSundayFirst = true
        val main = start(Intent(app, SplashActivity::class.java).putExtra("day_code", "20250312").putExtra("view_to_open", 4))
        val week = top(main)
        assertEquals(4, week.getViewType())
        assertEquals("20250309", week.getNewEventDayCode())
        waitFor { texts(week.requireView()).containsAll(listOf("Sun, 9 Mar", "Sat, 15 Mar")) }
        val month = choose(main, 1) as MonthFragmentsHolder
        assertEquals("20250309", month.getNewEventDayCode())
        // March 2025 starts on a Saturday, so its grid opens on the Sunday before, 23 February.
        assertEquals("20250223", Formatter.getDayCodeFromDateTime(grid(monthPage(month, Formatter.parseDayCode("20250301"))).firstDay))
    }

    @Test
    fun weekAndDayViewsPageToTheNextAndPreviousPeriodWithItsEventsAndGoToTodayReturns() {
        // Events sit a week and a day either side of today, matching the periods that the week (4)
        // and day (5) pagers turn by.
        store("Aarti" to today, "Havan" to today.plusDays(7), "Kirtan" to today.minusDays(7), "Seva" to today.plusDays(1), "Yagna" to today.minusDays(1))
        val main = start()
        for ((view, next, previous) in listOf(Triple(4, "Havan", "Kirtan"), Triple(5, "Seva", "Yagna"))) {
            val holder = choose(main, view)
            val pager = holder.requireView() as MyViewPager
            waitFor { "Aarti" in shown(holder) }
            swipeToNext(pager)
            waitFor { next in shown(holder) }
            assertFalse("Aarti" in shown(holder))
            // Two swipes back pass today and land one period before it, where a return to today is
            // offered.
            swipeToPrevious(pager)
            swipeToPrevious(pager)
            waitFor { previous in shown(holder) }
            assertFalse("Aarti" in shown(holder))
            assertTrue(holder.shouldGoToTodayBeVisible())
            main.findViewById<View>(R.id.p6).performClick()
            ShellPath.idle()
            waitFor { "Aarti" in shown(holder) }
            assertFalse(holder.shouldGoToTodayBeVisible())
        }
    }

    @Test
    fun holidaysImportedForACountryMarkOnlyTheirOwnDayInTheMonthView() {
        // Points the holiday client at this server through a system property. The finally block
        // clears the property and stops the server even when an assertion fails.
        val server = ApiStandInServer().start()
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        APIClient.apiService = null
        try {
            start()
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.listView != null }.listView.performItemClick(null, 19, 0)
            // Counts off the main thread through CompletableFuture, waiting for four stored events
            // whose importId ends with "@holiday-api".
            waitFor { CompletableFuture.supplyAsync { app.eventsDB.getEvents().count { it.importId.endsWith("@holiday-api") } }.get() == 4 }
            val christmas = DateTime(today.year, 12, 25, 12, 0)
            val link = Intent(app, SplashActivity::class.java).putExtra("day_code", Formatter.getDayCodeFromDateTime(christmas)).putExtra("view_to_open", 1)
            val grid = grid(monthPage(top(start(link)) as MonthFragmentsHolder, christmas))
            // In the December grid only Christmas day carries an event.
            assertEquals(listOf("Christmas"), titles(grid, christmas))
            assertEquals(1, grid.days.count { it.dayEvents.isNotEmpty() })
        } finally {
            System.clearProperty(ApiBaseUrl.PROPERTY)
            server.stop()
        }
    }
}
