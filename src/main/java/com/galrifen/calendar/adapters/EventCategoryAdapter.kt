/*
 * Shows a list of event types as rows, each with a title and an icon taken from a typed resource
 * array at the same index as the event. The adapter inflates one row layout per holder and binds
 * the title and icon. Clicks on either the whole row or its icon view go to the same callback with
 * that row's EventType, so the caller decides what choosing a category does.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.EventType
import com.tools.calendar.views.MyTextView

import java.util.ArrayList

class EventCategoryAdapter(
    val activity: Activity,
    val eventList: ArrayList<EventType>,
    val iconList: TypedArray,
    val callback: (EventType) -> Unit
) : RecyclerView.Adapter<EventCategoryAdapter.EventCategoryViewHolder>() {

    override fun getItemCount(): Int {
        return eventList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventCategoryViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.f0, parent, false)
        return EventCategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventCategoryViewHolder, position: Int) {

        val event = eventList[position]
        // Icons are matched to events by position only, so the typed array must list them in the
        // same order as eventList; a missing entry yields -1.
        val icon_image = iconList.getResourceId(position, -1)

        holder.bind(event, icon_image)

        holder.itemView.setOnClickListener {
            callback(event)
        }

        holder.icon.setOnClickListener {
            callback(event)
        }


    }


    class EventCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon = itemView.findViewById<ImageView>(R.id.O5)
        val title = itemView.findViewById<MyTextView>(R.id.Y3)
        val typeIcon = itemView.findViewById<AppCompatImageView>(R.id.r6)

        fun bind(event: EventType, iconInt: Int) {
            title.text = event.title
            typeIcon.setImageResource(iconInt)
        }
    }
}
