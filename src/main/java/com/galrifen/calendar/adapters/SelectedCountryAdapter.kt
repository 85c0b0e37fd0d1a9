/*
 * Lists Holiday entries by country name and styles every row the same way, based on whether
 * holidays are already imported. When they are, the check icon is hidden and a different
 * background and text color are used. Tapping the check icon sends that row's Holiday to the
 * callback through selectHoliday. The list starts empty and stays so until setItems is called.
 */
package com.galrifen.calendar.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.models.Holiday

internal class SelectedCountryAdapter (
    val activity: Activity,
    val isHolidaysImported: Boolean,
    val callback: (Boolean, Holiday)-> Unit
) : RecyclerView.Adapter<SelectedCountryAdapter.SelectedCountryViewHolder>(){

    /**
     * Stays null until setItems runs, and getItemCount counts a null list as zero rows.
     */
    private var items: ArrayList<Holiday>? = null

    override fun onBindViewHolder(holder: SelectedCountryViewHolder, position: Int) {
        // If items is still null, nothing is bound.
        items?.get(position)?.let { holder.bind(activity, it, true) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedCountryViewHolder {
        return SelectedCountryViewHolder(
            LayoutInflater.from(activity).inflate(R.layout.k1, parent, false),
            this
        )
    }

    /**
     * Sets the data set
     */
    fun setItems(items: ArrayList<Holiday>?) {
        // Builds a fresh list rather than keeping the caller's, so later edits to the argument
        // don't reach the adapter. For example, setItems(null) leaves an empty list and zero rows.
        this.items = ArrayList()
        if(items != null) {
            this.items?.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Gets the size of the data set
     */
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * View Holder Class to bind views
     */
    class SelectedCountryViewHolder(itemView: View, val adapter: SelectedCountryAdapter) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.O7)
        val checkIcon: AppCompatImageView = itemView.findViewById(R.id.W6)
        val nameText: TextView = itemView.findViewById(R.id.mf)

        fun bind(activity: Activity, item: Holiday, fromSelected: Boolean){
            // isHolidaysImported is fixed at construction, so one branch styles every row. Both
            // branches set the background, the icon visibility and the text color, so a recycled
            // row drops its old look.
            if(adapter.isHolidaysImported){
                container.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.O, null)
                checkIcon.visibility = AppCompatImageView.GONE
                nameText.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.q, null))
            }else{
                container.background = ResourcesCompat.getDrawable(activity.resources,
                    com.application.appsrc.R.drawable.a, null)
                checkIcon.visibility = AppCompatImageView.VISIBLE
                nameText.setTextColor(ResourcesCompat.getColor(activity.resources, R.color.k, null))
            }
            nameText.text = item.countryName
            // Only the check icon takes taps here; the rest of the row gets no listener.
            checkIcon.setOnClickListener {
                adapter.selectHoliday(item) } 
        }
    }

    fun selectHoliday(item: Holiday){
        // The first argument passed to the callback is always true.
        callback(true, item)
    }
}
