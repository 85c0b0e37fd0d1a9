/*
 * Builds one year page from the year argument: a title, then four rows of three MonthView grids
 * for January to December, kept in months in that order. refreshItems fetches events from one week
 * before the year's first day to two weeks past its end, and on the UI thread gives every grid the
 * same list along with its own month's first day. A tap on any day in a grid sends the first day
 * of that grid's month to the listener, not the tapped day.
 */
package com.galrifen.calendar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentYearBinding
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.interfaces.NavigationListener
import com.galrifen.calendar.views.MonthView
import org.joda.time.DateTime

/** One year page: its twelve months as small grids with their events marked; a tap opens that month. */
class YearFragment : Fragment() {
    private var listener: NavigationListener? = null
    private var binding: FragmentYearBinding? = null
    private val months = ArrayList<MonthView>()
    private var year = 0

    fun setListener(listener: NavigationListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing year key reads as 0 from the Bundle.
        year = requireArguments().getInt("year")
        binding = FragmentYearBinding().apply { rootView = inflater.inflate(R.layout.months_page, container, false) as RelativeLayout }
        binding!!.root.findViewById<TextView>(R.id.months_title).text = year.toString()
        val list = binding!!.root.findViewById<LinearLayout>(R.id.months_list)
        // Cleared so that a recreated view drops the grids of an earlier onCreateView, which would
        // otherwise shift the index-to-month mapping that refreshItems relies on.
        months.clear()
        for (row in 0..3) {
            val line = LinearLayout(context)
            list.addView(line)
            // Row r holds months 3r+1 to 3r+3, so row 2 holds months 7, 8 and 9.
            for (month in row * 3 + 1..row * 3 + 3) {
                val cell = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                line.addView(cell, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                cell.addView(TextView(context).apply { text = DateTime(year, month, 1, 0, 0).toString("MMMM") })
                cell.addView(MonthView(requireContext(), null).apply {
                    // Each grid captures its own month, so a tap reports that month's first day.
                    onDayClick = { listener?.goToDateTime(DateTime(year, month, 1, 0, 0)) }
                    months.add(this)
                })
            }
        }
        refreshItems()
        return binding!!.root
    }

    fun refreshItems() {
        val context = context ?: return
        val start = DateTime(year, 1, 1, 0, 0)
        context.eventsHelper.getEvents(start.minusWeeks(1).seconds(), start.plusYears(1).plusWeeks(2).seconds()) { events ->
            activity?.runOnUiThread { months.forEachIndexed { i, view -> view.updateDays(start.plusMonths(i), events) } }
        }
    }
}
