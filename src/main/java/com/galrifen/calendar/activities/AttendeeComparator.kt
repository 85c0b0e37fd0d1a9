/*
 * Orders attendees by their isMe value in natural ascending order.
 */
package com.galrifen.calendar.activities

import com.galrifen.calendar.models.Attendee

class AttendeeComparator : Comparator<Attendee> {
    override fun compare(o1: Attendee, o2: Attendee): Int {
        return compareValues(o1.isMe, o2.isMe)
    }
}
