/*
 * Shows a list of events in a RecyclerView, each row with two color bars, a title and a start
 * time, and hands a tapped event to the caller's callback. onBindViewHolder fills a holder through
 * bindEvent, which also makes the holder the row's click listener. onClick then looks the event up
 * again by the holder's current position and passes it on through dispatchEventClick and
 * invokeCallback.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.models.Event

import java.util.ArrayList

class EventPromptAdapter(
    private val activity: Activity,
    private val events: ArrayList<Event>?,
    private val callback: (Event) -> Unit
) : RecyclerView.Adapter<EventPromptAdapter.EventPromptViewHolder>() {

    /**
     * A null list counts as empty, so no rows are shown.
     */
    override fun getItemCount() = events?.size ?: 0

    override fun onBindViewHolder(holder: EventPromptViewHolder, position: Int) {
        // When the list is null this returns without binding, so a recycled holder keeps its
        // previous content.
        val event = events?.get(position) ?: return
        holder.bindEvent(event)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventPromptViewHolder {
        val layoutInflater = LayoutInflater.from(activity)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = layoutInflater.inflate(R.layout.o0, parent, false)
        return EventPromptViewHolder(view)
    }

    inner class EventPromptViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private val colorBar1: View = view.findViewById(R.id.jg)
        private val colorBar2: View = view.findViewById(R.id.F7)
        private val titleTextView: TextView = view.findViewById(R.id.Tf)
        private val timeTextView: TextView = view.findViewById(R.id.Rf)

        fun bindEvent(event: Event) {
            itemView.apply {
                colorBar1.setBackgroundColor(event.color)
                colorBar2.setBackgroundColor(event.color)
                titleTextView.text = event.title
                timeTextView.text = Formatter.getTime(context, event.startTS)
                // Inside apply, the bare call targets itemView, so the whole row is clickable. The
                // qualified this names the holder.
                setOnClickListener(this@EventPromptViewHolder)
            }
        }

        override fun onClick(v: View?) {
            val event = getEvent()
            if (event != null) {
                dispatchEventClick(event)
            }
        }

        /**
         * The position is read at click time, not bind time, so the click maps to the event
         * currently at that row.
         */
        private fun getEvent() = events?.get(absoluteAdapterPosition)

        private fun dispatchEventClick(event: Event) {
            invokeCallback(event)
        }
    }

    private fun invokeCallback(event: Event) {
        callback(event)
    }
}
