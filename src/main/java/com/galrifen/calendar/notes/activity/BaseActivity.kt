/*
 * Gives the notes screens a shared base on top of the app-wide base activity: helpers that open
 * each notes screen for a result, permission checks, and dialogs built from inflated layouts.
 * Launchers tag their intents with string extras and fixed request codes (200 for notes and
 * drawings, 201 recording, 202 player, 203 tasks, 204 image preview), so a subclass's result
 * handling can tell the returns apart. Dialog helpers report choices through the small listener
 * interfaces declared here rather than by returning values. The two text-style dialogs change an
 * EditText passed in by the caller and keep their per-dialog state in local variables captured by
 * the button listeners.
 */
package com.galrifen.calendar.notes.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.utils.CustomColorPickerFlag
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorListener

import java.util.ArrayList

abstract class BaseActivity : com.galrifen.calendar.activities.BaseActivity() {

    /**
     * Passed to the permission check in startAudioRecording. It is a one-element array so the same
     * loop helpers can serve any set of permissions.
     */
    val audioPermissions = arrayOf(Manifest.permission.RECORD_AUDIO)

    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Callback for showPermissionDialog. It runs only when the user taps the positive button,
     * before the dialog is dismissed.
     */
    interface PermissionEnableButton {
        fun onPermissionEnabled()
    }

    /**
     * Callbacks for openTagDialog. populateTagList runs once, right after the dialog is shown, and
     * also gets the dialog so the listener can dismiss it. onTagConfirmed gets the picked color as
     * the decimal string of its ARGB int, so opaque red 0xFFFF0000 arrives as "-65536", together
     * with the typed tag name.
     */
    interface TagListener {
        fun populateTagList(listView: RecyclerView, mAlertDialog: AlertDialog)

        fun onTagConfirmed(color: String, text: String)
    }

    /**
     * Opens a blank drawing. PARAM_FROM_FAB true marks a new item, unlike openDrawingWithNote,
     * which sends false plus the note. Request code 200 is shared with the note screens.
     */
    fun openNewDrawing() {
        val intent = Intent(this, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)
        startActivityForResult(intent, 200)
    }

    /**
     * Sends the image path and its index. The result comes back under request code 204.
     */
    fun openImagePreview(path: String, index: Int) {
        startActivityForResult(
            Intent(this, ImagePreviewActivity::class.java)
                .putExtra("PARAM_FROM_IMAGE", path)
                .putExtra("PARAM_IMAGE_INDEX", index),
            204
        )
    }

