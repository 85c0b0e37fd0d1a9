/*
 * Reuses EventActivity's loading, pickers and saving for tasks, with its own layout and a type
 * chooser. setupViews fills only the fields a task needs. End date, end time, zone, attendees,
 * location and the colour list stay null, so the parent skips them and a saved task ends when it
 * starts. For a stored task, a button flips its done state and closes with the usual result.
 */
package com.galrifen.calendar.activities

import com.galrifen.calendar.dialogs.SelectEventTypeDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityTaskBinding
import com.galrifen.calendar.extensions.setEventCompleted
import com.galrifen.calendar.helpers.TYPE_TASK
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.applyColorFilter
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.helpers.ensureBackgroundThread

/** The task editor on layout q: a task has one time, and a stored task can be marked done or not done. */
class TaskActivity : EventActivity() {
    override val eventKind = TYPE_TASK
    private lateinit var binding: ActivityTaskBinding

    /**
     * Doesn't call super, so the parent's layout is never set and colorsAdapter stays null.
     */
    override fun setupViews() {
        binding = ActivityTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.toolbar
        titleField = binding.editText2
        descriptionField = binding.editText1
        allDay = binding.checkbox
        startDate = binding.textView2
        startTime = binding.textView10
        reminderTexts = listOf(binding.textView3, binding.textView4, binding.textView5)
        repeatText = binding.textView6
    }

    override fun showEvent(shown: Event, types: ArrayList<EventType>) {
        super.showEvent(shown, types)
        // Shows the matching type's title and colour; nothing changes when no type matches.
        showType(types.firstOrNull { it.id == shown.eventType })
        binding.textView1.setOnClickListener {
            SelectEventTypeDialog(this, event.eventType, false, false, false, false, true) { type, _ -> showType(type) }
        }
        // The current done state comes from the caller's intent, not from the stored event.
        val completed = intent.getBooleanExtra("is_task_completed", false)
        binding.textView13.beVisibleIf(shown.id != null)
        binding.textView13.setText(if (completed) R.string.editors_mark_not_done else R.string.editors_mark_done)
        binding.textView13.setOnClickListener {
            // The caller may pass the start of one occurrence; otherwise the task's own start is
            // used. Only this copy goes to setEventCompleted. Edits made in the form are not saved
            // by this button.
            val occurrence = intent.getLongExtra("event_occurrence_ts", shown.startTS)
            ensureBackgroundThread {
                setEventCompleted(shown.copy(startTS = occurrence), !completed)
                runOnUiThread { finishWithResult() }
            }
        }
    }

    private fun showType(type: EventType?) {
        // Null when no type matches, so the view keeps its previous text.
        type ?: return
        event.eventType = type.id!!
        event.color = type.color
        binding.textView1.text = type.title
        binding.imageView5.applyColorFilter(type.color)
    }
}
