/*
 * The event is looked up on a background thread while goAsync holds the broadcast open, and
 * finish() runs after the lookup.
 */
package com.galrifen.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.notifyEvent
import com.tools.calendar.helpers.ensureBackgroundThread

/** A reminder alarm: posts the notification of the event it names (event_id). */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The id is -1 when the extra is missing. An id with no matching event gives null, and no
        // notification is posted.
        val id = intent.getLongExtra("event_id", -1L)
        val result = goAsync()
        ensureBackgroundThread {
            context.eventsDB.getEventWithId(id)?.let { context.notifyEvent(it) }
            result.finish()
        }
    }
}
