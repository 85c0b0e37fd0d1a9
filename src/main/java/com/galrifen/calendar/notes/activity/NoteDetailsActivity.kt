/*
 * Edits one note, either a fresh NoteModel stamped with the current time or the one passed in the
 * intent. onCreate copies the model into the views and into working state (image and audio lists,
 * colour, star and tag flags), wires each button, and may open audio recording or speech input at
 * once. Captured or picked images, recognised speech, recorded audio and removals come back
 * through onActivityResult under fixed request codes and change only that working state. saveNote
 * is the one place the state is copied back into the model before the screen finishes. The
 * companion's helpers give other classes access to the private fields.
 */
package com.galrifen.calendar.notes.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils
import java.io.File

/**
 * The note editor: a new note (PARAM_FROM_FAB, kind in PARAM_FROM_TYPE) or the one in intent_task_note.
 * It returns the note under intent_task_note with PARAM_FROM_FAB, and intent_blank_note when there is
 * nothing in it; from a notification it writes the note itself.
 */
class NoteDetailsActivity : BaseActivity() {
    /**
     * The note being edited; saveNote copies view state into it, except noteTTSPath, which
     * speakToFile and the 202 result set directly.
     */
    private lateinit var noteModel: NoteModel
    private lateinit var noteRepository: NoteRepository
    private lateinit var titleText: EditText
    private lateinit var noteText: EditText
    private lateinit var tagIcon: ImageView
    private lateinit var starIcon: ImageView
    private lateinit var tagText: TextView
    private lateinit var divider: View
    private lateinit var background: View
    private lateinit var imagesLayout: LinearLayout
    private lateinit var audioLayout: LinearLayout
    /**
     * When true a new model is built instead of reading intent_task_note, and the flag is echoed
     * back in the result.
     */
    private var fromFab = false
    /**
     * When true, saveNote updates the repository instead of setting a result.
     */
    private var fromNotification = false
    /**
     * Set to true by each edit handler and settable from outside through setModified.
     */
    private var modified = false
    private var hasTag = false
    /**
     * Colour int of the note's tag, used only while hasTag is true.
     */
    private var tagColor = 0
    private var starred = false
    /**
     * Flipped by its button and read through isBulletEnabled; this class only toggles it.
     */
    private var bulletEnabled = false
    /**
     * 0 stands for no chosen colour, in which case onCreate leaves the layout's own background.
     */
    private var noteColor = 0
    /**
     * Working copies of the note's image and recorded-audio paths; saveNote writes them back as
     * new lists, or null when empty.
     */
    private val images = ArrayList<String>()
    private val audios = ArrayList<String>()
    /**
     * One engine at a time: a new TTS request and onDestroy both shut the previous one down.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * Kept so reopening the tag dialog can detach the earlier observer first.
     */
    private var tagListLiveData: LiveData<List<TagModel>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notes_details)
        noteRepository = NoteRepository(this)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)
        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        // The cast expects intent_task_note to be present whenever PARAM_FROM_FAB is false;
        // without it this line throws.
        noteModel = if (fromFab) NoteModel().apply { createdAt = System.currentTimeMillis() }
        else intent.getSerializableExtra("intent_task_note") as NoteModel
        titleText = findViewById(R.id.Ke)
        noteText = findViewById(R.id.N2)
        tagIcon = findViewById(R.id.c7)
        starIcon = findViewById(R.id.i7)
        tagText = findViewById(R.id.zf)
        divider = findViewById(R.id.kg)
        background = findViewById(R.id.Je)
        imagesLayout = findViewById(R.id.notes_images)
        audioLayout = findViewById(R.id.N7)
        findViewById<TextView>(R.id.of).text = AppUtils.formatDateTime(noteModel.createdAt)
        noteText.addTextChangedListener(NoteDetailsTextWatcher(findViewById(R.id.Vf), this))

        titleText.setText(noteModel.noteTittle)
        // The text is stored as HTML, so it is parsed back into styled text here; saveNote does
        // the reverse with Html.toHtml.
        if (noteModel.noteText != null) noteText.setText(Html.fromHtml(noteModel.noteText))
        noteModel.noteImage?.let { images.addAll(it) }
        noteModel.noteAudioPath?.let { audios.addAll(it) }
        noteColor = noteModel.noteColorCode
        if (noteColor != 0) background.setBackgroundColor(noteColor)
        starred = noteModel.isFavourite
        hasTag = noteModel.isTagAdded
        if (hasTag) {
            // The !! requires a tagged note to carry a tag colour; a null colour throws here.
            tagColor = noteModel.noteTagColor!!
            tagText.text = noteModel.noteTagName
            tagIcon.setColorFilter(tagColor)
            divider.setBackgroundColor(tagColor)
        }
        starIcon.setColorFilter(getColorCompat(if (starred) R.color.p else R.color.m))
        showImages()
        showAudios()

        findViewById<View>(R.id.a6).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.L).setOnClickListener { saveNote() }
        findViewById<View>(R.id.v6).setOnClickListener { AppUtils.copyToClipboard(this, noteText.text.toString()) }
        starIcon.setOnClickListener {
            starred = !starred
            modified = true
            // A starred, tagged note shows the tag colour; otherwise the starred or unstarred
            // colour resource is used.
            starIcon.setColorFilter(if (starred && hasTag) tagColor else getColorCompat(if (starred) R.color.p else R.color.m))
        }
        tagIcon.setOnClickListener {
            openTagDialog(this, object : TagListener {
                override fun populateTagList(listView: RecyclerView, mAlertDialog: AlertDialog) {
                    // Without removing the old observers, a reopened dialog's list would also be
                    // fed by the earlier query.
                    tagListLiveData?.removeObservers(this@NoteDetailsActivity)
                    tagListLiveData = noteRepository.getNoteCount()
                    tagListLiveData!!.observe(this@NoteDetailsActivity,
                        NoteDetailsTagListObserver(tagText.text.toString(), listView, this@NoteDetailsActivity, mAlertDialog))
                }

                override fun onTagConfirmed(color: String, text: String) {
                    // The colour string is stored as given, matching the TEXT tagColor column of
                    // TagModel.
                    noteRepository.insertTag(TagModel().apply { tagColor = color; tagName = text })
                }
            })
        }
        findViewById<View>(R.id.E6).setOnClickListener { bulletEnabled = !bulletEnabled }
        findViewById<View>(R.id.o7).setOnClickListener { showTextStyleDialog(this, noteText) }
        findViewById<View>(R.id.S6).setOnClickListener { showColorDialog() }
        findViewById<View>(R.id.notes_camera).setOnClickListener { showCameraDialog(this, NoteDetailsCameraListener(this)) }
        findViewById<View>(R.id.t7).setOnClickListener { startAudioRecording(false) }
        findViewById<View>(R.id.notes_tts).setOnClickListener { speakToFile() }

        // PARAM_FROM_AUDIO or PARAM_FROM_STT opens that input immediately; any other value,
        // including null, opens nothing. Speech results return under code 103.
        when (intent.getStringExtra("PARAM_FROM_TYPE")) {
            "PARAM_FROM_AUDIO" -> startAudioRecording(false)
            "PARAM_FROM_STT" -> startActivityForResult(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM), 103)
        }
    }

    private fun showColorDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.G, null)
        val dialog = AlertDialog.Builder(this).setView(view).show()
        // Each swatch view id maps to a colour resource; each entry gets a listener that applies
        // its colour and closes the dialog.
        val swatches = mapOf(R.id.c6 to R.color.a, R.id.e6 to R.color.c, R.id.f6 to R.color.d, R.id.g6 to R.color.e,
            R.id.h6 to R.color.f, R.id.i6 to R.color.g, R.id.j6 to R.color.h, R.id.k6 to R.color.i, R.id.l6 to R.color.j, R.id.d6 to R.color.b)
        for ((id, color) in swatches) view.findViewById<View>(id).setOnClickListener {
            noteColor = getColorCompat(color)
            background.setBackgroundColor(noteColor)
            modified = true
            dialog.dismiss()
        }
    }

    // Text to speech of the note into the TTS folder, kept as the note's TTS file.
    private fun speakToFile() {
        val text = noteText.text.toString()
        // Empty text makes no file and leaves the note unchanged.
        if (text.isEmpty()) return
        AppUtils.createDirectory(AppUtils.getNotesTtsDir())
        // The name is the current time in milliseconds, so each request writes a new file.
        val file = File(AppUtils.getNotesTtsDir(), "${System.currentTimeMillis()}.wav")
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech!!.synthesizeToFile(text, null, file, file.name)
                // A note holds one TTS path, so a new synthesis replaces the previous one.
                noteModel.noteTTSPath = file.path
                modified = true
                showAudios()
            }
        }
    }

    private fun showImages() {
        // The row is rebuilt each time, so the index given to the preview matches the image's
        // position in images, which the 204 result relies on.
        imagesLayout.removeAllViews()
        images.forEachIndexed { index, path ->
            val image = ImageView(this)
            // LayoutParams take raw pixels, so thumbnails are 160 by 160 pixels whatever the
            // screen density.
            image.layoutParams = LinearLayout.LayoutParams(160, 160)
            image.setImageBitmap(BitmapFactory.decodeFile(path))
            image.setOnClickListener { openImagePreview(path, index) }
            imagesLayout.addView(image)
        }
    }

    private fun showAudios() {
        audioLayout.removeAllViews()
        // Recorded audios come first and the TTS file, if set, is appended last.
        for (path in audios + listOfNotNull(noteModel.noteTTSPath)) {
            val row = TextView(this)
            row.text = File(path).name
            row.setPadding(16, 16, 16, 16)
            // A recorded row opens the player with a copy of the whole audio list; the TTS row
            // passes only itself and true as the last argument.
            row.setOnClickListener { openPlayer(if (path in audios) ArrayList(audios) else arrayListOf(path), path, path !in audios) }
            audioLayout.addView(row)
        }
    }

    private fun addImage(bitmap: Bitmap?) {
        // A null bitmap, for example from a failed decode, adds nothing.
        if (bitmap == null) return
        images.add(AppUtils.saveBitmapAsImage(bitmap))
        modified = true
        showImages()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // 101 reads the bitmap from the result's data extra; 102 decodes the picked content
            // URI and closes the stream after decoding.
            101 -> addImage(data.extras?.get("data") as Bitmap?)
            102 -> addImage(contentResolver.openInputStream(data.data!!).use { BitmapFactory.decodeStream(it) })
            // 103 appends the first recognised phrase; no results append an empty string.
            103 -> noteText.append(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: "")
            201 -> {
                // 201 takes the first audio path of the NoteModel returned in the result.
                audios.add((data.getSerializableExtra("intent_task_note") as NoteModel).noteAudioPath!![0])
                modified = true
                showAudios()
            }
            202 -> {
                // 202 removes the audio at PARAM_SONG_INDEX; without that extra the TTS path is
                // cleared instead.
                if (data.hasExtra("PARAM_SONG_INDEX")) audios.removeAt(data.getIntExtra("PARAM_SONG_INDEX", 0)) else noteModel.noteTTSPath = null
                modified = true
                showAudios()
            }
            204 -> {
                // 204 removes the image at PARAM_IMAGE_INDEX, falling back to index 0 if the extra
                // is missing.
                images.removeAt(data.getIntExtra("PARAM_IMAGE_INDEX", 0))
                modified = true
                showImages()
            }
        }
    }

    override fun onBackPressed() {
        // Back saves instead of closing directly; saveNote's finish closes the screen.
        saveNote()
    }

    private fun saveNote() {
        val title = titleText.text.toString()
        noteModel.noteTittle = title
        // Empty text is stored as an empty string; otherwise the styled text is saved as HTML.
        noteModel.noteText = if (noteText.text.isEmpty()) "" else Html.toHtml(noteText.text)
        // Empty lists become null; non-empty ones are copied so later edits to images or audios do
        // not reach the model.
        noteModel.noteImage = if (images.isEmpty()) null else ArrayList(images)
        noteModel.noteAudioPath = if (audios.isEmpty()) null else ArrayList(audios)
        noteModel.isFavourite = starred
        noteModel.noteColorCode = noteColor
        // Tag fields are written only when a tag is set; when hasTag is false the model keeps
        // whatever tag values it had.
        if (hasTag) {
            noteModel.isTagAdded = true
            noteModel.noteTagName = tagText.text.toString()
            noteModel.noteTagColor = tagColor
        }
        // Blank means no title, text, images, recorded audio or TTS file; for example a note with
        // only a colour and a star is still blank.
        val blank = title.isEmpty() && noteText.text.isEmpty() && images.isEmpty() && audios.isEmpty() && noteModel.noteTTSPath == null
        if (fromNotification) {
            noteRepository.updateNote(noteModel)
            // The reminder is set again after the update only when the note has one.
            if (noteModel.hasReminder()) ReminderNotificationUtils().setReminder(this, false, "note")
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("intent_task_note", noteModel)
                .putExtra("PARAM_FROM_FAB", fromFab).putExtra("intent_blank_note", blank))
        }
        finish()
    }

    override fun onDestroy() {
        // Releases the last TTS engine, if one was created.
        textToSpeech?.shutdown()
        super.onDestroy()
    }

    companion object {
        fun handleMenuAction(activity: NoteDetailsActivity, requestCode: Int) {
            // The capture starts only when requestPermissionsIfMissing returns true; its result
            // arrives under the same request code, which onActivityResult reads as a bitmap only
            // for 101.
            if (activity.requestPermissionsIfMissing(activity.cameraPermissions, requestCode))
                activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode)
        }

        fun openCameraAction(activity: NoteDetailsActivity) {
            // Opens a picker for any image type; the chosen URI is decoded under code 102.
            activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 102)
        }

        /**
         * Inserts four preset tags, storing each resolved colour int as a decimal string, e.g.
         * 0xFF2196F3 becomes "-14575885". Nothing here checks for tags already present.
         */
        fun initDefaultTagsAction(activity: NoteDetailsActivity) {
            val defaults = listOf(R.color.w to com.application.appsrc.R.string.q1, R.color.u to com.application.appsrc.R.string.F0,
                R.color.y to com.application.appsrc.R.string.H0, R.color.s to com.application.appsrc.R.string.j0)
            for ((color, name) in defaults) activity.noteRepository.insertTag(TagModel().apply {
                tagColor = activity.getColorCompat(color).toString()
                tagName = activity.getString(name)
            })
        }

        /**
         * These accessors let other classes read and change the activity's private fields.
         */
        fun setModified(activity: NoteDetailsActivity, modified: Boolean) {
            activity.modified = modified
        }

        fun setHasTag(activity: NoteDetailsActivity, hasTag: Boolean) {
            activity.hasTag = hasTag
        }

        /**
         * Typed as nullable, but the lateinit fields behind these getters throw if read before
         * onCreate sets them.
         */
        fun getTagIcon(activity: NoteDetailsActivity): ImageView? = activity.tagIcon

        fun getTagText(activity: NoteDetailsActivity): TextView? = activity.tagText

        fun setTagColor(activity: NoteDetailsActivity, color: Int) {
            activity.tagColor = color
        }

        fun getTagColor(activity: NoteDetailsActivity): Int = activity.tagColor

        fun getDivider(activity: NoteDetailsActivity): View? = activity.divider

        fun isStarred(activity: NoteDetailsActivity): Boolean = activity.starred

        fun getStarIcon(activity: NoteDetailsActivity): ImageView? = activity.starIcon

        fun getNoteText(activity: NoteDetailsActivity): EditText? = activity.noteText

        fun isBulletEnabled(activity: NoteDetailsActivity): Boolean = activity.bulletEnabled
    }
}
