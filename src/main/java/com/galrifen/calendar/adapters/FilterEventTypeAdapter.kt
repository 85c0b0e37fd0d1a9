/*
 * Lists event types, each with a colour swatch and a checkbox, and keeps the ticked ids in one set
 * that getSelectedItemsList hands back as a list. Ticks start from selectedKeys, are read whenever
 * a row binds, and change only through the checkbox listener.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.setFillWithStroke

/** The event types with a tick each; starts with the ids in selectedKeys ticked. */
class FilterEventTypeAdapter(val activity: Activity, val eventTypes: List<EventType>, selectedKeys: Set<String>) :
    RecyclerView.Adapter<FilterEventTypeAdapter.ViewHolder>() {
    /**
     * selectedKeys holds ids as strings, so ids are compared by toString. Types with no id and
     * keys matching no type are dropped; for example, keys {"2","9"} over types 1, 2 and 3 give
     * {2}.
     */
    private val selected = eventTypes.mapNotNull { it.id }.filter { selectedKeys.contains(it.toString()) }.toHashSet()

    fun getSelectedItemsList() = selected.toList()

    override fun getItemCount() = eventTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(activity.layoutInflater.inflate(R.layout.editors_filter_event_type, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val eventType = eventTypes[position]
        holder.color.setFillWithStroke(eventType.color, activity.getProperBackgroundColor())
        // The old listener is removed before isChecked is set. Otherwise, binding a recycled row
        // would fire the previous row's listener and change the wrong id.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = eventType.title
        holder.check.isChecked = selected.contains(eventType.id)
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(eventType.id!!) else selected.remove(eventType.id)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val color: ImageView = view.findViewById(R.id.editors_color)
        val check: CheckBox = view.findViewById(R.id.editors_check)
    }
}
