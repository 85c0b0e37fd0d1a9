/*
 * Top-level helpers shared by the notes tests. waitUntil polls the main looper against a 10-second
 * deadline. storedRows reads a database table straight through SQLite, bypassing the app's own
 * data layer. The broadcast helpers push new notes and tasks through LocalBroadcastManager, and
 * the RecyclerView extensions lay a list out at a fixed size so its cards can be read and tapped.
 */
package com.galrifen.calendar.notes

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

// Runs the main looper until the condition holds (Room and AsyncTask work on real threads).
fun waitUntil(what: String, condition: () -> Boolean) {
    val start = System.currentTimeMillis()
    // The deadline is 10 s of real time. Each round idles the main looper, checks the condition
    // and sleeps 20 ms, so the condition is checked about every 20 ms or more.
    val end = start + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) { println("waited ${System.currentTimeMillis() - start} ms for $what"); return }
        Thread.sleep(20)
    }
    // fail throws, so callers carry on only once the condition has held.
    fail("timed out waiting for $what")
}

// The rows of a table as stored: title column and flag columns by name.
fun storedRows(database: String, table: String, titleColumn: String): Map<String, Map<String, Any?>> {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    // Flags 0 is SQLiteDatabase.OPEN_READWRITE, and the file must already exist, because no create
    // flag is passed.
    val db = android.database.sqlite.SQLiteDatabase.openDatabase(context.getDatabasePath(database).path, null, 0)
    try {
        db.rawQuery("SELECT * FROM $table", null).use { c ->
            val rows = HashMap<String, Map<String, Any?>>()
            // Rows are keyed by the title column, so when two rows share a title the later one
            // replaces the earlier.
            while (c.moveToNext()) rows[c.getString(c.getColumnIndexOrThrow(titleColumn))] =
                c.columnNames.associateWith { n -> if (c.getType(c.getColumnIndex(n)) == android.database.Cursor.FIELD_TYPE_INTEGER) c.getLong(c.getColumnIndex(n)) else if (c.getType(c.getColumnIndex(n)) == android.database.Cursor.FIELD_TYPE_BLOB) c.getBlob(c.getColumnIndex(n)) else c.getString(c.getColumnIndex(n)) }
            return rows
        }
    } finally {
        db.close()
    }
}

fun storedNotes() = storedRows("db_note", "NoteModel", "noteTittle")

fun storedTasks() = storedRows("db_task", "TaskModel", "taskTittle")

// A new note reaches the lists the way the editors send it.
fun broadcastNewNote(title: String, configure: NoteModel.() -> Unit = {}) {
    // The note body is always "text of <title>". configure runs last, so it can override these
    // fields.
    val note = NoteModel().apply { noteTittle = title; noteText = "text of $title"; createdAt = System.currentTimeMillis(); configure() }
    LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        .sendBroadcast(Intent("custom-note-refresh").putExtra("intent_task_note", note))
}

fun broadcastNewTask(title: String, configure: TaskModel.() -> Unit = {}) {
    // Tasks get only a title and a creation time before configure runs.
    val task = TaskModel().apply { taskTittle = title; createdAt = System.currentTimeMillis(); configure() }
    LocalBroadcastManager.getInstance(ApplicationProvider.getApplicationContext())
        .sendBroadcast(Intent("custom-task-refresh").putExtra("intent_for_task", task))
}

fun RecyclerView.layOut() {
    // Robolectric draws no frames, so measuring and laying out at an exact 1080×4000 is what
    // creates the list's child views.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

// The titles (R.id.D5) of the cards a list shows.
fun RecyclerView.shownTitles(): List<String> {
    layOut()
    // Lays out first, so the titles reflect the adapter's latest data.
    return (0 until childCount).map { getChildAt(it).findViewById<android.widget.TextView>(com.galrifen.calendar.events.month.schedule.hinducalendar.R.id.D5).text.toString() }
}

// Long-presses the card showing the title (once the list shows it), then taps the bottom bar item.
fun RecyclerView.selectAndApply(title: String, bar: BottomNavigationView, itemId: Int) {
    waitUntil("$title shown") { title in shownTitles() }
    // first() cannot fail here, because waitUntil has already seen the title in shownTitles.
    val card = (0 until childCount).map { getChildAt(it) }.first {
        it.findViewById<android.widget.TextView>(com.galrifen.calendar.events.month.schedule.hinducalendar.R.id.D5).text.toString() == title
    }
    card.performLongClick()
    // Idling after the long press lets the selection take effect before the bar item is tapped.
    shadowOf(Looper.getMainLooper()).idle()
    bar.findViewById<View>(itemId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Walks depth-first in pre-order: each child comes before its own descendants, and the receiver
 * itself is left out.
 */
fun ViewGroup.allViews(): List<View> = (0 until childCount).flatMap { val c = getChildAt(it); listOf(c) + ((c as? ViewGroup)?.allViews() ?: emptyList()) }
