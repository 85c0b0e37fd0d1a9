/*
 * Runs the screen for creating or editing one task: a note body that can switch to bullets, a
 * title, a color, a tag, a star flag and up to three audio recordings. onCreate either loads a
 * TaskModel passed in the intent or starts a blank one. Clicks, dialogs, the text watcher and
 * activity results then update shared state such as noteColor, selectedColor, starred,
 * tagSelected, audioList and contentChanged. saveTask copies that state into taskModel and either
 * returns it to the caller as a result or, when opened from a notification, writes it through
 * TaskRepository itself. onBackPressed decides from contentChanged and the title length whether to
 * ask before leaving.
 */
package com.galrifen.calendar.notes.activity

import com.tools.calendar.extensions.toast
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.ListItemAdapter
import com.galrifen.calendar.notes.adapter.TagListAdapter
import com.galrifen.calendar.notes.model.TagModel
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.repository.TaskRepository
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.FirebaseUtils
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils
import com.tools.calendar.extensions.afterBackPressed
import engine.app.analytics.EngineAnalyticsConstant
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.random.Random

class TaskDetailsActivity : BaseActivity() {
    private lateinit var listView:ListView
    private lateinit var textNote:EditText
    private lateinit var textNoteTitle:EditText
    private lateinit var textNoteBg:RelativeLayout
    private lateinit var audioLayout:LinearLayout
    private lateinit var audioRow1:RelativeLayout
    private lateinit var audioRow2:RelativeLayout
    private lateinit var audioRow3:RelativeLayout
    private lateinit var saveButton: Button
    private lateinit var moreOption:RelativeLayout
    private lateinit var copyView:ImageView
    private lateinit var tagView:ImageView
    private lateinit var starView:ImageView
    private lateinit var reminderView:ImageView
    private lateinit var textNoteTag:TextView
    private lateinit var textNoteTimer:TextView
    private lateinit var viewLine:View
    /**
     * Color of the chosen tag; it tints the tag icon, the divider line and a starred icon, and
     * saveTask stores it as the task's tag color.
     */
    private var selectedColor:Int = 0
    /**
     * Background color of the note; 0 means none was chosen, and saveTask then replaces it with a
     * random palette color.
     */
    private var noteColor:Int = 0

    private lateinit var taskModel: TaskModel
    private var taskRepository: TaskRepository? = null

    /**
     * True when the screen was opened for a new task; onCreate then builds an empty TaskModel
     * instead of reading one from the intent.
     */
    private var fromFab = false
    private var fromTask = false
    /**
     * When true, saveTask writes the task to the repository directly instead of handing it back
     * through setResult.
     */
    private var fromNotification = false

    /**
     * Paths of the recordings attached to the task. onCreate sets it before any click handler can
     * read it with `!!`, and refreshAudioList prunes entries whose files no longer exist.
     */
    private var audioList: MutableList<String>? = null
    private var itemList: MutableList<String>? = null

    private var tagSelected = false
    private var starred = false
    private var bulletEnabled = false


    /**
     * Set by nearly every edit (text, color, tag, star, audio, title tap) and read by
     * onBackPressed to decide whether to show the save prompt.
     */
    private var contentChanged = false
    /**
     * Title length taken at the end of onCreate, after any loaded title is filled in.
     * onBackPressed compares it with the current length, so a title changed to one of the same
     * length counts as unchanged unless contentChanged is also set.
     */
    private var initialTitleLength = 0
    private var titleLength = 0

    private var listAdapter: ListItemAdapter? = null

    /**
     * Lets only one of the two editors take focus at a time; the title and note click handlers
     * call it with opposite flags.
     */
    private fun setNoteAndTitleFocusable(noteB: Boolean, tittleB: Boolean) {
        textNote.isFocusable = noteB
        textNote.isFocusableInTouchMode = noteB
        textNoteTitle.isFocusable = tittleB
        textNoteTitle.isFocusableInTouchMode = tittleB
    }

    private fun initClickListeners() {
        val textInput = findViewById<LinearLayout>(R.id.E6)
        val checkBox = findViewById<LinearLayout>(R.id.o6)
        val colorBar = findViewById<LinearLayout>(R.id.S6)

        val textStyle = findViewById<LinearLayout>(R.id.o7)
        val voiceRecord = findViewById<LinearLayout>(R.id.t7)

        // The plain text-input control is hidden. The bullet toggle, color bar, text-style and
        // record controls below are the ones wired up.
        textInput.visibility = View.GONE
        checkBox.setOnClickListener {
            // Turning bullets on formats the current text once and sets bulletEnabled, which the
            // text watcher in onCreate then uses to add bullets to new lines. Turning them off
            // only clears the flag.
            if (!bulletEnabled) {
                AppUtils.toggleBullet(textNote)
                bulletEnabled = true
                toast("Bullet Enabled !!")
            } else {
                bulletEnabled = false
                toast("Bullet Disabled !!")
            }
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Border")
        }
        colorBar.setOnClickListener {
            showColorPicker(this)
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_ColorBar")
        }

        textStyle.setOnClickListener {
            showTextFormatDialog(
                this,
                textNote,
                taskModel
            )
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_TextStyle")
        }

        voiceRecord.setOnClickListener {
            // At most three recordings are allowed, which matches the three audio rows that
            // refreshAudioList can show.
            if (audioList!!.size < 3) {
                startAudioRecording(true)

                FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_VoiceRecordIcon")
            } else {
                toast("Sorry, we can't add more than three audio")
            }
        }
    }

