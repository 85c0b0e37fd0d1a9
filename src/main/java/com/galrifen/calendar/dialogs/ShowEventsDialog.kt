/*
 * Shows a dialog listing the events of one day, with the day's formatted title and subtitle at the
 * top. Rows come from EventPromptAdapter. Picking a row passes that event to the callback and then
 * closes the dialog, while the close icon only dismisses it.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.adapters.EventPromptAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.Event
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff
import org.joda.time.DateTime

class ShowEventsDialog(private val activity: Activity, dateTime: DateTime, private var allEvents: ArrayList<Event>?, private val callback: (event: Event) -> Unit) {
    /**
     * Set only when setupDialogStuff hands back the created dialog, and until then the ?. dismiss
     * calls do nothing.
     */
    private var alertDialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.m1, null)
        view.findViewById<TextView>(R.id.Tf).apply {
            text = Formatter.getDayTitle(activity, dateTime)

        }
        view.findViewById<TextView>(R.id.Pf).apply {
            text = Formatter.getDaySubtitle(dateTime)
        }

        // Close button logic
        view.findViewById<AppCompatImageView>(R.id.x6).setOnClickListener {
            dismissDialog()
        }

        // allEvents may be null and is passed to the adapter as is.
        val adapter = EventPromptAdapter(activity, allEvents) { selectedEvent ->
            onEventSelected(selectedEvent)
        }

        view.findViewById<RecyclerView>(R.id.la).apply {
            layoutManager = LinearLayoutManager(this.context)
            this.adapter = adapter
        }
        val builder = activity.getAlertDialogBuilder()
        activity.setupDialogStuff(view, builder) {
            alertDialog = it
        }
    }

    /**
     * The callback runs before dismiss, so the caller gets the event even when alertDialog is
     * still null.
     */
    private fun onEventSelected(selectedEvent: Event) {
        callback(selectedEvent)
        alertDialog?.dismiss()
    }

    private fun dismissDialog() {
        alertDialog?.dismiss()
    }
}
