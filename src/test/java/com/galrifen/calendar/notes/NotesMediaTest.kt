/*
 * Robolectric tests that walk the notes screens from start to finish. They record voice clips
 * through the recorder activity and its service, then play and delete those clips. They attach an
 * image to a note, preview it and delete it, and they export notes and tasks as zips shared
 * through a FileProvider. They also fire reminders as notifications. Robolectric does not chain
 * activities, so each test builds every screen from the intent the previous one started, and it
 * returns results with receiveResult. Stored rows are read straight from SQLite, and background
 * work is awaited with waitUntil. Static singletons and the external storage root are reset before
 * the tests that depend on them.
 */
package com.galrifen.calendar.notes

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import com.galrifen.calendar.notes.activity.ExportFilesActivity
import com.galrifen.calendar.notes.activity.ImagePreviewActivity
import com.galrifen.calendar.notes.activity.NoteDetailsActivity
import com.galrifen.calendar.notes.fragment.ExportNoteFragment
import com.galrifen.calendar.notes.fragment.ExportTaskFragment
import com.galrifen.calendar.notes.fragment.TaskFragment
import com.galrifen.calendar.notes.fragment.NoteFragment
import com.galrifen.calendar.notes.utils.AppUtils
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.nio.file.Paths
import java.util.zip.ZipFile
import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.AudioRecordingActivity
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.activity.PlayerActivity
import com.galrifen.calendar.notes.activity.TaskDetailsActivity
import com.galrifen.calendar.notes.activity.VoiceFilesActivity
import com.galrifen.calendar.notes.fragment.VoiceNoteFragment
import com.galrifen.calendar.notes.fragment.VoiceTaskFragment
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.recording.RecordingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class NotesMediaTest {
    /**
     * A getter, so every use asks ApplicationProvider again instead of keeping one reference in a
     * field.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    // Robolectric keeps static singletons between tests: the broadcast manager holds the first test's application, FileProvider its first paths.
    private fun resetStatic(type: Class<*>, field: String, value: Any?) = type.getDeclaredField(field).apply { isAccessible = true }.set(null, value)

    /**
     * Idling the main looper after the click runs the work the positive button posts, so the
     * assertions that follow see its effect.
     */
    private fun confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // The microphone gives 0.1 s of samples per read, at its own pace, until the recording thread is stopped.
    private fun feedMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        // Every call fills the whole requested range with the sample value 1000 and reports that
        // range as read. recordClip later finds this value right after the WAV header. When the
        // recording thread is interrupted, the sleep throws and the call reports 0 samples.
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            try { Thread.sleep(100) } catch (e: InterruptedException) { return 0 }
            audioData.fill(1000, offsetInShorts, offsetInShorts + sizeInShorts)
            return sizeInShorts
        }
    })

    // Taps record in the editor (a new audio note starts the recorder itself), runs the recorder screen and its service for a moment, stops it and hands the result back.
    private fun Activity.recordClip(tap: Boolean = true): File {
        if (tap) findViewById<View>(R.id.t7).performClick()
        // The first activity this screen started for a result is taken as the recorder, whether
        // the tap started it or the editor started it on creation.
        val started = shadowOf(this).nextStartedActivityForResult
        val recording = Robolectric.buildActivity(AudioRecordingActivity::class.java, started.intent).setup()
        val recorder = recording.get()
        // Robolectric does not run services that activities start, so the service is built from
        // the recorder's intent and given onCreate and onStartCommand (flags 0, startId 1) by
        // hand.
        val service = Robolectric.buildService(RecordingService::class.java, shadowOf(recorder).nextStartedService).create().startCommand(0, 1)
        // At 0.1 s per read, 600 ms lets about six reads of samples reach the recording.
        Thread.sleep(600)
        recorder.findViewById<View>(R.id.notes_record).performClick()
        // The click must have asked to stop RecordingService, and the service is then destroyed by
        // hand to match.
        assertEquals(RecordingService::class.java.name, shadowOf(recorder).nextStoppedService.component!!.className)
        service.destroy()
        // The recorder finishes only after the clip is written off the main thread, so the test
        // waits for that before moving its lifecycle to destroyed.
        waitUntil("clip encoded") { recorder.isFinishing }
        recording.pause().stop().destroy()
        shadowOf(this).receiveResult(started.intent, shadowOf(recorder).resultCode, shadowOf(recorder).resultIntent)
        val result = shadowOf(recorder).resultIntent
        // The result holds a TaskModel under "intent_for_task" or a NoteModel under
        // "intent_task_note". The task is tried first, and the first audio path of whichever is
        // present names the clip.
        val clip = File((result.getSerializableExtra("intent_for_task") as TaskModel?)?.taskAudioPath?.get(0) ?: (result.getSerializableExtra("intent_task_note") as NoteModel).noteAudioPath!![0])
        val bytes = clip.readBytes()
        assertEquals("RIFF", String(bytes, 0, 4))
        // A standard WAV header is 44 bytes, so bytes 44 and 45, read little-endian, are the first
        // sample. It must equal the 1000 the fake microphone supplied.
        assertEquals(1000.toShort(), ByteBuffer.wrap(bytes, 44, 2).order(ByteOrder.LITTLE_ENDIAN).short)
        return clip
    }

    @Test
    fun voiceClipOfATaskIsRecordedPlayedDeletedAndTheVoiceFilesScreenDeletesIt() {
        feedMicrophone()
        // Every media source reports a 1000 ms duration and no preparation delay, so the player
        // can prepare any clip path, including the 44-byte files in later tests.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()
        // This button opens TaskDetailsActivity for a result, and that activity is built from the
        // started intent below.
        home.binding!!.notesFabVoiceVal.performClick()
        val taskStarted = shadowOf(home).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(TaskDetailsActivity::class.java, taskStarted.intent).setup().get()

        val first = editor.recordClip()
        editor.findViewById<View>(R.id.K9).performClick()
        val playStarted = shadowOf(editor).nextStartedActivityForResult
        val player = Robolectric.buildActivity(PlayerActivity::class.java, playStarted.intent).setup().get()
        // The player opened from the editor must show s9 selected as soon as it starts.
        assertTrue(player.findViewById<View>(R.id.s9).isSelected)
        player.findViewById<View>(R.id.y6).performClick()
        confirm()
        assertFalse(first.exists())
        // Returning the player's result to the editor must hide N7 once its only clip has been
        // deleted.
        shadowOf(editor).receiveResult(playStarted.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        assertEquals(View.GONE, editor.findViewById<View>(R.id.N7).visibility)
        // With nothing playable left in its list the player closes instead of indexing an empty list.
        val nothing = Intent(app, PlayerActivity::class.java).putStringArrayListExtra("PARAM_FROM_PLAYER", arrayListOf(first.path)).putExtra("PARAM_FROM_PLAY_AUDIO_PATH", first.path)
        assertTrue(Robolectric.buildActivity(PlayerActivity::class.java, nothing).setup().get().isFinishing)

        // The same editor records again after its first clip was deleted, so this checks that the
        // recorder can be reused.
        val second = editor.recordClip()
        editor.findViewById<EditText>(R.id.Ke).setText("Call back")
        editor.findViewById<View>(R.id.L).performClick()
        shadowOf(home).receiveResult(taskStarted.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        // The stored taskAudioPath column is read as text, and it must mention the second clip's
        // file name.
        waitUntil("task stored with its clip") { storedTasks()["Call back"]?.get("taskAudioPath").toString().contains(second.name) }

        shadowOf(home).clickMenuItem(R.id.notes_voice)
        val voice = Robolectric.buildActivity(VoiceFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The task clips live on page 1 of the pager. The fragment and its list are looked up only
        // after that page is selected.
        voice.findViewById<ViewPager>(R.id.a9).currentItem = 1
        val list = voice.supportFragmentManager.fragments.filterIsInstance<VoiceTaskFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("clip listed") { list.layOut(); list.childCount == 1 }
        // A long press on the card puts the list into selection. Menu item c, once confirmed, must
        // delete the file and then hide the emptied list.
        list.getChildAt(0).findViewById<View>(R.id.cardView).performLongClick()
        shadowOf(voice).clickMenuItem(R.id.c)
        confirm()
        assertFalse(second.exists())
        waitUntil("list emptied") { list.visibility == View.GONE }
    }

    @Test
    fun taskWithAMissingFirstClipOpensAndDeletingTheFirstTwoOfThreeClipsKeepsTheThird() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val dir = File(app.cacheDir, "clips").apply { mkdirs() }
        // Three 44-byte files, so each path points at a file that exists.
        val clips = (1..3).map { File(dir, "clip$it.wav").apply { writeBytes(ByteArray(44)) } }
        fun open(task: TaskModel) = Robolectric.buildActivity(TaskDetailsActivity::class.java,
            Intent(app, TaskDetailsActivity::class.java).putExtra("intent_for_task", task)).setup().get()

        // The first path names a file that was never written. The editor must still open and keep
        // K9 visible for the clip that does exist.
        val opened = open(TaskModel().apply { taskTittle = "Two clips"; taskAudioPath = arrayListOf(File(dir, "gone.wav").path, clips[0].path) })
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.K9).visibility)

        val editor = open(TaskModel().apply { taskTittle = "Three clips"; taskAudioPath = arrayListOf(clips[0].path, clips[1].path, clips[2].path) })
        editor.findViewById<View>(R.id.C0).performClick()
        editor.findViewById<View>(R.id.D0).performClick()
        editor.findViewById<View>(R.id.L).performClick()
        // After C0 and D0 are clicked, the task the editor returns must list only the third path,
        // and the third file must still be on disk.
        assertEquals(listOf(clips[2].path), (shadowOf(editor).resultIntent.getSerializableExtra("intent_for_task") as TaskModel).taskAudioPath)
        assertTrue(clips[2].exists())
    }

    @Test
    fun audioNoteFromTheMenuIsRecordedAndTheVoiceFilesScreenSharesPlaysAndDeletesIt() {
        // The storage root is the part of AppUtils' audio directory before "/Android/media". The
        // clip then lies under the roots that the reset FileProvider will read.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppUtils.getNoteAudioDir().substringBefore("/Android/media")))
        // Clearing the provider's path cache makes it build its roots again from the storage root
        // set just above.
        resetStatic(FileProvider::class.java, "sCache", HashMap<String, Any>())
        feedMicrophone()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = openHome()
        home.binding!!.notesFabVoiceValVoiceVal.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NoteDetailsActivity::class.java, started.intent).setup().get()
        // The note editor starts the recorder by itself, so recordClip skips the tap and takes the
        // activity already started.
        val clip = editor.recordClip(tap = false)
        home.save(started, editor)
        waitUntil("note stored with its clip") { storedNotes().values.any { it["noteAudioPath"].toString().contains(clip.name) } }

        shadowOf(home).clickMenuItem(R.id.notes_voice)
        val voice = Robolectric.buildActivity(VoiceFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = voice.supportFragmentManager.fragments.filterIsInstance<VoiceNoteFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("clip listed") { list.layOut(); list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.cardView).performLongClick()
        shadowOf(voice).clickMenuItem(R.id.g)
        // The started activity wraps the real send intent in EXTRA_INTENT. Its stream list must
        // hold exactly one Uri, named after the clip.
        val send = shadowOf(voice).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(clip.name, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single().lastPathSegment)
        voice.onBackPressed()
        // Pressing back after the share must leave the voice files screen open.
        assertFalse(voice.isFinishing)

        // The list is laid out again so that it has a child to click after the share and the back
        // press.
        list.layOut()
        list.getChildAt(0).findViewById<View>(R.id.cardView).performClick()
        val playStarted = shadowOf(voice).nextStartedActivityForResult
        val player = Robolectric.buildActivity(PlayerActivity::class.java, playStarted.intent).setup().get()
        assertTrue(player.findViewById<View>(R.id.s9).isSelected)
        player.findViewById<View>(R.id.y6).performClick()
        confirm()
        assertFalse(clip.exists())
        shadowOf(voice).receiveResult(playStarted.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        // Once the player's result comes back with its clip deleted, the note clip list must be
        // hidden.
        assertEquals(View.GONE, list.visibility)
    }

    private fun openHome() = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()

    /**
     * single() throws unless exactly one NoteFragment is attached, so the home must hold exactly
     * one.
     */
    private fun NoteMainActivity.noteFragmentView() = supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single().requireView()

    private fun NoteMainActivity.noteList() = noteFragmentView().findViewById<RecyclerView>(R.id.x9)

    // Saves the editor and hands its result to the home, as Android does when the editor finishes.
    private fun NoteMainActivity.save(started: ShadowActivity.IntentForResult, editor: NoteDetailsActivity) {
        editor.findViewById<View>(R.id.L).performClick()
        shadowOf(this).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun imagePickedForANoteIsStoredPreviewedAndDeleted() {
        val home = openHome()
        home.binding!!.notesFabNoteListVal.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NoteDetailsActivity::class.java, started.intent).setup().get()
        editor.findViewById<EditText>(R.id.Ke).setText("Receipt")
        editor.findViewById<View>(R.id.notes_camera).performClick()
        // Clicking k2 in the latest dialog must start a picker with ACTION_GET_CONTENT, as the
        // next lines assert.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.k2).performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // An 8×8 PNG is registered as the content of the picked Uri, so when the editor opens that
        // Uri through its resolver it reads real image bytes.
        shadowOf(editor.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        home.save(started, editor)
        waitUntil("note stored with the image") { storedNotes()["Receipt"]?.get("noteImage") != null }
        // The noteImage column holds a file path, and that file must exist, so the picked image
        // was written to a file of its own.
        val image = File(storedNotes()["Receipt"]!!["noteImage"] as String)
        assertTrue(image.exists())

        waitUntil("listed") { home.noteList().shownTitles() == listOf("Receipt") }
        home.noteList().getChildAt(0).performClick()
        val reopened = shadowOf(home).nextStartedActivityForResult
        val again = Robolectric.buildActivity(NoteDetailsActivity::class.java, reopened.intent).setup().get()
        // Clicking the first child of notes_images opens ImagePreviewActivity for a result, and Oe
        // there must show the file's name.
        again.findViewById<LinearLayout>(R.id.notes_images).getChildAt(0).performClick()
        val previewStarted = shadowOf(again).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, previewStarted.intent).setup().get()
        assertEquals(image.name, preview.findViewById<TextView>(R.id.Oe).text.toString())
        shadowOf(preview).clickMenuItem(R.id.c)
        confirm()
        assertFalse(image.exists())
        shadowOf(again).receiveResult(previewStarted.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Returning the preview's result must remove the deleted image from the editor's row
        // before the note is saved again.
        assertEquals(0, again.findViewById<LinearLayout>(R.id.notes_images).childCount)
        home.save(reopened, again)
        // After saving again, the stored note's noteImage column must be null.
        waitUntil("image dropped from the note") { storedNotes()["Receipt"]!!["noteImage"] == null }
    }

    @Test
    fun notesExportedAsAZipAreListedAndSharedThroughTheFileProvider() {
        // AppUtils keeps the storage path of the first test that loaded it: the FileProvider is given the same one.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppUtils.getNoteZipDir().substringBefore("/Android/media")))
        resetStatic(FileProvider::class.java, "sCache", HashMap<String, Any>())
        val home = openHome()
        // The note reaches the home list only through the local broadcast, not through an editor.
        broadcastNewNote("Packing list")
        waitUntil("listed") { home.noteList().shownTitles() == listOf("Packing list") }
        home.noteList().selectAndApply("Packing list", home.noteFragmentView().findViewById(R.id.x), R.id.A)
        // peekNextStartedActivity checks without taking the intent, so the same intent is still
        // there for the next line to read.
        waitUntil("zip shared") { shadowOf(home).peekNextStartedActivity() != null }
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/zip", shared.type)
        val zip = File(AppUtils.getNoteZipDir()).listFiles()!!.single()
        assertEquals(zip.name, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // Each entry name in the zip ends with "/<title>.txt", so the note is stored in the zip
        // under a folder.
        ZipFile(zip).use { entries -> assertTrue(entries.entries().toList().any { it.name.endsWith("/Packing list.txt") }) }

        shadowOf(home).clickMenuItem(R.id.notes_export)
        val exports = Robolectric.buildActivity(ExportFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val files = exports.supportFragmentManager.fragments.filterIsInstance<ExportNoteFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("zip listed") { files.layOut(); files.childCount == 1 }
        files.getChildAt(0).findViewById<View>(R.id.a0).performLongClick()
        shadowOf(exports).clickMenuItem(R.id.g)
        val send = shadowOf(exports).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Menu item g on the export screen builds one ACTION_SEND_MULTIPLE intent. Its only Uri
        // must come from the "<package>.provider" authority and name the zip.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uri = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("${app.packageName}.provider", uri.authority)
        assertEquals(zip.name, uri.lastPathSegment)
    }

    @Test
    fun aNoteWhoseTitleHoldsADateWithSlashesIsSharedInTheZip() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppUtils.getNoteZipDir().substringBefore("/Android/media")))
        resetStatic(FileProvider::class.java, "sCache", HashMap<String, Any>())
        val home = openHome()
        broadcastNewNote("Visit 12/05")
        waitUntil("listed") { home.noteList().shownTitles() == listOf("Visit 12/05") }
        // The same select-and-share path as the test above, but with a title that holds slashes.
        home.noteList().selectAndApply("Visit 12/05", home.noteFragmentView().findViewById(R.id.x), R.id.A)
        waitUntil("zip shared") { shadowOf(home).peekNextStartedActivity() != null }
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The zip is found from the name in the shared Uri instead of by listing the folder.
        val zip = File(AppUtils.getNoteZipDir(), shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!)
        // Each "/" in the title becomes "_" in the entry name, so "Visit 12/05" is stored as
        // "Visit 12_05.txt" and not as a nested path.
        ZipFile(zip).use { entries -> assertTrue(entries.entries().toList().any { it.name.endsWith("/Visit 12_05.txt") }) }
    }

    @Test
    fun tasksSharedAsAZipAreListedOnTheExportTasksPageAndDeleted() {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppUtils.getTaskZipDir().substringBefore("/Android/media")))
        resetStatic(FileProvider::class.java, "sCache", HashMap<String, Any>())
        val home = openHome()
        // taskTextList and checkBox are parallel lists, one "false" flag for each bullet item.
        broadcastNewTask("Errands") { taskTextList = listOf("\u25cf post", "\u25cf bank"); checkBox = listOf("false", "false") }
        val taskView = home.supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single().requireView()
        val tasks = taskView.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("listed") { tasks.shownTitles() == listOf("Errands") }
        tasks.selectAndApply("Errands", taskView.findViewById(R.id.bottom_navigation), R.id.action_share)
        waitUntil("zip shared") { shadowOf(home).peekNextStartedActivity() != null }
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val zip = File(AppUtils.getTaskZipDir()).listFiles()!!.single()
        assertEquals(zip.name, shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        ZipFile(zip).use { entries ->
            val text = entries.entries().toList().single { it.name.endsWith("/Errands.txt") }
            // The exported text holds the title line followed by one line per item, and each line
            // ends with a newline.
            assertEquals("Errands\n\u25cf post\n\u25cf bank\n", entries.getInputStream(text).reader().readText())
        }

        shadowOf(home).clickMenuItem(R.id.notes_export)
        val exports = Robolectric.buildActivity(ExportFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The task exports are on page 1 of the pager. ExportTaskFragment is looked up after that
        // page is selected.
        exports.findViewById<ViewPager>(R.id.a9).currentItem = 1
        val files = exports.supportFragmentManager.fragments.filterIsInstance<ExportTaskFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("zip listed") { files.layOut(); files.childCount == 1 }
        files.getChildAt(0).findViewById<View>(R.id.a0).performLongClick()
        shadowOf(exports).clickMenuItem(R.id.c)
        confirm()
        // Menu item c, once confirmed, deletes the zip file itself, and the emptied list is then
        // hidden.
        assertFalse(zip.exists())
        waitUntil("page emptied") { files.visibility == View.GONE }
    }

    // Waits for the alarm of the reminder due then, fires it when due and taps the notification it shows for the title.
    private fun tapReminderNotification(due: Long, title: String): Intent {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The alarm is set off the main thread after the broadcast, so the test waits until one is
        // scheduled.
        waitUntil("alarm set") { alarms.peekNextScheduledAlarm() != null }
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The trigger must equal the exact reminder time. For example, a reminder due 1500 ms
        // after now gives that same value.
        assertEquals(due, alarm.triggerAtTime)
        // Thread.sleep rejects negative values. maxOf(0, …) covers the case where the due time has
        // already passed.
        Thread.sleep(maxOf(0, due - System.currentTimeMillis()))
        alarms.fireAlarm(alarm)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification must follow the alarm, and its title must be the reminder's
        // title.
        waitUntil("notified") { notifications.allNotifications.size == 1 }
        val notification = notifications.allNotifications.single()
        assertEquals(title, shadowOf(notification).contentTitle.toString())
        notification.contentIntent.send()
        // Sending the content intent starts an activity from the application, and the caller
        // builds that activity from the returned intent.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun noteReminderFiresANotificationThatOpensTheNote() {
        // With the singleton cleared, getInstance creates a new manager for this test's
        // application, so the home's receivers and the broadcast meet.
        resetStatic(LocalBroadcastManager::class.java, "mInstance", null)
        // The home must exist before the broadcast, so that a receiver is listening for it.
        openHome()
        val due = System.currentTimeMillis() + 1500
        broadcastNewNote("Dentist") { isReminder = true; noteRemindTime = due }
        val open = tapReminderNotification(due, "Dentist")
        assertEquals(NoteDetailsActivity::class.java.name, open.component!!.className)
        val note = Robolectric.buildActivity(NoteDetailsActivity::class.java, open).setup().get()
        assertEquals("Dentist", note.findViewById<EditText>(R.id.Ke).text.toString())
    }

    @Test
    fun taskReminderFiresANotificationThatOpensTheTaskWhichSavesItsEdit() {
        resetStatic(LocalBroadcastManager::class.java, "mInstance", null)
        openHome()
        val due = System.currentTimeMillis() + 1500
        broadcastNewTask("Pay rent") { isReminder = true; taskRemindTime = due }
        val open = tapReminderNotification(due, "Pay rent")
        assertEquals(TaskDetailsActivity::class.java.name, open.component!!.className)
        val task = Robolectric.buildActivity(TaskDetailsActivity::class.java, open).setup().get()
        assertEquals("Pay rent", task.findViewById<EditText>(R.id.Ke).text.toString())
        task.findViewById<EditText>(R.id.Ke).setText("Pay rent today")
        task.findViewById<View>(R.id.L).performClick()
        // The key set must be exactly the new title, so the edit changed the stored row and did
        // not add a second one.
        waitUntil("edit stored") { storedTasks().keys == setOf("Pay rent today") }
        assertTrue(task.isFinishing)
    }
}
