/*
 * Takes sample buffers in order through write and finishes the output on close.
 */
package com.galrifen.calendar.notes.encoders

interface Encoder {
    fun write(buf: ShortArray?)
    fun close()
}
