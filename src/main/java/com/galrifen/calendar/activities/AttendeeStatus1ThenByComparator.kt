package com.galrifen.calendar.activities

import com.galrifen.calendar.models.Attendee

class AttendeeStatus1ThenByComparator(private val comparator: Comparator<Attendee>) :
    Comparator<Attendee> {
    /**
     * When the wrapped comparator ties, attendees whose status is 1 sort after the others.
     */
    override fun compare(a: Attendee, b: Attendee): Int {
        val res = comparator.compare(a, b)
        return if (res == 0) {
            compareValues(a.status == 1, b.status == 1)
        } else res
    }
}
