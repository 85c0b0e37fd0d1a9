/*
 * Minutes and type of one reminder; Event.reminders drops slots whose minutes are -1.
 */
package com.galrifen.calendar.models

data class Reminder(val minutes: Int, val type: Int)