    /**
     * Seeds four starter tags, each with a palette color stored as its Int value in text form. The
     * observer in showTagList calls this when the tag list comes back empty, and the inserts
     * should then produce a new, non-empty emission.
     */
    private fun addDefaultTags() {
        val tags = taskRepository!!.getTasksWithAlarm()

        // Insert the default tags while no tag list is loaded
        if (tags?.value == null) {
            val empTag = TagModel()
            empTag.tagColor = getColorCompat(R.color.w).toString()
            empTag.tagName = resources.getString(com.application.appsrc.R.string.q1)
            taskRepository!!.insertTag(empTag)

            val outTag = TagModel()
            outTag.tagColor = getColorCompat(R.color.u).toString()
            outTag.tagName = resources.getString(com.application.appsrc.R.string.F0)
            taskRepository!!.insertTag(outTag)

            val goalTag = TagModel()
            goalTag.tagColor = getColorCompat(R.color.y).toString()
            goalTag.tagName = resources.getString(com.application.appsrc.R.string.H0)
            taskRepository!!.insertTag(goalTag)

            val mediTag = TagModel()
            mediTag.tagColor = getColorCompat(R.color.s).toString()
            mediTag.tagName = resources.getString(com.application.appsrc.R.string.j0)
            taskRepository!!.insertTag(mediTag)
        }

    }

