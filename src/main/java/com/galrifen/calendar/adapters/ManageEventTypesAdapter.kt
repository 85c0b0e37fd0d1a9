/*
 * Lists event types for editing, each row with its title and colour swatch. A row tap passes the
 * EventType to itemClick. The delete icon opens a dialog whose two buttons both call delete,
 * differing only in whether the type's events go too. The adapter removes the row when the
 * listener accepts the deletion.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.interfaces.DeleteEventTypesListener
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.setFillWithStroke
import com.tools.calendar.views.MyRecyclerView

/** The event types with their colours; a tap edits one, its delete button asks whether its events go too. */
class ManageEventTypesAdapter(
    val activity: Activity, val eventTypes: ArrayList<EventType>, val listener: DeleteEventTypesListener,
    val recyclerView: MyRecyclerView, val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<ManageEventTypesAdapter.ViewHolder>() {

    override fun getItemCount() = eventTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(activity.layoutInflater.inflate(R.layout.editors_item_event_type, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventType = eventTypes[position]
        holder.title.text = eventType.title
        holder.color.setFillWithStroke(eventType.color, activity.getProperBackgroundColor())
        holder.itemView.setOnClickListener { itemClick(eventType) }
        holder.delete.setOnClickListener { askDelete(eventType) }
    }

    private fun askDelete(eventType: EventType) {
        activity.getAlertDialogBuilder()
            .setMessage(R.string.editors_delete_type)
            .setPositiveButton(R.string.editors_delete_events) { _, _ -> delete(eventType, true) }
            .setNegativeButton(R.string.editors_keep_events) { _, _ -> delete(eventType, false) }
            .show()
    }

    private fun delete(eventType: EventType, deleteEvents: Boolean) {
        // confirmDelete decides; when it returns false, the list and screen stay as they were.
        if (listener.confirmDelete(arrayListOf(eventType), deleteEvents)) {
            // The index is looked up at deletion time rather than captured at bind time, because
            // earlier removals shift positions.
            val position = eventTypes.indexOf(eventType)
            eventTypes.removeAt(position)
            // Only this row is animated out. The remaining rows keep their click listeners, which
            // capture the EventType itself rather than a position.
            notifyItemRemoved(position)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val color: ImageView = view.findViewById(R.id.editors_color)
        val title: TextView = view.findViewById(R.id.editors_title)
        val delete: ImageView = view.findViewById(R.id.editors_delete)
    }
}
