/*
 * Draws today's short date, then the weekday with year, on one RemoteViews in the saved widget
 * colours and applies it to every placed widget. Also provides the helper that builds the pending
 * intent opening a given day.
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

// the date widget: today's date in the colours WidgetDateConfigureActivity saves; a tap opens today
class MyWidgetDateProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val textColor = context.config.widgetDateTextColor
        val views = RemoteViews(context.packageName, R.layout.widgets_date).apply {
            setInt(R.id.u0, "setBackgroundColor", context.config.widgetBgColor)
            setTextViewText(R.id.Pg, Formatter.formatWidgetTitle())
            setTextViewText(R.id.Yg, Formatter.formatWidgetSubtitle())
            setTextColor(R.id.Pg, textColor)
            setTextColor(R.id.Yg, textColor)
            // Tapping opens the day code that was today at the time of this update.
            setOnClickPendingIntent(R.id.u0, context.getWidgetDayIntent(Formatter.getTodayCode()))
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}

// MainActivity.handleIntentExtras opens the day given in day_code
fun Context.getWidgetDayIntent(dayCode: String): PendingIntent {
    val intent = Intent(this, MainActivity::class.java).putExtra("day_code", dayCode)
    // Using the day code as the request code gives each day its own PendingIntent, and
    // FLAG_UPDATE_CURRENT refreshes the extras when the same day is requested again. An
    // eight-digit code fits in an Int.
    return PendingIntent.getActivity(this, dayCode.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
