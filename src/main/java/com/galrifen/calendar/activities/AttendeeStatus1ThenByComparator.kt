/*
 * Wraps an attendee comparator and breaks its ties by whether each attendee's status is accepted.
 */
package com.galrifen.calendar.activities

import android.provider.CalendarContract.Attendees
import com.galrifen.calendar.models.Attendee

class AttendeeStatus1ThenByComparator(private val comparator: Comparator<Attendee>) :
    Comparator<Attendee> {
    override fun compare(a: Attendee, b: Attendee): Int {
        val res = comparator.compare(a, b)
        return if (res == 0) {
            // Booleans compare false before true, so on a tie accepted attendees come after the
            // rest.
            compareValues(a.status == Attendees.ATTENDEE_STATUS_ACCEPTED, b.status == Attendees.ATTENDEE_STATUS_ACCEPTED)
        } else res
    }
}
