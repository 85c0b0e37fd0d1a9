/*
 * The stop button only stops RecordingService; encoding starts when the local
 * "notes-recording-stopped" broadcast arrives. A timer shows the elapsed time, and the ringer is
 * muted for the recording and restored on encode and on destroy.
 */
package com.galrifen.calendar.notes.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.encoders.EncoderInfo
import com.galrifen.calendar.notes.encoders.FileEncoder
import com.galrifen.calendar.notes.encoders.FormatWAV
import com.galrifen.calendar.notes.encoders.Sound
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.recording.RecordingService
import com.galrifen.calendar.notes.recording.Storage
import com.galrifen.calendar.notes.utils.AppUtils
import java.io.File

/**
 * Records from the microphone until stop, then encodes the samples to a .wav in the note or task
 * audio folder and returns it as the first audio path of a model (intent_for_task / intent_task_note).
 */
class AudioRecordingActivity : BaseActivity() {
    /**
     * Set from the PARAM_FROM_TASK extra; chooses the task or note audio folder, the model type
     * and the result extra key.
     */
    private var fromTask = false
    private var startTime = 0L
    private lateinit var sound: Sound
    private lateinit var timerText: TextView
    private val timerHandler = Handler(Looper.getMainLooper())
    /**
     * Shows the time since startTime and posts itself again every 1000 ms until its callbacks are
     * removed.
     */
    private val timer = object : Runnable {
        override fun run() {
            timerText.text = AppUtils.formatDuration(this@AudioRecordingActivity, System.currentTimeMillis() - startTime)
            timerHandler.postDelayed(this, 1000)
        }
    }

    private val stoppedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            encode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notes_recording)
        fromTask = intent.getBooleanExtra("PARAM_FROM_TASK", false)
        timerText = findViewById(R.id.notes_timer)
        sound = Sound(this)
        // Registered before the service starts, so no stop broadcast can arrive while nothing
        // listens.
        LocalBroadcastManager.getInstance(this).registerReceiver(stoppedReceiver, IntentFilter("notes-recording-stopped"))
        findViewById<Button>(R.id.notes_record).setOnClickListener { stopService(Intent(this, RecordingService::class.java)) }
        // Muted before recording starts; restoreRingerMode in encode and onDestroy undoes it.
        sound.mute()
        startTime = System.currentTimeMillis()
        startService(Intent(this, RecordingService::class.java))
        timerHandler.post(timer)
    }

    private fun encode() {
        // Stops the timer, leaving the last shown duration on screen.
        timerHandler.removeCallbacks(timer)
        sound.restoreRingerMode()
        val dir = if (fromTask) AppUtils.getTaskAudioDir() else AppUtils.getNoteAudioDir()
        AppUtils.createDirectory(dir)
        // Named by the current time in milliseconds, so recordings get distinct names unless two
        // finish in the same millisecond.
        val output = File(dir, "${System.currentTimeMillis()}.wav")
        val info = EncoderInfo(1, RecordingService.SAMPLE_RATE, 16)
        // Reads the samples stored at Storage(this).outputFile. The second callback returns the
        // model with RESULT_OK; the third finishes without setResult, which the caller sees as
        // RESULT_CANCELED.
        FileEncoder(this, Storage(this).outputFile, FormatWAV(info, output)).start(Runnable {}, {
            val result = Intent()
            if (fromTask) result.putExtra("intent_for_task", TaskModel().apply { taskAudioPath = arrayListOf(output.path) })
            else result.putExtra("intent_task_note", NoteModel().apply { noteAudioPath = arrayListOf(output.path) })
            setResult(Activity.RESULT_OK, result)
            finish()
        }, { finish() })
    }

    /**
     * Covers leaving before stop: halts the timer, unregisters the receiver, stops the service and
     * restores the ringer.
     */
    override fun onDestroy() {
        timerHandler.removeCallbacks(timer)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stoppedReceiver)
        stopService(Intent(this, RecordingService::class.java))
        sound.restoreRingerMode()
        super.onDestroy()
    }
}
