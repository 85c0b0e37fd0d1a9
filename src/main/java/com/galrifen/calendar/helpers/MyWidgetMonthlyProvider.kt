package com.galrifen.calendar.helpers

import android.appwidget.AppWidgetProvider

// the app's home-screen widget; ContextKt sends it APPWIDGET_UPDATE (drawing comes with the widgets)
class MyWidgetMonthlyProvider : AppWidgetProvider()
