/*
 * Writes 16-bit samples to a WAV file. The constructor opens the file and writes a 44-byte header
 * with zero sizes. write appends each buffer as little-endian shorts and counts frames. close
 * seeks back to the start and rewrites the header with the final sizes, so the header matches the
 * data only after close.
 */
package com.galrifen.calendar.notes.encoders

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * WAV file format: RIFF (little-endian) header followed by PCM samples.
 */
class FormatWAV(val info: EncoderInfo, out: File?) : Encoder {
    var BYTE_ORDER = ByteOrder.LITTLE_ENDIAN
    var bytesPerSample: Int
    var file: RandomAccessFile? = null
    var frameCount = 0

    init {
        // bps is divided by 8 and written as bits per sample, so 16 gives 2 bytes per sample.
        bytesPerSample =info.bps / 8
        try {
            file = RandomAccessFile(out, "rw")
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
        writeHeader()
    }

    override fun write(buf: ShortArray?) {
        // A frame holds one sample per channel, so a 1000-short buffer counts as 500 frames in
        // stereo and 1000 in mono.
        frameCount += buf!!.size / info.channels
        try {
            val byteBuffer =
                ByteBuffer.allocate(buf.size * 2)
            byteBuffer.order(BYTE_ORDER)
            for (sample in buf) byteBuffer.putShort(sample)
            byteBuffer.flip()
            file!!.write(byteBuffer.array())
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    fun writeHeader() {
        // For 1000 mono 16-bit frames, dataSize is 1000 * 1 * 2 = 2000 and chunkSize is 2036,
        // which is the file length minus the 8 bytes of "RIFF" and the size field.
        val dataSize =frameCount *info.channels * bytesPerSample
        val chunkSize = 36 + dataSize // WAV header is 44 byte total for data == 0
        val BigEndian = ByteOrder.BIG_ENDIAN
        writeString("RIFF", BigEndian)
        writeInt(chunkSize, BYTE_ORDER)
        writeString("WAVE", BigEndian)
        // At 44100 Hz with 2 channels and 2 bytes per sample, byteRate is 176400 and blockAlign is
        // 4. Format 1 marks uncompressed PCM, and 16 is the byte length of the fmt fields that
        // follow.
        val byteRate =info.sampleRate *info.channels * bytesPerSample
        val blockAlign =info.channels * bytesPerSample
        val format = 1
        val chunk1Size = 16
        writeString("fmt ", BigEndian) // sub-chunk "fmt "
        writeInt(chunk1Size, BYTE_ORDER)
        writeShort(format.toShort(), BYTE_ORDER)
        writeShort(info.channels.toShort(), BYTE_ORDER)
        writeInt(info.sampleRate, BYTE_ORDER)
        writeInt(byteRate, BYTE_ORDER)
        writeShort(blockAlign.toShort(), BYTE_ORDER)
        writeShort(info.bps.toShort(), BYTE_ORDER)
        writeString("data", BigEndian) // sub-chunk "data"
        writeInt(dataSize, BYTE_ORDER)
    }

    fun writeShort(value: Short, order: ByteOrder?) {
        val length = 2
        val byteBuffer = ByteBuffer.allocate(length)
        byteBuffer.order(order)
        byteBuffer.putShort(value)
        byteBuffer.flip()
        try {
            file!!.write(byteBuffer.array())
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    fun writeInt(value: Int, order: ByteOrder?) {
        val length = 4
        val byteBuffer = ByteBuffer.allocate(length)
        byteBuffer.order(order)
        byteBuffer.putInt(value)
        byteBuffer.flip()
        try {
            file!!.write(byteBuffer.array())
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * ByteBuffer order has no effect when putting a byte array, so tags are written in their text
     * order whichever order is passed.
     */
    fun writeString(text: String, order: ByteOrder?) {
        try {
            val charset = Charset.forName("UTF-8")
            val bytes = text.toByteArray(charset)
            val length = bytes.size
            val byteBuffer = ByteBuffer.allocate(length)
            byteBuffer.order(order)
            byteBuffer.put(bytes)
            byteBuffer.flip()
            file!!.write(byteBuffer.array())
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    override fun close() {
        try {
            // Seeking to 0 lets writeHeader overwrite the first header in place. Both writes are
            // 44 bytes, so no sample data is touched.
            file!!.seek(0)
            writeHeader()
            file!!.close()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}
