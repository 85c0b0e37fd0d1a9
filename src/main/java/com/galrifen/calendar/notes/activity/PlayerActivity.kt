/*
 * Plays one or more audio recordings passed in through intent extras, with a seek bar, a
 * play/pause toggle, previous/next navigation that wraps around, and delete after confirmation.
 * onCreate binds the views and then calls loadPlaylist, which fills the files and durations lists
 * and picks currentIndex. playSong then points the one shared MediaPlayer at the chosen file. A
 * Handler re-posts progressRunnable every 100 ms to refresh the time labels and seek bar, and
 * seek-bar touches stop that loop and seek by percentage. A successful delete ends the activity
 * with RESULT_OK and extras saying which index or mode was removed.
 */
package com.galrifen.calendar.notes.activity

import com.tools.calendar.extensions.toast
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.recording.Storage
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.Utilities
import engine.app.analytics.EngineAnalyticsConstant
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity is its own seek-bar and completion listener; onCreate registers it on both the
 * SeekBar and the MediaPlayer.
 */
class PlayerActivity : BaseActivity(), SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener {
    private var fromTts = false
    private lateinit var utils: Utilities
    private var storage: Storage? = null
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var progressBar: SeekBar
    private lateinit var previousButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var currentDurationLabel: TextView
    private lateinit var totalDurationLabel: TextView
    private lateinit var pauseButton: ImageButton
    /**
     * Created during construction with the current thread's Looper, so posted runnables run on the
     * main thread, where views may be updated.
     */
    private val progressHandler = Handler()
    /**
     * files and durations are filled together, so index i matches in both. The exception is
     * text-to-speech mode, where durations stays empty if MediaPlayer.create returns null;
     * showFileInfo and onCreate check for that case.
     */
    private val files: MutableList<File> = mutableListOf<File>()
    private val durations: MutableList<Int> = ArrayList()
    /**
     * Stays -1 until loadPlaylist sets it; onCreate finishes when it is still -1.
     */
    private var currentIndex = -1

    /**
     * Reschedules itself: each run posts itself again after 100 ms. It keeps running until
     * removeCallbacks is called in onStartTrackingTouch, onStopTrackingTouch or onDestroy, and
     * playback completion does not stop it.
     */
    private val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val totalDuration = mediaPlayer!!.duration.toLong()
            val currentDuration = mediaPlayer!!.currentPosition.toLong()

            // Displaying Total Duration time
            totalDurationLabel.text = "" + utils.formatTime(totalDuration)
            // Displaying time completed playing
            currentDurationLabel.text = "" + utils.formatTime(currentDuration)

