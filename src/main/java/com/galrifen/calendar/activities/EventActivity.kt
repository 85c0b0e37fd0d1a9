/*
 * Edits one calendar entry, keeping the working start and end as DateTime fields apart from the
 * Event until it is saved. onCreate calls setupViews, which subclasses override to use their own
 * layout. Then, off the UI thread, it loads the event types and, for a non-zero event_id, the
 * stored event. Back on the UI thread it closes if that id isn't found; otherwise showEvent fills
 * the views and wires the pickers. Each picker updates start, end or event and calls showTimes to
 * repaint. saveEvent copies views and times into event, checks them, stores it in the background,
 * then finishWithResult returns the colour.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.adapters.EventColorsAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getRepetitionText
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.DAY_SECONDS
import com.galrifen.calendar.helpers.FLAG_ALL_DAY
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.MONTH_SECONDS
import com.galrifen.calendar.helpers.WEEK_SECONDS
import com.galrifen.calendar.helpers.YEAR_SECONDS
import com.galrifen.calendar.helpers.generateImportId
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.google.android.material.appbar.MaterialToolbar
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.dialogs.RadioGroupDialog
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.getFormattedMinutes
import com.tools.calendar.extensions.showPickSecondsDialog
import com.tools.calendar.extensions.toast
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.models.RadioItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The event editor: a new event starts at new_event_start_ts in the type EVENT_TYPE; event_id edits a
 * stored one. Saving stores the event and returns its colour as event_colour.
 */
open class EventActivity : BaseActivity() {
    /**
     * Written into the type field of new events. TaskActivity overrides it with TYPE_TASK.
     */
    open val eventKind = 0
    /**
     * Set in showEvent. The type list, the pickers and saveEvent all write into this one object.
     */
    protected lateinit var event: Event
    /**
     * Working start in the event's zone. It is written back to event.startTS only in saveEvent.
     */
    private lateinit var start: DateTime
    private lateinit var end: DateTime
    protected lateinit var toolbar: MaterialToolbar
    protected lateinit var titleField: EditText
    protected lateinit var descriptionField: EditText
    protected lateinit var allDay: CheckBox
    protected lateinit var startDate: TextView
    protected lateinit var startTime: TextView
    protected lateinit var repeatText: TextView
    protected lateinit var reminderTexts: List<TextView>
    /**
     * A subclass layout may lack these views; TaskActivity leaves them null. Every use goes
     * through a null check, so their features are simply skipped.
     */
    protected var endDate: TextView? = null
    protected var endTime: TextView? = null
    protected var timeZoneText: TextView? = null
    protected var attendeesField: EditText? = null
    protected var locationField: EditText? = null
    /**
     * Stays null when a subclass's setupViews doesn't build the type list, so calls on it use a
     * safe call.
     */
    private var colorsAdapter: EventColorsAdapter? = null

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * activity starts. A result without time_zone, such as a cancel, returns early.
     */
    private val timeZoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val zone = result.data?.getStringExtra("time_zone") ?: return@registerForActivityResult
        event.timeZone = zone
        // withZoneRetainFields keeps the wall-clock fields and swaps the zone. For example, 10:00
        // UTC becomes 10:00 Asia/Kolkata, which is 04:30 UTC.
        start = start.withZoneRetainFields(DateTimeZone.forID(zone))
        end = end.withZoneRetainFields(DateTimeZone.forID(zone))
        showTimes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // The listener returns true to mark the click as handled.
        toolbar.menu.add(R.string.editors_save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { saveEvent(); true }
        // 0 means no id was passed, so a new event is built.
        val eventId = intent.getLongExtra("event_id", 0L)
        ensureBackgroundThread {
            val types = eventsHelper.getEventTypesSync()
            val stored = if (eventId != 0L) eventsDB.getEventWithId(eventId) else null
            runOnUiThread {
                // An id with no stored event closes the editor instead of showing an empty form.
                if (eventId != 0L && stored == null) finish() else showEvent(stored ?: newEvent(types), types)
            }
        }
    }

