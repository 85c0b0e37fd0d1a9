/*
 * Wraps an attendee comparator and breaks its ties by the status value itself.
 */
package com.galrifen.calendar.activities

import com.galrifen.calendar.models.Attendee

class AttendeeStatusThenByComparator(private val comparator: Comparator<Attendee>) :
    Comparator<Attendee> {
    override fun compare(a: Attendee, b: Attendee): Int {
        val res = comparator.compare(a, b)
        return if (res == 0) {
            // On a tie, lower status values sort first.
            compareValues(a.status, b.status)
        } else res
    }
}
