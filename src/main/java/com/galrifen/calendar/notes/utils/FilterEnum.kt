/*
 * Six filter kinds, each with a fixed int value from 0 to 5 in declaration order.
 */
package com.galrifen.calendar.notes.utils

enum class FilterEnum(val value: Int) {
    HIDDEN(0), ARCHIVE(1), STARRED(2), SKETCH(3), TAGS(4), REMINDER(5)
}
