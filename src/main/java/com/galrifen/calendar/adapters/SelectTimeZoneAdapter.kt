/*
 * Shows a list of MyTimeZone entries in a RecyclerView, each row with the zone's name and offset
 * text. Tapping a row hands its zone to the itemClick callback. setTimeZones swaps in a copy of a
 * new list and redraws every row.
 */
package com.galrifen.calendar.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.MyTimeZone
import com.tools.calendar.extensions.getProperTextColor

internal class SelectTimeZoneAdapter(private val activity: BaseActivity,
                                     private var timeZones: ArrayList<MyTimeZone>, val itemClick: (MyTimeZone) -> Unit) : RecyclerView.Adapter<SelectTimeZoneAdapter.ViewHolder>() {
    /**
     * Resolved once when the adapter is built and reused for every row that is bound.
     */
    val textColor = activity.getProperTextColor()

    override fun getItemCount() = timeZones.size

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val timeZone = timeZones[position]
        viewHolder.bind(timeZone)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = activity.layoutInflater.inflate(R.layout.P0, parent, false)
        return ViewHolder(view)
    }

    fun setTimeZones(newTimeZones: ArrayList<MyTimeZone>) {
        // Copies the list so that later changes the caller makes to newTimeZones don't change the
        // rows. The clone is shallow, so the MyTimeZone objects themselves are shared.
        timeZones = newTimeZones.clone() as ArrayList<MyTimeZone>
        // No per-item change is tracked, so all rows are rebound.
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameText: TextView = view.findViewById(R.id.C5)
        private val offsetText: TextView = view.findViewById(R.id.B5)
        private val container: RelativeLayout = view.findViewById(R.id.w5)
        fun bind(timeZone: MyTimeZone): View {
            nameText.text = timeZone.name
            offsetText.text = timeZone.offset
            nameText.setTextColor(textColor)
            offsetText.setTextColor(textColor)

            // The listener is set again on each bind, so a recycled row reports the zone it now
            // shows rather than an earlier one.
            container.setOnClickListener { itemClick(timeZone) }
            return itemView
        }
    }
}
