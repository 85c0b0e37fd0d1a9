/*
 * Gives the month, month-day, year, week and day screens one life cycle: onCreateView parses date
 * from the argument named argKey, inflates the pager and then calls load, which builds pages
 * centred on that date. Each load captures date as its base, and its page listener sets date to
 * base plus the page's offset from the centre. The go-to-today check compares date and today()
 * formatted with the period pattern, and scrollToToday reloads only once a view exists.
 */
package com.galrifen.calendar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.adapters.MyMonthPagerAdapter
import com.galrifen.calendar.adapters.MyYearPagerAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentMonthsDaysHolderBinding
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentMonthsHolderBinding
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentYearsHolderBinding
import com.galrifen.calendar.extensions.addDayEvents
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getFirstDayOfWeek
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.interfaces.NavigationListener
import com.galrifen.calendar.models.DayMonthly
import com.galrifen.calendar.views.on
import com.tools.calendar.views.MyViewPager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/** A calendar view holder: shows the period that its arguments name, from the date it keeps; [period] is the date pattern of one period. */
abstract class PeriodFragmentsHolder(private val viewType: Int, private val argKey: String, private val period: String) : MyFragmentHolder() {
    /**
     * Starts at the time of construction and keeps that when the argument is absent.
     */
    protected var date: DateTime = DateTime()

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): View

    abstract fun load()

    open fun parse(code: String): DateTime = Formatter.parseDayCode(code)

    open fun today(): DateTime = DateTime()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.getString(argKey)?.let { date = parse(it) }
        // load runs after inflate because it uses the viewPager field that inflate sets.
        return inflate(inflater, container).also { load() }
    }

    override fun getViewType() = viewType

    override fun getCurrentDate() = date

    override fun getNewEventDayCode(): String = Formatter.getDayCodeFromDateTime(date)

    /**
     * Equal strings mean the same period: with YYYYMM, any two days of one month format to the
     * same six digits, so the button stays hidden.
     */
    override fun shouldGoToTodayBeVisible() = date.toString(period) != today().toString(period)

    override fun scrollToToday() {
        date = today()
        // Before the view exists there is no pager to rebuild; onCreateView will overwrite this
        // date if its argument is present.
        if (view != null) load()
    }
}

/**
 * Pages months around date; a date sent to goToDateTime opens MainActivity's week view at that
 * date.
 */
open class MonthFragmentsHolder(viewType: Int = 1) : PeriodFragmentsHolder(viewType, "day_code", "YYYYMM"), NavigationListener {
    protected var viewPager: MyViewPager? = null

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentMonthsHolderBinding().apply { rootView = inflater.inflate(R.layout.months_pager, container, false) as MyViewPager }.root.also { viewPager = it }

    override fun load() {
        val base = date
        // 241 pages for offsets of -120 to +120 months, each named by the day code of base shifted
        // that many months, so page 120 is base and page 121 is one month later.
        viewPager!!.adapter = MyMonthPagerAdapter(childFragmentManager, (-120..120).map { Formatter.getDayCodeFromDateTime(base.plusMonths(it)) }, this)
        // Clearing first stops listeners from earlier loads, which hold older bases, from
        // overwriting date on page changes.
        viewPager!!.clearOnPageChangeListeners()
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Position 118, for example, gives base minus two months.
                date = base.plusMonths(position - 120)
            }
        })
        // Opens on the centre page, which is base itself.
        viewPager!!.currentItem = 120
    }

    override fun refreshFragmentEvents() {
        // Only pages near the current one are refreshed; the as? cast yields null and skips the
        // refresh when the adapter is not a MyMonthPagerAdapter.
        viewPager?.let { (it.adapter as? MyMonthPagerAdapter)?.refreshNearbyPages(it.currentItem) }
    }

    /**
     * The cast throws if the host is not a MainActivity.
     */
    override fun goToDateTime(dateTime: DateTime) = (activity as MainActivity).openWeekView(dateTime)
}

/**
 * Month pages under view type 7 with another binding type; a date sent to goToDateTime is only
 * recorded, and MonthFragment itself lists that day's events when its listener is of this class.
 */
class MonthDayFragmentsHolder : MonthFragmentsHolder(7) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentMonthsDaysHolderBinding().apply { rootView = inflater.inflate(R.layout.months_pager, container, false) as MyViewPager }.root.also { viewPager = it }

    override fun goToDateTime(dateTime: DateTime) {
        // The pager is not moved, so date can name a day while another month is on screen until
        // the next page change.
        date = dateTime
    }
}

class YearFragmentsHolder : PeriodFragmentsHolder(2, "year_to_open", "YYYY"), NavigationListener {
    private var viewPager: MyViewPager? = null

    /**
     * A four-character code is a bare year that takes today's month, day and time; any other
     * length goes to DateTime.parse, such as an ISO date-time string.
     */
    override fun parse(code: String): DateTime = if (code.length == 4) DateTime().withYear(code.toInt()) else DateTime.parse(code)

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentYearsHolderBinding().apply { rootView = inflater.inflate(R.layout.months_pager, container, false) as MyViewPager }.root.also { viewPager = it }

