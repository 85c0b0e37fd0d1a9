/*
 * An IntentService that handles each intent on its worker thread. It ignores any action other than
 * ACTION_MARK_COMPLETED, looks up the event by event_id, and marks it completed only if the event
 * is found.
 */
package com.galrifen.calendar.services

import android.app.IntentService
import android.content.Intent
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.setEventCompleted

/** The task notification's Done action. */
class MarkCompletedService : IntentService("MarkCompleted") {
    override fun onHandleIntent(intent: Intent?) {
        if (intent?.action != "ACTION_MARK_COMPLETED") return
        val task = eventsDB.getEventWithId(intent.getLongExtra("event_id", -1L)) ?: return
        setEventCompleted(task, true)
    }
}
