/*
 * Shows a multi-select list of all event types and returns the chosen ids as strings. The dialog
 * is built and shown only inside the getEventTypes callback, after FilterEventTypeAdapter has been
 * attached with the initially selected ids. Confirming reads the selection back from that adapter.
 */
package com.galrifen.calendar.dialogs

import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.adapters.FilterEventTypeAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsHelper
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff
import com.tools.calendar.views.MyRecyclerView

class SelectEventTypesDialog(
    private val activity: BaseActivity, selectedEventTypes: Set<String>,
    private val callback: (result: HashSet<String>) -> Unit
) {
    private val view = activity.layoutInflater.inflate(R.layout.U, null)
    private var recyclerView: MyRecyclerView? = view.findViewById(R.id.E4)
    private var alertDialog: AlertDialog? = null

    init {
        activity.eventsHelper.getEventTypes(activity, false) {
            recyclerView?.adapter = FilterEventTypeAdapter(activity, it, selectedEventTypes)

            // The negative button has no listener, so it only closes the dialog and callback is
            // not called.
            val builder = activity.getAlertDialogBuilder()
                .setPositiveButton(com.tools.calendar.R.string.t0) { dialog, which -> dialogConfirmed() }
                .setNegativeButton(com.tools.calendar.R.string.g, null)

            activity.setupDialogStuff(view, builder) { alertDialog = it }
        }
    }

    private fun dialogConfirmed() {
        val eventTypeAdapter = recyclerView!!.adapter as FilterEventTypeAdapter
        // Each id is converted with toString; for example, selected ids 1 and 4 become the set
        // {"1", "4"}.
        val selectedIds = eventTypeAdapter.getSelectedItemsList().map { it.toString() }.toHashSet()
        callback(selectedIds)
        alertDialog?.dismiss()
    }
}
