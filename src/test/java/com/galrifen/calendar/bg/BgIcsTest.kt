/*
 * Round-trips events through an ICS file. IcsExporter writes the events, and openWithApp hands the
 * file to MainActivity as a VIEW intent and confirms the dialog that names it. The database is
 * then polled until rows with source "imported-ics" appear. The tests also check that a malformed
 * file adds nothing and reports failure, that escaped text comes back intact, and that an alarm
 * block does not replace the event's description.
 */
package com.galrifen.calendar.bg

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.helpers.IcsExporter
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.shell.ShellPath
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BgIcsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Closing the database instance after each test keeps the next test from reusing it.
     */
    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    private fun openWithApp(file: File) {
        ShellPath.start(Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(file)))
        // Picks the newest AlertDialog whose message is the file name; last throws if the start
        // showed no such dialog.
        val asked = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .last { it.findViewById<TextView>(android.R.id.message)?.text == file.name }
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun exportedEventsComeBackWhenTheFileIsOpenedAndAMalformedFileReportsFailure() {
        // Repeat intervals are in seconds: 604800 is 7 days and 31536000 is 365 days. The list is
        // already in start order, which the sorted comparison below relies on.
        val events = arrayListOf(
            Event(null, 1_800_000_000, 1_800_003_600, "Weekly aarti", repeatInterval = 604800),
            Event(null, 1_800_100_000, 1_800_107_200, "Diwali puja", repeatInterval = 31536000),
            Event(null, 1_800_200_000, 1_800_200_900, "Temple visit"))
        val file = File(app.cacheDir, "events.ics")
        var result: IcsExporter.ExportResult? = null
        IcsExporter(app).exportEvents(file.outputStream(), events, false) { result = it }
        // The export reports through a callback, so the shared waitFor idles the main looper until
        // result is set.
        waitFor { result }
        assertEquals(IcsExporter.ExportResult.EXPORT_OK, result)

        openWithApp(file)
        // takeIf returns null until exactly three imported rows exist, which keeps waitFor
        // polling.
        val back = waitFor { inBackground { app.eventsDB.getEvents() }.filter { it.source == "imported-ics" }.takeIf { it.size == 3 } }
        assertEquals(events.map { listOf(it.title, it.startTS, it.endTS, it.repeatInterval) },
            back.sortedBy { it.startTS }.map { listOf(it.title, it.startTS, it.endTS, it.repeatInterval) })

        // The file has no VCALENDAR wrapper, and its DTSTART is not a date-time.
        val bad = File(app.cacheDir, "bad.ics").apply { writeText("BEGIN:VEVENT\nSUMMARY:x\nDTSTART:tomorrow\nEND:VEVENT\n") }
        openWithApp(bad)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Could not read the file" } }
        // The count is still three, so the failed file added no events.
        assertEquals(3, inBackground { app.eventsDB.getEvents() }.count { it.source == "imported-ics" })
    }

    @Test
    fun textWithCommasAndLineBreaksComesBackWholeAndAReminderBlockKeepsTheEventDescription() {
        val file = File(app.cacheDir, "puja.ics")
        var result: IcsExporter.ExportResult? = null
        // The comma, semicolon and line break are characters that ICS text must escape, so this
        // title and description test escaping on export and unescaping on import.
        IcsExporter(app).exportEvents(file.outputStream(), arrayListOf(Event(null, 1_800_000_000, 1_800_003_600, "Puja, aarti",
            description = "Bring flowers; lamp\nand sweets")), false) { result = it }
        waitFor { result }
        openWithApp(file)
        val back = waitFor { inBackground { app.eventsDB.getEvents() }.singleOrNull { it.source == "imported-ics" } }
        assertEquals(listOf("Puja, aarti", "Bring flowers; lamp\nand sweets"), listOf(back.title, back.description))

        // The VALARM block carries its own DESCRIPTION; the event must keep the one from its
        // VEVENT.
        val alarm = File(app.cacheDir, "havan.ics").apply { writeText("BEGIN:VCALENDAR\nBEGIN:VEVENT\nSUMMARY:Havan\nDESCRIPTION:At the temple\n" +
            "DTSTART:20270115T100000Z\nDTEND:20270115T110000Z\nBEGIN:VALARM\nACTION:DISPLAY\nDESCRIPTION:Reminder\nEND:VALARM\nEND:VEVENT\nEND:VCALENDAR\n") }
        openWithApp(alarm)
        val havan = waitFor { inBackground { app.eventsDB.getEvents() }.firstOrNull { it.title == "Havan" } }
        assertEquals("At the temple", havan.description)
    }
}
