package com.galrifen.calendar.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrifen.calendar.helpers.Formatter
import android.widget.TextView
import org.joda.time.DateTime

/** A calendar view holder: shows the period that its arguments name, starting at the date it keeps. */
abstract class PeriodFragmentsHolder(private val viewType: Int, private val argKey: String) : MyFragmentHolder() {
    protected var date: DateTime = DateTime()
    private var titleView: TextView? = null

    abstract fun title(date: DateTime): String

    open fun parse(code: String): DateTime = Formatter.parseDayCode(code)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString(argKey)?.let { date = parse(it) }
        titleView = TextView(requireContext()).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 22f
            text = title(date)
        }
        return titleView!!
    }

    override fun getViewType() = viewType

    override fun getCurrentDate() = date

    override fun getNewEventDayCode(): String = Formatter.getDayCodeFromDateTime(date)!!

    override fun shouldGoToTodayBeVisible() = getNewEventDayCode() != Formatter.getTodayCode()

    override fun scrollToToday() {
        date = DateTime()
        titleView?.text = title(date)
    }
}

class MonthFragmentsHolder : PeriodFragmentsHolder(1, "day_code") {
    override fun title(date: DateTime) = Formatter.getMonthTitle(requireContext(), Formatter.getDayCodeFromDateTime(date)!!)
}

class MonthDayFragmentsHolder : PeriodFragmentsHolder(7, "day_code") {
    override fun title(date: DateTime) = Formatter.getDayTitle(requireContext(), date)
}

class YearFragmentsHolder : PeriodFragmentsHolder(2, "year_to_open") {
    override fun parse(code: String): DateTime = if (code.length == 4) DateTime().withYear(code.toInt()) else DateTime.parse(code)
    override fun title(date: DateTime) = date.year.toString()
}

class DayFragmentsHolder : PeriodFragmentsHolder(5, "day_code") {
    override fun title(date: DateTime) = Formatter.getDayTitle(requireContext(), date)
}

class WeekFragmentsHolder : PeriodFragmentsHolder(4, "week_start_date_time") {
    override fun getViewType() = if (arguments?.getBoolean("from_daily_view") == true) 5 else 4
    override fun title(date: DateTime) = "${Formatter.getDayTitle(requireContext(), date)} – ${Formatter.getDayTitle(requireContext(), date.plusDays(6))}"
}
