/*
 * Each delivery calls syncCalDAVIfEnabled with true and an empty callback, so this receiver does
 * nothing once that call returns.
 */
package com.galrifen.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrifen.calendar.extensions.syncCalDAVIfEnabled

/** The periodic device-calendar sync alarm. */
class CalDAVSyncReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = context.syncCalDAVIfEnabled(true) {}
}
