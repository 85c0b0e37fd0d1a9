/*
 * Orders reminders by their minutes value, smallest first, using natural ordering.
 */
package com.galrifen.calendar.activities

import com.galrifen.calendar.models.Reminder

class ReminderComparator : Comparator<Reminder> {
    override fun compare(first: Reminder, second: Reminder): Int {
        return compareValues(first.minutes, second.minutes)
    }
}
