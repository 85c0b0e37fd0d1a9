/*
 * Fills a seven-cell day strip, and each cell shows a weekday name, a day of the month and an
 * indicator dot. onBindViewHolder moves the shared curDay cursor to its position's day just before
 * calling bind, which reads only that cursor. Calling bind any other way would show a stale day. A
 * cell whose day code equals todayCode gets the highlighted background, color and bold text. The
 * indicator shows only when eventsList contains the cell's day code.
 */
package com.galrifen.calendar.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.Formatter

import org.joda.time.DateTime

/**
 * Shows seven consecutive days starting today. curDay is the day being bound, not a fixed date.
 */
class WeekDaysAdapter(val ctx: Context, private var curDay: DateTime, private val todayCode: String, private var eventsList: ArrayList<String?>?, private var isRegular: Boolean)
    : RecyclerView.Adapter<WeekDaysAdapter.TopCategoryViewHolder>() {

    var selectedPosition: Int = -1

    /**
     * Created once from ctx and reused for every cell.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    override fun onBindViewHolder(holder : TopCategoryViewHolder, position: Int) {
        // Each bind sets the cursor to now plus the position in days, so positions may bind
        // in any order and a lone rebind of position 3 still shows the fourth day.
        curDay = DateTime(System.currentTimeMillis()).plusDays(position)
        holder.bind(position)
        // The listener is reassigned on every bind.
        holder.dayContainer.setOnClickListener{ onDayClicked(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : TopCategoryViewHolder {
        val view = inflater.inflate(R.layout.r1, parent, false)
        return TopCategoryViewHolder(view)
    }

    /**
     * Keeps the given list without copying it, so later edits to that list appear on the next
     * rebind; all seven cells are redrawn.
     */
    fun setEventsList(currentWeekEventsList: ArrayList<String?>) {
        eventsList = currentWeekEventsList
        notifyDataSetChanged()
    }
    companion object{
        private fun onDayClicked(view: View){
            // Day clicks have no action
        }
    }

    /**
     * The strip always has exactly seven cells, whatever is in eventsList.
     */
    override fun getItemCount() = 7

    inner class TopCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayContainer : RelativeLayout = itemView.findViewById(R.id.ha)
        val dayNameText : TextView = itemView.findViewById(R.id.pf)
        val dayNumberText : TextView = itemView.findViewById(R.id.nf)
        val indicator: View = itemView.findViewById(R.id.dg)

        fun bind(pos: Int){
            // This code is compared with todayCode and with the entries of eventsList, so all
            // three must come from the same Formatter format for any match to occur.
            val dayCode = Formatter.getDayCodeFromDateTime(curDay)
            // Joda dayOfWeek runs from 1 for Monday to 7 for Sunday, so subtracting one gives an
            // index from 0 to 6. For example, a Wednesday (3) reads entry 2 of the array.
            val dayOfWeek = (ctx.resources.getStringArray(com.tools.calendar.R.array.g).toList() as ArrayList<String>)[curDay.dayOfWeek-1]
            dayNameText.text = dayOfWeek
            dayNumberText.text = "${curDay.dayOfMonth}"
            // Both branches set the background, the tint, the colors and the typeface, so a
            // recycled cell never keeps the previous day's styling.
            if(todayCode == dayCode){
                dayContainer.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.Z, null)
                indicator.backgroundTintList = (ContextCompat.getColorStateList(ctx, R.color.J))
                dayNameText.setTextColor(ResourcesCompat.getColor(ctx.resources, R.color.J, null))
                dayNumberText.setTextColor(ResourcesCompat.getColor(ctx.resources, R.color.J, null))
                dayNameText.setTypeface(null, Typeface.BOLD)
                dayNumberText.setTypeface(null, Typeface.BOLD)
            }
            else{
                dayContainer.background = ResourcesCompat.getDrawable(ctx.resources, R.drawable.a0, null)
                indicator.backgroundTintList = (ContextCompat.getColorStateList(ctx, R.color.l))
                dayNameText.setTextColor(ResourcesCompat.getColor(ctx.resources, R.color.k, null))
                dayNumberText.setTextColor(ResourcesCompat.getColor(ctx.resources, R.color.k, null))
                dayNameText.setTypeface(null, Typeface.NORMAL)
                dayNumberText.setTypeface(null, Typeface.NORMAL)
            }
            // Comparing with true treats a null eventsList as having no events.
            if (eventsList?.contains(dayCode) == true) {
                indicator.visibility = View.VISIBLE
            }
            else{
                // INVISIBLE rather than GONE keeps the dot's space, so cells with and without
                // events stay the same height.
                indicator.visibility = View.INVISIBLE
            }
        }
    }
}
