/*
 * Shows event types as selectable colour chips and keeps track of one selected id. The list comes
 * in through setEvents or updateEventsForType, which pick the first type matching a given type
 * value, mark it selected and move it to the front. Tapping a chip selects it, moves it to the
 * front and reports it to the callback with openDialog false. Tapping the check icon, which only
 * the last row shows, reports it with openDialog true. Every change redraws the whole list with
 * notifyDataSetChanged.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.setFillWithStroke

import java.util.ArrayList

class EventColorsAdapter(
    val activity: Activity,
    var selectedId: Long,
    val callback: (eventType: EventType, openDialog: Boolean) -> Unit
) : RecyclerView.Adapter<EventColorsAdapter.EventColorsViewHolder>() {
    /**
     * Null until one of the setters supplies a list; until then the adapter shows zero rows.
     */
    var events: ArrayList<EventType>? = null

    override fun getItemCount(): Int {
        return events?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventColorsViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.h0, parent, false)
        return EventColorsViewHolder(view, this)
    }

    override fun onBindViewHolder(holder: EventColorsViewHolder, position: Int) {
        // The check icon is shown only on the row at the last index, so with three types only
        // position 2 gets it.
        val isLastEvent = events != null && position == events!!.size - 1
        val event = events?.get(position)
        event?.let {
            holder.bind(activity, it, isLastEvent, selectedId)
        }
        holder.colorContainer.setOnClickListener {
            // Taps on the already selected chip do nothing; otherwise the id is stored first so
            // the full redraw dims every other chip.
            if (event == null || !event?.id?.equals(selectedId)!!) {
                selectedId = event?.id!!
                selectColor(event!!, false)
                notifyDataSetChanged()
            }
        }
        holder.checkIcon.setOnClickListener {
            event?.let {
                selectColor(event!!, true)
            }
        }
    }

    /**
     * Removing before inserting at index 0 keeps a single copy; for types A, B, C, moving C gives
     * C, A, B.
     */
    fun moveToFront(event: EventType) {
        events?.remove(event)
        events?.add(0, event)
        notifyDataSetChanged()
    }

    fun selectEvent(id: Long, event: EventType) {
        selectedId = id
        moveToFront(event)
    }

    fun updateEventsForType(eventsNew: ArrayList<EventType>?, mEventType: Long, mEvent: Event) {
        events?.clear()
        events = eventsNew

        for (event in eventsNew!!) {
            if (event.type == mEventType) {
                // Only for type value 1 does the matched type take its colour from the event being
                // edited before it is selected.
                if (mEventType == 1L) {
                    event.color = mEvent.color
                }

                selectedId = event.id!!
                moveToFront(event)
                break
            }
        }
    }

    fun setEvents(eventsNew: ArrayList<EventType>?, mEventType: Long) {
        events?.clear()
        events = eventsNew

        for (event in eventsNew!!) {
            Log.d(
                "EventActivity",
                "setColorsAdapter A13 : >>> 22>>>" + mEventType + "//" + event.type
            )
            if (event.type == mEventType) {
                selectedId = event.id!!
                moveToFront(event)
                break
            }
        }
    }

    fun selectColor(event: EventType, openDialog: Boolean) {
        moveToFront(event)
        callback(event, openDialog)
    }

    inner class EventColorsViewHolder(itemView: View, val adapter: EventColorsAdapter) : RecyclerView.ViewHolder(itemView) {
        val checkIcon = itemView.findViewById<AppCompatImageView>(R.id.O5)
        val colorContainer = itemView.findViewById<LinearLayout>(R.id.U7)
        val colorPreview = itemView.findViewById<ImageView>(R.id.V3)
        val label = itemView.findViewById<TextView>(R.id.sf)

        fun bind(activity: Activity, event: EventType, showIcon: Boolean, selectedId: Long) {
            if (showIcon) {
                checkIcon.visibility = View.VISIBLE
            } else {
                checkIcon.visibility = View.GONE
            }

            // Alpha 100 of 255 gives the container a faint tint of the chip colour, while the
            // preview keeps the full colour.
            val color = ColorUtils.setAlphaComponent(event.color, 100)
            colorContainer.backgroundTintList = ColorStateList.valueOf(color)
            colorPreview.setFillWithStroke(event.color, activity.getProperBackgroundColor())

            label.text = event.title

            // Unselected chips are drawn at 40% opacity and the selected one fully opaque.
            if (event.id != selectedId) {
                colorContainer.alpha = 0.4f
            } else {
                colorContainer.alpha = 1f
            }
        }
    }
}
