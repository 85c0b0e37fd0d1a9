/*
 * Posts a low-importance notification and puts the service in the foreground. On the first start
 * it deletes the raw recording file and starts a RecordingThread with SAMPLE_RATE and SAMPLE_RATE
 * / 10 (1600) among its arguments. Later starts while a thread exists only repost the
 * notification. onDestroy interrupts the thread. onRecordingStopped announces the end with the
 * local broadcast "notes-recording-stopped".
 */
package com.galrifen.calendar.notes.recording

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R

// Foreground service that runs the RecordingThread until it is stopped.
class RecordingService : Service() {
    private var thread: RecordingThread? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists does not add a second one, so this call can run
        // on every start.
        manager.createNotificationChannel(NotificationChannel("notes_recording", getString(R.string.notes_record), NotificationManager.IMPORTANCE_LOW))
        startForeground(1, NotificationCompat.Builder(this, "notes_recording").setSmallIcon(R.drawable.H)
            .setContentTitle(getString(R.string.notes_record)).build())
        if (thread == null) {
            // The file is deleted before the thread starts, so a new recording does not begin with
            // the previous session's samples.
            Storage(this).outputFile.delete()
            thread = RecordingThread(this, 0, SAMPLE_RATE, 0, SAMPLE_RATE / 10, 0)
            thread!!.start()
        }
        // START_NOT_STICKY means the system does not restart the service if it is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        thread?.interrupt()
        thread = null
        super.onDestroy()
    }

    companion object {
        const val SAMPLE_RATE = 16000

        fun onRecordingStopped(context: Context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("notes-recording-stopped"))
        }
    }
}
