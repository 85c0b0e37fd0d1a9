package com.galrifen.calendar.notes.encoders

// Channel count, sample rate and bits per sample of the audio being encoded.
class EncoderInfo(val channels: Int, val sampleRate: Int, val bps: Int)
