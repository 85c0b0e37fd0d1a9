/*
 * Writes samples big-endian through DataOutputStream and reads them back in fixed-size blocks.
 * write opens the output lazily: it appends when sampleTime is above zero and truncates the file
 * otherwise. close must run before the samples are read back, so the buffered output is flushed to
 * the file.
 */
package com.galrifen.calendar.notes.recording

import android.media.AudioFormat
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

// 16-bit PCM samples in a file: written while recording, read back for encoding.
class RawSamples(private val file: File) {
    var sampleTime: Long = 0
    private var output: DataOutputStream? = null
    private var input: DataInputStream? = null

    fun write(buffer: ShortArray) {
        if (output == null) output = DataOutputStream(BufferedOutputStream(FileOutputStream(file, sampleTime > 0)))
        for (sample in buffer) output!!.writeShort(sample.toInt())
    }

    /**
     * Each sample takes two bytes, so a 32000-byte file holds 16000 samples.
     */
    fun getSamples(): Long = file.length() / 2

    fun open(bufferSize: Int) {
        // bufferSize counts samples, so it is doubled to get the byte buffer size.
        input = DataInputStream(BufferedInputStream(FileInputStream(file), bufferSize * 2))
    }

    fun read(buffer: ShortArray): Long {
        var count = 0
        try {
            while (count < buffer.size) {
                buffer[count] = input!!.readShort()
                count++
            }
        } catch (e: EOFException) {
            // At end of file, the rest of the buffer is zero-padded and the real count is
            // returned. For example, a 1600-sample buffer with 100 samples left returns 100.
            for (i in count until buffer.size) buffer[i] = 0
        }
        return count.toLong()
    }

    fun close() {
        output?.close()
        input?.close()
        output = null
        input = null
    }

    companion object {
        fun channelConfig(): Int = AudioFormat.CHANNEL_IN_MONO

        fun audioFormat(): Int = AudioFormat.ENCODING_PCM_16BIT
    }
}
