/*
 * Checks the contact-driven and broadcast-driven event imports. A stub ContactsProvider,
 * registered under the contacts authority, serves the shared rows list to the holidays screen's
 * cards and to the dashboard's start. The tests walk the card dialogs and read birthdays and
 * anniversaries back from the database. The match test sends add, update and remove broadcasts and
 * follows one event keyed by the match id. setUp clears rows and the database before each test,
 * and tearDown resets Slave.ETC_4, since both are static.
 */
package com.galrifen.calendar.contacts

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY
import android.provider.ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY
import android.view.View
import android.widget.RadioGroup
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.HolidaysActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.models.Event
import com.tools.sports.helper.response.MatchData
import com.tools.sports.utils.SportsUtils
import engine.app.server.v2.Slave
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {
    /** Stands in for the device's contacts provider: the contact event rows in [rows], filtered by the event type asked for. */
    class ContactsProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // The second selection argument, when present, is matched against the row's data2
                // type. With "3" (TYPE_BIRTHDAY) only birthday rows pass, and with no arguments
                // every row passes. Each projected column is read from the row map, so unknown
                // columns come back null.
                rows.filter { args?.getOrNull(1) in listOf(null, it["data2"].toString()) }.forEach { row -> addRow(projection!!.map { row[it] }) }
            }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * The list is static, so the provider instance Robolectric creates sees what each test
         * adds; setUp clears it.
         */
        val rows = ArrayList<Map<String, Any>>()
        fun contact(id: Int, name: String, date: String, type: Int) =
            mapOf("contact_id" to id, "display_name" to name, "data1" to date, "data2" to type, "contact_last_updated_timestamp" to 0L)
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        EventsDatabase.destroyInstance()
        rows.clear()
        // From here on, content resolver queries on ContactsContract.AUTHORITY reach this stub.
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    }

    @After
    fun tearDown() {
        Slave.ETC_4 = ""
    }

    /**
     * Polls a Boolean with a 20 s limit; check throws IllegalStateException when time runs out.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun birthdays() = inBackground { app.eventsDB.getBirthdays() }

    @Test
    fun contactsCardsImportYearlyEventsWithTheChosenRemindersWithinTheFreeUses() {
        Slave.ETC_4 = "1#2"
        // Ravi's date has no year, and Asha has both a birthday and an anniversary under one
        // contact id.
        rows += listOf(contact(1, "Asha", "1990-04-12", TYPE_BIRTHDAY), contact(2, "Ravi", "--06-01", TYPE_BIRTHDAY),
            contact(1, "Asha", "2015-11-20", TYPE_ANNIVERSARY))
        val screen = Robolectric.buildActivity(HolidaysActivity::class.java).setup().get()
        // A card: unlock a free use in the offer dialog, pick a second reminder (item 2 = 10 min, 4 = 30 min), save
        fun card(id: Int, item: Int) {
            screen.findViewById<View>(id).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ly_unlock).performClick()
            // The reminders dialog is captured before the radio dialog opens, so the final click
            // goes to it and not to the newest dialog.
            val reminders = ShadowDialog.getLatestDialog()
            reminders.findViewById<View>(R.id.Q0).performClick()
            ShadowDialog.getLatestDialog().findViewById<RadioGroup>(com.tools.calendar.R.id.commons_radio_group).getChildAt(item).performClick()
            reminders.findViewById<View>(R.id.D).performClick()
        }
        card(R.id.J0, 2)
        waitFor { birthdays().size == 2 }
        card(R.id.I0, 4)
        waitFor { inBackground { app.eventsDB.getAnniversaries() }.size == 1 }
        val events = inBackground { app.eventsDB.getBirthdays() + app.eventsDB.getAnniversaries() }
        // Birthdays carry event type 2 and anniversaries carry type 3, and birthdays are read
        // first.
        assertEquals(listOf("Asha" to 2L, "Ravi" to 2L, "Asha" to 3L), events.map { it.title to it.eventType })
        assertEquals(listOf(10, 10, 30), events.map { it.reminder1Minutes })
        assertTrue(events.all { it.repeatInterval == 31536000 })
        val year = DateTime.now().year
        // Reads occurrences in the current calendar year with type filtering off. Each should fall
        // at midnight on its contact's month and day, including the yearless date.
        val thisYear = inBackground { app.eventsHelper.getEventsInRange(DateTime(year, 1, 1, 0, 0).millis / 1000, DateTime(year + 1, 1, 1, 0, 0).millis / 1000, applyTypeFilter = false) }
        assertEquals(listOf(DateTime(year, 4, 12, 0, 0), DateTime(year, 6, 1, 0, 0), DateTime(year, 11, 20, 0, 0)),
            thisYear.map { DateTime(it.startTS * 1000) })

        // The free uses are spent: the premium dialog shows instead of the reminders dialog
        screen.findViewById<View>(R.id.J0).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_buy_premium))

        // On the dashboard's start a contact added since is imported with the birthday reminders chosen on the card
        rows += contact(3, "Meera", "1995-02-03", TYPE_BIRTHDAY)
        // Setting up MainActivity runs the import again; Meera gets the first reminder chosen on
        // the birthday card (10) and event type 2.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { birthdays().size == 3 }
        assertEquals(listOf<Any>(10, -1, 2L), birthdays().single { it.title == "Meera" }.let { listOf(it.reminder1Minutes, it.reminder2Minutes, it.eventType) })
    }

    @Test
    fun matchAlertBroadcastAddsUpdatesAndRemovesItsEvent() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The start is two hours ahead, in seconds; matchTime below is in milliseconds.
        val start = System.currentTimeMillis() / 1000 + 7200
        val match = MatchData().apply { matchId = 1100; team1Name = "Mumbai"; team2Name = "Chennai"; place = "Wankhede"; matchTime = start * 1000 }
        // The stored event's id is the match id, so every broadcast is checked through id 1100.
        fun stored(): Event? = inBackground { app.eventsDB.getEventWithId(1100) }
        SportsUtils.sendMatchBroadcast(app, match, false)
        waitFor { stored() != null }
        assertEquals(listOf("Mumbai vs Chennai", "Wankhede", start, 10, true),
            stored()!!.let { listOf(it.title, it.location, it.startTS, it.reminder1Minutes, it.isSportsEvent) })

        match.apply { place = "Eden Gardens"; matchTime = (start + 3600) * 1000 }
        SportsUtils.sendMatchBroadcast(app, match, false)
        waitFor { stored()?.location == "Eden Gardens" }
        assertEquals(start + 3600, stored()!!.startTS)
        // Re-sending the same match id updates the single stored sports event instead of adding a
        // second one.
        assertEquals(1, inBackground { app.eventsDB.getEvents() }.count { it.isSportsEvent })

        // The true flag on this broadcast removes the event.
        SportsUtils.sendMatchBroadcast(app, match, true)
        waitFor { stored() == null }
    }

    @Test
    fun contactBirthdayBefore1970IsStoredOnceAndKeptOnTheDashboardStart() {
        Slave.ETC_4 = "1#2"
        rows += contact(4, "Kamla", "1965-04-12", TYPE_BIRTHDAY)
        val screen = Robolectric.buildActivity(HolidaysActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.J0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ly_unlock).performClick()
        // Saves with the reminders as shown, without opening the choice dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.D).performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        // Both passes move the year to 1970, so the second finds the first one's event
        val kamla = birthdays().single()
        // The 1965 birthday is stored with its year moved to 1970: 12 April 1970 at local
        // midnight.
        assertEquals(DateTime(1970, 4, 12, 0, 0).millis / 1000, kamla.startTS)

        // The dashboard's start imports again; the anniversary added since shows its birthday passes are done
        rows += contact(4, "Kamla", "1990-11-20", TYPE_ANNIVERSARY)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { inBackground { app.eventsDB.getAnniversaries() }.size == 1 }
        // The same id and start after the second import mean the birthday was neither duplicated
        // nor moved.
        assertEquals(listOf(kamla.id, kamla.startTS), birthdays().single().let { listOf(it.id, it.startTS) })
    }
}
