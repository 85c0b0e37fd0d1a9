/*
 * Both setReminder and the receiver read the database on a new thread. Each alarm carries "from",
 * the time it was scheduled. When the alarm fires, the receiver notifies every reminder whose time
 * falls in (from, now], then calls setReminder again.
 */
package com.galrifen.calendar.notes.utils

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.DrawingActivity
import com.galrifen.calendar.notes.activity.NoteDetailsActivity
import com.galrifen.calendar.notes.activity.TaskDetailsActivity
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.repository.TaskRepository

/**
 * Keeps one alarm per kind ("note" or "task") set at the earliest reminder time still ahead; when it
 * fires, the receiver shows the due reminders and sets the next alarm.
 */
class ReminderNotificationUtils {

    /**
     * context must be non-null because of the !!. The work runs on a new thread with the
     * application context.
     */
    fun setReminder(context: Context?, fired: Boolean, type: String) {
        val appContext = context!!.applicationContext
        Thread {
            val now = System.currentTimeMillis()
            val times = if (type == "note") NoteRepository(appContext).getAllNotesSync()!!.filter { it.isReminder }.map { it.noteRemindTime }
            else TaskRepository(appContext).getAllTasksSync()!!.filter { it.isReminder }.map { it.taskRemindTime }
            // Only times strictly after now count. For example, with now=1000 and times [900,
            // 1000, 1500, 1200], the result is 1200. The result is null when no time is later than
            // now.
            val next = times.filter { it > now }.minOrNull()
            val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code is the type's hash and the target is the same receiver, so each
            // call matches the earlier PendingIntent. FLAG_UPDATE_CURRENT then refreshes its
            // "from" extra, and the new alarm replaces the old one for that type.
            val pending = PendingIntent.getBroadcast(appContext, type.hashCode(),
                Intent(appContext, ReminderReceiver::class.java).putExtra("type", type).putExtra("from", now),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // AlarmManager.set may deliver late; the (from, now] window still picks up every
            // reminder that came due in the meantime.
            if (next == null) alarmManager.cancel(pending) else alarmManager.set(AlarmManager.RTC_WAKEUP, next, pending)
        }.start()
    }

    class ReminderReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing type is treated as "note".
            val type = intent.getStringExtra("type") ?: "note"
            val from = intent.getLongExtra("from", 0L)
            // goAsync keeps the broadcast alive while the thread works. finish() must be called
            // once the thread is done.
            val result = goAsync()
            Thread {
                val now = System.currentTimeMillis()
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(NotificationChannel("notes_reminder", type, NotificationManager.IMPORTANCE_HIGH))
                if (type == "note") {
                    // The window excludes from and includes now. For example, with from=1000 and
                    // now=5000, a reminder at 1000 is skipped and reminders from 1001 to 5000 are
                    // shown.
                    NoteRepository(context).getAllNotesSync()!!.filter { it.isReminder && it.noteRemindTime in (from + 1)..now }.forEach {
                        // Sketch notes open DrawingActivity; other notes open NoteDetailsActivity.
                        val open = Intent(context, if (it.isSketch) DrawingActivity::class.java else NoteDetailsActivity::class.java)
                            .putExtra("intent_task_note", it).putExtra("PARAM_FROM_NOTIFICATION", true)
                        notify(context, manager, it.id, it.noteTittle, open)
                    }
                } else {
                    TaskRepository(context).getAllTasksSync()!!.filter { it.isReminder && it.taskRemindTime in (from + 1)..now }.forEach {
                        val open = Intent(context, TaskDetailsActivity::class.java)
                            .putExtra("intent_for_task", it).putExtra("PARAM_FROM_NOTIFICATION", true)
                        // Task notifications use the negated id so they do not share ids with
                        // notes: note 7 posts as 7, task 7 posts as -7.
                        notify(context, manager, -it.id, it.taskTittle, open)
                    }
                }
                // Rescheduling takes a fresh current time, so the next alarm is set after every
                // reminder just shown.
                ReminderNotificationUtils().setReminder(context, true, type)
                result.finish()
            }.start()
        }

        private fun notify(context: Context, manager: NotificationManager, id: Int, title: String?, open: Intent) {
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The notification id doubles as the request code, so each reminder gets its own
            // PendingIntent instead of overwriting another reminder's.
            val pending = PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            manager.notify(id, NotificationCompat.Builder(context, "notes_reminder")
                .setSmallIcon(R.drawable.H).setContentTitle(title).setAutoCancel(true).setContentIntent(pending).build())
        }
    }
}
