/*
 * Feeds the home-screen list widget. Each data refresh loads events from the start of today to a
 * year from now and flattens them with getListItems into event rows mixed with day and month
 * header rows. getViewAt then turns one item into a single-text-view row. Refresh and display
 * share only the items list.
 */
package com.galrifen.calendar.adapters

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getListItems
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.YEAR_SECONDS
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListItem
import com.galrifen.calendar.models.ListSectionDay
import com.galrifen.calendar.models.ListSectionMonth
import com.tools.calendar.extensions.getContrastColor

// the list widget's rows: the coming year's events under their month and day headers
class EventListWidgetAdapter(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    private var items = ArrayList<ListItem>()

    override fun onCreate() {}
    override fun onDestroy() {}

    /**
     * Runs on each widget data refresh. The window starts at the start of today rather than now,
     * so events earlier today stay listed, and it ends a year after the current moment.
     */
    override fun onDataSetChanged() {
        val from = Formatter.getStartOfDay(Formatter.getTodayCode())
        items = context.getListItems(context.eventsHelper.getEventsInRange(from, getNowSeconds() + YEAR_SECONDS))
    }

    override fun getCount() = items.size
    override fun hasStableIds() = false
    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount() = 1
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Every row uses the same layout. The date colour and a transparent background (0) are set
     * first so that header rows get them. The event branch then overrides both with the event's
     * colour and a contrasting text colour.
     */
    override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.l0).apply {
        setTextColor(R.id.U1, context.config.widgetDateTextColor)
        setInt(R.id.U1, "setBackgroundColor", 0)
        when (val item = items[position]) {
            is ListEvent -> {
                // All-day events show only the title; timed ones get the start time and two spaces
                // in front of it.
                val time = if (item.isAllDay) "" else Formatter.getTime(context, item.startTS) + "  "
                setTextViewText(R.id.U1, "$time${item.title}")
                setInt(R.id.U1, "setBackgroundColor", item.color)
                setTextColor(R.id.U1, item.color.getContrastColor())
                // These extras are filled into the list's click intent template, so the opened
                // screen learns both the event id and which occurrence was tapped.
                setOnClickFillInIntent(R.id.U1, Intent().putExtra("event_id", item.id).putExtra("event_occurrence_ts", item.startTS))
            }
            is ListSectionDay -> setTextViewText(R.id.U1, item.title)
            is ListSectionMonth -> setTextViewText(R.id.U1, item.title)
        }
    }
}
