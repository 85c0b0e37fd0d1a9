/*
 * Hands each delivery to the context's exportEventsIfDue. This receiver does not call goAsync.
 */
package com.galrifen.calendar.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrifen.calendar.extensions.exportEventsIfDue

/** The daily backup alarm. */
class AutomaticBackupReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = context.exportEventsIfDue()
}
