package com.galrifen.calendar.activities

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.Event
import com.tools.calendar.helpers.ensureBackgroundThread

/**
 * The event editor: a new event starts at new_event_start_ts with type EVENT_TYPE; event_id edits a
 * stored one. Saving stores the event and closes.
 */
open class EventActivity : BaseActivity() {
    open val eventKind = 0
    protected var event: Event? = null
    private lateinit var titleField: EditText
    private lateinit var startText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        titleField = EditText(this).apply { hint = "Title" }
        startText = TextView(this)
        val save = Button(this).apply { text = "Save" }
        layout.addView(titleField)
        layout.addView(startText)
        layout.addView(save)
        setContentView(layout)

        val eventId = intent.getLongExtra("event_id", 0L)
        if (eventId != 0L) {
            ensureBackgroundThread {
                val stored = eventsDB.getEventWithId(eventId) ?: return@ensureBackgroundThread
                runOnUiThread { show(stored) }
            }
        } else {
            val start = intent.getLongExtra("new_event_start_ts", System.currentTimeMillis() / 1000)
            show(Event(null, start, start + 3600, eventType = intent.getIntExtra("EVENT_TYPE", 1).toLong(), type = eventKind))
        }
        save.setOnClickListener { saveEvent() }
    }

    private fun show(shown: Event) {
        event = shown
        titleField.setText(shown.title)
        val start = Formatter.getDateTimeFromTS(shown.startTS)
        startText.text = "${Formatter.getDate(this, start)} ${Formatter.getTime(this, start)}"
    }

    private fun saveEvent() {
        val edited = event ?: return
        edited.title = titleField.text.toString()
        ensureBackgroundThread {
            if (edited.id == null) eventsHelper.insertEvent(edited, true, false) else eventsHelper.updateEvent(edited, true, false)
            runOnUiThread { finish() }
        }
    }
}
