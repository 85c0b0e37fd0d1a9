/*
 * Shows a dialog with a three-column grid of event types and their icons; tapping one closes the
 * dialog and passes that type, as an Int, to the callback.
 */
package com.galrifen.calendar.helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.adapters.EventCategoryAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff

/** The categories to start a new event in; a tap hands the category's type to callback. */
class EventCategoryPrompt(activity: Activity, eventTypes: ArrayList<EventType>, callback: (Int) -> Unit) {
    /**
     * Stays null until setupDialogStuff hands back the built dialog, which the tap handler then
     * dismisses.
     */
    private var alertDialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.editors_category_prompt, null)
        view.findViewById<RecyclerView>(R.id.editors_list).apply {
            layoutManager = GridLayoutManager(activity, 3)
            // Icons come from the editors_icons typed array, which is given to the adapter along
            // with the event types.
            adapter = EventCategoryAdapter(activity, eventTypes, activity.resources.obtainTypedArray(R.array.editors_icons)) {
                alertDialog?.dismiss()
                callback(it.type.toInt())
            }
        }
        activity.setupDialogStuff(view, activity.getAlertDialogBuilder()) { alertDialog = it }
    }
}