            // Updating progress bar
            val progress = utils.percentage(currentDuration, totalDuration)
            progressBar.progress = progress
            progressHandler.postDelayed(this, 100)
        }
    }

    /**
     * The delete confirmation is wrapped in a Runnable; the delete icon's click handler in
     * onCreate pauses playback first and then calls run directly on the UI thread.
     */
    private val deleteRunnable: Runnable = object : Runnable {
        private fun deleteFile(file: File, activity: PlayerActivity, dialogInterface: DialogInterface, which: Int) {
            // The entry is removed and the activity closed only when delete returns true;
            // otherwise the list, the result and the open activity stay as they were.
            if (file.delete()) {
                activity.files.removeAt(activity.currentIndex)
                toast(resources.getString(com.application.appsrc.R.string.R))

                // The launching intent is reused as the result data. In playlist mode the caller
                // receives the removed index; in single-file mode it receives the text-to-speech
                // flag instead.
                if (!activity.fromTts) {
                    activity.intent.putExtra("PARAM_SONG_INDEX", activity.currentIndex)
                } else {
                    activity.intent.putExtra("PARAM_FROM_PLAYER_TTS", true)
                }

                activity.setResult(Activity.RESULT_OK, activity.intent)
                dialogInterface.dismiss()
                activity.finish()
            }
        }

        private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

        override fun run() {
            // The file to delete is captured here, when the dialog is built, and its name is shown
            // in the message.
            val file = files[currentIndex]
            val builder = AlertDialog.Builder(this@PlayerActivity)
            builder.setTitle(com.application.appsrc.R.string.P)
            builder.setMessage("..." + ("\\" + file.name))
            builder.setPositiveButton(resources.getString(com.application.appsrc.R.string.E3)) { dialogInterface: DialogInterface, which: Int -> deleteFile(file, this@PlayerActivity, dialogInterface, which) }
            builder.setNegativeButton(resources.getString(com.application.appsrc.R.string.f1)) { dialogInterface: DialogInterface, which: Int -> dismissDialog(dialogInterface, which) }
            builder.show()
        }
    }

    /**
     * Pauses only if something is playing, and clears the button's selected state, which playSong
     * and the toggle handler keep equal to "playing". Called from onPause and before the delete
     * dialog.
     */
    fun pausePlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                pauseButton.isSelected = false
            }
        }
    }

    /**
     * Wraps forward: with 3 files, index 2 goes to 0. On an empty list the index becomes 0, and
     * playSong then does nothing.
     */
    fun playNext() {
        if (currentIndex < files.size - 1) {
            currentIndex += 1
        } else {
            currentIndex = 0
        }
        playSong(currentIndex)
    }

    /**
     * Wraps backward: with 3 files, index 0 goes to 2.
     */
    fun playPrevious() {
        if (currentIndex > 0) {
            currentIndex -= 1
        } else {
            currentIndex = files.size - 1
        }
        playSong(currentIndex)
    }

    /**
     * Does nothing on an empty list. The shared player is reset to idle so that setDataSource is
     * allowed again. prepare is synchronous, so the file is opened on the UI thread. If any of the
     * three caught exceptions occurs, a toast is shown and the progress loop is not scheduled.
     */
    fun playSong(songIndex: Int) {
        if (files.size > 0) {
            showFileInfo(songIndex)
            try {
                mediaPlayer!!.reset()
                mediaPlayer!!.setDataSource(files[songIndex].absolutePath)
                mediaPlayer!!.prepare()
                mediaPlayer!!.start()
                pauseButton.isSelected = true
                // The bar restarts at 0 on the 0..100 scale before the update loop is posted.
                progressBar.progress = 0
                progressBar.max = 100
                scheduleProgressUpdate()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                toast("Cannot play this recording")
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                toast("Cannot play this recording")
            } catch (e: IOException) {
                e.printStackTrace()
                toast("Cannot play this recording")
            }
        }
    }

    /**
     * Shows the name and modification time for the given index. The duration and size line is
     * rewritten only when a duration was recorded for that index; otherwise the earlier text
     * remains.
     */
    private fun showFileInfo(index: Int) {
        val file = files[index]
        findViewById<TextView>(R.id.r).text = file.name
        // In this pattern hh is the 12-hour clock and aaa is the AM/PM marker.
        findViewById<TextView>(R.id.t).text = SimpleDateFormat("dd/MM/yyyy | hh.mm aaa").format(Date(file.lastModified()))
        if (index < durations.size) {
            findViewById<TextView>(R.id.s).text = AppUtils.formatDuration(this@PlayerActivity, durations[index].toLong()) + " | " + AppUtils.formatFileSize(this@PlayerActivity, file.length())
        }
    }

    /**
     * The path-list extra must be present even in text-to-speech mode, because the non-null cast
     * runs before the mode check.
     */
    private fun loadPlaylist() {
        files.clear()
        durations.clear()

        val list: MutableList<String> = intent.getSerializableExtra("PARAM_FROM_PLAYER") as MutableList<String>
        val path = intent.getStringExtra("PARAM_FROM_PLAY_AUDIO_PATH")
        fromTts = intent.getBooleanExtra("PARAM_FROM_PLAYER_TTS", false)
        println("PlayerActivity.scan " + list.size + " " + path + " " + fromTts)
        if (fromTts) {
            // A single text-to-speech recording is played
            val file = File(path)
            val mediaPlayer: MediaPlayer? = MediaPlayer.create(this, Uri.fromFile(file))
            files.add(file)
            // In this mode currentIndex is always 0, since the list holds only one file. A
            // duration is added only if MediaPlayer.create could open the file.
            currentIndex = files.indexOf(file)
            mediaPlayer?.let {
                val duration = it.duration
                it.release()
                durations.add(duration)
            }
            return
        }
        // With no paths, currentIndex stays -1 and onCreate finishes.
        if (list.size <= 0) {
            return
        }

        for (filePath in list) {
            val file = File(filePath)
            // Paths that are not regular files are skipped silently, and files the player cannot
            // open are logged and skipped, so files may end up shorter than the incoming list.
            if (file.isFile) {
                val player = MediaPlayer.create(this@PlayerActivity, Uri.fromFile(file))
                if (player != null) {
                    val duration = player.duration
                    player.release()
                    files.add(file)
                    durations.add(duration)
                } else {
                    Log.e("", file.toString())
                }
            }
        }

        // Selects the file whose absolute path is contained in the path extra. If several match,
        // the last one wins; if none match, currentIndex stays -1 and onCreate finishes.
        for (file in files) {
            if (path!!.contains(file.absolutePath)) {
                currentIndex = files.indexOf(file)
                println("<<<PlayerActivity.scan $currentIndex ${file.path}")
            }
        }

        // Next and previous are tinted and wired only when more than one path was passed in. The
        // check uses the incoming list's size, not the size of files after filtering.
        if (list.size > 1) {
            nextButton.setColorFilter(
                ContextCompat.getColor(
                    this@PlayerActivity, app.pnd.adshandler.R.color.d
                ), PorterDuff.Mode.SRC_IN
            )
            previousButton.setColorFilter(
                ContextCompat.getColor(
                    this@PlayerActivity, app.pnd.adshandler.R.color.d
                ), PorterDuff.Mode.SRC_IN
            )
            nextButton.setOnClickListener { view: View? -> playNext() }

            previousButton.setOnClickListener { view: View? -> playPrevious() }
        }
    }

    /**
     * Only the play button is reset here; the progress loop keeps posting.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        pauseButton.isSelected = false
    }

    /**
     * The button views must be bound before loadPlaylist runs, because loadPlaylist tints and
     * wires next and previous.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        this.setContentView(R.layout.m)

        findViewById<ImageView>(R.id.Y5).setOnClickListener {
            onBackPressed()
        }

        currentDurationLabel = findViewById<TextView>(R.id.u9)
        totalDurationLabel = findViewById<TextView>(R.id.r9)
        progressBar = findViewById<SeekBar>(R.id.t9)
        pauseButton = findViewById<ImageButton>(R.id.s9)
        nextButton = findViewById<ImageView>(R.id.p9)
        previousButton = findViewById<ImageView>(R.id.v9)

        mediaPlayer = MediaPlayer()
        utils = Utilities()
        storage = Storage(this@PlayerActivity)

        loadPlaylist()
        if (currentIndex < 0) { finish(); return }
        val dateFormat = SimpleDateFormat("dd/MM/yyyy | hh.mm aaa")
        val format = dateFormat
            .format(Date(files[currentIndex].lastModified()))
        SimpleDateFormat("HH:mm aaa")
            .format(Date(files[currentIndex].lastModified()))
        findViewById<TextView>(R.id.r).text = files[currentIndex].name
        findViewById<TextView>(R.id.t).text = format

        // This guard covers text-to-speech mode, where durations may be empty; when it is
        // non-empty there, index 0 is valid.
        if (durations.isNotEmpty()) {
            val view = findViewById<TextView>(R.id.s)
            view.text = AppUtils.formatDuration(this@PlayerActivity, durations[currentIndex].toLong()) + " | " + AppUtils.formatFileSize(this@PlayerActivity, files[currentIndex].length())
        }

        progressBar.setOnSeekBarChangeListener(this)
        // Set after loadPlaylist and before the first playSong, so completion of the first track
        // is reported.
        mediaPlayer!!.setOnCompletionListener(this)

        playSong(currentIndex)
        findViewById<ImageView>(R.id.y6).setOnClickListener { view: View? ->
            pausePlayback()
            deleteRunnable.run()
        }

        findViewById<LinearLayout>(R.id.M7).addView(getBannerView(this, EngineAnalyticsConstant.getBannerPlacement()))

        // Toggles between pause and start and keeps the view's selected state equal to "playing".
        pauseButton.setOnClickListener(View.OnClickListener { view: View ->
            if (mediaPlayer!!.isPlaying) {
                if (mediaPlayer != null) {
                    mediaPlayer!!.pause()
                    view.isSelected = false
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                    view.isSelected = true
                }
            }
        })
    }

    /**
     * Removing the callbacks before release stops a pending progressRunnable from reading a
     * released player.
     */
    public override fun onDestroy() {
        super.onDestroy()
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer!!.release()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    /**
     * Drag positions are not applied live; a seek happens once, in onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    /**
     * Stops the loop so it does not overwrite the bar while the user drags.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * Converts the bar's 0..100 value back to milliseconds with percentToDuration, seeks there,
     * and restarts the update loop.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        progressHandler.removeCallbacks(progressRunnable)
        val totalDuration = mediaPlayer!!.duration
        mediaPlayer!!.seekTo(utils.percentToDuration(seekBar.progress, totalDuration))
        scheduleProgressUpdate()
    }

    /**
     * The first refresh comes 100 ms after this call; the runnable posts itself again after that.
     */
    fun scheduleProgressUpdate() {
        progressHandler.postDelayed(progressRunnable, 100)
    }

}
