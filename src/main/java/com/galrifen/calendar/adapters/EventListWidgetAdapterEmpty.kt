/*
 * Supplies a widget collection that has no rows. getCount reports zero and every lifecycle
 * callback does nothing, so the host list stays empty.
 */
package com.galrifen.calendar.adapters

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.galrifen.calendar.events.month.schedule.hinducalendar.R

class EventListWidgetAdapterEmpty(private val context: Context) : RemoteViewsService.RemoteViewsFactory {
    override fun onCreate() {}
    override fun onDataSetChanged() {}
    override fun onDestroy() {}

    override fun getCount() = 0
    override fun hasStableIds() = true
    /**
     * Returns a fresh layout l0 view for any position, with no event data bound to it.
     */
    override fun getViewAt(position: Int) = RemoteViews(context.packageName, R.layout.l0)
    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount() = 1
    override fun getItemId(position: Int) = 0L
}