    override fun load() {
        val base = date
        // 201 pages, years base-100 through base+100; page p shows base's year plus p-100, so page
        // 100 is base's own year.
        viewPager!!.adapter = MyYearPagerAdapter(childFragmentManager, (base.year - 100..base.year + 100).toList(), this)
        viewPager!!.clearOnPageChangeListeners()
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                date = base.plusYears(position - 100)
            }
        })
        viewPager!!.currentItem = 100
    }

    override fun refreshFragmentEvents() {
        // As in the month holder, only nearby pages are refreshed, and only when the adapter is a
        // MyYearPagerAdapter.
        viewPager?.let { (it.adapter as? MyYearPagerAdapter)?.refreshNearbyPages(it.currentItem) }
    }

    /**
     * The cast throws if the host is not a MainActivity.
     */
    override fun goToDateTime(dateTime: DateTime) = (activity as MainActivity).openMonthView(dateTime)
}

/** The week view (4), or with from_daily_view the day view (5): pages of weeks (or days), each day of a page with its events. */
open class WeekFragmentsHolder : PeriodFragmentsHolder(4, "week_start_date_time", "YYYYMMdd") {
    private var viewPager: MyViewPager? = null
    /**
     * Read from the arguments on every access; false when there are no arguments or the key is
     * missing.
     */
    private val daily get() = arguments?.getBoolean("from_daily_view") == true

    /**
     * Replaces the 4 passed to the base constructor when from_daily_view is set.
     */
    override fun getViewType() = if (daily) 5 else 4

    /**
     * An eight-character code goes to parseDayCode; anything else is parsed as an ISO date-time
     * and given the same field values in the default zone, so the wall-clock time is kept rather
     * than the instant.
     */
    override fun parse(code: String): DateTime =
        if (code.length == 8) Formatter.parseDayCode(code) else DateTime.parse(code).withZoneRetainFields(DateTimeZone.getDefault())

    /**
     * The day view's today is today's midnight; the week view's is the code from
     * getFirstDayOfWeek, parsed the same way as an argument.
     */
    override fun today() = if (daily) DateTime().withTimeAtStartOfDay() else parse(requireContext().getFirstDayOfWeek(DateTime()))

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View =
        (inflater.inflate(R.layout.months_pager, container, false) as MyViewPager).also { viewPager = it }

    override fun load() {
        val base = date.withTimeAtStartOfDay()
        // Each page covers days days, so page p starts at base plus (p-120)*days days: in the week
        // view, page 122 starts 14 days after base.
        val days = if (daily) 1 else 7
        viewPager!!.adapter = object : PagerAdapter() {
            // 120 pages on each side of the centre, matching the offsets used by instantiateItem
            // and the page listener.
            override fun getCount() = 241

            // instantiateItem returns the page view itself as the key, so a page matches only its
            // own view.
            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                layoutInflater.inflate(R.layout.months_page, container, false).also { container.addView(it); show(it, base.plusDays((position - 120) * days), days) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        viewPager!!.clearOnPageChangeListeners()
        viewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                date = base.plusDays((position - 120) * days)
            }
        })
        viewPager!!.currentItem = 120
    }

    private fun show(root: View, start: DateTime, days: Int) {
        root.findViewById<TextView>(R.id.months_title).text = Formatter.getDayTitle(requireContext(), start) +
            if (daily) "" else " – " + Formatter.getDayTitle(requireContext(), start.plusDays(6))
        // The query ends one second before the next period's first second, so it stops short of
        // the following day or week.
        requireContext().eventsHelper.getEvents(start.seconds(), start.plusDays(days).seconds() - 1) { events ->
            activity?.runOnUiThread {
                // Cleared before filling, so the list holds only the day titles and events of this
                // load.
                val list = root.findViewById<LinearLayout>(R.id.months_list).apply { removeAllViews() }
                for (i in 0 until days) {
                    list.addView(TextView(root.context).apply { text = Formatter.getDayTitle(context, start.plusDays(i)) })
                    root.context.addDayEvents(DayMonthly(true, events.on(start.plusDays(i))), list, root.resources, 4)
                }
            }
        }
    }

    override fun shouldGoToTodayBeVisible() =
        Formatter.getTodayCode() !in Formatter.getDayCodeFromDateTime(date)..Formatter.getDayCodeFromDateTime(date.plusDays(if (daily) 0 else 6))

    override fun refreshFragmentEvents() {
        // load rebuilds every page and re-centres on date, which holds the shown period, so the
        // user stays on the same week or day.
        if (view != null) load()
    }
}

/**
 * Adds nothing to WeekFragmentsHolder; the day view comes from the from_daily_view argument, not
 * from this class.
 */
class DayFragmentsHolder : WeekFragmentsHolder()