    private fun formatCurrentDate(): String {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val currentDate = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy | hh:mm a")
            currentDate.format(formatter)
        } else {
            val currentDate = Date()
            val formatter = SimpleDateFormat("dd MMMM yyyy | hh:mm a")
            formatter.format(currentDate)
        }

    }

    /**
     * Gives an unstyled note a palette color when it is saved. The drawn number selects a branch;
     * for example, a draw of 4 gives R.color.e, and color a stays as the default if no branch
     * matches.
     */
    private fun pickRandomColor(): Int {

        var selectedColor = getColorCompat(R.color.a)

        when (Random.nextInt(1, 10)) {
            1 -> selectedColor = getColorCompat(R.color.a)
            2 -> selectedColor = getColorCompat(R.color.c)
            3 -> selectedColor = getColorCompat(R.color.d)
            4 -> selectedColor = getColorCompat(R.color.e)
            5 -> selectedColor = getColorCompat(R.color.f)
            6 -> selectedColor = getColorCompat(R.color.g)
            7 -> selectedColor = getColorCompat(R.color.h)
            8 -> selectedColor = getColorCompat(R.color.i)
            9 -> selectedColor = getColorCompat(R.color.j)
            10 -> selectedColor = getColorCompat(R.color.b)
        }

        return selectedColor
    }

    /**
     * Binds the tag list inside the tag dialog to the repository's LiveData. A single anonymous
     * object acts both as the observer and as the row click listener, so it can keep its adapter
     * between emissions.
     */
    private fun showTagList(tagName: String, tagList: RecyclerView, mAlertDialog: AlertDialog) {
        val tagObserver = object : Observer<List<TagModel>?>,
            TagListAdapter.RecyclerViewClickListener {

            var adapter: TagListAdapter? = null

            override fun onChanged(tags: List<TagModel>?) {
                if (tags != null) {
                    if (tags.isNotEmpty()) {
                        // The adapter is created on the first non-empty emission and reused after
                        // that, so later inserts only swap its data instead of resetting the list.
                        if (adapter == null) {
                            adapter = TagListAdapter(tagName, tags, this)
                            tagList.adapter = adapter
                        } else {
                            adapter!!.replaceTags(tags)
                        }
                    } else {
                        addDefaultTags()

                    }
                }
            }

            // Picking a row does not apply the tag yet. It recolors the dialog's confirm button
            // and rebinds its click, so the row picked last before confirming is the one applied.
            override fun onItemClicked(v: View, position: Int) {
                val model = adapter!!.getTagAt(position)
                val byeBtn = mAlertDialog.findViewById<AppCompatButton>(R.id.L)

                byeBtn?.setTextColor(getColorCompat(R.color.p))
                byeBtn?.setOnClickListener {
                    contentChanged = true
                    tagSelected = true
                    // The tag color is kept as a string and parsed back to an Int here, so it must
                    // hold a number such as the ones addDefaultTags stores.
                    tagView.setColorFilter(model.tagColor!!.toInt())
                    textNoteTag.text = model.tagName!!
                    selectedColor = model.tagColor!!.toInt()
                    viewLine.setBackgroundColor(selectedColor)

                    if (starred) {
                        starView.setColorFilter(selectedColor)
                    }

                    mAlertDialog.dismiss()
                }
            }
        }

        // Observe the LiveData and populate the RecyclerView
        val tags = taskRepository!!.getTasksWithAlarm()!!
        tags.observe(this, tagObserver)
        // The observer is tied to the activity lifecycle, not to the dialog. Removing it when the
        // list leaves the window keeps each reopened dialog from adding another live observer.
        tagList.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                tags.removeObserver(tagObserver)
            }
        })


    }

    /**
     * Opens the tag dialog with the current tag name, which is passed on so the adapter can mark
     * it. New tags confirmed in the dialog are inserted, and the list shown inside it comes from
     * showTagList.
     */
    private fun showTagDialog(tagName: String) {
        val tagListener = object : TagListener {
            override fun onTagConfirmed(color: String, text: String) {

                val tag = TagModel()
                tag.tagColor = color
                tag.tagName = text

                taskRepository!!.insertTag(tag)
            }

            override fun populateTagList(listView: RecyclerView, mAlertDialog: AlertDialog) {
                // Show the tag list inside the dialog
                showTagList(tagName, listView, mAlertDialog)
            }
        }

        openTagDialog(this, tagListener)
    }

    /**
     * Copies the on-screen state into taskModel, delivers it, then closes the screen. The branches
     * are tried in priority order: note text, then title, then recordings. If none is present, the
     * task is marked blank. The first three branches do the same work, except that the audio-only
     * branch always stores audioList.
     */
    private fun saveTask() {
        // Refreshes the recording list first, so paths whose files were deleted are not saved with
        // the task.
        audioList = refreshAudioList(audioList!!)

        when {

            textNote.text.toString().isNotEmpty() -> {
                taskModel.createdAt = System.currentTimeMillis()
                taskModel.isFavourite = starred
                if (noteColor == 0) {
                    noteColor = pickRandomColor()
                }
                taskModel.taskColorCode = noteColor

                if (audioList != null && audioList!!.size != 0) {
                    taskModel.taskAudioPath = audioList
                } else {
                    taskModel.taskAudioPath = null
                }

                // parseNoteItems resets taskModel.checkBox to one "false" per item. The adapter's
                // check states below, if a list is shown, then replace those defaults.
                itemList = parseNoteItems(textNote.text.toString())

                if (itemList != null) {
                    if (itemList!!.size != 0) {
                        taskModel.taskTextList = itemList
                    }
                }
                if (listAdapter != null) {
                    taskModel.checkBox = listAdapter!!.getTaskCheckboxes()
                }


                // With no title, the first line of the note body is used as the title.
                if (textNoteTitle.text.toString().isEmpty()) {
                    taskModel.taskTittle = AppUtils.getFirstLine(textNote.text.toString())
                } else {
                    taskModel.taskTittle = textNoteTitle.text.toString()
                }

                if (tagSelected) {
                    taskModel.isTagAdded = true
                    taskModel.taskTagColor = selectedColor
                    taskModel.taskTagName = textNoteTag.text.toString()

                }

                // The activity's own launching intent is reused as the result intent, so the
                // original extras travel back together with the updated task.
                intent.putExtra("PARAM_FROM_FAB", fromFab)
                intent.putExtra("intent_for_task", taskModel)
            }
            textNoteTitle.text.toString().isNotEmpty() -> {
                taskModel.createdAt = System.currentTimeMillis()
                taskModel.isFavourite = starred
                if (noteColor == 0) {
                    noteColor = pickRandomColor()
                }
                taskModel.taskColorCode = noteColor

                if (audioList != null && audioList!!.size != 0) {
                    taskModel.taskAudioPath = audioList
                } else {
                    taskModel.taskAudioPath = null
                }
                itemList = parseNoteItems(textNote.text.toString())
                if (itemList != null) {
                    if (itemList!!.size != 0) {
                        taskModel.taskTextList = itemList
                    }
                }
                if (listAdapter != null) {
                    taskModel.checkBox = listAdapter!!.getTaskCheckboxes()
                }

                if (textNoteTitle.text.toString().isEmpty()) {
                    taskModel.taskTittle = AppUtils.getFirstLine(textNote.text.toString())
                } else {
                    taskModel.taskTittle = textNoteTitle.text.toString()
                }
                if (tagSelected) {
                    taskModel.isTagAdded = true
                    taskModel.taskTagColor = selectedColor
                    taskModel.taskTagName = textNoteTag.text.toString()

                }

                intent.putExtra("PARAM_FROM_FAB", fromFab)
                intent.putExtra("intent_for_task", taskModel)
            }
            audioList != null && audioList!!.size != 0 -> {
                taskModel.createdAt = System.currentTimeMillis()
                taskModel.isFavourite = starred
                if (noteColor == 0) {
                    noteColor = pickRandomColor()
                }
                taskModel.taskColorCode = noteColor

                taskModel.taskAudioPath = audioList

                itemList = parseNoteItems(textNote.text.toString())
                if (itemList != null) {
                    if (itemList!!.size != 0) {
                        taskModel.taskTextList = itemList
                    }
                }
                if (listAdapter != null) {
                    taskModel.checkBox = listAdapter!!.getTaskCheckboxes()
                }

                if (textNoteTitle.text.toString().isEmpty()) {
                    taskModel.taskTittle = AppUtils.getFirstLine(textNote.text.toString())
                } else {
                    taskModel.taskTittle = textNoteTitle.text.toString()
                }

                if (tagSelected) {
                    taskModel.isTagAdded = true
                    taskModel.taskTagColor = selectedColor
                    taskModel.taskTagName = textNoteTag.text.toString()

                }

                intent.putExtra("PARAM_FROM_FAB", fromFab)
                intent.putExtra("intent_for_task", taskModel)
            }
            else -> {
                // Nothing to save, so the caller is told the task is blank.
                intent.putExtra("intent_blank_task", true)
                intent.putExtra("PARAM_FROM_FAB", fromFab)
                intent.putExtra("intent_for_task", taskModel)
            }

        }

        // From a notification there is no caller waiting for a result, so the task is stored here,
        // and the reminder is set again only if the task has one.
        if (!fromNotification) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            taskRepository!!.updateTask(taskModel)
            if (taskModel.hasReminder())
                ReminderNotificationUtils().setReminder(this,false,"task")
        }
        this@TaskDetailsActivity.afterBackPressed()
        this@TaskDetailsActivity.finish()
    }

    /**
     * Splits the note body into list items and resets taskModel.checkBox to match, with one
     * "false" per item kept. Bulleted text is split by line and keeps only the text after the
     * first "● " on each line; for example "● milk\n● eggs\nplain" gives ["● milk", "● eggs"] and
     * two "false" flags. Text with no bullet becomes one item. Empty text gives an empty list, and
     * the function always returns a list rather than null.
     */
    fun parseNoteItems(inputString: String): MutableList<String>? {
        val noteItems = mutableListOf<String>()

        taskModel.checkBox = mutableListOf()

        if (inputString.isNotEmpty()) {
            if (inputString.contains("\u25cf")) {
                val lines = inputString.split(*arrayOf(System.getProperty("line.separator")))
                for (line in lines) {
                    val items = line.split("\u25cf ")
                    // A line without "● " splits into one piece, and a line with nothing after the
                    // bullet has an empty second piece; both are skipped, so they get no checkbox
                    // entry.
                    if (items.size > 1 && items[1].isNotEmpty()) {

                        taskModel.checkBox!!.add("false")
                        noteItems.add("\u25cf " + items[1])
                        println("MainTaskActivity.addTextIntoArray " + items[1])
                    }
                }
            } else {
                taskModel.checkBox!!.add("false")
                noteItems.add(inputString)
            }
        }

        return noteItems
    }

    /**
     * Shows a swatch dialog pinned near the bottom of the window. Each swatch paints the note
     * background, stores the color in noteColor so saveTask keeps it instead of picking a random
     * one, marks that swatch and closes the dialog.
     */
    private fun showColorPicker(context: Context) {

        val v: View = LayoutInflater.from(context).inflate(R.layout.G, null)
        val alertDialogBuilder = AlertDialog.Builder(
            context, com.tools.weather.R.style.b
        )
        alertDialogBuilder.setView(v)

        val alertDialog = alertDialogBuilder.create()

        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = alertDialog.window
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.gravity = Gravity.BOTTOM
        // Lifts the dialog 100 pixels above the bottom edge; with BOTTOM gravity, y is measured
        // upward from that edge.
        wlp.y = 100

        val clearButton = v.findViewById<ImageView>(R.id.c6)
        val ghostButton = v.findViewById<ImageView>(R.id.e6)
        val brasButton = v.findViewById<ImageView>(R.id.f6)
        val blueButton = v.findViewById<ImageView>(R.id.g6)
        val pinkButton = v.findViewById<ImageView>(R.id.h6)
        val greenButton = v.findViewById<ImageView>(R.id.i6)
        val mintButton = v.findViewById<ImageView>(R.id.j6)
        val clayButton = v.findViewById<ImageView>(R.id.k6)
        val porkButton = v.findViewById<ImageView>(R.id.l6)
        val blackButton = v.findViewById<ImageView>(R.id.d6)

        alertDialog.show()

        clearButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.a))
            noteColor = getColorCompat(R.color.a)
            clearButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }

        ghostButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.c))
            noteColor = getColorCompat(R.color.c)
            ghostButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }

        brasButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.d))
            noteColor = getColorCompat(R.color.d)
            brasButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }

        blueButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.e))
            noteColor = getColorCompat(R.color.e)
            blueButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }

        pinkButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.f))
            noteColor = getColorCompat(R.color.f)
            pinkButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }

        greenButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.g))
            noteColor = getColorCompat(R.color.g)
            greenButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }


        mintButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.h))
            noteColor = getColorCompat(R.color.h)
            mintButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }


        clayButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.i))
            noteColor = getColorCompat(R.color.i)
            clayButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }


        porkButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.j))
            noteColor = getColorCompat(R.color.j)
            porkButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }


        blackButton.setOnClickListener {
            contentChanged = true
            textNoteBg.setBackgroundColor(getColorCompat(R.color.b))
            noteColor = getColorCompat(R.color.b)
            blackButton.setImageResource(R.drawable.w)
            alertDialog.dismiss()
        }


    }

    /**
     * Opens the player for one recording, passing the whole list so the player can report back
     * which entry to remove (request 202 in onActivityResult).
     */
    @SuppressLint("SetTextI18n")
    fun addAudioFile(filePath: String) {
        openPlayer(
            audioList as ArrayList<String>,
            filePath,
            false
        )
        FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_VoiceRecord")
    }

    /**
     * Renders up to three audio rows from taskAudio and removes, in place, any path whose file is
     * missing. It returns the same list it was given. All rows are hidden first, so a list of 0 or
     * more than 3 entries shows no rows.
     */
    @SuppressLint("SetTextI18n")
    fun refreshAudioList(taskAudio: MutableList<String>): MutableList<String> {

        val audioDelete1 = findViewById<ImageView>(R.id.C0)
        val audioDelete2 = findViewById<ImageView>(R.id.D0)
        val audioDelete3 = findViewById<ImageView>(R.id.E0)

        val duration1 = findViewById<TextView>(R.id.Ld)
        val duration2 = findViewById<TextView>(R.id.Md)
        val duration3 = findViewById<TextView>(R.id.Nd)

        audioRow1.visibility = View.GONE
        audioRow2.visibility = View.GONE
        audioRow3.visibility = View.GONE

        when (taskAudio.size) {
            1 -> {
                val audioFile1 = File(taskAudio[0])
                if (audioFile1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    duration1.text =
                        AppUtils.getAudioDuration(
                            this,
                            audioFile1
                        )

                    // Each row's play and delete handlers capture the File and the index at render
                    // time. A delete removes that entry from the list and hides the row, without
                    // rendering the list again.
                    audioRow1.setOnClickListener {
                        addAudioFile(audioFile1.absolutePath)
                    }
                    audioDelete1.setOnClickListener {
                        contentChanged = true
                        if (audioFile1.exists()) {
                            audioFile1.delete()
                            taskAudio.removeAt(0)
                            audioRow1.visibility = View.GONE
                        }
                    }
                } else {
                    taskAudio.removeAt(0)
                    audioLayout.visibility = View.GONE
                }
            }
            2 -> {
                val audioFile1 = File(taskAudio[0])
                if (audioFile1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    duration1.text = AppUtils.getAudioDuration(
                        this,
                        audioFile1
                    )

                    audioRow1.setOnClickListener {
                        addAudioFile(audioFile1.absolutePath)
                    }
                    audioDelete1.setOnClickListener {
                        contentChanged = true
                        try {
                            if (audioFile1.exists()) {
                                audioFile1.delete()
                                taskAudio.removeAt(0)
                                audioRow1.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            audioRow1.visibility = View.GONE
                        }
                    }
                } else {
                    // After a missing file is dropped, the list is rendered again at its new size.
                    // For example, with two paths and the first missing, the call repeats with one
                    // path, which then fills row 1.
                    taskAudio.removeAt(0)
                    audioLayout.visibility = View.GONE
                    return refreshAudioList(taskAudio)
                }
                val audioFile2 = File(taskAudio[1])
                if (audioFile2.exists()) {
                    audioRow2.visibility = View.VISIBLE
                    duration2.text = AppUtils.getAudioDuration(
                        this,
                        audioFile2
                    )

                    audioRow2.setOnClickListener {
                        addAudioFile(audioFile2.absolutePath)
                    }
                    audioDelete2.setOnClickListener {
                        contentChanged = true
                        try {
                            if (audioFile2.exists()) {
                                audioFile2.delete()
                                taskAudio.removeAt(1)
                                audioRow2.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            audioRow2.visibility = View.GONE
                        }
                    }
                } else {
                    taskAudio.removeAt(1)
                    audioRow2.visibility = View.GONE
                }
            }
            3 -> {
                val audioFile1 = File(taskAudio[0])
                if (audioFile1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    duration1.text = AppUtils.getAudioDuration(
                        this,
                        audioFile1
                    )

                    audioRow1.setOnClickListener {
                        addAudioFile(audioFile1.absolutePath)
                    }
                    audioDelete1.setOnClickListener {
                        contentChanged = true
                        try {
                            if (audioFile1.exists()) {
                                audioFile1.delete()
                                taskAudio.removeAt(0)
                                audioRow1.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            audioRow1.visibility = View.GONE
                        }
                    }
                } else {
                    taskAudio.removeAt(0)
                    audioRow1.visibility = View.GONE
                    return refreshAudioList(taskAudio)
                }
                val audioFile2 = File(taskAudio[1])
                if (audioFile2.exists()) {
                    audioRow2.visibility = View.VISIBLE
                    duration2.text = AppUtils.getAudioDuration(
                        this,
                        audioFile2
                    )

                    audioRow2.setOnClickListener {
                        addAudioFile(audioFile2.absolutePath)
                    }
                    audioDelete2.setOnClickListener {
                        contentChanged = true
                        try {
                            if (audioFile2.exists()) {
                                audioFile2.delete()
                                // The middle delete in the three-row case removes entries by File
                                // equality instead of by index, so every entry equal to that path
                                // is removed.
                                taskAudio.removeAll { File(it) == audioFile2 }
                                audioRow2.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            audioRow2.visibility = View.GONE
                        }
                    }
                } else {
                    taskAudio.removeAt(1)
                    audioRow2.visibility = View.GONE
                    return refreshAudioList(taskAudio)
                }
                // Any index error here is caught, so the screen still loads.
                try {
                    val audioFile3 = File(taskAudio[2])
                    if (audioFile3.exists()) {
                        audioRow3.visibility = View.VISIBLE
                        duration3.text = AppUtils.getAudioDuration(
                            this,
                            audioFile3
                        )

                        audioRow3.setOnClickListener {
                            addAudioFile(audioFile3.absolutePath)
                        }
                        audioDelete3.setOnClickListener {
                            contentChanged = true
                            try {
                                if (audioFile3.exists()) {
                                    audioFile3.delete()
                                    taskAudio.removeAt(2)
                                    audioRow3.visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                audioRow3.visibility = View.GONE
                            }
                        }
                    } else {
                        taskAudio.removeAt(2)
                        audioRow3.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return taskAudio
    }


    /**
     * Shows the overflow menu with icons forced on through MenuPopupHelper. Its items repeat the
     * copy, tag, star and reminder actions of the toolbar icons; the star item also sets
     * contentChanged.
     */
    fun callPopupMenu(anchor: View) {
        val popupMenu = PopupMenu(this, anchor)

        popupMenu.menuInflater.inflate(R.menu.i, popupMenu.menu)

        val menu = popupMenu.menu as MenuBuilder

        val menuHelper = MenuPopupHelper(this, menu, anchor)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.u8 -> {
                    AppUtils.copyToClipboard(this, textNote.text.toString())
                    FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_CopyClick")
                }
                R.id.x8 -> {
                    showTagDialog(textNoteTag.text.toString())
                    FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Bookmark")
                }

                R.id.w8 -> {
                    contentChanged = true
                    // A star takes the tag color when a tag is set, and R.color.p otherwise;
                    // unstarring resets it to R.color.m.
                    if (!starred) {
                        if (tagSelected) {
                            starView.setColorFilter(
                                selectedColor
                            )
                        } else {
                            starView.setColorFilter(
                                getColorCompat(R.color.p)
                            )
                        }
                        starred = true
                    } else {
                        starred = false
                        starView.setColorFilter(
                            getColorCompat(R.color.m)
                        )
                    }

                    FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Star")

                }
                R.id.v8 -> {
                    contentChanged = true
                    FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Reminder")
                }
            }
            true
        }
    }

    /**
     * A cancelled child activity changes nothing. For the other results, intent is assumed to be
     * non-null, because both branches use it with `!!`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            // Recording finished
            201 ->  {
                @Suppress("DEPRECATION") val task = intent!!.getSerializableExtra(
                    "intent_for_task") as TaskModel
                // The recorder returns a TaskModel whose first audio path is the new recording. It
                // is added to the list, and the rows are rendered again.
                audioList!!.add(task.taskAudioPath!![0])
                refreshAudioList(audioList!!)
                contentChanged = true
            }
            // Returned from the player
            202 ->  {
                // The player reports which entry to drop; with no index extra, the first recording
                // (index 0) is removed.
                val index = intent!!.getIntExtra("PARAM_SONG_INDEX", 0)
                audioList!!.removeAt(index)
                if (audioList!!.size != 0) {
                    refreshAudioList(audioList!!)
                    contentChanged = true
                } else {
                    audioLayout.visibility = View.GONE
                }

            }
        }

    }
    /**
     * Leaves at once when the title length matches its starting value and contentChanged is false.
     * Otherwise it asks whether to save: the positive button runs saveTask before leaving, and the
     * negative one leaves without saving.
     */
    override fun onBackPressed() {
        titleLength = textNoteTitle.length()
        if (initialTitleLength == titleLength && !contentChanged) {
            super.onBackPressed()
        } else {
            val alertDialog = android.app.AlertDialog.Builder(this)

            alertDialog.setMessage(com.application.appsrc.R.string.h2)

            alertDialog.setPositiveButton(
                resources.getString(com.application.appsrc.R.string.E3)
            ) { dialog, _ ->
                // Save the task before leaving
                saveTask()
                super.onBackPressed()
                dialog.dismiss()
            }

            alertDialog.setNegativeButton(
                resources.getString(com.application.appsrc.R.string.f1)
            ) { dialog, _ ->
                // Leave without saving
                super.onBackPressed()
                dialog.dismiss()
            }

            alertDialog.show()
        }
    }
    /**
     * Wires up every view, then branches on the FAB flag. An existing task is read from the intent
     * and its title, color, tag, star, reminder, list items and recordings are applied to the
     * screen. A new task starts empty and may start recording at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.r)

        taskRepository = TaskRepository(applicationContext)

        val backBtn   = findViewById<ImageView>(R.id.a6)
        saveButton    = findViewById(R.id.L)
        moreOption    = findViewById(R.id.O6)
        copyView      = findViewById(R.id.v6)
        tagView       = findViewById(R.id.c7)
        starView      = findViewById(R.id.i7)
        reminderView  = findViewById(R.id.V6)
        viewLine      = findViewById(R.id.kg)

        // Banner ad
        val layoutAd  = findViewById<LinearLayout>(R.id.M7)
        val bannerAd  = getBannerView(this, EngineAnalyticsConstant.bannerPageName())
        layoutAd.addView(bannerAd)


        backBtn.setOnClickListener { onBackPressed() }

        tagView.setOnClickListener {
            showTagDialog(textNoteTag.text.toString())
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Bookmark")
        }


        starView.setOnClickListener {
            if (!starred) {
                if (tagSelected) {
                    starView.setColorFilter(
                        selectedColor
                    )
                } else {
                    starView.setColorFilter(
                        getColorCompat(R.color.p)
                    )
                }
                starred = true
            } else {
                starred = false
                starView.setColorFilter(
                    getColorCompat(R.color.m)
                )
            }
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Star")
        }


        // The save button does nothing on an empty task, unlike the back-press path, which can
        // return a blank-task result.
        saveButton.setOnClickListener {
            when {
                textNote.text.toString().isNotEmpty() -> {

                    saveTask()
                }
                textNoteTitle.text.toString().isNotEmpty() -> {
                    saveTask()
                }
                audioList != null && audioList!!.size != 0 -> {
                    saveTask()
                }
            }

        }

        moreOption.setOnClickListener {
            callPopupMenu(it)
        }

        copyView.visibility = View.GONE
        copyView.setOnClickListener {
            AppUtils.copyToClipboard(this, textNote.text.toString())
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_CopyClick")
        }
        reminderView.setOnClickListener {
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_Reminder")
        }


        findViewById<TextView>(R.id.of).text =
            formatCurrentDate()

        listView = findViewById(R.id.G7)

        textNoteTitle = findViewById(R.id.Ke)
        textNote = findViewById(R.id.N2)

        textNoteBg = findViewById(R.id.Je)

        textNoteTitle.setOnClickListener {
            contentChanged = true
            setNoteAndTitleFocusable(false, true)
            FirebaseUtils.logButtonClick(this, "AN_DashboardTasks_TitleEdit")
        }

        textNote.setOnClickListener {
            setNoteAndTitleFocusable(true, false)
        }

        audioLayout = findViewById(R.id.N7)

        audioRow1 = findViewById(R.id.K9)
        audioRow2 = findViewById(R.id.L9)
        audioRow3 = findViewById(R.id.M9)
        textNoteTag = findViewById(R.id.zf)
        textNoteTimer = findViewById(R.id.Sf)

        val textNoteCount = findViewById<TextView>(R.id.Vf)

        // The counter shows the note length followed by a localized suffix. afterTextChanged keeps
        // it current, and it is cleared when the note is shown as a list.
        textNoteCount.text = "${textNote.text.length} ${resources.getString(com.application.appsrc.R.string.B)}"

        textNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // While bullets are on and text was added (count > before), this prefixes "● " to a
            // first single character and adds "● " after every newline. Each setText calls the
            // watcher again: for "● a\n", the first pass gives "● a\n● ". The second pass adds a
            // bullet again, then collapses "● ●" back to one, so the length stays the same and the
            // next call stops.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (bulletEnabled) {
                    if (count > before) {
                        var currentText = s.toString()
                        if (currentText.length == 1) {
                            currentText = "\u25cf $currentText"
                            textNote.setText(currentText)
                            textNote.setSelection(textNote.getText().length)
                            println("MainTaskActivity.onTextChanged 1 $currentText")
                        }
                        if (currentText.contains("\n")) {
                            var newValue = currentText.replace("\n", "\n" + "\u25cf" + " ")
                            newValue = newValue.replace("\u25cf"+" "+"\u25cf","\u25cf")
                            textNote.setText(newValue)
                            textNote.setSelection(textNote.getText().length)
                            println("MainTaskActivity.onTextChanged 2 $newValue")
                        }
                    }
                }

            }

            // Every text change, including those made by the bullet logic, marks the task as
            // changed and updates the character count.
            override fun afterTextChanged(s: Editable?) {
                contentChanged = true
                textNoteCount.text =
                    "${textNote.text.length} ${resources.getString(com.application.appsrc.R.string.B)}"
            }

        })

        // Created before initClickListeners, because the record handler reads audioList with `!!`.
        audioList = arrayListOf()

        itemList = arrayListOf()

        initClickListeners()

        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)

        if (!fromFab) {
            // On this path the intent must carry a TaskModel, or the cast fails.
            @Suppress("DEPRECATION") taskModel = intent.getSerializableExtra("intent_for_task") as TaskModel

            textNoteTitle.setText(taskModel.taskTittle)
            textNoteBg.setBackgroundColor(taskModel.taskColorCode)

            noteColor = taskModel.taskColorCode

            tagSelected = taskModel.isTagAdded
            if (tagSelected) {
                selectedColor = taskModel.taskTagColor!!
                textNoteTag.text = taskModel.taskTagName
                tagView.setColorFilter(taskModel.taskTagColor!!)
                viewLine.setBackgroundColor(taskModel.taskTagColor!!)
            }

            starred = taskModel.isFavourite
            // A starred task takes the tag color when a tag is set, and R.color.p otherwise, the
            // same rule the star click handlers use.
            if (starred) if (tagSelected) {
                starView.setColorFilter(taskModel.taskTagColor!!)
            } else {
                starView.setColorFilter(getColorCompat(R.color.p))
            }

            if (taskModel.hasReminder()) {
                reminderView.setColorFilter(getColorCompat(R.color.p))
            }

            // A task saved with list items is shown as a checkable list instead of the note
            // editor. The adapter gets taskModel's checkbox states, and saveTask reads them back.
            if (taskModel.taskTextList != null) {
                if (taskModel.taskTextList!!.size > 0) {
                    itemList = taskModel.taskTextList
                    listView.visibility = View.VISIBLE
                    listAdapter = ListItemAdapter(
                        taskModel,
                        itemList!!,
                        taskModel.checkBox,
                        this
                    )
                    listView.adapter = listAdapter
                    textNote.visibility = View.GONE
                    textNoteCount.text = ""
                }
            }

            if (taskModel.taskAudioPath != null) {
                if (taskModel.taskAudioPath!!.size > 0) {
                    // Rendering also prunes missing files, so audioList starts with only the
                    // recordings that still exist.
                    audioList = refreshAudioList(taskModel.taskAudioPath!!)
                    println("MainNoteActivity.initializeViews audioList " + audioList!!.size)
                }
            }

            if (taskModel.taskRemindTime != 0L)
                textNoteTimer.text =
                    AppUtils.formatDateTime(taskModel.taskRemindTime)

        } else {
            // A new task counts as changed from the start, so backing out always shows the save
            // prompt.
            contentChanged = true
            taskModel = TaskModel()
            fromTask = intent.getBooleanExtra("PARAM_FROM_TASK", false)
            if (fromTask) startAudioRecording(true)
        }

        textNote.requestFocus()

        // Recorded after the title is filled, so onBackPressed compares against the loaded title
        // rather than an empty one.
        initialTitleLength = textNoteTitle.length()


    }

    override fun onRequestPermissionsResult(
        requestCodeValue: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCodeValue, permissions, grantResults)

        // For request code 108, recording starts when the permissions are granted; otherwise the
        // permission dialog is shown, and recording starts once it reports the permission as
        // enabled.
        when (requestCodeValue) {
            108 -> {
                if (hasPermissions(permissions as Array<String>)) {
                    // Permissions are granted
                    startAudioRecording(true)
                } else {
                    showPermissionDialog(object : PermissionEnableButton {
                        override fun onPermissionEnabled() {
                            startAudioRecording(true)
                        }
                    })
                }

            }
        }
    }



}