    /**
     * Returns true only when every listed permission is already granted, and an empty array gives
     * true. It never prompts the user.
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Uses the same check as hasPermissions, but at the first missing permission it requests the
     * whole array at once and returns false. The answer arrives asynchronously under requestCode,
     * so a caller must not proceed on false and has to act again after the permission result. When
     * everything is already granted it returns true without prompting.
     */
    fun requestPermissionsIfMissing(permissions: Array<String>, requestCode: Int): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode)
                return false
            }
        }
        return true
    }

    /**
     * Titles and button texts come from string resources. The positive button runs the callback
     * and then dismisses. The negative button dismisses and finishes the hosting activity, so
     * declining leaves the screen.
     */
    fun showPermissionDialog(permissionButton: PermissionEnableButton) {
        // Held as Activity so the negative listener can finish the screen the dialog belongs to.
        val activity: Activity = this

        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(com.application.appsrc.R.string.S1))

        builder.setMessage(resources.getString(com.application.appsrc.R.string.n))
            .setPositiveButton(resources.getString(com.application.appsrc.R.string.b0)) { dialog, _ ->
                permissionButton.onPermissionEnabled()
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(com.application.appsrc.R.string.o1)) { dialog, _ ->
                dialog.dismiss()
                activity.finish()
            }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Opens a new text note. PARAM_FROM_FAB true plus PARAM_FROM_TYPE selects the kind of new
     * note; openAudioNote, openTtsNote and openSpeechToTextNote differ from this only in that type
     * string.
     */
    fun openTextNote() {
        val intent = Intent(this, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_TEXT")
        startActivityForResult(intent, 200)
    }

    fun openAudioNote() {
        val intent = Intent(this, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_AUDIO")
        startActivityForResult(intent, 200)
    }

    fun openTtsNote() {
        val intent = Intent(this, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_TTS")
        startActivityForResult(intent, 200)
    }

    fun openSpeechToTextNote() {
        val intent = Intent(this, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_STT")
        startActivityForResult(intent, 200)
    }

    /**
     * Opens an existing note: PARAM_FROM_FAB is false and the model goes under intent_task_note.
     * Because putExtra accepts NoteModel, it is Serializable or Parcelable. It uses the same
     * request code 200 as new notes.
     */
    fun openNoteDetails(noteModel: NoteModel) {
        val intent = Intent(this, NoteDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        startActivityForResult(intent, 200)
    }

    /**
     * Sends the full path list, one chosen path and a text-to-speech flag. The result comes back
     * under request code 202.
     */
    fun openPlayer(list: ArrayList<String>, path: String, isTts: Boolean) {
        startActivityForResult(
            Intent(this, PlayerActivity::class.java)
                .putStringArrayListExtra("PARAM_FROM_PLAYER", list)
                .putExtra("PARAM_FROM_PLAY_AUDIO_PATH", path)
                .putExtra("PARAM_FROM_PLAYER_TTS", isTts),
            202
        )
    }

    /**
     * Opens the recorder only if the microphone permission is already granted. Otherwise
     * requestPermissionsIfMissing shows the system prompt under request code 108 and nothing opens
     * now, so this must be called again after a grant. fromTask is forwarded as PARAM_FROM_TASK.
     */
    fun startAudioRecording(fromTask: Boolean) {
        if (requestPermissionsIfMissing(audioPermissions, 108)) {
            val intent = Intent(this, AudioRecordingActivity::class.java)
            intent.putExtra("PARAM_FROM_TASK", fromTask)
            startActivityForResult(intent, 201)
        }
    }

    /**
     * The argument travels as PARAM_FROM_TASK, while PARAM_FROM_FAB is always true here. The
     * result arrives under request code 203.
     */
    fun openTaskDetails(fromFab: Boolean) {
        val intent = Intent(this, TaskDetailsActivity::class.java)
        intent.putExtra("PARAM_FROM_TASK", fromFab)
        intent.putExtra("PARAM_FROM_FAB", true)
        startActivityForResult(intent, 203)
    }

    /**
     * Callbacks for showCameraDialog. Each tap on an option calls the matching method and then
     * dismisses the dialog.
     */
    interface CameraDialogListener {
        fun onGallerySelected()
        fun onCameraSelected()
    }

    /**
     * The tag dialog is shown before its child views are looked up, and the listener fills the
     * list at once. Tapping the color icon opens a picker only when a tag name has been typed;
     * otherwise the name field shows an error. Confirming the picker hands the color and name to
     * the listener, but this dialog stays open, so closing it is left to the listener or the
     * cancel button.
     */
    fun openTagDialog(context: Context, tagListener: TagListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.d0, null)
        val mAlertDialog = AlertDialog.Builder(context, com.tools.weather.R.style.b)
            .setView(view)
            .show()
        val recyclerView: RecyclerView = view.findViewById(R.id.m8)
        val colorPicker: ImageView = view.findViewById(R.id.u6)
        val tagName: EditText = view.findViewById(R.id.M2)
        val btnCancel: AppCompatButton = view.findViewById(R.id.K)
        // Uses a vertical list in normal, non-reversed order.
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        tagListener.populateTagList(recyclerView, mAlertDialog)
        colorPicker.setOnClickListener {
            if (tagName.text.toString() != "") {
                // The picker is built on this activity rather than on the context argument.
                val builder: ColorPickerDialog.Builder =
                    ColorPickerDialog.Builder(this)
                builder.setTitle("ColorPicker Dialog")
                // The color picker library stores its last selection under this preference name,
                // so reopening the picker starts where the previous pick ended.
                builder.setPreferenceName("MyColorPickerDialog")
                val colorPickerView = builder.colorPickerView
                val customFlag = CustomColorPickerFlag(this, R.layout.Q0)
                colorPickerView.flagView = customFlag
                builder.setPositiveButton(
                    "Confirm",
                    ColorListener { color, _ -> tagListener.onTagConfirmed(color.toString(), tagName.text.toString()) })
                // With no alpha or brightness bars attached, the picked color comes from the
                // palette alone.
                builder.attachAlphaSlideBar(false)
                builder.attachBrightnessSlideBar(false)
                builder.show()
            } else {
                tagName.error = "Please enter Tag Name"
            }
        }
        btnCancel.setOnClickListener { mAlertDialog.dismiss() }
    }

    /**
     * Opened with startActivity, so no result comes back. The position is sent as an Int extra.
     */
    fun openHideArchive(position: Int) {
        val intent = Intent(this, HideArchiveActivity::class.java)
        intent.putExtra("intent_navigation_string", position)
        startActivity(intent)
    }

    /**
     * Opens an existing note in the drawing screen. It mirrors openNoteDetails, using the same
     * extra key and request code.
     */
    fun openDrawingWithNote(noteModel: NoteModel) {
        val intent = Intent(this, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)
        intent.putExtra("intent_task_note", noteModel)
        startActivityForResult(intent, 200)
    }

    /**
     * Builds a camera-or-gallery chooser and positions it near the bottom edge of the screen.
     */
    fun showCameraDialog(context: Context, cameraDialogListener: CameraDialogListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.M, null)
        val mAlertDialog = AlertDialog.Builder(context, com.tools.weather.R.style.b)
            .setView(view)
            .create()
        // This must come before show(), because a window feature can only be requested before the
        // dialog's content is set up.
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // create() has already built the window, so it is non-null here. Editing its attributes
        // before show() positions the dialog on first display.
        val wmlp: WindowManager.LayoutParams = mAlertDialog.window!!.attributes
        wmlp.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y is an offset from the bottom edge, so the dialog sits 100 px
        // above it.
        wmlp.y = 100
        val tvCamera: TextView = view.findViewById(R.id.g2)
        val tvGallery: TextView = view.findViewById(R.id.k2)
        mAlertDialog.show()
        tvCamera.setOnClickListener {
            cameraDialogListener.onCameraSelected()
            mAlertDialog.dismiss()
        }
        tvGallery.setOnClickListener {
            cameraDialogListener.onGallerySelected()
            mAlertDialog.dismiss()
        }
    }

    /**
     * Resolves a color resource id to an ARGB int through ContextCompat, so the lookup works the
     * same on all API levels.
     */
    fun getColorCompat(color: Int): Int = ContextCompat.getColor(this, color)

    /**
     * Styles the whole field rather than a selection. Each style button applies a text appearance
     * and replaces the paint flags, then records the style on taskModel as "bold", "italic" or
     * "underline".
     */
    fun showTextFormatDialog(context: Context, textNote: EditText, taskModel: TaskModel) {
        val view = LayoutInflater.from(context).inflate(R.layout.o1, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, com.application.appsrc.R.style.a)
        builder.setView(view)
        val mAlertDialog = builder.show()
        val btnCancel: ImageView = view.findViewById(R.id.Z5)
        val btnFormatBold: ImageView = view.findViewById(R.id.n6)
        val btnFormatItalic: ImageView = view.findViewById(R.id.H6)
        val btnFormatUnderline: ImageView = view.findViewById(R.id.r7)
        val btnAlignCenter: ImageView = view.findViewById(R.id.s6)
        val btnAlignStart: ImageView = view.findViewById(R.id.P5)
        val btnAlignEnd: ImageView = view.findViewById(R.id.Z6)
        val btnAlignGravity: ImageView = view.findViewById(R.id.I6)
        btnCancel.setOnClickListener { mAlertDialog.dismiss() }
        btnFormatBold.setOnClickListener {
            textNote.setTextAppearance(context, com.galrifen.calendar.events.month.schedule.hinducalendar.R.style.e)
            // Assigning the flag rather than or-ing it in clears an underline left by the
            // underline button.
            textNote.paintFlags = Paint.LINEAR_TEXT_FLAG
            taskModel.setTaskTextStyle("bold")
        }
        btnFormatItalic.setOnClickListener {
            textNote.setTextAppearance(context, com.galrifen.calendar.events.month.schedule.hinducalendar.R.style.f)
            textNote.paintFlags = Paint.LINEAR_TEXT_FLAG
            taskModel.setTaskTextStyle("italic")
        }
        btnFormatUnderline.setOnClickListener {
            textNote.setTextAppearance(context, com.galrifen.calendar.events.month.schedule.hinducalendar.R.style.g)
            // This also replaces all flags, so afterwards the underline flag is the only one set.
            textNote.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            taskModel.setTaskTextStyle("underline")
        }
        // The alignment buttons only reset the field to its plain string, which removes any spans.
        // They change neither the alignment nor taskModel.
        btnAlignCenter.setOnClickListener {
            textNote.setText(textNote.text.toString())
        }
        btnAlignStart.setOnClickListener {
            textNote.setText(textNote.text.toString())
        }
        btnAlignEnd.setOnClickListener {
            textNote.setText(textNote.text.toString())
        }
        btnAlignGravity.setOnClickListener {
            textNote.setText(textNote.text.toString())
        }
    }

    /**
     * noteTextLength and stringBuilder are snapshots taken when the dialog opens, and every style
     * tap works on them. With the text "Hello", the range is 0 to 5, and tapping bold then italic
     * leaves only the italic span over 0 to 5.
     */
    fun showTextStyleDialog(context: Context, textNote: EditText) {
        // Holds whichever span the last style tap set, whether bold, italic or underline, so the
        // next tap can remove it.
        var boldSpan: Any? = null
        val noteTextLength = textNote.text.length
        val stringBuilder = SpannableStringBuilder(textNote.text)

        val view = LayoutInflater.from(context).inflate(R.layout.o1, null)
        val builder: AlertDialog.Builder = AlertDialog.Builder(context, com.application.appsrc.R.style.a)
        builder.setView(view)
        val btnCancel: ImageView = view.findViewById(R.id.Z5)
        val btnFormatBold: ImageView = view.findViewById(R.id.n6)
        val btnFormatItalic: ImageView = view.findViewById(R.id.H6)
        val btnFormatUnderline: ImageView = view.findViewById(R.id.r7)
        val btnAlignCenter: ImageView = view.findViewById(R.id.s6)
        val btnAlignStart: ImageView = view.findViewById(R.id.P5)
        val btnAlignEnd: ImageView = view.findViewById(R.id.Z6)
        val btnAlignGravity: ImageView = view.findViewById(R.id.I6)
        // The dialog is shown after the view lookups. The lookups work either way, because the
        // views live in the inflated layout.
        val mAlertDialog = builder.show()
        btnCancel.setOnClickListener { mAlertDialog.dismiss() }
        // Each style button spans the whole note text and highlights itself
        btnFormatBold.setOnClickListener {
            textNote.setTextAppearance(context, R.style.e)
            textNote.paintFlags = Paint.LINEAR_TEXT_FLAG
            boldSpan?.let { stringBuilder.removeSpan(it) }
            boldSpan = StyleSpan(Typeface.BOLD)
            // Every tap first removes the span set by the previous tap, so only one style span
            // stays on the text. The range is the text
            // length measured when the dialog opened.
            stringBuilder.setSpan(boldSpan, 0, noteTextLength, 1)
            // This replaces the field's content with the builder copied when the dialog opened,
            // carrying the span set by this tap.
            textNote.text = stringBuilder
            // The tapped style button is tinted with color r and the other two with color k, which
            // marks the active style.
            btnFormatBold.setColorFilter(getColor(R.color.r))
            btnFormatItalic.setColorFilter(getColor(R.color.k))
            btnFormatUnderline.setColorFilter(getColor(R.color.k))
        }
        btnFormatItalic.setOnClickListener {
            textNote.setTextAppearance(context, R.style.f)
            textNote.paintFlags = Paint.LINEAR_TEXT_FLAG
            boldSpan?.let { stringBuilder.removeSpan(it) }
            boldSpan = StyleSpan(Typeface.ITALIC)
            stringBuilder.setSpan(boldSpan, 0, noteTextLength, 1)
            textNote.text = stringBuilder
            btnFormatBold.setColorFilter(getColor(R.color.k))
            btnFormatItalic.setColorFilter(getColor(R.color.r))
            btnFormatUnderline.setColorFilter(getColor(R.color.k))
        }
        btnFormatUnderline.setOnClickListener {
            textNote.setTextAppearance(context, R.style.g)
            textNote.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            boldSpan?.let { stringBuilder.removeSpan(it) }
            boldSpan = UnderlineSpan()
            stringBuilder.setSpan(boldSpan, 0, noteTextLength, 1)
            textNote.text = stringBuilder
            btnFormatBold.setColorFilter(getColor(R.color.k))
            btnFormatItalic.setColorFilter(getColor(R.color.k))
            btnFormatUnderline.setColorFilter(getColor(R.color.r))
        }
        btnAlignCenter.setOnClickListener {
            // Alignment applies to the whole view, not to single paragraphs.
            textNote.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Reassigning the plain string drops the spans from the field. The builder keeps the
            // current span, so a later style tap puts it back.
            textNote.setText(textNote.text.toString())
            // The alignment buttons tint themselves the same way as the style buttons: r for the
            // chosen button, k for the other two.
            btnAlignCenter.setColorFilter(getColor(R.color.r))
            btnAlignStart.setColorFilter(getColor(R.color.k))
            btnAlignEnd.setColorFilter(getColor(R.color.k))
        }
        btnAlignStart.setOnClickListener {
            textNote.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textNote.setText(textNote.text.toString())
            btnAlignCenter.setColorFilter(getColor(R.color.k))
            btnAlignStart.setColorFilter(getColor(R.color.r))
            btnAlignEnd.setColorFilter(getColor(R.color.k))
        }
        btnAlignEnd.setOnClickListener {
            textNote.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
            textNote.setText(textNote.text.toString())
            btnAlignCenter.setColorFilter(getColor(R.color.k))
            btnAlignStart.setColorFilter(getColor(R.color.k))
            btnAlignEnd.setColorFilter(getColor(R.color.r))
        }
        // Gravity alignment is not one of the three tinted buttons, so their tints stay as they
        // were.
        btnAlignGravity.setOnClickListener {
            textNote.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
            textNote.setText(textNote.text.toString())
        }
    }

}
