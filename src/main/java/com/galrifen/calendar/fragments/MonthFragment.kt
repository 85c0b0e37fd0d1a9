/*
 * Builds one month page from its day_code argument: a title, then a MonthView grid added as the
 * first child of months_list. refreshItems loads events from one week before the month's first day
 * to seven weeks after it, then updates the grid and redraws the selected day on the UI thread. A
 * tap on a day stores it as selected, redraws the list under the grid and forwards the date to the
 * listener. The day's title and events are added under the grid only when the listener is a
 * MonthDayFragmentsHolder.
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
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentMonthBinding
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.MonthViewBinding
import com.galrifen.calendar.extensions.addDayEvents
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.interfaces.NavigationListener
import com.galrifen.calendar.views.MonthView
import org.joda.time.DateTime

/** One month page: the month grid; in the month-day view also the events of the selected day below it. */
class MonthFragment : Fragment() {
    private var listener: NavigationListener? = null
    private var binding: FragmentMonthBinding? = null
    private var grid: MonthViewBinding? = null
    private var selected = DateTime()
    private var month = DateTime()

    fun setListener(listener: NavigationListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The day_code argument must be present, or the !! throws. The month is snapped to
        // midnight on its first day, so a selected 17th gives the 1st at 00:00.
        selected = Formatter.parseDayCode(requireArguments().getString("day_code")!!)
        month = selected.withDayOfMonth(1).withTimeAtStartOfDay()
        binding = FragmentMonthBinding().apply { rootView = inflater.inflate(R.layout.months_page, container, false) as RelativeLayout }
        grid = MonthViewBinding().apply { rootView = MonthView(requireContext(), null) }
        binding!!.root.findViewById<TextView>(R.id.months_title).text = Formatter.getMonthTitle(requireContext(), Formatter.getDayCodeFromDateTime(month))
        binding!!.root.findViewById<LinearLayout>(R.id.months_list).addView(grid!!.root)
        grid!!.root.onDayClick = {
            selected = it
            showSelectedDay()
            listener?.goToDateTime(it)
        }
        refreshItems()
        return binding!!.root
    }

    fun refreshItems() {
        val context = context ?: return
        context.eventsHelper.getEvents(month.minusWeeks(1).seconds(), month.plusWeeks(7).seconds()) { events ->
            activity?.runOnUiThread {
                grid?.root?.updateDays(month, events)
                showSelectedDay()
            }
        }
    }

    private fun showSelectedDay() {
        val context = context ?: return
        val list = binding!!.root.findViewById<LinearLayout>(R.id.months_list)
        val monthView = grid!!.root
        // Keeps child 0, the grid added in onCreateView, and removes the previous day title and
        // events, so repeated taps replace the list rather than stacking it.
        list.removeViews(1, list.childCount - 1)
        // getOrNull gives null for an index outside days, and the method then returns before
        // anything is added.
        val day = monthView.days.getOrNull(monthView.dayIndex(selected))
        if (listener !is MonthDayFragmentsHolder || day == null) return
        list.addView(TextView(context).apply { text = Formatter.getDayTitle(context, selected) })
        context.addDayEvents(day, list, resources, 4)
    }
}
