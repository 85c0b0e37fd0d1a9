/*
 * A test that opens a new task editor from the home's voice button and adds the tag "Gym" through
 * its tag dialog. It enters the name in the first dialog, clicks u6, confirms the AlertDialog that
 * follows, and then waits for the row in the TagModel table of db_task.
 */
package com.galrifen.calendar.notes

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.activity.TaskDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesTagDialogTest {
    @Test
    fun tagDialogOfANewTaskAddsATag() {
        val home = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()
        // This button must start TaskDetailsActivity, and the editor is built from that intent.
        home.binding!!.notesFabVoiceVal.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(TaskDetailsActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(TaskDetailsActivity::class.java, started).setup().get()

        editor.findViewById<android.view.View>(R.id.c7).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tagDialog = ShadowDialog.getLatestDialog()
        tagDialog.findViewById<EditText>(R.id.M2).setText("Gym")
        tagDialog.findViewById<android.view.View>(R.id.u6).performClick()
        // Clicking u6 opens a second dialog. Idling first makes it the latest dialog before its
        // positive button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // storedRows keys rows by tagName, so the new tag appears as a key.
        waitUntil("tag stored") { storedRows("db_task", "TagModel", "tagName").containsKey("Gym") }
    }
}
