/*
 * Shows one coloured chip per event type whose id is in quickFilterEventTypeIds. Whether a type is
 * shown lives in config.displayEventTypes, which is read on each bind and rewritten on each tap.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.models.EventType

/**
 * Chips for the event types picked for quick filtering; a chip toggles whether its type is shown
 * (Config.displayEventTypes), then callback runs.
 */
class QuickFilterEventTypeAdapter(
    val activity: Activity, allEventTypes: ArrayList<EventType>, quickFilterEventTypeIds: Set<String>, private val callback: () -> Unit
) : RecyclerView.Adapter<QuickFilterEventTypeAdapter.Holder>() {
    /**
     * The set of chips is fixed at construction. Ids are matched as strings, and the chips keep
     * the order of allEventTypes.
     */
    private val eventTypes = allEventTypes.filter { quickFilterEventTypeIds.contains(it.id.toString()) }

    class Holder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    override fun getItemCount() = eventTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(32, 16, 32, 16)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = 8 }
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val eventType = eventTypes[position]
        val id = eventType.id.toString()
        val shown = activity.config.displayEventTypes.contains(id)
        holder.chip.text = eventType.title
        holder.chip.setBackgroundColor(if (shown) eventType.color else Color.parseColor("#E0E0E0"))
        holder.chip.setOnClickListener {
            // Works on a copy and assigns the whole set back. When remove returns false the id was
            // absent, so it is added instead; for example, {"3"} becomes {} on tapping type 3 and
            // {"3"} again on the next tap.
            val types = activity.config.displayEventTypes.toHashSet()
            if (!types.remove(id)) types.add(id)
            activity.config.displayEventTypes = types
            // Only this chip is rebound, and before callback runs, so its colour already matches
            // the new state.
            notifyItemChanged(position)
            callback()
        }
    }
}