    /**
     * Overrides must set every lateinit view field; the nullable ones may be left null.
     */
    protected open fun setupViews() {
        setContentView(R.layout.editors_event)
        toolbar = findViewById(R.id.editors_toolbar)
        titleField = findViewById(R.id.editors_title)
        descriptionField = findViewById(R.id.editors_description)
        allDay = findViewById(R.id.editors_all_day)
        startDate = findViewById(R.id.editors_start_date)
        startTime = findViewById(R.id.editors_start_time)
        endDate = findViewById(R.id.editors_end_date)
        endTime = findViewById(R.id.editors_end_time)
        timeZoneText = findViewById(R.id.editors_time_zone)
        repeatText = findViewById(R.id.editors_repeat)
        reminderTexts = listOf(R.id.editors_reminder_1, R.id.editors_reminder_2, R.id.editors_reminder_3).map { findViewById(it) }
        attendeesField = findViewById(R.id.editors_attendees)
        locationField = findViewById(R.id.editors_location)
        val typesList = findViewById<RecyclerView>(R.id.editors_types)
        // A picked type copies its id and colour into event. With openDialog, a confirmed colour
        // from the picker replaces that colour for this event only.
        colorsAdapter = EventColorsAdapter(this, 0L) { type, openDialog ->
            event.eventType = type.id!!
            event.color = type.color
            if (openDialog) ColorPickerDialog(this, event.color) { picked, color -> if (picked) event.color = color }
        }
        typesList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        typesList.adapter = colorsAdapter
    }

    private fun newEvent(types: ArrayList<EventType>): Event {
        // A missing extra falls back to now. The end is one hour later, for example start 1000
        // gives end 4600.
        val startTS = intent.getLongExtra("new_event_start_ts", getNowSeconds())
        val typeId = intent.getIntExtra("EVENT_TYPE", config.defaultEventType.toInt()).toLong()
        return Event(null, startTS, startTS + 3600, description = intent.getStringExtra("NOTE_DESCRIPTION") ?: "",
            importId = generateImportId(), timeZone = DateTimeZone.getDefault().id, eventType = typeId, type = eventKind,
            color = types.firstOrNull { it.id == typeId }?.color ?: 0)
    }

    protected open fun showEvent(shown: Event, types: ArrayList<EventType>) {
        event = shown
        // An empty stored zone falls back to the device zone. Joda's forID throws
        // IllegalArgumentException for an unknown id.
        val zone = DateTimeZone.forID(shown.timeZone.ifEmpty { DateTimeZone.getDefault().id })
        // startTS is in seconds; DateTime takes milliseconds.
        start = DateTime(shown.startTS * 1000L, zone)
        end = DateTime(shown.endTS * 1000L, zone)
        titleField.setText(shown.title)
        descriptionField.setText(shown.description)
        attendeesField?.setText(shown.attendees)
        locationField?.setText(shown.location)
        allDay.isChecked = shown.isAllDay
        // Toggling only hides or shows the time views. The all-day flag and the midnight start are
        // applied in saveEvent.
        allDay.setOnCheckedChangeListener { _, _ -> showTimes() }
        if (shown.id == null) colorsAdapter?.setEvents(types, shown.eventType) else colorsAdapter?.updateEventsForType(types, shown.eventType, shown)
        startDate.setOnClickListener { pickDate(start) { moveStart(it) } }
        startTime.setOnClickListener { pickTime(start) { moveStart(it) } }
        // The end pickers set end alone, so an end before the start is possible here; saveEvent
        // refuses it.
        endDate?.setOnClickListener { pickDate(end) { end = it; showTimes() } }
        endTime?.setOnClickListener { pickTime(end) { end = it; showTimes() } }
        timeZoneText?.setOnClickListener { timeZoneLauncher.launch(Intent(this, SelectTimeZoneActivity::class.java)) }
        repeatText.setOnClickListener {
            // The choices are no repeat (0) and one day, week, month or year in seconds. The
            // picked value becomes repeatInterval.
            val items = arrayListOf(0, DAY_SECONDS, WEEK_SECONDS, MONTH_SECONDS, YEAR_SECONDS).map { RadioItem(it, getRepetitionText(it)) }
            RadioGroupDialog(this, ArrayList(items), event.repeatInterval) { event.repeatInterval = it as Int; showTimes() }
        }
        reminderTexts.forEachIndexed { index, text ->
            text.setOnClickListener {
                // Positive picks are divided by 60 before storing, for example 900 becomes 15.
                // Zero and negative values are stored unchanged.
                showPickSecondsDialog(getReminder(index)) { setReminder(index, if (it > 0) it / 60 else it); showTimes() }
            }
        }
        showTimes()
    }

