/*
 * Lets the user draw a sketch note, or view and then redraw the sketch of an existing note, with a
 * title, a tag and a star. onCreate binds every view, wires each control to a handler in the
 * companion object, and then picks a mode from the intent: a fresh NoteModel with the drawing
 * tools shown, or a deserialized note whose stored sketch is previewed until its edit icon is
 * tapped. The companion handlers take the activity as a parameter and change its private fields:
 * the brush color, alpha and width, which tool panel is open, and the tag and star state. saveNote
 * later reads those fields, together with a scaled PNG of the drawing, into the NoteModel. It then
 * either returns the note as the activity result or, when opened from a notification, writes it
 * through NoteRepository. All lateinit views are assigned in onCreate, so no handler may run
 * before onCreate finishes.
 */
package com.galrifen.calendar.notes.activity

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TagListAdapter
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.sketch.CircleView
import com.galrifen.calendar.notes.sketch.DrawView
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils

import engine.app.analytics.EngineAnalyticsConstant

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Keeps all screen and note state in fields. The companion functions receive the activity
 * explicitly and act on those private members, so moving a handler out of the companion means
 * passing that state some other way.
 */
class DrawingActivity : BaseActivity() {
    /**
     * Holds the brush tools; it is visible while drawing and hidden while an existing sketch is
     * only being previewed.
     */
    lateinit var drawToolsLayout: LinearLayout

    /**
     * One of three tool panels, alongside the alpha and stroke controls; each panel's toggle
     * handler hides the other two before showing its own.
     */
    private var colorPickerCard: CardView? = null

    lateinit var sketchView: ImageView
    lateinit var sketchEditIcon: ImageView
    lateinit var titleEditText: EditText
    lateinit var tagIcon: ImageView
    lateinit var starIcon: ImageView
    lateinit var reminderIcon: ImageView
    lateinit var copyIcon: ImageView
    /**
     * Starts empty in onCreate and is filled from the loaded note or from a tag picked in the
     * dialog; showAddTagDialog and TagListAdapter receive it as the current name.
     */
    lateinit var tagName: String
    /**
     * Either deserialized from the intent extra or created fresh for a new note; saveNote writes
     * every edited value into this same object before handing it back.
     */
    lateinit var noteModel: NoteModel
    lateinit var tagModel: TagModel
    /**
     * Found by the same id as brushDrawView, so brush settings applied through brushDrawView reach
     * the bitmap that captureSketchBytes reads from here.
     */
    lateinit var drawView: DrawView


    private var toolIconOne: ImageView? = null
    private var toolIconTwo: ImageView? = null
    private var toolIconThree: ImageView? = null
    private var toolIconFour: ImageView? = null
    private var toolIconFive: ImageView? = null
    private var toolIconSix: ImageView? = null
    private var toolIconSeven: ImageView? = null
    private var toolIconEight: ImageView? = null

    /**
     * Keeps its initial 0 in this class and is copied into noteColorCode on save.
     */
    private var noteStyle = 0
    private var noteRepository: NoteRepository? = null
    lateinit var saveButton: Button

    lateinit var moreOptionLayout: RelativeLayout
    /**
     * A packed ARGB color int, taken from the note or parsed from a tag's decimal string; used to
     * tint the tag icon and, when starred, the star icon.
     */
    private var tagColor = 0
    /**
     * Set to the clock time in milliseconds at onCreate and saved as createdAt, so an edited note
     * also gets the time it was opened here.
     */
    private var noteTime: Long = 0
    /**
     * True when the caller asks for a new note; false means a NoteModel must be present in the
     * intent.
     */
    private var fromFab = false
    /**
     * Chooses how saveNote delivers the note: through the repository when true, as the activity
     * result when false.
     */
    private var fromNotification = false
    private var hasTag = false
    private var starred = false
    /**
     * Set by title taps, tool and panel buttons, menu actions and tag selection; onBackPressed
     * reads it to decide whether to ask about saving. The star button alone does not set it.
     */
    private var changed = false

    /**
     * Compared by length only, so replacing a three-letter title with another three-letter title
     * does not count as a title change.
     */
    private var initialTitleLength = 0
    private var currentTitleLength = 0

    /**
     * Preview circles that mirror the brush color; the alpha circle also shows the alpha from the
     * seek bar, and the stroke circle's radius shows the width.
     */
    private var alphaCircle: CircleView? = null
    private var strokeCircle: CircleView? = null

    /**
     * Receives color, alpha, width, undo, redo and clear; it is the same view as drawView.
     */
    private var brushDrawView: DrawView? = null
    private var clearButton: ImageView? = null
    private var strokeButton: ImageView? = null
    private var alphaButton: ImageView? = null
    private var undoButton: ImageView? = null
    private var redoButton: ImageView? = null
    private var colorPaletteButton: ImageView? = null

