/*
 * Shows a snooze-time picker preset to the saved snooze time. On a choice it saves the new time,
 * reschedules the reminder of the event whose id came in the intent, and then closes without
 * animation; cancelling also closes it.
 */
package com.galrifen.calendar.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.rescheduleEventReminder
import com.tools.calendar.extensions.showPickSecondsDialog
import com.tools.calendar.helpers.ensureBackgroundThread

class SnoozeReminderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPickSecondsDialog(
            config.snoozeTime,
            true,
            cancelCallback = ::dismiss,
            callback = { snoozeTime ->


                ensureBackgroundThread {
                    val id = intent.getLongExtra("event_id", 0L)
                    val event = eventsDB.getEventWithId(id)
                    // The picked value is divided by 60 both for storage and for rescheduling, so
                    // a pick of 600 becomes 10.
                    config.snoozeTime = snoozeTime / 60
                    rescheduleEventReminder(event, snoozeTime / 60)




                    runOnUiThread {
                        finishWithTransition()
                    }
                }


            }
        )
    }


    fun finishWithTransition() {
        finish()

        // Zero for both resources turns off the exit animation.
        overridePendingTransition(0, 0)
    }

    fun dismiss() {
        finishWithTransition()
    }
}
