/*
 * Holds an attendee's integer status and an isMe flag.
 */
package com.galrifen.calendar.models

data class Attendee(val status: Int, val isMe: Boolean)
