/*
 * Captures microphone audio on a background thread with AudioRecord and appends it as raw PCM to a
 * RawSamples file taken from Storage. run raises its own priority, sizes the recorder buffer, then
 * reads blocks of sampleUpdate shorts until the thread is interrupted or a read returns no data.
 * After the first block is written, sampleTime advances by each block's frame count. The finally
 * block closes the file, releases the recorder and calls RecordingService.onRecordingStopped on
 * every exit, including exceptions.
 */
package com.galrifen.calendar.notes.recording

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process
import android.preference.PreferenceManager
import android.util.Log

class RecordingThread(
    private val context: Context, private val pitchTime: Int, private val sampleRate: Int, private var sampleTime: Long, private val sampleUpdate: Int,
    bufferSize: Int,
) : Thread() {
    private val logTag: String = RecordingThread::class.java.simpleName
    private val lock = Any()

    init {
        System.out.println("<<<checking RecordingThread.RecordingThread")
    }

    private val storage = Storage(context)
    /**
     * Fixed at construction; it sets the length, in shorts, of each read buffer in the loop.
     */
    private val sampleUpdateCopy = sampleUpdate

    init {
        System.out.println("RecordingThread.RecordingThread $pitchTime $sampleRate $sampleTime $sampleUpdate $sampleUpdate")
    }

    override fun run() {
        System.out.println("<<<checking RecordingThread.run")

        var output: RawSamples? = null
        var audioRec: AudioRecord? = null

        var buf: ShortArray? = null
        var resultSize: Int

        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        if (Process.getThreadPriority(Process.myTid()) != Process.THREAD_PRIORITY_URGENT_AUDIO) Log.e(logTag, "Unable to set Thread Priority " + Process.THREAD_PRIORITY_URGENT_AUDIO)
        try {
            output = RawSamples(storage.outputFile)
            output.sampleTime = sampleTime
            // getMinBufferSize reports failures as zero or negative codes, which the check below
            // turns into an exception.
            val bufferSize = AudioRecord.getMinBufferSize(sampleRate, RawSamples.channelConfig(), RawSamples.audioFormat())
            if (bufferSize <= 0) {
                throw RuntimeException("Unable to initialize AudioRecord: Bad audio values")
            }
            val encoding = PreferenceManager
                .getDefaultSharedPreferences(context)
                .getString("encoding", "wav")
            //recalculates buffersize
            var targetBufferSize = Math.max(sampleRate * if (RawSamples.channelConfig() == AudioFormat.CHANNEL_IN_MONO) 1 else 2, bufferSize)
            System.out.println("RecordingThread.run1 $targetBufferSize")
            // For wav, a target in the 11000 to 11999 range becomes 16000; for example, mono at
            // 11025 Hz gives max(11025, minimum) = 11025 when the minimum is smaller, so 16000 is
            // used.
            if (encoding == "wav") {
                if (targetBufferSize >= 11000 && targetBufferSize < 12000) {
                    targetBufferSize = 16000
                }
            }
            System.out.println("RecordingThread.run2 ${targetBufferSize}")
            audioRec = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, RawSamples.channelConfig(), RawSamples.audioFormat(), targetBufferSize)

            // A recorder that fails to initialize would fail every read, so recording stops here
            // and the finally block cleans up.
            if (audioRec!!.state != AudioRecord.STATE_INITIALIZED) {
                throw RuntimeException("Unable to initialize AudioRecord")
            }
            var prev = System.currentTimeMillis()
            audioRec.startRecording()
            var frameCount = 0
            // One second of samples across all channels, for example 88200 for stereo at 44100 Hz.
            var skipFrames = sampleRate * if (RawSamples.channelConfig() == AudioFormat.CHANNEL_IN_MONO) 1 else 2
            var first = false
            while (!Thread.currentThread().isInterrupted) {
                System.out.println("RecordingThread.RecordingThread  $sampleRate $sampleTime $sampleUpdate $sampleUpdateCopy")
                System.out.println("RecordingThread.run in while ")
                synchronized(lock) {
                    System.out.println("RecordingThread.run in while inside1 ")
                    if (buf == null || buf?.size != sampleUpdateCopy) {
                        System.out.println("RecordingThread.run in while inside2 ")
                        buf = ShortArray(sampleUpdateCopy)
                    }
                }
                // read blocks until data arrives; a zero or negative result, such as an error
                // code, ends the loop.
                resultSize = audioRec.read(buf!!, 0, buf!!.size)
                System.out.println("RecordingThread.run in while- $resultSize")
                if (resultSize <= 0) break
                val readSize = resultSize
                val cur = System.currentTimeMillis()
                var time = cur - prev
                // Converts elapsed milliseconds to frames: 100 ms at 44100 Hz gives 4410.
                time = time * sampleRate / 1000

                // Stereo reads count interleaved shorts, so 2048 shorts become 1024 frames.
                if (RawSamples.channelConfig() != AudioFormat.CHANNEL_IN_MONO) resultSize /= 2
                System.out.println("RecordingThread.run in while1 $first")
                // drop initial reads until the elapsed time covers a whole read
                if (!first && time < resultSize) {
                    // Resetting prev makes the next check measure only the interval since this
                    // dropped read.
                    prev = cur
                    continue
                }
                System.out.println("RecordingThread.run in while2 ")
                // A short read is trimmed with copyOf so the unfilled tail of the buffer is not
                // written.
                output.write(if (readSize < buf!!.size) buf!!.copyOf(readSize) else buf!!)
                sampleTime += resultSize
                frameCount += resultSize
                // Keeps frameCount from growing past one second of samples by subtracting
                // skipFrames whenever it is exceeded.
                if (frameCount > skipFrames) frameCount -= skipFrames
                prev = cur
                first = true
            }
        } catch (e: RuntimeException) {
            System.out.println("RecordingThread.run exception $e")
            e.printStackTrace()
        } finally {
            output?.close()
            audioRec?.release()
            RecordingService.onRecordingStopped(context)
        }
    }

}
