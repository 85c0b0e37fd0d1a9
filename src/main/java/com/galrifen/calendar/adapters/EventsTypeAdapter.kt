/*
 * Shows each type string as a plain text chip in a RecyclerView. A tap only reports the type
 * through callback; the chip turns blue only after the caller passes that type back to
 * setSelectedType, which redraws every row.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The Reminders tab's row of event type chips; the selected one is filled. */
class EventsTypeAdapter(val activity: Activity, private val types: ArrayList<String>, private val callback: (String) -> Unit) :
    RecyclerView.Adapter<EventsTypeAdapter.Holder>() {
    private var selectedType = ""

    class Holder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    override fun getItemCount() = types.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        // Padding and margin are raw pixels, so chip size does not scale with screen density.
        setPadding(32, 16, 32, 16)
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = 8 }
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = types[position]
        // Matching is by string equality, so two equal strings in types would both show as
        // selected.
        val selected = type == selectedType
        holder.chip.text = type
        holder.chip.setBackgroundColor(if (selected) Color.parseColor("#1565C0") else Color.parseColor("#E0E0E0"))
        holder.chip.setTextColor(if (selected) Color.WHITE else Color.parseColor("#212121"))
        holder.chip.setOnClickListener { callback(type) }
    }

    fun setSelectedType(type: String) {
        selectedType = type
        notifyDataSetChanged()
    }
}
