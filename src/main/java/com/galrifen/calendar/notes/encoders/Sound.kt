/*
 * Silences the ringer and later puts it back, but only while the "silence" preference is on. mute
 * stores the ringer mode it found so that restoreRingerMode can return to it. If the ringer was
 * already silent, mute stores -1 and restoreRingerMode then changes nothing. restoreRingerMode
 * relies on the value mute stored, so mute must run first.
 */
package com.galrifen.calendar.notes.encoders

import android.content.Context
import android.media.AudioManager
import android.preference.PreferenceManager

class Sound(val context: Context) {
    private var previousRingerMode = 0

    fun mute() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        println("checking Sound.silent ")
        if (prefs.getBoolean("silence", false)) {
            println("checking Sound.silent inside ")
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            previousRingerMode = audioManager.ringerMode
            if (previousRingerMode == AudioManager.RINGER_MODE_SILENT) {
                previousRingerMode = -1
                return
            }
            // Setting the ring volume to its current value leaves the level unchanged, but with
            // FLAG_SHOW_UI it shows the volume panel.
            audioManager.setStreamVolume(
                AudioManager.STREAM_RING,
                audioManager.getStreamVolume(AudioManager.STREAM_RING),
                AudioManager.FLAG_SHOW_UI
            )
            audioManager.ringerMode = AudioManager.RINGER_MODE_SILENT
        }
    }

    fun restoreRingerMode() {
        if (previousRingerMode == -1) return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (prefs.getBoolean("silence", false)) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Restores only while the ringer is still silent, so a mode set by someone else in
            // between is kept.
            if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                audioManager.ringerMode = previousRingerMode
                audioManager.setStreamVolume(
                    AudioManager.STREAM_RING,
                    audioManager.getStreamVolume(AudioManager.STREAM_RING),
                    AudioManager.FLAG_SHOW_UI
                )
            }
        }
    }
}
