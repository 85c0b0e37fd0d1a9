/*
 * Drives the app's settings screens end to end under Robolectric and checks that each choice
 * reaches the code that reads it: the language, reminder, snooze, automatic backup, export and
 * import, birthday import and device calendar sync. SettingsDeviceProvider answers the device's
 * calendar and contacts queries from a static map that each test fills before acting, and setUp
 * clears it. Most tests start at dashboard, which follows the launcher intent through ShellPath
 * and selects a bottom navigation item. Work that runs in the background is awaited with waitFor,
 * and reads of the database go through inBackground.
 */
package com.galrifen.calendar.settings

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.calendar.MainApplication
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.adapters.FilterEventTypeAdapter
import com.galrifen.calendar.bg.waitFor
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.calDAVHelper
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.services.SnoozeService
import com.galrifen.calendar.shell.ShellPath
import com.galrifen.calendar.views.MySearchMenu
import com.google.android.material.bottomnavigation.BottomNavigationView
import engine.app.fcm.GCMPreferences
import org.joda.time.DateTime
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
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Locale

/** The device's calendar and contacts providers, answering with the rows a test puts in (by first path segment). */
class SettingsDeviceProvider : ContentProvider() {
    /**
     * Rows are keyed by the URI's first path segment, such as "calendars" or "events" for
     * CalendarContract and "data" for ContactsContract. Being static, the map lives on across
     * tests and is emptied in setUp.
     */
    companion object { val rows = HashMap<String, List<Map<String, Any>>>() }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection).apply {
            // A key with no rows gives an empty cursor. Only "events" queries are filtered,
            // keeping rows whose CALENDAR_ID equals the first selection argument. Because that
            // argument is a String, the test rows store calendar ids as strings such as "1". A
            // projected column missing from a row is added as null.
            rows[uri.pathSegments[0]].orEmpty().filter { uri.pathSegments[0] != "events" || it[CalendarContract.Events.CALENDAR_ID] == args!![0] }
                .forEach { row -> addRow(projection!!.map { row[it] }) }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * Each test gets a new EventsDatabase instance and an empty provider map. Each runs whole user
 * flows, so it depends on the order of the clicks and idles within it.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        // This drops any instance a previous test left open, so every test starts from an empty
        // database.
        EventsDatabase.destroyInstance()
        SettingsDeviceProvider.rows.clear()
        // The same provider class is registered for both authorities, so calendar and contacts
        // queries both read SettingsDeviceProvider.rows.
        Robolectric.setupContentProvider(SettingsDeviceProvider::class.java, CalendarContract.AUTHORITY)
        Robolectric.setupContentProvider(SettingsDeviceProvider::class.java, ContactsContract.AUTHORITY)
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions(), Manifest.permission.READ_PHONE_STATE)
        // These preferences are set before any test follows the launcher intent, so the launch
        // runs with them already in place.
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
    }

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    /**
     * Follows the launcher intent until no screen opens another, then selects the bottom
     * navigation item with id [tab]. idle lets the work of that selection run. Clearing the
     * started activities means a later nextStartedActivity returns only what the test itself
     * triggers.
     */
    private fun dashboard(tab: Int): MainActivity {
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = tab
        ShellPath.idle()
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Depth first search that checks the view itself before its children, in child order, and
     * returns the first match or null. [test] is only applied to views of [type].
     */
    private fun <T : View> View.find(type: Class<T>, test: (T) -> Boolean = { true }): T? = when {
        type.isInstance(this) && test(type.cast(this)!!) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type, test) }
        else -> null
    }

    private fun tickFirstType(dialog: AlertDialog): Long {
        // waitFor repeats until the list has a child, meaning the adapter has bound its rows.
        // Ticking happens only after that.
        val list = waitFor { dialog.window!!.decorView.find(RecyclerView::class.java)?.takeIf { it.childCount > 0 } }
        list.getChildAt(0).find(CheckBox::class.java)!!.performClick()
        // This assumes child 0 shows eventTypes[0], and the id returned is that type's id.
        return (list.adapter as FilterEventTypeAdapter).eventTypes[0].id!!
    }

    /**
     * Matches an alarm by the receiver class in its PendingIntent's saved intent. It returns null
     * when no scheduled alarm targets that receiver.
     */
    private fun alarmFor(receiver: String) = alarms.scheduledAlarms.firstOrNull { alarm ->
        alarm.operation?.let { shadowOf(it).savedIntent.component?.className } == "com.galrifen.calendar.receivers.$receiver" }

    /**
     * Returns what insertOrUpdate returns, which the snooze step passes as "event_id".
     */
    private fun insert(event: Event) = inBackground { app.eventsDB.insertOrUpdate(event) }

    // A device calendar row of the test account
    private fun calendar(id: Int, name: String) = mapOf(CalendarContract.Calendars._ID to id, CalendarContract.Calendars.NAME to name,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME to name, CalendarContract.Calendars.ACCOUNT_NAME to "me@example.org",
        CalendarContract.Calendars.ACCOUNT_TYPE to "com.example", CalendarContract.Calendars.OWNER_ACCOUNT to "me@example.org",
        CalendarContract.Calendars.CALENDAR_COLOR to 0xFF2E7D32.toInt())

    @Test
    fun languagePickedOnTheLanguagePageHoldsAfterARestart() {
        val device = Locale.getDefault()
        // This is the existing installation; the relaunch later in the test stands for a new
        // process.
        val main = dashboard(R.id.R8)
        main.supportFragmentManager.findFragmentById(R.id.M4)!!.requireView().findViewById<View>(R.id.a).performClick()
        ShellPath.follow(shadowOf(main).nextStartedActivity) { screen ->
            if (screen is LanguageActivity) {
                // The row at adapter position 1 is picked and confirmed. The assertion below
                // expects month names in Locale("hi").
                screen.binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                screen.binding!!.confirmButton.performClick()
            }
        }
        // A new process: the device's locale again, the application created, the launcher followed
        Locale.setDefault(device)
        (app as MainApplication).onCreate()
        val again = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val title = again.findViewById<MySearchMenu>(R.id.r8).toolbar.title.toString()
        // This restores the default locale the relaunch may have changed, so later tests start
        // from the device locale.
        Locale.setDefault(device)
        assertTrue(title, title.contains(DateTime().monthOfYear().getAsShortText(Locale("hi"))))
    }

    @Test
    fun reminderSnoozeAndBackupRowsChangeWhatReadsThem() {
        var main = dashboard(R.id.R8)
        // Every switch and checkbox the Settings tab shows says what it is
        assertEquals(null, main.findViewById<View>(R.id.M4).find(CompoundButton::class.java) { it.isShown && it.text.isBlank() })
        main.findViewById<View>(R.id.g9).performClick()
        val reminders = ShadowDialog.getLatestDialog()
        reminders.findViewById<View>(R.id.P0).performClick()
        (dialog().findViewById<RadioGroup>(com.tools.calendar.R.id.commons_radio_group)!!.getChildAt(4)).performClick()
        reminders.findViewById<View>(R.id.D).performClick()

        main.findViewById<View>(R.id.bb).performClick()
        dialog().findViewById<RadioGroup>(com.tools.calendar.R.id.commons_radio_group)!!.getChildAt(0).performClick()
        val now = getNowSeconds()
        val id = insert(Event(null, now + 3600, now + 3600, "Evening aarti", reminder1Minutes = 5))
        val before = System.currentTimeMillis()
        // Starting SnoozeService with the new event's id should schedule a NotificationReceiver
        // alarm.
        Robolectric.buildService(SnoozeService::class.java, Intent().putExtra("event_id", id)).create().startCommand(0, 1)
        val snoozed = waitFor { alarmFor("NotificationReceiver") }
        // The window spans 299,000 ms up to 302,000 ms plus the time the test has taken since
        // `before`. For example, a trigger exactly 300,000 ms after `before` passes.
        assertTrue("${snoozed.triggerAtMs - before}", snoozed.triggerAtMs - before in 299_000L..(System.currentTimeMillis() - before + 302_000L))

        main.findViewById<View>(R.id.Ha).performClick()
        val backups = waitFor { dialog().takeIf { it.isShowing && it.window!!.decorView.find(RecyclerView::class.java) != null } }
        // The event is inserted under the type ticked in the dialog, before the positive button is
        // pressed.
        insert(Event(null, now + 7200, now + 7200, "Temple visit", eventType = tickFirstType(backups)))
        backups.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShellPath.idle()
        val backupAlarm = alarmFor("AutomaticBackupReceiver")!!
        // The first backup alarm must lie more than 86,400,000 ms, one day, ahead.
        assertTrue(backupAlarm.triggerAtMs - System.currentTimeMillis() > 86_400_000L)
        // Sending the PendingIntent runs the receiver now instead of waiting for the alarm.
        // waitFor then polls filesDir until an .ics file is complete.
        backupAlarm.operation!!.send()
        val backup = waitFor { app.filesDir.listFiles()!!.firstOrNull { it.name.endsWith(".ics") && it.readText().contains("END:VCALENDAR") } }
        assertTrue(backup.readText().contains("SUMMARY:Temple visit"))

        // A contacts data row with a birthday event type. It is read when the dashboard is built
        // again below.
        SettingsDeviceProvider.rows["data"] = listOf(mapOf(ContactsContract.CommonDataKinds.Event.CONTACT_ID to 7, ContactsContract.Data.DISPLAY_NAME to "Asha",
            ContactsContract.CommonDataKinds.Event.START_DATE to "1990-05-14", ContactsContract.CommonDataKinds.Event.TYPE to ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY))
        main = dashboard(R.id.O8)
        val birthday = waitFor { inBackground { app.eventsDB.getBirthdays() }.firstOrNull() }
        // The imported birthday must carry the title and the reminder values asserted here, 30 and
        // -1.
        assertEquals(listOf("Asha", 30, -1), listOf(birthday.title, birthday.reminder1Minutes, birthday.reminder2Minutes))
    }

    @Test
    fun exportFromSettingsWritesAnIcsAndImportFromSettingsReadsItBack() {
        val main = dashboard(R.id.R8)
        main.findViewById<View>(R.id.db).performClick()
        // The dialog counts as ready only once it shows a view with id R.id.E4.
        val types = waitFor { dialog().takeIf { it.isShowing && it.findViewById<View>(R.id.E4) != null } }
        val now = getNowSeconds()
        insert(Event(null, now + 86400, now + 90000, "Diwali puja", eventType = tickFirstType(types)))
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShellPath.idle()

        val document = Uri.parse("content://com.android.externalstorage.documents/document/events.ics")
        val written = ByteArrayOutputStream()
        // Output to this document URI is written into `written`, so the export can be read back
        // without storage.
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        val save = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.action)
        // This answers the create document request with the URI, which the export then writes to.
        shadowOf(main).receiveResult(save.intent, Activity.RESULT_OK, Intent().setData(document))
        val ics = waitFor { written.toString().takeIf { it.contains("END:VCALENDAR") } }
        assertTrue(ics.contains("SUMMARY:Diwali puja"))

        main.findViewById<View>(R.id.gb).performClick()
        // The import reads back exactly the bytes the export wrote.
        shadowOf(app.contentResolver).registerInputStream(document, ByteArrayInputStream(written.toByteArray()))
        val open = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.action)
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, Intent().setData(document))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only events whose source is "imported-ics" count, so the event inserted directly above
        // is not matched. Start and end must come back unchanged.
        val back = waitFor { inBackground { app.eventsDB.getEvents() }.firstOrNull { it.source == "imported-ics" } }
        assertEquals(listOf("Diwali puja", now + 86400, now + 90000), listOf(back.title, back.startTS, back.endTS))
    }

    @Test
    fun pullToRefreshBringsTheChosenDeviceCalendarInAndAsksForThePermissionWithoutIt() {
        SettingsDeviceProvider.rows["calendars"] = listOf(calendar(1, "Work"), calendar(2, "Home"))
        // Two one hour events, in milliseconds as CalendarContract stores them: 1,800,000,000,000
        // to 1,800,003,600,000, one in each calendar.
        SettingsDeviceProvider.rows["events"] = listOf("1" to "Team review", "2" to "Family dinner").mapIndexed { i, (calendar, title) ->
            mapOf(CalendarContract.Events._ID to i + 1, CalendarContract.Events.CALENDAR_ID to calendar, CalendarContract.Events.TITLE to title,
                CalendarContract.Events.DTSTART to 1_800_000_000_000L, CalendarContract.Events.DTEND to 1_800_003_600_000L, CalendarContract.Events.ALL_DAY to 0)
        }
        val main = dashboard(R.id.R8)
        main.findViewById<View>(R.id.Ja).performClick()
        main.findViewById<View>(R.id.jb).performClick()
        // Only "Work" is ticked, so the sync below should bring in only calendar 1's event.
        dialog().window!!.decorView.find(CheckBox::class.java) { it.text.startsWith("Work") }!!.performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShellPath.idle()
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = R.id.O8
        ShellPath.idle()
        val swipe = main.window.decorView.find(SwipeRefreshLayout::class.java)!!
        assertTrue(swipe.isEnabled)
        // The refresh listener is private, so it is read by reflection and called as a pull would
        // call it.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        val synced = waitFor { inBackground { app.eventsDB.getEvents() }.takeIf { it.isNotEmpty() } }
        val type = inBackground { app.eventTypesDB.getEventTypeWithId(synced.single().eventType)!! }
        // The synced event's type must be titled after the calendar and keep its calendar id, 1.
        assertEquals(listOf("Team review", "Work", 1), listOf(synced.single().title, type.title, type.caldavCalendarId))

        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        pull.onRefresh()
        // With calendar permissions denied, the second refresh must start a permission request
        // asking for WRITE_CALENDAR alone.
        val asked = shadowOf(main).nextStartedActivityForResult.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR), asked!!.toList())
    }

    @Test
    fun aSyncDropsAnEventDeletedFromTheDeviceCalendarAndKeepsOneMadeInTheAppAndACalendarTakenOffLosesItsType() {
        SettingsDeviceProvider.rows["calendars"] = listOf(calendar(1, "Work"))
        fun row(id: Int, title: String) = mapOf(CalendarContract.Events._ID to id, CalendarContract.Events.CALENDAR_ID to "1", CalendarContract.Events.TITLE to title,
            CalendarContract.Events.DTSTART to 1_800_000_000_000L, CalendarContract.Events.DTEND to 1_800_003_600_000L, CalendarContract.Events.ALL_DAY to 0)
        // refreshCalendars reports completion through the callback. takeIf turns false into null,
        // so waitFor keeps polling until done is true.
        fun sync() { var done = false; app.calDAVHelper.refreshCalendars(false, false) { done = true }; waitFor { done.takeIf { it } } }
        app.config.calDAVCalendarIds = "1"
        SettingsDeviceProvider.rows["events"] = listOf(row(1, "Team review"), row(2, "Standup"))
        sync()
        val type = inBackground { app.eventsDB.getEvents() }.first().eventType
        // An event made in the app, with no id, under the synced calendar's type. It must survive
        // the next sync.
        inBackground { app.eventsDB.insertOrUpdate(Event(null, 1_800_000_000, 1_800_003_600, "Own note", eventType = type)) }
        // Standup is removed from the device, so the next sync should delete it locally.
        SettingsDeviceProvider.rows["events"] = listOf(row(1, "Team review"))
        sync()
        assertEquals(listOf("Own note", "Team review"), inBackground { app.eventsDB.getEvents() }.map { it.title }.sorted())

        // Taken off the synced calendars, Work loses its event type once the visibility is synced; Home's comes in.
        SettingsDeviceProvider.rows["calendars"] = listOf(calendar(1, "Work"), calendar(2, "Home"))
        app.config.calDAVCalendarIds = "2"
        app.config.caldavSync = true
        dashboard(R.id.R8).findCalendarIds()
        // Polls until no event type keeps caldavCalendarId 1. The only type left must then be
        // Home's.
        val left = waitFor { inBackground { app.eventTypesDB.getEventTypes() }.takeIf { types -> types.none { it.caldavCalendarId == 1 } } }
        assertEquals(listOf("Home"), left.map { it.title })
    }
}
