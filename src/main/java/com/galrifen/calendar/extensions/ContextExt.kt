package com.galrifen.calendar.extensions

import android.content.Context
import org.joda.time.format.DateTimeFormat
import java.io.File

/** A file in the app's cache folder for copying an opened .ics into; null when none can be made. */
fun Context.getTempFile(): File? = try {
    File.createTempFile("import", ".ics", cacheDir)
} catch (e: Exception) {
    null
}

/** Reads back a time stamp written by Formatter.formatDateTimeStamp, in epoch seconds. */
fun Context.parseDateToTimestamp(dateTime: String): Long =
    DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(dateTime).seconds()

fun Context.updateWidgets() {
    updateMonthlyWidget()
    updateListWidget()
    updateDateWidget()
}
