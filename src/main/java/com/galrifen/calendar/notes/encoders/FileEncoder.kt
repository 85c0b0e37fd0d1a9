/*
 * Feeds a raw sample file through an Encoder on a background thread. start reads the input in
 * 1000-sample chunks, hands each chunk to the encoder, and posts the progress, done or error
 * callback to the thread that created this object. The encoder and the input are closed whatever
 * the outcome. progress takes the same lock on the worker thread, so start must run before
 * progress is read; for example, 2500 of 5000 gives 50.
 */
package com.galrifen.calendar.notes.encoders

import android.content.Context
import android.os.Handler
import android.util.Log

import com.galrifen.calendar.notes.recording.RawSamples

import java.io.File

class FileEncoder(
    private val context: Context,
    val inputFile: File,
    private val encoder: Encoder
) {
    private val tag = FileEncoder::class.java.simpleName
    private val handler = Handler()
    private lateinit var thread: Thread
    private var totalBytes: Long = 0
    private var processedBytes: Long = 0
    var error: Throwable? = null

    val progress: Int
        get() = synchronized(thread) { (processedBytes * 100 / totalBytes).toInt() }


    fun start(progress: Runnable?, done: Runnable?, error: Runnable?) {
        thread = Thread {
            processedBytes = 0
            val `in` = RawSamples(inputFile)
            totalBytes = `in`.getSamples()
            val buf = ShortArray(1000)
            `in`.open(buf.size)
            try {
                while (!Thread.currentThread().isInterrupted) {
                    val len: Long = `in`.read(buf)
                    if (len <= 0) {
                        handler.post(done!!)
                        break
                    }
                    // A short final read is cut down to len samples, so the encoder never receives
                    // leftover data from the previous chunk.
                    encoder.write(if (len < buf.size) buf.copyOf(len.toInt()) else buf)
                    handler.post(progress!!)
                    synchronized(thread) { processedBytes += len }
                }
            } catch (e: Exception) {
                Log.e(tag, "Exception", e)
                this@FileEncoder.error = e
                handler.post(error!!)
            } finally {
                encoder.close()
                `in`.close()
            }
        }
        thread.start()
    }
}
