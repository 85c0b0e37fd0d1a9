/*
 * Fills the month widget off the main thread. It reads 42 days with their events through
 * getWidgetMonthDays and builds one cell per day, with a view per event. The cells go seven to a
 * row into six row containers, and the result is pushed to every widget id. Days outside the
 * current month are dimmed, and each cell opens its day.
 */
package com.galrifen.calendar.helpers

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getFirstDayOfWeek
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.views.on
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.helpers.ensureBackgroundThread
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

// the month widget: six weeks of days from the week start, each day with its events; a tapped day opens it
class MyWidgetMonthlyProvider : AppWidgetProvider() {
    /**
     * Six rows of seven cells hold the 42 days: cell i goes to rows[i / 7], so cell 15 lands in
     * rows[2].
     */
    private val rows = intArrayOf(R.id.F8, R.id.G8, R.id.H8, R.id.I8, R.id.J8, R.id.K8)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Runs in the background because getWidgetMonthDays queries the event database.
        ensureBackgroundThread {
            val now = getNow()
            val textColor = context.config.widgetDateTextColor
            val views = RemoteViews(context.packageName, R.layout.widgets_month).apply {
                setInt(R.id.w0, "setBackgroundColor", context.config.widgetBgColor)
                setTextViewText(R.id.Ze, Formatter.getMonthTitle(context, Formatter.getDayCodeFromDateTime(now)))
                setTextColor(R.id.Ze, textColor)
                // Clearing the rows first means the pushed layout holds only the cells added
                // below.
                rows.forEach { removeAllViews(it) }
            }
            context.getWidgetMonthDays(now).forEachIndexed { i, (day, events) ->
                val code = Formatter.getDayCodeFromDateTime(day)
                val cell = RemoteViews(context.packageName, R.layout.widgets_day)
                cell.setTextViewText(R.id.vg, day.dayOfMonth.toString())
                // Days from other months use the text colour at a quarter of its alpha.
                cell.setTextColor(R.id.vg, if (day.monthOfYear == now.monthOfYear) textColor else textColor.adjustAlpha(0.25f))
                events.forEach {
                    val chip = RemoteViews(context.packageName, R.layout.l0)
                    chip.setTextViewText(R.id.U1, it.title)
                    chip.setInt(R.id.U1, "setBackgroundColor", it.color)
                    cell.addView(R.id.Y0, chip)
                }
                cell.setOnClickPendingIntent(R.id.Y0, context.getWidgetDayIntent(code))
                views.addView(rows[i / 7], cell)
            }
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }
}

// the 42 days a month widget shows, from the week start on or before the 1st, each with its events (call off the main thread)
fun Context.getWidgetMonthDays(now: DateTime): List<Pair<DateTime, ArrayList<Event>>> {
    // The parsed week start keeps its wall-clock fields but is placed in the default zone.
    val first = DateTime.parse(getFirstDayOfWeek(now.withDayOfMonth(1))).withZoneRetainFields(DateTimeZone.getDefault())
    // One query covers all 42 days and ends one second before the 43rd day begins, so the
    // inclusive bound stays inside the grid.
    val events = eventsHelper.getEventsInRange(first.seconds(), first.plusDays(42).seconds() - 1)
    return (0 until 42).map { i -> first.plusDays(i) to events.on(first.plusDays(i)) }
}