    private var alphaSeekBar: SeekBar? = null
    private var strokeSeekBar: SeekBar? = null
    /**
     * Remembers the last observed tag list so that a reopened tag dialog can remove the old
     * observer before adding a new one.
     */
    private var tagListLiveData: LiveData<List<TagModel>>? = null


    /**
     * Binds views and listeners first, then loads or creates the note, and records the starting
     * title length last, after the title text has been set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Must come before any findViewById call, because lookups need the inflated layout.
        setContentView(R.layout.b)
        noteRepository = NoteRepository(this)
        tagModel = TagModel()

        drawToolsLayout = findViewById(R.id.E2)


        val backButton = this.findViewById<ImageView>(R.id.a6)
        saveButton = this.findViewById(R.id.L)


        moreOptionLayout = this.findViewById(R.id.O6)
        tagIcon = this.findViewById(R.id.c7)
        starIcon = this.findViewById(R.id.i7)
        reminderIcon = this.findViewById(R.id.V6)
        copyIcon = this.findViewById(R.id.v6)



        alphaCircle = findViewById(R.id.k0)
        strokeCircle = findViewById(R.id.l0)
        brushDrawView = findViewById(R.id.F2)
        clearButton = findViewById(R.id.Y4)

        strokeButton = findViewById(R.id.c5)
        alphaButton = findViewById(R.id.Z4)
        undoButton = findViewById(R.id.b5)
        redoButton = findViewById(R.id.a5)
        colorPaletteButton = findViewById(R.id.X4)

        alphaSeekBar = findViewById(R.id.wa)
        strokeSeekBar = findViewById(R.id.xa)

        toolIconOne = findViewById(R.id.P4)
        toolIconTwo = findViewById(R.id.U4)
        toolIconThree = findViewById(R.id.W4)
        toolIconFour = findViewById(R.id.S4)
        toolIconFive = findViewById(R.id.Q4)
        toolIconSix = findViewById(R.id.T4)
        toolIconSeven = findViewById(R.id.R4)
        toolIconEight = findViewById(R.id.V4)

        colorPickerCard = findViewById(R.id.D2)
        // The copy action is hidden but keeps its place in the layout.
        copyIcon.visibility = View.INVISIBLE

        tagName = ""
        val frameLayout = findViewById<LinearLayout>(R.id.M7)
        // The banner comes from the base class and is added to the container under the drawing
        // screen's analytics name.
        val adView = getBannerView(this, EngineAnalyticsConstant.getDrawingScreenName())

        frameLayout.addView(adView)

        backButton.setOnClickListener { v: View ->
            onBackArrowClicked(this, v)
        }
        saveButton.setOnClickListener { v: View ->
            onSaveClicked(this, v)
        }
        moreOptionLayout.setOnClickListener { v: View ->
            onMoreOptionsClicked(
                this,
                v
            )
        }
        tagIcon.setOnClickListener { v: View -> onTagButtonClicked(this, v) }
        starIcon.setOnClickListener { v: View -> onStarButtonClicked(this, v) }

        reminderIcon.setOnClickListener { v: View ->
            onReminderButtonClicked(
                v
            )
        }


        titleEditText = findViewById(R.id.Ke)
        titleEditText.setOnClickListener { v: View ->
            onTitleClicked(this, v)
        }


        val noteDate = findViewById<View>(R.id.of) as TextView

        val dtf: String

        // java.time needs API 26; older devices use SimpleDateFormat with the same pattern:
        // two-digit day, full month name, year, then 12-hour time with an AM/PM marker, both in
        // the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy | hh:mm a")
            dtf = current.format(formatter)
        } else {
            val date = Date()
            val formatter = SimpleDateFormat("dd MMMM yyyy | hh:mm a")
            dtf = formatter.format(date)
        }
        noteDate.text = dtf
        // Taken apart from the formatted text; only this number is stored on save.
        noteTime = System.currentTimeMillis()

        // The same id as brushDrawView, so both fields point at one view.
        drawView = findViewById(R.id.F2)
        sketchView = findViewById(R.id.f7)
        sketchEditIcon = findViewById(R.id.B6)

        // Listeners are attached before the note is loaded, but none of them fires until the user
        // interacts.
        setupToolButtons()
        bindColorButtons()
        setupAlphaSeekBar()
        setupStrokeSeekBar()
        // Both extras default to false, so a launch without them is treated as editing an existing
        // note.
        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)
        if (!fromFab) {
            // If the extra is missing or of another type, this cast throws and the activity fails
            // to open.
            noteModel = intent.getSerializableExtra("intent_task_note") as NoteModel
            titleEditText.setText(noteModel.noteTittle)
            // The reminder icon is tinted only to show an existing reminder; its click handler
            // does nothing.
            if (noteModel.isReminder) {
                reminderIcon.setColorFilter(resources.getColor(R.color.p))
            }

            hasTag = noteModel.isTagAdded
            // A tagged note must carry a tag color, because the !! below throws when it is null.
            if (hasTag) {
                tagName = noteModel.noteTagName.toString()
                tagColor = noteModel.noteTagColor!!
                tagIcon.setColorFilter(noteModel.noteTagColor!!)
            }

            starred = noteModel.isFavourite

            // A starred note's star takes the tag color when a tag exists, and the default accent
            // color otherwise; the star handlers follow the same rule.
            if (starred) {
                if (hasTag) {
                    starIcon.setColorFilter(noteModel.noteTagColor!!)
                } else {
                    starIcon.setColorFilter(resources.getColor(R.color.p))
                }
            }

            // Preview mode: the stored image is shown in sketchView and the drawing surface stays
            // hidden until the edit icon switches modes.
            drawToolsLayout.visibility = View.GONE
            sketchView.visibility = View.VISIBLE
            sketchEditIcon.visibility = View.VISIBLE
            val image: ByteArray? = noteModel.sketchSignImg
            // The stored sketch is required here; a note without sketch bytes throws at this !!.
            sketchView.setImageBitmap(AppUtils.decodeBitmap(image!!))
            drawView.clearCanvas()
            // The stored sketch lies under new strokes, so an edit keeps it and saving draws both.
            drawView.background = BitmapDrawable(resources, AppUtils.decodeBitmap(image))


            // Stays hidden until onSketchEditClicked shows it together with the tools.
            drawView.visibility = View.GONE
            sketchEditIcon.setOnClickListener { v: View ->
                onSketchEditClicked(this, v)
            }
        } else {
            // New note: the drawing surface and tools are visible at once and the preview views
            // are removed from the layout.
            noteModel = NoteModel()
            drawToolsLayout.visibility = View.VISIBLE
            drawView.visibility = View.VISIBLE
            sketchView.visibility = View.GONE
            sketchEditIcon.visibility = View.GONE
        }

        // Measured after the loaded title is set, so an unedited existing title compares equal on
        // back press.
        initialTitleLength = titleEditText.length()

    }

    /**
     * Asks whether to save when the canvas yields a bitmap, the title length changed, or a handler
     * set changed; otherwise it closes at once.
     */
    override fun onBackPressed() {
        val currentEditText: EditText = titleEditText
        currentTitleLength = currentEditText.length()
        // This compresses the whole drawing just to test for a bitmap; any non-null result counts
        // as content.
        if (captureSketchBytes() != null || initialTitleLength != currentTitleLength || changed) {
            // Uses the framework dialog builder rather than the AppCompat one imported at the top.
            val alert = android.app.AlertDialog.Builder(this)
            alert.setTitle(com.application.appsrc.R.string.h2)


            // saveNote runs first so the result or repository write happens before the screen
            // closes. If saveNote finds no sketch it stores nothing, and the calls below close the
            // screen anyway.
            alert.setPositiveButton("Yes") { dialog, _ ->
                saveNote()
                super.onBackPressed()
                dialog.dismiss()
                finish()
            }
            // Closes without touching the note, so the caller receives no result set here.
            alert.setNegativeButton("No") { dialog, _ ->
                super.onBackPressed()
                dialog.dismiss()
                finish()
            }
            alert.show()
        } else {
            super.onBackPressed()
            finish()
        }

    }



