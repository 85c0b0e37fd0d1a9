package com.galrifen.calendar.notes.encoders

import android.content.Context
import android.media.AudioManager
import android.preference.PreferenceManager

class Sound(val context: Context) {
    private var previousRingerMode = 0

    /**
     * Acts only when the "silence" preference is on. It saves the current ringer mode so
     * restoreRingerMode can put it back.
     */
    fun mute() {
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        println("checking Sound.silent ")
        if (shared.getBoolean("silence", false)) {
            println("checking Sound.silent inside ")
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            previousRingerMode = am.ringerMode
            if (previousRingerMode == AudioManager.RINGER_MODE_SILENT) {
                // -1 marks that the phone was already silent, so restoreRingerMode leaves it
                // alone.
                previousRingerMode = -1
                return
            }
            // Sets the ring volume to its own current level, so the only effect is showing the
            // volume UI.
            am.setStreamVolume(
                AudioManager.STREAM_RING,
                am.getStreamVolume(AudioManager.STREAM_RING),
                AudioManager.FLAG_SHOW_UI
            )
            am.ringerMode = AudioManager.RINGER_MODE_SILENT
        }
    }

    fun restoreRingerMode() {
        if (previousRingerMode == -1) return
        val shared = PreferenceManager.getDefaultSharedPreferences(context)
        if (shared.getBoolean("silence", false)) {
            val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Restores only if the phone is still silent, so a mode the user picked in the
            // meantime is kept.
            if (am.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                am.ringerMode = previousRingerMode
                am.setStreamVolume(
                    AudioManager.STREAM_RING,
                    am.getStreamVolume(AudioManager.STREAM_RING),
                    AudioManager.FLAG_SHOW_UI
                )
            }
        }
    }
}