    // Moving the start keeps the event's length
    private fun moveStart(newStart: DateTime) {
        // Shifts end by the same milliseconds as start, so a 10:00–11:00 event moved to 14:00 ends
        // at 15:00.
        end = end.plus(newStart.millis - start.millis)
        start = newStart
        showTimes()
    }

    private fun pickDate(shown: DateTime, callback: (DateTime) -> Unit) {
        // Android's picker months start at 0 and Joda's at 1, hence the -1 and +1. withDate keeps
        // the time of day.
        DatePickerDialog(this, { _, year, month, day -> callback(shown.withDate(year, month + 1, day)) },
            shown.year, shown.monthOfYear - 1, shown.dayOfMonth).show()
    }

    private fun pickTime(shown: DateTime, callback: (DateTime) -> Unit) {
        // Seconds and millis are zeroed. The 24-hour display follows config.
        TimePickerDialog(this, { _, hour, minute -> callback(shown.withTime(hour, minute, 0, 0)) },
            shown.hourOfDay, shown.minuteOfHour, config.use24HourFormat).show()
    }

    /**
     * Indexes 0 to 2 map to the three reminder slots; any other index throws
     * IndexOutOfBoundsException.
     */
    private fun getReminder(index: Int) = listOf(event.reminder1Minutes, event.reminder2Minutes, event.reminder3Minutes)[index]

    /**
     * Every index above 1 writes slot three. Only 0 to 2 arrive, from reminderTexts.
     */
    private fun setReminder(index: Int, minutes: Int) = when (index) {
        0 -> event.reminder1Minutes = minutes
        1 -> event.reminder2Minutes = minutes
        else -> event.reminder3Minutes = minutes
    }

    /**
     * Repaints every shown value from start, end and event. It runs after each change instead of
     * updating single views.
     */
    protected open fun showTimes() {
        startDate.text = Formatter.getDate(this, start)
        startTime.text = Formatter.getTime(this, start)
        endDate?.text = Formatter.getDate(this, end)
        endTime?.text = Formatter.getTime(this, end)
        startTime.beVisibleIf(!allDay.isChecked)
        endTime?.beVisibleIf(!allDay.isChecked)
        timeZoneText?.text = getString(R.string.editors_time_zone, start.zone.id)
        repeatText.text = getRepetitionText(event.repeatInterval)
        reminderTexts.forEachIndexed { index, text -> text.text = getFormattedMinutes(getReminder(index)) }
    }

    protected fun saveEvent() {
        // A title that is empty or only whitespace stops the save with a message.
        if (titleField.text.isBlank()) {
            toast(R.string.editors_title_empty)
            return
        }
        event.title = titleField.text.toString()
        event.description = descriptionField.text.toString()
        attendeesField?.let { event.attendees = it.text.toString() }
        locationField?.let { event.location = it.text.toString() }
        // Sets or clears only the all-day bit and leaves the other flags as they are.
        event.flags = if (allDay.isChecked) event.flags or FLAG_ALL_DAY else event.flags and FLAG_ALL_DAY.inv()
        // All-day events are stored from the start of their day in the event's zone, for example
        // 15:30 becomes 00:00 of that date.
        event.startTS = (if (allDay.isChecked) start.withTimeAtStartOfDay() else start).seconds()
        // A layout without an end date, like TaskActivity's, stores a zero-length event at
        // startTS.
        event.endTS = if (endDate == null) event.startTS else (if (allDay.isChecked) end.withTimeAtStartOfDay() else end).seconds()
        // Equal times pass; only an end strictly before the start is refused.
        if (event.endTS < event.startTS) {
            toast("The event cannot end before it starts")
            return
        }
        event.lastUpdated = System.currentTimeMillis()
        ensureBackgroundThread {
            // A null id means the event has no stored row yet, so it is inserted; otherwise its
            // row is updated.
            if (event.id == null) eventsHelper.insertEvent(event, true, true) else eventsHelper.updateEvent(event, true, true)
            runOnUiThread { finishWithResult() }
        }
    }

    protected fun finishWithResult() {
        // The caller reads event_colour to learn the saved colour.
        setResult(Activity.RESULT_OK, Intent().putExtra("event_colour", event.color))
        finish()
    }
}