    /**
     * Both flags are needed for the EditText to take focus from a touch; one alone is not enough.
     */
    private fun setTitleFocusable(tittleB: Boolean) {
        titleEditText.isFocusable = tittleB
        titleEditText.isFocusableInTouchMode = tittleB
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden panels free their layout space; the toggle
     * handlers test for GONE to decide which way to switch.
     */
    private fun setViewVisible(view: View, showView: Boolean) {
        if (showView) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }

    }


    /**
     * The raw progress value goes to both the brush and the preview circle, so the preview always
     * shows the alpha being drawn with.
     */
    private fun setupAlphaSeekBar() {
        alphaSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // The progress value is passed on unchanged; its range comes from the seek bar's
                // configuration in the layout.
                brushDrawView?.setAlpha(progress)
                alphaCircle?.setAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * The same progress value sets the brush width in pixels and the preview circle's radius as a
     * float.
     */
    private fun setupStrokeSeekBar() {
        strokeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // At progress 12 the brush width becomes 12 and the stroke circle's radius 12f.
                brushDrawView?.setStrokeWidth(progress)
                strokeCircle?.setCircleRadius(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Connects the tool-bar buttons to their companion handlers; each handler sets changed.
     */
    private fun setupToolButtons() {

        // The alpha circle keeps a fixed radius of 100 so that only its alpha changes with the
        // seek bar, unlike the stroke circle.
        alphaCircle?.setCircleRadius(100f)
        clearButton?.apply {
            setOnClickListener { v: View ->
                onClearButtonClicked(
                    this@DrawingActivity,
                    v
                )
            }
        }
        strokeButton?.apply {
            setOnClickListener { v: View ->
                onStrokeButtonClicked(
                    this@DrawingActivity,
                    v
                )
            }

        }
        alphaButton?.apply {
            setOnClickListener { v: View ->
                onAlphaButtonClicked(this@DrawingActivity, v)
            }

        }
        colorPaletteButton?.apply {
            setOnClickListener { v: View ->
                onColorButtonClicked(this@DrawingActivity, v)
            }
        }

        undoButton?.apply {
            setOnClickListener { v: View ->
                onUndoClicked(
                    this@DrawingActivity,
                    v
                )
            }
        }
        redoButton?.apply {
            setOnClickListener { v: View ->
                onRedoClicked(this@DrawingActivity, v)
            }

        }

    }


    /**
     * Inflates the menu through PopupMenu but shows it with MenuPopupHelper on the same
     * MenuBuilder, so that item icons are forced to appear.
     */
    fun callPopupMenu(item: View) {
        val popup = PopupMenu(this, item)
        popup.menuInflater.inflate(R.menu.i, popup.menu)
        // This item is hidden on the drawing screen even though the shared menu resource contains
        // it.
        popup.menu.findItem(R.id.u8).isVisible = false
        // The cast relies on PopupMenu's menu being an AppCompat MenuBuilder, which
        // MenuPopupHelper requires.
        val menuHelper = MenuPopupHelper(
            this,
            popup.menu as MenuBuilder, item
        )
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
        // The listener is attached after show(); it is read only when an item is tapped, so the
        // order does not matter.
        popup.setOnMenuItemClickListener { item -> onPopupMenuItemClicked(this, item) }
    }

    /**
     * Wires the eight color swatches to their own handlers; the swatches differ only in color,
     * enlarged icon and selected drawable.
     */
    private fun bindColorButtons() {
        toolIconOne?.setOnClickListener { v: View ->
            onColorOneClicked(this, v)
        }
        toolIconTwo?.setOnClickListener { v: View ->
            onColorTwoClicked(this, v)
        }
        toolIconThree?.setOnClickListener { v: View ->
            onColorThreeClicked(this, v)
        }
        toolIconFour?.setOnClickListener { v: View ->
            onColorFourClicked(this, v)
        }
        toolIconFive?.setOnClickListener { v: View ->
            onColorFiveClicked(this, v)
        }
        toolIconSix?.setOnClickListener { v: View ->
            onColorSixClicked(this, v)
        }
        toolIconSeven?.setOnClickListener {
            onColorSevenClicked(this, it) }
        toolIconEight?.setOnClickListener {
            onColorEightClicked(this, it) }
    }

    /**
     * Resets every swatch to scale 1 and then enlarges the given one to 1.2. The reset has to come
     * first, because the given view is one of the eight.
     */
    private fun resetToolScales(view: View) {
        toolIconOne?.setScaleX(1.0f)
        toolIconOne?.setScaleY(1.0f)
        toolIconTwo?.setScaleX(1.0f)
        toolIconTwo?.setScaleY(1.0f)
        toolIconThree?.setScaleX(1.0f)
        toolIconThree?.setScaleY(1.0f)
        toolIconFour?.setScaleX(1.0f)
        toolIconFour?.setScaleY(1.0f)
        toolIconFive?.setScaleX(1.0f)
        toolIconFive?.setScaleY(1.0f)
        toolIconSix?.setScaleX(1.0f)
        toolIconSix?.setScaleY(1.0f)
        toolIconSeven?.setScaleX(1.0f)
        toolIconSeven?.setScaleY(1.0f)
        toolIconEight?.setScaleX(1.0f)
        toolIconEight?.setScaleY(1.0f)
        // 1.2 is a Double literal, so it is converted because the scale properties take Float.
        view.scaleX = 1.2.toFloat()
        view.scaleY = 1.2.toFloat()
    }

    /**
     * Restores each swatch's unselected drawable; callers set the selected drawable afterwards,
     * since this call would otherwise overwrite it.
     */
    private fun resetToolIcons() {
        toolIconOne?.setImageResource(R.drawable.c)
        toolIconTwo?.setImageResource(R.drawable.h)
        toolIconThree?.setImageResource(R.drawable.j)
        toolIconFour?.setImageResource(R.drawable.f)
        toolIconFive?.setImageResource(R.drawable.d)
        toolIconSix?.setImageResource(R.drawable.g)
        toolIconSeven?.setImageResource(R.drawable.e)
        toolIconEight?.setImageResource(R.drawable.i)
    }

    /**
     * Returns PNG bytes of the drawing scaled to 150 by 200, or null when drawView yields no
     * bitmap. saveNote and onBackPressed both read that null as "nothing drawn".
     */
    private fun captureSketchBytes(): ByteArray? {
        val baos = ByteArrayOutputStream()
        val drawBitmap = drawView.getBitmap()
        var sketchBytes: ByteArray? = null
        // Without a bitmap nothing is compressed and null is returned.
        if (drawBitmap != null) {
            // The target size is fixed, so the aspect ratio is not kept: a 1080 by 1920 canvas is
            // shrunk to 150 by 200.
            val scaledBitmap = scaleBitmap(drawBitmap, 150, 200)
            println(" onDraw test 06 drawBitmap != null")
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            sketchBytes = baos.toByteArray()
        }
        println(" onDraw test 07 $sketchBytes")
        return sketchBytes
    }

    /**
     * Passes filter as false, so scaling samples pixels without smoothing.
     */
    private fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * Copies the drawing and the screen state into noteModel, hands the note back, and closes the
     * screen. When no sketch exists anywhere it does nothing and the screen stays open.
     */
    private fun saveNote() {
        val note: ByteArray?
        note = captureSketchBytes()
        // A fresh capture replaces the stored image; when there is no bitmap, an existing note
        // keeps the sketch it was loaded with.
        if (note != null) {
            val image: ByteArray? = captureSketchBytes()
            noteModel.sketchSignImg = image
        }

        // A note saved from this screen must carry a sketch; without one, the steps below are
        // skipped.
        if (noteModel.sketchSignImg != null) {

            // An existing note always takes the current title, even an empty one, while a new note
            // keeps its model's default when the field is empty.
            if (titleEditText.text.length > 0 || !fromFab) {
                val title: String = titleEditText.text.toString()
                noteModel.noteTittle = title
            }


            // This local shadows the field inside this block.
            val tagName = tagName.toString()
            println(
                "DrawingActivity.onBackPressed $tagName $tagColor$hasTag ${captureSketchBytes()}"
            )
            // Tag fields are written only when a tag exists; with no tag, the values already in
            // the model stay as they are.
            if (hasTag) {
                noteModel.isTagAdded = true
                noteModel.noteTagColor = tagColor
                noteModel.noteTagName = tagName
            }
            // The star state and creation time are written on every save, whatever mode the screen
            // was opened in.
            noteModel.isFavourite = starred
            noteModel.noteColorCode = noteStyle
            noteModel.createdAt = noteTime
            noteModel.isSketch = true
            // getIntent() and intent are the same object, so both extras end up on the intent that
            // is returned as the result.
            intent.putExtra("PARAM_FROM_FAB", fromFab)
            getIntent()
                .putExtra("intent_task_note", noteModel)
            // A normal launch returns the note to the caller, which handles persistence; a
            // notification launch has no such caller, so the note is updated here.
            if (!fromNotification) {
                this.setResult(RESULT_OK, intent)
            } else {
                // When opened from a notification, the note has a reminder set only if its
                // isReminder flag is true.
                noteRepository!!.updateNote(noteModel)
                if (noteModel.isReminder) {
                    ReminderNotificationUtils().setReminder(this, false, "note")
                }
            }
            // Closes the screen right after the result or update, so the caller sees the note as
            // soon as this screen finishes.
            finish()
        }

    }

    /**
     * Seeds four tags when the repository's tag LiveData has no value, in a fixed order:
     * R.color.w, u, y, then s, each with its own name string.
     */
    private fun insertDefaultTags() {
        // Checks only the LiveData's current value; an empty list is not null, so it does not pass
        // this check.
        if (noteRepository!!.getNoteCount()?.value == null) {
            tagModel = TagModel()
            // Colors are stored as signed decimal strings: opaque red 0xFFFF0000 becomes "-65536",
            // which onTagItemSelected turns back with toInt.
            tagModel.tagColor = resources.getColor(R.color.w).toString()
            tagModel.tagName = resources.getString(com.application.appsrc.R.string.q1)
            noteRepository!!.insertTag(tagModel)
            tagModel = TagModel()
            tagModel.tagColor = resources.getColor(R.color.u).toString()
            tagModel.tagName = resources.getString(com.application.appsrc.R.string.F0)
            noteRepository!!.insertTag(tagModel)
            tagModel = TagModel()
            tagModel.tagColor = resources.getColor(R.color.y).toString()
            tagModel.tagName = resources.getString(com.application.appsrc.R.string.H0)
            noteRepository!!.insertTag(tagModel)
            tagModel = TagModel()
            tagModel.tagColor = resources.getColor(R.color.s).toString()
            tagModel.tagName = resources.getString(com.application.appsrc.R.string.j0)
            noteRepository!!.insertTag(tagModel)
        }
    }

    /**
     * Opens the base-class tag dialog; confirming creates a tag, and the dialog's list is filled
     * through showTagList.
     */
    private fun showAddTagDialog(name: String) {
        openTagDialog(this, object : BaseActivity.TagListener {
            // Inserts the new tag only; the note receives a tag when the user picks a list item
            // and confirms.
            override fun onTagConfirmed(color: String, tag: String) {
                val tagModel = TagModel()
                tagModel.tagColor = color
                tagModel.tagName = tag
                noteRepository!!.insertTag(tagModel)
            }

            // Routes through the companion so that observeTagList, which is private, can bind the
            // dialog's RecyclerView.
            override fun populateTagList(listView: RecyclerView, alertDialog: AlertDialog) {
                showTagList(this@DrawingActivity, name, listView, alertDialog)
            }
        })
    }

    /**
     * Observes the repository's tag list for the open dialog, builds or refreshes its adapter, and
     * rebinds the OK button whenever an item is tapped.
     */
    private fun observeTagList(
        name: String,
        listView: RecyclerView,
        mAlertDialog: AlertDialog
    ) {
        // Keeps observers from piling up across dialog openings; without this, older dialogs'
        // observers would still receive updates.
        tagListLiveData?.removeObservers(this)
        val tagListObserver: LiveData<List<TagModel>> =
            noteRepository!!.getNoteCount()!!
        tagListLiveData = tagListObserver
        // One object acts as both the LiveData observer and the adapter's click listener, so
        // clicks can reach the adapter it created.
        tagListObserver.observe(this, object : Observer<List<TagModel>?>,
            TagListAdapter.RecyclerViewClickListener {
            var tagListAdapter: TagListAdapter? = null
            override fun onChanged(tagModels: List<TagModel>?) {
                if (tagModels != null) {
                    if (tagModels.isNotEmpty()) {
                        // The adapter is created once per observer and then refreshed with
                        // replaceTags, which keeps the same adapter on the list.
                        if (tagListAdapter == null) {
                            tagListAdapter = TagListAdapter(name, tagModels, this)
                            listView.adapter = tagListAdapter
                        } else {
                            tagListAdapter!!.replaceTags(tagModels)
                        }
                    } else {
                        // An empty tag list triggers the default-tag seeding.
                        onTagListEmpty(this@DrawingActivity)
                    }
                }
            }

            // Selecting an item does not apply it; it recolors OK and binds OK to apply this tag.
            override fun onItemClicked(v: View, position: Int) {
                val tagModel = tagListAdapter!!.getTagAt(position)
                // Both lookups find the same button, once to recolor it and once to bind it.
                val tvOk = mAlertDialog.findViewById<AppCompatButton>(R.id.L)
                tvOk?.setTextColor(getColorCompat(R.color.p))
                val okButton = mAlertDialog.findViewById<AppCompatButton>(R.id.L)
                // Each tap replaces the previous listener, so OK applies the tag tapped last.
                okButton?.setOnClickListener { v: View ->
                    onTagItemSelected(
                        this@DrawingActivity,
                        tagModel,
                        mAlertDialog,
                        v
                    )
                }
            }
        })
    }

    /**
     * Handlers live here and take the activity as their first argument, which gives them access to
     * its private fields and methods.
     */
    companion object {
        fun setTagColor(activity: DrawingActivity, color: Int) {
            activity.tagColor = color
        }

        fun setTagName(activity: DrawingActivity, name: String?) {
            // A null name throws at !!, so callers must pass a tag that has a name.
            activity.tagName = name!!
        }

        fun setHasTag(activity: DrawingActivity, hasTag: Boolean) {
            activity.hasTag = hasTag
        }

        fun onTagListEmpty(activity: DrawingActivity) {
            activity.insertDefaultTags()
        }

        /**
         * Handles the overflow menu: add tag, star toggle, and an item that only marks the note as
         * changed. Returns true for every item, so every click counts as consumed.
         */
        fun onPopupMenuItemClicked(
            activity: DrawingActivity,
            item: MenuItem
        ): Boolean {
            // Opens the same tag dialog as the tag icon.
            if (item.itemId == R.id.x8) {
                activity.showAddTagDialog(activity.tagName)
            }
            // Toggles the star with the same coloring as the star button, and also marks the note
            // as changed.
            if (item.itemId == R.id.w8) {
                activity.changed = true
                if (!activity.starred) {
                    if (activity.hasTag) {
                        activity.starIcon.setColorFilter(activity.tagColor)
                    } else {
                        activity.starIcon.setColorFilter(activity.resources.getColor(R.color.p))
                    }
                    activity.starred = true
                } else {
                    activity.starred = false
                    activity.starIcon.setColorFilter(activity.resources.getColor(R.color.m))
                }
            }
            // This item has no action beyond setting changed.
            if (item.itemId == R.id.v8) {
                activity.changed = true
            }
            // Every item is reported as handled, including ids this method does not check.
            return true
        }
        /**
         * All eight swatches share these steps: send one color to the brush and both preview
         * circles, enlarge this swatch, switch its drawable to the selected one, and tint the
         * palette and stroke buttons with SRC_IN so that the icon shape keeps the new color.
         */
        fun onColorOneClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.r, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            // The !! assumes the swatch view exists in the layout; only the first swatch is
            // handled here.
            activity.resetToolScales(activity.toolIconOne!!)
            // Must come before the next line, which sets this swatch's selected drawable; the
            // reset would otherwise undo it.
            activity.resetToolIcons()
            activity.toolIconOne?.setImageResource(R.drawable.o)
            // The color resource is read again through ContextCompat; it is the same resource as
            // above, so brush and buttons match.
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.r),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.r), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Same steps with R.color.w and the second swatch; w is also the color of the first
         * default tag.
         */
        fun onColorTwoClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.w, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconTwo!!)
            activity.resetToolIcons()
            activity.toolIconTwo?.setImageResource(R.drawable.t)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.w),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.w), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Same steps with R.color.y and the third swatch; y is the color of the third default tag.
         */
        fun onColorThreeClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.y, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconThree!!)
            activity.resetToolIcons()
            activity.toolIconThree?.setImageResource(R.drawable.v)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.y),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.y), PorterDuff.Mode.SRC_IN )


        }
        /**
         * Same steps with R.color.u and the fourth swatch; u is the color of the second default
         * tag.
         */
        fun onColorFourClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.u, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconFour!!)
            activity.resetToolIcons()
            activity.toolIconFour?.setImageResource(R.drawable.r)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.u),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.u), PorterDuff.Mode.SRC_IN )
        }
        /**
         * Same steps with R.color.s and the fifth swatch; s is the color of the fourth default
         * tag.
         */
        fun onColorFiveClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.s, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconFive!!)
            activity.resetToolIcons()
            activity.toolIconFive?.setImageResource(R.drawable.p)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.s),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.s), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Same steps with R.color.v and the sixth swatch.
         */
        fun onColorSixClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.v, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconSix!!)
            activity.resetToolIcons()
            activity.toolIconSix?.setImageResource(R.drawable.s)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.v),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.v), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Same steps with R.color.t and the seventh swatch.
         */
        fun onColorSevenClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.t, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconSeven!!)
            activity.resetToolIcons()
            activity.toolIconSeven?.setImageResource(R.drawable.q)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.t),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.t), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Same steps with R.color.x and the eighth swatch.
         */
        fun onColorEightClicked(activity: DrawingActivity, view: View) {
            val color = ResourcesCompat.getColor(activity.resources, R.color.x, null)
            activity.brushDrawView?.setColor(color)
            activity.alphaCircle?.setColor(color)
            activity.strokeCircle?.setColor(color)
            activity.resetToolScales(activity.toolIconEight!!)
            activity.resetToolIcons()
            activity.toolIconEight?.setImageResource(R.drawable.u)
            activity.colorPaletteButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.x),
                PorterDuff.Mode.SRC_IN )
            activity.strokeButton?.setColorFilter(
                ContextCompat.getColor(activity.applicationContext, R.color.x), PorterDuff.Mode.SRC_IN )

        }
        /**
         * Makes the title editable when tapped and counts the tap as a change, even if no text is
         * typed.
         */
        fun onTitleClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.setTitleFocusable(true)
        }
        /**
         * Leaves preview mode. The background set in onCreate keeps the old sketch under new
         * strokes.
         */
        fun onSketchEditClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.drawToolsLayout.visibility = View.VISIBLE
            activity.drawView.visibility = View.VISIBLE
            activity.sketchEditIcon.visibility = View.GONE
            activity.sketchView.visibility = View.GONE
        }
        /**
         * Closes the alpha and color panels, then flips the stroke panel between shown and gone
         * based on the seek bar's current state.
         */
        fun onStrokeButtonClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.alphaCircle?.visibility = View.GONE
            activity.alphaSeekBar?.visibility = View.GONE
            activity.colorPickerCard?.visibility = View.GONE
            // Only GONE counts as closed, so a panel that was INVISIBLE would be hidden again
            // rather than shown.
            if (activity.strokeSeekBar != null && activity.strokeSeekBar!!.visibility == View.GONE) {
                activity.setViewVisible(activity.strokeCircle!!, true)
                activity.setViewVisible(activity.strokeSeekBar!!, true)
            } else {
                activity.setViewVisible(activity.strokeCircle!!, false)
                activity.setViewVisible(activity.strokeSeekBar!!, false)
            }
        }
        /**
         * The same toggle as the stroke panel, applied to the alpha seek bar and circle.
         */
        fun onAlphaButtonClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.strokeCircle?.visibility = View.GONE
            activity.strokeSeekBar?.visibility = View.GONE
            activity.colorPickerCard?.visibility = View.GONE

            // Toggle visibility
            if (activity.alphaSeekBar != null && activity.alphaSeekBar!!.visibility == View.GONE) {
                // Show both alpha seek bar and alpha circle
                activity.setViewVisible(activity.alphaSeekBar!!, true)
                activity.setViewVisible(activity.alphaCircle!!, true)
            } else {
                // Hide both alpha seek bar and alpha circle
                activity.setViewVisible(activity.alphaSeekBar!!, false)
                activity.setViewVisible(activity.alphaCircle!!, false)
            }
        }

        /**
         * Closes both slider panels and toggles the color swatch card.
         */
        fun onColorButtonClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.strokeCircle?.visibility = View.GONE
            activity.alphaCircle?.visibility = View.GONE
            activity.strokeSeekBar?.visibility = View.GONE
            activity.alphaSeekBar?.visibility = View.GONE
            if (activity.colorPickerCard != null && activity.colorPickerCard!!
                    .visibility == View.GONE
            ) {
                activity.setViewVisible(activity.colorPickerCard!!, true)
            } else {
                activity.setViewVisible(activity.colorPickerCard!!, false)
            }

        }
        /**
         * Undoes through the brush view and makes sure the tool layout is shown; redo and clear
         * follow the same steps.
         */
        fun onUndoClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.brushDrawView?.undo()
            activity.setViewVisible(activity.drawToolsLayout, true)
        }
        fun onRedoClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.brushDrawView?.redo()
            activity.setViewVisible(activity.drawToolsLayout, true)
        }

        /**
         * Clears through the brush view; what remains on screen depends on how DrawView clears.
         */
        fun onClearButtonClicked(activity: DrawingActivity, view: View?) {
            activity.changed = true
            activity.brushDrawView?.clearCanvas()
            activity.setViewVisible(activity.drawToolsLayout, true)
        }
        /**
         * Uses the same path as the system back key, so unsaved changes prompt the same dialog.
         */
        fun onBackArrowClicked(activity: DrawingActivity, view: View?) {
            activity.onBackPressed()
        }
        /**
         * Saving with no sketch at all does nothing, and the screen stays open.
         */
        fun onSaveClicked(activity: DrawingActivity, view: View?) {
            activity.saveNote()
        }
        /**
         * Click listeners pass the clicked view, which is the anchor the popup opens from.
         */
        fun onMoreOptionsClicked(activity: DrawingActivity, view: View?) {
            activity.callPopupMenu(view!!)
        }
        /**
         * Passes the current tag name so that the dialog's adapter knows the current selection.
         */
        fun onTagButtonClicked(activity: DrawingActivity, view: View?) {
            activity.showAddTagDialog(activity.tagName)
        }
        /**
         * Star toggle: tag color when tagged, accent color otherwise, and R.color.m when
         * unstarring. Unlike the menu path, it leaves changed as it is.
         */
        fun onStarButtonClicked(activity: DrawingActivity, view: View?) {
            if (!activity.starred) {
                if (activity.hasTag) {
                    activity.starIcon.setColorFilter(activity.tagColor)
                } else {
                    activity.starIcon.setColorFilter(activity.resources.getColor(R.color.p))
                }
                activity.starred = true
            } else {
                activity.starred = false
                activity.starIcon.setColorFilter(activity.resources.getColor(R.color.m))
            }
        }
        fun onReminderButtonClicked(view: View?) {}

        /**
         * Accessors through which onTagItemSelected reads the activity's private views and state.
         */
        fun getStarIcon(activity: DrawingActivity): ImageView {
            return activity.starIcon
        }

        fun getTagIcon(activity: DrawingActivity): ImageView {
            return activity.tagIcon
        }

        fun getTagColor(activity: DrawingActivity): Int {
            return activity.tagColor
        }

        /**
         * Gives the dialog callback access to the private observeTagList.
         */
        fun showTagList(
            activity: DrawingActivity,
            name: String,
            listView: RecyclerView,
            dialog: AlertDialog
        ) {
            activity.observeTagList(name, listView, dialog)
        }

        fun isStarred(activity: DrawingActivity): Boolean {
            return activity.starred
        }

        /**
         * Used after a tag is picked so that back press asks whether to save.
         */
        fun setChanged(activity: DrawingActivity, changed: Boolean) {
            activity.changed = changed
        }
        /**
         * Applies the chosen tag: marks the note changed and tagged, tints the tag icon, stores
         * the name and color, and retints the star if starred, then closes the dialog.
         */
        fun onTagItemSelected(
            activity: DrawingActivity,
            tagModel: TagModel,
            alertDialog: AlertDialog,
            view: View?
        ) {
            setChanged(activity, true)
            setHasTag(activity, true)
            // The tag color is stored as a decimal string; a value that is not a whole number
            // throws NumberFormatException here.
            getTagIcon(activity).setColorFilter(tagModel.tagColor!!.toInt())
            setTagName(activity, tagModel.tagName)
            setTagColor(activity, tagModel.tagColor!!.toInt())
            // Runs after setTagColor, so the star picks up the newly chosen color rather than the
            // old one.
            if (isStarred(activity)) getStarIcon(activity).setColorFilter(getTagColor(activity))
            alertDialog.dismiss()
        }
    }
}
