package com.galrifen.calendar.services

import android.content.Intent
import android.widget.RemoteViewsService
import com.galrifen.calendar.adapters.EventListWidgetAdapter

// gives the list widget (MyWidgetListProvider) its rows
class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent) = EventListWidgetAdapter(applicationContext)
}
