/*
 * Confirms the import by showing the file name, then reads the .ics file line by line on a
 * background thread. It builds an Event for each VEVENT block and inserts it when the block ends.
 * callback is called from that background thread with whether at least one event was inserted.
 */
package com.galrifen.calendar.dialogs

import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.helpers.Parser
import com.galrifen.calendar.models.Event
import com.tools.calendar.extensions.toast
import com.tools.calendar.helpers.ensureBackgroundThread
import java.io.File

/** Asks to import the .ics file at path; callback gets whether any event came in. */
class ImportEventsDialog(val activity: MainActivity, val path: String, val callback: (Boolean) -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setMessage(File(path).name)
            .setPositiveButton(com.tools.calendar.R.string.t0) { _, _ -> ensureBackgroundThread {
                // Runs off the main thread, so the callback below is also invoked off it.
                val imported = importEvents()
                if (!imported) activity.toast(com.tools.calendar.R.string.U0)
                callback(imported)
            } }
            .setNegativeButton(com.tools.calendar.R.string.g, null)
            .show()
    }

    private fun importEvents(): Boolean {
        var event: Event? = null
        var imported = 0
        var inAlarm = false
        try {
            // Each line's value is whatever follows its first colon, so parameters such as ;TZID=…
            // on DTSTART are skipped, and properties are recognised by prefix.
            File(path).forEachLine { line ->
                // Text is unescaped as IcsExporter escapes it: \\ \; \, and \n
                val value = line.substringAfter(':').replace(Regex("""\\([\\;,nN])""")) { if (it.groupValues[1] in "nN") "\n" else it.groupValues[1] }
                when {
                    // Property lines before the first VEVENT do nothing because event is still
                    // null.
                    line.startsWith("BEGIN:VEVENT") -> event = Event(null, source = "imported-ics")
                    line.startsWith("BEGIN:VALARM") -> inAlarm = true
                    line.startsWith("END:VALARM") -> inAlarm = false
                    line.startsWith("SUMMARY") -> event?.title = value
                    // Descriptions inside a VALARM belong to the alarm, so inAlarm keeps them off
                    // the event.
                    line.startsWith("DESCRIPTION") && !inAlarm -> event?.description = value
                    line.startsWith("LOCATION") -> event?.location = value
                    line.startsWith("UID") -> event?.importId = value
                    line.startsWith("DTSTART") -> event?.startTS = Parser().parse(value)
                    line.startsWith("DTEND") -> event?.endTS = Parser().parse(value)
                    line.startsWith("RRULE") -> event?.repeatInterval = Parser().parseRepeatInterval(value)
                    line.startsWith("END:VEVENT") -> event?.let {
                        // An end before the start is clamped; for example, start 1000 with end 400
                        // becomes start 1000 and end 1000.
                        if (it.endTS < it.startTS) it.endTS = it.startTS
                        activity.eventsHelper.insertEvent(it, false, false)
                        imported++
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while reading or parsing reports false, even though events inserted
            // before it remain stored.
            return false
        }
        return imported > 0
    }
}
