/*
 * Builds the delete confirmation. The text counts the selected events, and the scope radio buttons
 * show only when a repeating event is among them. The positive button passes the chosen rule to
 * callback, while the negative button closes without calling it.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.widget.RadioGroup
import android.widget.TextView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff

/** Asks what to delete: 0 the occurrence, 1 it and the following ones, 2 the whole events. */
class DeleteEventDialog(activity: Activity, eventIds: List<Long>, hasRepeatableEvent: Boolean, callback: (deleteRule: Int) -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.editors_delete_event, null)
        view.findViewById<TextView>(R.id.editors_text).text =
            activity.resources.getQuantityString(R.plurals.editors_delete_events, eventIds.size, eventIds.size)
        val options = view.findViewById<RadioGroup>(R.id.editors_options)
        options.beVisibleIf(hasRepeatableEvent)
        // Without a repeating event, the hidden radio group is ignored and the rule is always 2.
        // With one, a missing or unrecognised checked button also gives 2.
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.editors_delete) { _, _ ->
                callback(if (!hasRepeatableEvent) 2 else when (options.checkedRadioButtonId) {
                    R.id.editors_occurrence -> 0
                    R.id.editors_following -> 1
                    else -> 2
                })
            }
            .setNegativeButton(com.tools.calendar.R.string.g, null)
        activity.setupDialogStuff(view, builder)
    }
}
