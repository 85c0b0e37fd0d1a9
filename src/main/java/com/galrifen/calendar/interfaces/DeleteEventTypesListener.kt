/*
 * Receives the event types to delete and a deleteEvents flag, returning a Boolean.
 */
package com.galrifen.calendar.interfaces

import com.galrifen.calendar.models.EventType

interface DeleteEventTypesListener {
    fun confirmDelete(eventTypes: ArrayList<EventType>, deleteEvents: Boolean): Boolean
}
