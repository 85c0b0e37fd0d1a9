package com.galrifen.calendar.notes.recording

import android.content.Context
import java.io.File

// Where the raw samples of the recording in progress are kept.
class Storage(context: Context) {
    val outputFile: File = File(context.cacheDir, "recording.raw")
}
