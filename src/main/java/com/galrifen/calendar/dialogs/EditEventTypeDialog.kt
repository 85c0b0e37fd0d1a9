/*
 * Shows a title field and colour swatch for the given event type or a new one, letting the colour
 * picker change the type's colour at once. On the positive button, it checks the title, stores the
 * type on a background thread, then hands it to callback on the UI thread and closes.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import android.widget.ImageView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.models.EventType
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.setFillWithStroke
import com.tools.calendar.extensions.setupDialogStuff
import com.tools.calendar.extensions.toast
import com.tools.calendar.helpers.ensureBackgroundThread

/** Adds (eventType null) or edits an event type's title and colour; a new one takes the next palette colour. */
class EditEventTypeDialog(val activity: Activity, eventType: EventType?, eventsCount: Int, val callback: (eventType: EventType) -> Unit) {
    init {
        val palette = activity.resources.getIntArray(com.tools.calendar.R.array.a)
        // New types cycle through the palette by eventsCount; for example, a 5-colour palette and
        // an eventsCount of 7 give index 7 % 5 = 2.
        val type = eventType ?: EventType(null, "", palette[eventsCount % palette.size])
        val view = activity.layoutInflater.inflate(R.layout.editors_event_type, null)
        val title = view.findViewById<EditText>(R.id.editors_title).apply { setText(type.title) }
        val colour = view.findViewById<ImageView>(R.id.editors_color)
        colour.setFillWithStroke(type.color, activity.getProperBackgroundColor())
        colour.setOnClickListener {
            ColorPickerDialog(activity, type.color) { picked, color ->
                if (picked) {
                    // The picked colour is written to type immediately, so for an existing type
                    // the passed object holds it even if the dialog is then cancelled.
                    type.color = color
                    colour.setFillWithStroke(color, activity.getProperBackgroundColor())
                }
            }
        }
        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(com.tools.calendar.R.string.t0, null)
            .setNegativeButton(com.tools.calendar.R.string.g, null)
        // The positive button's handler is attached to the shown dialog rather than the builder,
        // so a rejected title leaves the dialog open instead of closing it.
        activity.setupDialogStuff(view, builder) { dialog ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val name = title.text.toString().trim()
                if (name.isEmpty()) {
                    activity.toast(R.string.editors_title_empty)
                    return@setOnClickListener
                }
                ensureBackgroundThread {
                    val sameName = EventsHelper(activity).getEventTypeIdByName(name)
                    // -1 means no type has this name. A match with the same id is the type keeping
                    // its own name, which is allowed.
                    if (sameName != -1L && sameName != type.id) {
                        activity.runOnUiThread { activity.toast(R.string.editors_title_taken) }
                        return@ensureBackgroundThread
                    }
                    type.title = name
                    if (type.id == null) {
                        // a new type is its own category, like the default ones
                        type.id = EventsHelper(activity).insertEventType(activity, type)
                        type.type = type.id!!
                    }
                    // Runs for new and edited types alike; for a new one it writes the type again
                    // with the id and type fields set just above.
                    EventsDatabase.getInstance(activity).EventTypesDao().insertEventType(type)
                    activity.runOnUiThread {
                        callback(type)
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
