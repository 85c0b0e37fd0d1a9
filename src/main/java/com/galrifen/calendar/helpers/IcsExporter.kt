/*
 * Writes events as iCalendar text: a VCALENDAR wrapper around one VEVENT per event, with CRLF line
 * ends and an RRULE for repeating events. The writing runs on a background thread. The callback,
 * also called there, reports OK, PARTIAL or FAIL depending on how many events failed to serialize.
 */
package com.galrifen.calendar.helpers

import android.content.Context
import com.galrifen.calendar.models.Event
import com.tools.calendar.helpers.ensureBackgroundThread
import org.joda.time.DateTimeZone
import java.io.OutputStream

class IcsExporter(val context: Context) {
    enum class ExportResult { EXPORT_FAIL, EXPORT_OK, EXPORT_PARTIAL }

    fun exportEvents(outputStream: OutputStream?, events: ArrayList<Event>, showExportingToast: Boolean, callback: (result: ExportResult) -> Unit) {
        if (outputStream == null) {
            callback(ExportResult.EXPORT_FAIL)
            return
        }
        ensureBackgroundThread {
            var failed = 0
            outputStream.bufferedWriter().use { out ->
                out.write("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//${context.packageName}//EN\r\n")
                events.forEach { event ->
                    try {
                        // The whole VEVENT is built before it is written, so an event that throws
                        // adds no partial lines.
                        out.write(toVEvent(event))
                    } catch (e: Exception) {
                        failed++
                    }
                }
                out.write("END:VCALENDAR\r\n")
            }
            // No failures gives OK, even for an empty list; some failures give PARTIAL; all
            // failing gives FAIL.
            callback(if (failed == 0) ExportResult.EXPORT_OK else if (failed < events.size) ExportResult.EXPORT_PARTIAL else ExportResult.EXPORT_FAIL)
        }
    }

    private fun toVEvent(event: Event): String {
        // All-day events use the local day code as a DATE value; other events are converted to UTC
        // with a trailing Z.
        val date = { ts: Long ->
            if (event.isAllDay) ";VALUE=DATE:" + Formatter.getDayCode(ts)
            else ":" + Formatter.getDateTimeFromTS(ts).withZone(DateTimeZone.UTC).toString("yyyyMMdd'T'HHmmss'Z'")
        }
        // Units are tried in the same order as in EventsHelper.nextOccurrence, so 1209600 seconds
        // becomes WEEKLY;INTERVAL=2.
        val frequency = when {
            event.repeatInterval == 0 -> null
            event.repeatInterval % YEAR_SECONDS == 0 -> "YEARLY;INTERVAL=${event.repeatInterval / YEAR_SECONDS}"
            event.repeatInterval % MONTH_SECONDS == 0 -> "MONTHLY;INTERVAL=${event.repeatInterval / MONTH_SECONDS}"
            event.repeatInterval % WEEK_SECONDS == 0 -> "WEEKLY;INTERVAL=${event.repeatInterval / WEEK_SECONDS}"
            else -> "DAILY;INTERVAL=${event.repeatInterval / DAY_SECONDS}"
        }
        return "BEGIN:VEVENT\r\nUID:${event.importId}\r\nSUMMARY:${escapeText(event.title)}\r\nDESCRIPTION:${escapeText(event.description)}\r\n" +
            "LOCATION:${escapeText(event.location)}\r\nDTSTART${date(event.startTS)}\r\nDTEND${date(event.endTS)}\r\n" +
            (frequency?.let { "RRULE:FREQ=$it\r\n" } ?: "") + "END:VEVENT\r\n"
    }

    /**
     * Backslashes are doubled first, so the ones added before ; and , are not doubled again. CRLF
     * is replaced before lone LF and CR, so one line break becomes one \n.
     */
    private fun escapeText(text: String) = text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
        .replace("\r\n", "\\n").replace("\n", "\\n").replace("\r", "\\n")
}
