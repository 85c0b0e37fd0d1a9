/*
 * Exports the events with the given ids into one cache file on a background thread, then shares
 * that file through a FileProvider uri and a chooser opened on the UI thread.
 */
package com.galrifen.calendar.extensions

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.galrifen.calendar.helpers.IcsExporter
import com.tools.calendar.helpers.ensureBackgroundThread
import java.io.File

/** Writes the events to an .ics file in the cache and offers it to the share sheet. */
fun Activity.shareEvents(ids: List<Long>) {
    ensureBackgroundThread {
        // mapNotNull drops ids that have no stored event, so the export can hold fewer events than
        // ids were passed.
        val events = ArrayList(ids.mapNotNull { eventsDB.getEventWithId(it) })
        val file = File(cacheDir, "events.ics")
        IcsExporter(this).exportEvents(file.outputStream(), events, false) { result ->
            if (result != IcsExporter.ExportResult.EXPORT_OK) return@exportEvents
            val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
            val share = Intent(Intent.ACTION_SEND).setType("text/calendar").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            runOnUiThread { startActivity(Intent.createChooser(share, null)) }
        }
    }
}
