/*
 * Runs the holiday import through HolidaysActivity and the first-start prompt of MainActivity
 * against an ApiStandInServer. Before each test the base URL is set, the cached client and
 * database are dropped, and permissions are granted. The helpers chain dialogs: nextDialog waits
 * for a showing dialog different from the previous one, and importHolidays opens the reminders
 * dialog, adds each country through its picker and saves. Imported events are recognised by an
 * importId ending in "@holiday-api".
 */
package com.tools.holiday

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.HolidaysActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.holidayDB
import com.galrifen.calendar.models.Event
import com.tools.holiday.helper.controller.APIClient
import com.tools.holiday.helper.controller.ApiBaseUrl
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.api.ApiStandInServer

@RunWith(RobolectricTestRunner::class)
class HolidayScreenJobsTest {
    private val server = ApiStandInServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun pointAtServer() {
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        APIClient.apiService = null
        EventsDatabase.destroyInstance()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)
    }

    @After
    fun stop() = server.stop()

    private fun holidayEvents(): List<Event> = inBackground { app.eventsDB.getEvents().filter { it.importId.endsWith("@holiday-api") } }

    /**
     * Idles the main looper and sleeps in 20 ms steps until done() holds. It fails with "timed
     * out" after 20 seconds.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun nextDialog(after: Dialog?): Dialog {
        // A dialog counts only if it is showing and is not the one passed in, so an older dialog
        // that is still the latest is never returned.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    /** Picks 10 minutes as the second reminder of the reminders dialog. */
    private fun pickReminder(reminders: Dialog) {
        reminders.findViewById<View>(R.id.Q0).performClick()
        nextDialog(reminders).findViewById<RadioGroup>(com.tools.calendar.R.id.commons_radio_group).getChildAt(2).performClick()
    }

    /** Holidays card: picks [codes] in the country picker and a reminder, then saves. */
    private fun importHolidays(screen: HolidaysActivity, codes: List<String>) {
        screen.findViewById<View>(R.id.K0).performClick()
        var reminders = nextDialog(null)
        for (code in codes) {
            reminders.findViewById<View>(R.id.T0).performClick()
            val picker = nextDialog(reminders) as AlertDialog
            // The picker row is found by the country code's index in getCountryHolidays(), so the
            // test does not depend on list order.
            picker.listView.performItemClick(null, screen.getCountryHolidays().indexOfFirst { it.countryCode == code }, 0)
            // Picking a country returns to a reminders dialog, which becomes the one used for the
            // next pick.
            reminders = nextDialog(picker)
        }
        pickReminder(reminders)
        reminders.findViewById<View>(R.id.D).performClick()
    }

    @Test
    fun holidaysCardImportsTheCountriesHolidaysWithTheReminder() {
        val screen = Robolectric.buildActivity(HolidaysActivity::class.java).setup().get()
        importHolidays(screen, listOf("in", "us"))
        // Two countries give eight events, matching the four for "in" in HolidayApiTest.
        waitFor { holidayEvents().size == 8 }
        val republicDay = holidayEvents().first { it.title == "Republic Day" }
        assertEquals(10, republicDay.reminder1Minutes)
        // The imported holiday falls in the current year. startTS is in seconds, so it is
        // multiplied by 1000.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().apply { timeInMillis = republicDay.startTS * 1000 }.get(Calendar.YEAR))
        waitFor { inBackground { app.holidayDB.getAll().map { it.countryCode }.toSet() } == setOf("in", "us") }
        val before = ShadowDialog.getLatestDialog()
        screen.findViewById<View>(R.id.K0).performClick()
        val shown = nextDialog(before)
        // Once countries are saved, opening the card again is expected to show W7.
        assertEquals(View.VISIBLE, shown.findViewById<View>(R.id.W7).visibility)
    }

    @Test
    fun withoutANetworkTheImportReportsItAndImportsNothing() {
        // With no active network, the import shows the holiday module's string a as a toast and
        // stores no events.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(HolidaysActivity::class.java).setup().get()
        importHolidays(screen, listOf("in"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(com.tools.holiday.R.string.a), ShadowToast.getTextOfLatestToast())
        assertTrue(holidayEvents().isEmpty())
    }

    @Test
    fun firstStartCountryPromptSavesTheCountryAndImportsItsHolidays() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val prompt = nextDialog(null) as AlertDialog
        // The assertion below expects row 19 of the prompt's list to be India, which then imports
        // India's four holidays.
        prompt.listView.performItemClick(null, 19, 0)
        assertEquals("India", app.config.holidayCountryName)
        waitFor { holidayEvents().size == 4 }
    }
}
