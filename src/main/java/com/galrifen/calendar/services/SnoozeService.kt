package com.galrifen.calendar.services

import android.app.IntentService
import android.content.Intent
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.rescheduleEventReminder

/** The notification's Snooze action: the reminder comes back after the snooze time. */
class SnoozeService : IntentService("Snooze") {
    override fun onHandleIntent(intent: Intent?) {
        val id = intent?.getLongExtra("event_id", -1L) ?: return
        rescheduleEventReminder(eventsDB.getEventWithId(id), config.snoozeTime)
    }
}
