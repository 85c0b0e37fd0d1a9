/*
 * Robolectric tests that open editors from the notes home and check what each editor stores and
 * what the home then lists. Each test builds NoteMainActivity and clicks one of its floating
 * buttons. The edit helper takes the activity the home started for a result, builds it with that
 * same intent, and runs the test's steps on it. It then clicks R.id.L, drains the main looper and
 * hands the editor's result code and intent back to the home. The test then waits on the stored
 * row for a title and on the titles the home's note list shows.
 */
package com.galrifen.calendar.notes

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.DrawingActivity
import com.galrifen.calendar.notes.activity.NoteDetailsActivity
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.activity.PlayerActivity
import com.galrifen.calendar.notes.fragment.NoteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotesEditorsTest {
    /**
     * Finds the one NoteFragment on the home and the RecyclerView x9 inside it; single() throws if
     * the fragment is absent or duplicated, so this only works after setup() has attached it.
     */
    private fun NoteMainActivity.noteList() =
        supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)

    // Opens the editor the home started, lets the test fill it, saves, and hands the result back.
    private fun <T : Activity> NoteMainActivity.edit(type: Class<T>, fill: T.() -> Unit) {
        // Takes the most recent start-for-result; if the click started nothing this is null and
        // the next line fails the test.
        val started = shadowOf(this).nextStartedActivityForResult
        // Checking the class name makes a button that opens the wrong editor fail here rather than
        // in a later, less clear assertion.
        assertEquals(type.name, started.intent.component!!.className)
        // Building from the started intent gives the editor whatever extras the home sent, so an
        // edit opens on the chosen note.
        val editor = Robolectric.buildActivity(type, started.intent).setup().get()
        editor.fill()
        editor.findViewById<View>(R.id.L).performClick()
        // Runs work the click posted to the main looper, so resultCode and resultIntent hold their
        // final values before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Delivers the editor's result to the home's onActivityResult, matched to the request by
        // the same intent.
        shadowOf(this).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /**
     * Creates "Recipe" with formatted text, a favourite mark, a colour and the second default tag,
     * then renames it and finally saves an empty editor, which must add no row.
     */
    @Test
    fun newTextNoteIsSavedEditedAndABlankOneDropped() {
        val home = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()
        home.binding!!.notesFabNoteListVal.performClick()
        home.edit(NoteDetailsActivity::class.java) {
            findViewById<EditText>(R.id.Ke).setText("Recipe")
            findViewById<View>(R.id.E6).performClick()
            findViewById<EditText>(R.id.N2).setText("E")
            findViewById<View>(R.id.o7).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.n6).performClick()
            findViewById<View>(R.id.S6).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.g6).performClick()
            findViewById<View>(R.id.i7).performClick()
            findViewById<View>(R.id.c7).performClick()
            val tags = ShadowDialog.getLatestDialog()
            val tagList = tags.findViewById<RecyclerView>(R.id.m8)
            // The tag dialog's list fills after it opens, so it is laid out on each poll until its
            // four default rows are bound.
            waitUntil("default tags") { tagList.layOut(); tagList.childCount == 4 }
            tagList.getChildAt(1).findViewById<View>(R.id.n9).performClick()
            tags.findViewById<View>(R.id.L).performClick()
        }
        waitUntil("note stored") { storedNotes()["Recipe"] != null }
        val stored = storedNotes()["Recipe"]!!
        // Flags are compared as Long 1L; the text must contain the typed E inside the HTML the
        // formatting produced.
        assertTrue(stored["noteText"].toString().contains("<b>&#9679; E</b>"))
        assertEquals(1L, stored["isFavourite"])
        assertTrue(stored["noteColorCode"] != 0L)
        assertEquals(1L, stored["isTagAdded"])
        assertTrue(stored["noteTagName"] != null)
        waitUntil("listed") { home.noteList().shownTitles() == listOf("Recipe") }

        home.noteList().getChildAt(0).performClick()
        home.edit(NoteDetailsActivity::class.java) { findViewById<EditText>(R.id.Ke).setText("Recipe book") }
        // Comparing the whole key set shows the rename replaced the row instead of adding a second
        // one.
        waitUntil("edited") { storedNotes().keys == setOf("Recipe book") }

        home.binding!!.notesFabNoteListVal.performClick()
        // Nothing is filled in, so the editor saves with an empty title and body.
        home.edit(NoteDetailsActivity::class.java) {}
        // No condition marks the end of this save, so the looper is drained once before checking
        // that the key set is unchanged.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("Recipe book"), storedNotes().keys)
    }

    /**
     * NATIVE graphics mode makes bitmaps really draw and encode, which the PNG bytes and pixel
     * checks below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sketchStrokesUndoneAndSavedAsPng() {
        val home = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()
        home.binding!!.notesFabVoiceValVoiceValMylr.performClick()
        home.edit(DrawingActivity::class.java) {
            findViewById<EditText>(R.id.Ke).setText("Doodle")
            val canvas = findViewById<View>(R.id.F2)
            // A view built off-screen has no size, so it is measured and laid out at 300 by 400 to
            // place the touches inside it.
            canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            canvas.layout(0, 0, 300, 400)
            // Two horizontal strokes from x 10 to x 200, one at y 50 and one at y 150; each is a
            // single down and up pair.
            for (y in listOf(50f, 150f)) {
                canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, y, 0))
                canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 200f, y, 0))
            }
            findViewById<View>(R.id.b5).performClick()
        }
        waitUntil("sketch stored") { storedNotes()["Doodle"] != null }
        assertEquals(1L, storedNotes()["Doodle"]!!["isSketch"])
        val png = storedNotes()["Doodle"]!!["sketchSignImg"] as ByteArray
        // 0x89 is the first byte of the PNG file signature, so the image was stored as PNG.
        assertEquals(0x89.toByte(), png[0])
        assertFalse(home.isFinishing)

        // Editing the sketch draws on top of it: the kept stroke is still there after a new one.
        waitUntil("listed") { home.noteList().shownTitles() == listOf("Doodle") }
        home.noteList().getChildAt(0).performClick()
        home.edit(DrawingActivity::class.java) {
            // B6 is clicked before the new stroke, which is drawn at y 300 on the same 300 by 400
            // layout.
            findViewById<View>(R.id.B6).performClick()
            val canvas = findViewById<View>(R.id.F2)
            canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            canvas.layout(0, 0, 300, 400)
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10f, 300f, 0))
            canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 200f, 300f, 0))
        }
        // Waits until the stored bytes differ from the first PNG, proving the second save rewrote
        // the image.
        waitUntil("sketch edited") { !(storedNotes()["Doodle"]!!["sketchSignImg"] as ByteArray).contentEquals(png) }
        val edited = (storedNotes()["Doodle"]!!["sketchSignImg"] as ByteArray).let { android.graphics.BitmapFactory.decodeByteArray(it, 0, it.size) }
        // A red channel under 128 at each probe means a dark pixel there; one probe covers the
        // kept stroke and one the new stroke.
        assertTrue(android.graphics.Color.red(edited.getPixel(50, 25)) < 128)
        assertTrue(android.graphics.Color.red(edited.getPixel(50, 150)) < 128)
    }

    /**
     * One note takes its text from a speech-recognition result. Another saves a text-to-speech
     * file, deletes it through the player, makes it again and keeps it.
     */
    @Test
    fun dictatedNoteTakesTheRecognisedTextAndASpokenNoteKeepsItsSpeechFile() {
        val home = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()
        home.binding!!.notesFabVoiceValVoiceValMylrRc.performClick()
        home.edit(NoteDetailsActivity::class.java) {
            // This button's editor starts recognition as soon as it opens, so the request is
            // already queued without any click.
            val speech = shadowOf(this).nextStartedActivityForResult
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
            // Two candidates are returned; the stored text is expected to contain the first, "buy
            // milk".
            shadowOf(this).receiveResult(speech.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("buy milk", "by milk")))
            findViewById<EditText>(R.id.Ke).setText("Dictated")
        }
        // With no row yet, ?.get yields null, whose toString is "null", so the wait keeps polling
        // instead of throwing.
        waitUntil("dictated note stored") { storedNotes()["Dictated"]?.get("noteText").toString().contains("buy milk") }

        // Every media source reports a 1000 ms duration and no preparation delay, so the player
        // can load the speech file.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        home.binding!!.notesFabVoiceValVoiceValMylrRcWidgetListval.performClick()
        home.edit(NoteDetailsActivity::class.java) {
            findViewById<EditText>(R.id.Ke).setText("Spoken")
            findViewById<EditText>(R.id.N2).setText("Hello there")
            // The shadow engine never calls onInit itself, so the test fires SUCCESS by hand after
            // each click on notes_tts.
            val speak = {
                findViewById<View>(R.id.notes_tts).performClick()
                shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
            }
            speak()
            // The speech file is listed with the clips and plays alone; deleting it there drops it from the note.
            val rows = findViewById<LinearLayout>(R.id.N7)
            rows.getChildAt(0).performClick()
            val playStarted = shadowOf(this).nextStartedActivityForResult
            val player = Robolectric.buildActivity(PlayerActivity::class.java, playStarted.intent).setup().get()
            // The player must show the same name as the row that opened it.
            assertEquals((rows.getChildAt(0) as TextView).text, player.findViewById<TextView>(R.id.r).text)
            player.findViewById<View>(R.id.y6).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(this).receiveResult(playStarted.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
            // After the player's delete result reaches the editor, the row list is empty again.
            assertEquals(0, rows.childCount)
            // Speaking again after the delete makes sure the saved note has a speech file path.
            speak()
        }
        waitUntil("spoken note stored") { storedNotes()["Spoken"] != null }
        // The file at noteTTSPath is expected to hold the typed text, tying the stored path to the
        // text in N2.
        assertEquals("Hello there", File(storedNotes()["Spoken"]!!["noteTTSPath"] as String).readText().trim())
    }
}
