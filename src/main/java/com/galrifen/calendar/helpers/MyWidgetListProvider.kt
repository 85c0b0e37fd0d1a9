/*
 * Builds the list widget's frame with its title and colours, binds its collection to WidgetService
 * and sets a click template. It then tells the manager to reload the collection's data.
 */
package com.galrifen.calendar.helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.services.WidgetService

// the event list widget: its rows come from WidgetService; a tapped event opens through MainActivity
class MyWidgetListProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The template carries no extras; each row's fill-in intent adds them on tap.
        val template = Intent(context, MainActivity::class.java)
        val views = RemoteViews(context.packageName, R.layout.widgets_list).apply {
            setInt(R.id.x0, "setBackgroundColor", context.config.widgetBgColor)
            setTextViewText(R.id.d9, Formatter.formatWidgetTitle())
            setTextColor(R.id.d9, context.config.widgetDateTextColor)
            setRemoteAdapter(R.id.Rg, Intent(context, WidgetService::class.java))
            setEmptyView(R.id.Rg, R.id.c9)
            // FLAG_MUTABLE is needed because the rows' fill-in intents are merged into this
            // template.
            setPendingIntentTemplate(R.id.Rg, PendingIntent.getActivity(context, 0, template, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
        // Without this the collection keeps its previous rows and only the frame is redrawn.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.Rg)
    }
}
