/*
 * Runs whole user journeys through the app's activities, launched and chained by ShellPath, and
 * checks what lands in the events database. A typical test opens the dashboard, finds a row on a
 * list tab, opens its details, starts the editor from there and saves through the toolbar. Each
 * activity the app starts is taken from Robolectric's record of started intents and launched by
 * hand. Results of activities started for a result are passed back with receiveResult.
 * Asynchronous work is awaited by polling. setUp destroys the database singleton, grants the
 * required permissions and sets the first-run preferences before each test.
 */
package com.galrifen.calendar.editors

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.core.content.FileProvider
import android.net.Uri
import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.dialogs.SelectEventTypesDialog
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.SplashActivity
import com.galrifen.calendar.adapters.EventListAdapter
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.isEventDone
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.DAY_SECONDS
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.helpers.TYPE_TASK
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.shell.ShellPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import engine.app.fcm.GCMPreferences
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.robolectric.shadows.ShadowToast
import com.galrifen.calendar.activities.EventActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Ten o'clock on the day after the run date, with seconds and millis zeroed, so stored start
     * stamps compare exactly with seconds().
     */
    private val tomorrow = DateTime.now().plusDays(1).withTime(10, 0, 0, 0)

    @Before
    fun setUp() {
        EventsDatabase.destroyInstance()
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
    }

    /**
     * Polls up to 250 times, idling ShellPath before each check and sleeping 20 ms after a miss.
     * That gives a condition about five seconds before failing with the name of what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(250) { ShellPath.idle(); if (check()) return; Thread.sleep(20) }
        throw AssertionError("waited for $what")
    }

    /**
     * Runs block on a new thread and joins it. The unchecked cast lets a null result through, and
     * the lookups that expect a deleted event rely on that.
     */
    private fun <T> background(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        return result as T
    }

    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Follows the launcher intent through to MainActivity, then waits for at least nine stored
     * event types. The category positions and the count of ten rows on the types screen used below
     * assume those nine are in place.
     */
    private fun dashboard(): MainActivity {
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        waitFor("default types") { background { app.eventTypesDB.getEventTypes().size } >= 9 }
        return main
    }

    private fun insert(event: Event) = background { app.eventsHelper.insertEvent(event, false, false); event.id!! }

    /** The row of the event titled [title] on the Reminders tab. */
    private fun row(main: MainActivity, title: String): EventListAdapter.Holder {
        // Each poll selects the tab and returns false while its list is missing. Otherwise it lays
        // the list out 20000 px tall, so every row gets a view holder.
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = R.id.Q8
        var row: EventListAdapter.Holder? = null
        waitFor("$title in the reminders list") {
            val list = main.findViewById<RecyclerView>(R.id.U) ?: return@waitFor false
            list.measure(0, 0); list.layout(0, 0, 1080, 20000)
            // Only bound holders are searched, and the first whose text contains title is
            // returned.
            row = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? EventListAdapter.Holder }
                .firstOrNull { it.text.text.contains(title) }
            row != null
        }
        return row!!
    }

    /** Opens the event titled [title] from the Reminders tab, as a user taps it. */
    private fun details(main: MainActivity, title: String): Activity {
        // The tap starts details for a result; the recorded intent is launched here so the caller
        // holds the details activity itself.
        row(main, title).itemView.performClick()
        return ShellPath.start(shadowOf(main).nextStartedActivityForResult.intent)
    }

    /** Taps the dashboard's add button and picks the category at [position]; hands back the event editor. */
    private fun newEvent(main: MainActivity, position: Int): Activity {
        // The category prompt appears asynchronously. Its list is laid out 2000 px tall so the
        // holder at position exists, and the click starts the editor. The editor counts as ready
        // once its start date text is filled.
        main.findViewById<View>(R.id.ta).performClick()
        waitFor("the category prompt") { dialog()?.findViewById<RecyclerView>(R.id.editors_list) != null }
        val categories = dialog().findViewById<RecyclerView>(R.id.editors_list)
        categories.measure(0, 0); categories.layout(0, 0, 1080, 2000)
        categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val editor = ShellPath.start(shadowOf(main).nextStartedActivity)
        waitFor("the new event") { editor.findViewById<TextView>(R.id.editors_start_date).text.isNotEmpty() }
        return editor
    }

    /** Taps share on [details], as the manifest's FileProvider serves it, and hands back the shared intent. */
    private fun share(details: Activity): Intent {
        // Android installs the manifest's FileProvider with its paths; the host's package manager is told of it
        val provider = ProviderInfo().apply {
            // The authority is the package name plus ".provider", which
            // shareFromDetailsCarriesTheEventAsIcs asserts on the shared URI.
            authority = "${app.packageName}.provider"; name = FileProvider::class.java.name; packageName = app.packageName; grantUriPermissions = true
            metaData = Bundle().apply { putInt("android.support.FILE_PROVIDER_PATHS", R.xml.notes_provider_paths) }
        }
        shadowOf(app.packageManager).addOrUpdateProvider(provider)
        // FileProvider keeps the paths of the first test that shared (its app dir) in a static cache
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        // Each poll takes the next started intent, so any earlier start is used up and skipped.
        // The ACTION_SEND intent itself sits inside the chooser as EXTRA_INTENT.
        details.findViewById<View>(R.id.e7).performClick()
        var chooser: Intent? = null
        waitFor("the share sheet") { chooser = shadowOf(details).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER }
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    /**
     * Opens the date picker behind dateView and fires its date-set callback directly. Picker
     * months start at 0 while Joda's monthOfYear starts at 1, hence the minus one: Joda month 3 is
     * passed as 2.
     */
    private fun pickTomorrow(editor: Activity, dateView: Int) {
        editor.findViewById<View>(dateView).performClick()
        shadowOf(dialog() as DatePickerDialog).onDateSetListenerCallback.onDateSet(null, tomorrow.year, tomorrow.monthOfYear - 1, tomorrow.dayOfMonth)
    }

    /**
     * Tries the first toolbar id, then the second, and performs the first menu item. The editor
     * finishing is taken as the sign that the save went through.
     */
    private fun save(editor: Activity) {
        val toolbar = editor.findViewById<Toolbar>(R.id.editors_toolbar) ?: editor.findViewById(R.id.De)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        waitFor("the editor to close") { editor.isFinishing }
    }

    /** Taps the edit button of [details], saves what [edit] changes and hands the result back. */
    private fun editFromDetails(details: Activity, edit: (Activity) -> Unit) {
        // The edit button starts the editor for a result; it is launched by hand and counts as
        // loaded once either title field has text. edit must save or finish the editor itself, or
        // the wait below fails. The editor's result code and intent are then handed to details
        // before the caller reads the refreshed values there.
        details.findViewById<View>(R.id.A6).performClick()
        val request = shadowOf(details).nextStartedActivityForResult.intent
        val editor = ShellPath.start(request)
        waitFor("the edited event") { (editor.findViewById<EditText>(R.id.editors_title) ?: editor.findViewById(R.id.Ce)).text.isNotEmpty() }
        edit(editor)
        waitFor("the editor to close") { editor.isFinishing }
        shadowOf(details).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun newEventFromTheDashboardIsStoredInThePickedCategoryWithItsTimesAndReminder() {
        val main = dashboard()
        // Position 2 in the prompt is expected to be the third stored type, so the saved event
        // must carry that type's id and colour.
        val editor = newEvent(main, 2)
        val picked = background { app.eventTypesDB.getEventTypes()[2] }
        editor.findViewById<EditText>(R.id.editors_title).setText("Satyanarayan puja")
        pickTomorrow(editor, R.id.editors_start_date)
        // The time picker is set to 10:00, the hour of tomorrow, and the end is asserted one hour
        // later. Child 1 of the reminder options is asserted below to store five minutes.
        editor.findViewById<View>(R.id.editors_start_time).performClick()
        (dialog() as TimePickerDialog).apply { updateTime(10, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        editor.findViewById<View>(R.id.editors_reminder_1).performClick()
        (dialog() as AlertDialog).findViewById<RadioGroup>(R.id.commons_radio_group)!!.getChildAt(1).performClick()
        save(editor)

        val stored = background { app.eventsDB.getEvents() }.single()
        assertEquals(listOf("Satyanarayan puja", picked.id, picked.color, tomorrow.seconds(), tomorrow.plusHours(1).seconds(), 5),
            listOf(stored.title, stored.eventType, stored.color, stored.startTS, stored.endTS, stored.reminder1Minutes))
        // The range runs from tomorrow's midnight to the next midnight. The new event must be the
        // only one inside it and the only one with a notification.
        val day = background { app.eventsHelper.getEventsInRange(tomorrow.withTimeAtStartOfDay().seconds(), tomorrow.plusDays(1).withTimeAtStartOfDay().seconds()) }
        assertEquals(listOf(stored.id), day.map { it.id })
        assertEquals(listOf(stored.id), background { app.eventsHelper.getEventsWithNotifications() }.map { it.id })
    }

    @Test
    fun detailsEditTheTitleThenDeleteOneOccurrenceOfARepeatingEventThenAll() {
        // A daily repeating event with an import id, stored before the dashboard opens so the list
        // already shows it.
        val id = insert(Event(null, tomorrow.seconds(), tomorrow.plusHours(1).seconds(), "Puja", repeatInterval = DAY_SECONDS, importId = "puja"))
        val main = dashboard()
        val details = details(main, "Puja")
        waitFor("the details") { details.findViewById<TextView>(R.id.wf).text == "Puja" }
        assertEquals(app.getString(R.string.F), details.findViewById<TextView>(R.id.uf).text)
        editFromDetails(details) {
            it.findViewById<EditText>(R.id.editors_title).setText("Ganesh puja")
            save(it)
        }
        waitFor("the edited title") { details.findViewById<TextView>(R.id.wf).text == "Ganesh puja" }

        // The event repeats, so the delete dialog shows its options. Confirming with no choice
        // made keeps the row and records tomorrow's day code as its only exception. Details then
        // close with IS_EVENT_DELETE set in the result.
        details.findViewById<View>(R.id.z6).performClick()
        assertEquals(View.VISIBLE, dialog().findViewById<View>(R.id.editors_options).visibility)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the details to close") { details.isFinishing }
        assertEquals(true, shadowOf(details).resultIntent.getBooleanExtra("IS_EVENT_DELETE", false))
        val kept = background { app.eventsDB.getEventWithId(id) }!!
        assertEquals(listOf("Ganesh puja", arrayListOf(Formatter.getDayCode(tomorrow.seconds()))), listOf(kept.title, kept.repetitionExceptions))

        // A new MainActivity is started to find the edited row again. Choosing the all option then
        // removes the stored event itself.
        val again = details(ShellPath.start(Intent(app, MainActivity::class.java)) as MainActivity, "Ganesh puja")
        waitFor("the details") { again.findViewById<TextView>(R.id.wf).text == "Ganesh puja" }
        again.findViewById<View>(R.id.z6).performClick()
        dialog().findViewById<RadioGroup>(R.id.editors_options).check(R.id.editors_all)
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the details to close") { again.isFinishing }
        assertNull(background { app.eventsDB.getEventWithId(id) })
    }

    @Test
    fun newTaskFromTheShortcutIsMarkedDoneFromItsDetails() {
        dashboard()
        // The shortcut action goes through SplashActivity and ends in the task editor. The view
        // that later reads as mark done stays hidden while the task is new.
        val editor = ShellPath.follow(Intent(app, SplashActivity::class.java).setAction("shortcut_new_task"))
        waitFor("the new task") { editor.findViewById<TextView>(R.id.he).text.isNotEmpty() }
        assertEquals(View.GONE, editor.findViewById<View>(R.id.Me).visibility)
        editor.findViewById<EditText>(R.id.Ce).setText("Buy flowers")
        pickTomorrow(editor, R.id.he)
        save(editor)
        // The task is stored with its end equal to its start and with type TYPE_TASK.
        val task = background { app.eventsDB.getEvents() }.single()
        assertEquals(listOf("Buy flowers", TYPE_TASK, task.startTS), listOf(task.title, task.type, task.endTS))

        val details = details(ShellPath.start(Intent(app, MainActivity::class.java)) as MainActivity, "Buy flowers")
        waitFor("the details") { details.findViewById<TextView>(R.id.wf).text == "Buy flowers" }
        // The lambda only taps that button. editFromDetails then waits for the editor to finish,
        // so the tap must also close it, after which the task counts as done.
        editFromDetails(details) {
            assertEquals(app.getString(R.string.editors_mark_done), it.findViewById<TextView>(R.id.Me).text)
            it.findViewById<View>(R.id.Me).performClick()
        }
        assertTrue(background { app.isEventDone(task) })
    }

    @Test
    fun placeOfANewEventShowsInDetailsListRowAndIcsAndStaysAfterEditing() {
        val main = dashboard()
        // Position 0 of the category prompt.
        val editor = newEvent(main, 0)
        editor.findViewById<EditText>(R.id.editors_title).setText("Ram navami")
        editor.findViewById<EditText>(R.id.editors_location).setText("Ayodhya temple")
        pickTomorrow(editor, R.id.editors_start_date)
        save(editor)

        val again = ShellPath.start(Intent(app, MainActivity::class.java)) as MainActivity
        // A list row ends with the title and the location on separate lines, the location last.
        assertTrue(row(again, "Ram navami").text.text.endsWith("Ram navami\nAyodhya temple"))
        val details = details(again, "Ram navami")
        waitFor("the details") { details.findViewById<TextView>(R.id.wf).text == "Ram navami" }
        assertEquals("Ayodhya temple", details.findViewById<TextView>(R.id.xf).text)
        // The shared URI's last segment names a file under the cache dir. Its calendar text must
        // carry the location as a LOCATION line ended by CRLF.
        val ics = File(app.cacheDir, share(details).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!).readText()
        assertTrue(ics, ics.contains("LOCATION:Ayodhya temple\r\n"))
        // The reopened editor must show the stored location. Saving only a new title must leave
        // the location in details and in the database.
        editFromDetails(details) {
            assertEquals("Ayodhya temple", it.findViewById<EditText>(R.id.editors_location).text.toString())
            it.findViewById<EditText>(R.id.editors_title).setText("Ram navami puja")
            save(it)
        }
        waitFor("the edited title") { details.findViewById<TextView>(R.id.wf).text == "Ram navami puja" }
        assertEquals("Ayodhya temple", details.findViewById<TextView>(R.id.xf).text)
        assertEquals("Ayodhya temple", background { app.eventsDB.getEvents() }.single().location)
    }

    @Test
    fun aTaskMarkedDoneIsStruckThroughAndItsEditorOffersNotDoneWhileTheOtherStaysOpen() {
        // Two tasks at the same moment. Only the first is marked done, through the editor button
        // that editFromDetails waits to see close.
        insert(Event(null, tomorrow.seconds(), tomorrow.seconds(), "Buy flowers", type = TYPE_TASK))
        insert(Event(null, tomorrow.seconds(), tomorrow.seconds(), "Light lamps", type = TYPE_TASK))
        editFromDetails(details(dashboard(), "Buy flowers")) { it.findViewById<View>(R.id.Me).performClick() }

        val main = ShellPath.start(Intent(app, MainActivity::class.java)) as MainActivity
        // Reads the strike-through bit of each row's paint flags: it must be set for the done task
        // only.
        val struck = listOf("Buy flowers", "Light lamps").map { row(main, it).text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 }
        assertEquals(listOf(true, false), struck)
        // finish() closes each editor without saving, which ends the wait in editFromDetails; only
        // the button text is checked.
        editFromDetails(details(main, "Buy flowers")) {
            assertEquals(app.getString(R.string.editors_mark_not_done), it.findViewById<TextView>(R.id.Me).text)
            it.finish()
        }
        editFromDetails(details(main, "Light lamps")) {
            assertEquals(app.getString(R.string.editors_mark_done), it.findViewById<TextView>(R.id.Me).text)
            it.finish()
        }
    }

    @Test
    fun shareFromDetailsCarriesTheEventAsIcs() {
        // importId "lamps" is expected back as the UID line of the shared file.
        insert(Event(null, tomorrow.seconds(), tomorrow.plusHours(1).seconds(), "Diwali lamps", importId = "lamps"))
        val details = details(dashboard(), "Diwali lamps")
        waitFor("the details") { details.findViewById<TextView>(R.id.wf).text == "Diwali lamps" }
        val share = share(details)
        // The share must be ACTION_SEND with type text/calendar and a URI served by the provider
        // installed in share.
        assertEquals(listOf(Intent.ACTION_SEND, "text/calendar"), listOf(share.action, share.type))
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${app.packageName}.provider", uri.authority)
        val ics = File(app.cacheDir, uri.lastPathSegment!!).readText()
        assertTrue(ics, ics.contains("BEGIN:VEVENT") && ics.contains("SUMMARY:Diwali lamps") && ics.contains("UID:lamps"))
    }

    @Test
    fun typeAddedAndRecolouredFromTheTaskEditorIsListedByPickerAndFilterAndDeletedWithItsEvents() {
        dashboard()
        val editor = ShellPath.follow(Intent(app, SplashActivity::class.java).setAction("shortcut_new_task"))
        // The task editor counts as ready once the view showing its type has text. Tapping that
        // view opens a picker dialog, and one of the picker's views starts the activity held as
        // manage.
        waitFor("the new task") { editor.findViewById<TextView>(R.id.ge).text.isNotEmpty() }
        editor.findViewById<View>(R.id.ge).performClick()
        waitFor("the type picker") { dialog()?.findViewById<View>(R.id.l2) != null }
        dialog().findViewById<View>(R.id.l2).performClick()
        val manage = ShellPath.start(shadowOf(editor).nextStartedActivity)
        manage.findViewById<View>(R.id.u).performClick()
        val typeDialog = dialog() as AlertDialog
        typeDialog.findViewById<EditText>(R.id.editors_title)!!.setText("Yoga")
        // The colour dialog's sliders are set to red 255, green 0 and blue 0 and confirmed. The
        // stored colour then reads back as opaque red, 0xFFFF0000.
        typeDialog.findViewById<View>(R.id.editors_color)!!.performClick()
        listOf(R.id.commons_red to 255, R.id.commons_green to 0, R.id.commons_blue to 0).forEach { (bar, value) ->
            dialog().findViewById<SeekBar>(bar).progress = value
        }
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShellPath.idle()
        // Confirming saves asynchronously; getEventTypeIdByName gives -1 until a type with that
        // name exists.
        typeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the new type") { background { app.eventsHelper.getEventTypeIdByName("Yoga") } != -1L }
        val yoga = background { app.eventTypesDB.getEventTypes() }.single { it.title == "Yoga" }
        assertEquals(0xFFFF0000.toInt(), yoga.color)
        val eventId = insert(Event(null, tomorrow.seconds(), tomorrow.seconds(), "Morning asanas", eventType = yoga.id!!))

        editor.findViewById<View>(R.id.ge).performClick()
        // Picker rows carry the type id as a view id, so the Yoga row is found by that id and its
        // parent clicked to choose it.
        waitFor("Yoga in the picker") { dialog()?.findViewById<View>(yoga.id!!.toInt()) != null }
        (dialog().findViewById<View>(yoga.id!!.toInt()).parent as View).performClick()
        assertEquals("Yoga", editor.findViewById<TextView>(R.id.ge).text)
        // The filter dialog opens with Yoga's id as a string. After layout every row is bound, and
        // only the texts of checked boxes are collected.
        SelectEventTypesDialog(editor as BaseActivity, setOf(yoga.id.toString())) {}
        waitFor("the filter") { dialog()?.findViewById<RecyclerView>(R.id.E4)?.adapter != null }
        val filter = dialog().findViewById<RecyclerView>(R.id.E4).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        val checked = (0 until filter.adapter!!.itemCount).map { filter.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<CheckBox>(R.id.editors_check) }
            .filter { it.isChecked }.map { it.text.toString() }
        assertEquals(listOf("Yoga"), checked)

        val list = manage.findViewById<RecyclerView>(R.id.s8)
        // Nine types plus Yoga make ten rows, and Yoga is expected at the last index, 9.
        // Confirming its delete must remove both its event and the type.
        waitFor("Yoga on the types screen") { list.adapter?.itemCount == 10 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        list.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<View>(R.id.editors_delete).performClick()
        (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("Yoga deleted with its event") { background { app.eventsDB.getEventWithId(eventId) } == null }
        assertNull(background { app.eventTypesDB.getEventTypeWithId(yoga.id!!) })
    }

    @Test
    fun editorRefusesAnEmptyTitleAndStoresAllDayFromTheDayStartInThePickedTimeZone() {
        dashboard()
        // Started straight from an intent carrying a start stamp, with no category prompt.
        val editor = ShellPath.start(Intent(app, EventActivity::class.java).putExtra("new_event_start_ts", tomorrow.seconds()))
        waitFor("the new event") { editor.findViewById<TextView>(R.id.editors_start_date).text.isNotEmpty() }
        val toolbar = editor.findViewById<Toolbar>(R.id.editors_toolbar)
        // Saving with an empty title is refused with a toast, and the editor stays open for the
        // rest of the test.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertEquals(app.getString(R.string.editors_title_empty), ShadowToast.getTextOfLatestToast())

        editor.findViewById<View>(R.id.editors_time_zone).performClick()
        val request = shadowOf(editor).nextStartedActivityForResult.intent
        val picker = ShellPath.start(request)
        val zones = picker.findViewById<RecyclerView>(R.id.za)
        // The picker is assumed to list Joda's zone ids in sorted order, so an id's sorted index
        // is its adapter position. Scrolling before layout makes a holder exist there.
        val kolkata = DateTimeZone.getAvailableIDs().sorted().indexOf("Asia/Kolkata")
        zones.scrollToPosition(kolkata); zones.measure(0, 0); zones.layout(0, 0, 1080, 2000)
        zones.findViewHolderForAdapterPosition(kolkata)!!.itemView.performClick()
        // The picker's result code and intent are handed to the editor by hand.
        shadowOf(editor).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        editor.findViewById<CheckBox>(R.id.editors_all_day).isChecked = true
        editor.findViewById<EditText>(R.id.editors_title).setText("Ekadashi fast")
        save(editor)

        val stored = background { app.eventsDB.getEvents() }.single()
        // withZoneRetainFields keeps tomorrow's date and clock fields but reads them in Kolkata,
        // and the day start is then midnight of that date there. For example, tomorrow at 10:00
        // becomes 00:00 Asia/Kolkata. An all-day event stores that value as both its start and its
        // end.
        val day = tomorrow.withZoneRetainFields(DateTimeZone.forID("Asia/Kolkata")).withTimeAtStartOfDay().seconds()
        assertEquals(listOf("Asia/Kolkata", true, day, day), listOf(stored.timeZone, stored.isAllDay, stored.startTS, stored.endTS))
    }

    @Test
    fun editorRefusesAnEndBeforeTheStart() {
        dashboard()
        val editor = ShellPath.start(Intent(app, EventActivity::class.java).putExtra("new_event_start_ts", tomorrow.seconds()))
        waitFor("the new event") { editor.findViewById<TextView>(R.id.editors_start_date).text.isNotEmpty() }
        editor.findViewById<EditText>(R.id.editors_title).setText("Diwali puja")
        // Sets the end date to the day before the start. The save must be refused with a toast,
        // the editor must stay open and nothing may be stored.
        val today = tomorrow.minusDays(1)
        editor.findViewById<View>(R.id.editors_end_date).performClick()
        shadowOf(dialog() as DatePickerDialog).onDateSetListenerCallback.onDateSet(null, today.year, today.monthOfYear - 1, today.dayOfMonth)
        val toolbar = editor.findViewById<Toolbar>(R.id.editors_toolbar)
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        assertEquals("The event cannot end before it starts", ShadowToast.getTextOfLatestToast())
        assertTrue(!editor.isFinishing && background { app.eventsDB.getEvents() }.isEmpty())
    }
}
