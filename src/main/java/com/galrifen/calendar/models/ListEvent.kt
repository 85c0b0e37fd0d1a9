/*
 * Immutable list row holding an event's times, texts, color and flags, as one kind of ListItem.
 */
package com.galrifen.calendar.models

data class ListEvent(
    val id: Long, val startTS: Long, val endTS: Long, val title: String, val description: String,
    val isAllDay: Boolean, val color: Int, val subtitle: String, val isMultiDay: Boolean, val isRepeatable: Boolean,
    val isTask: Boolean, val isTaskCompleted: Boolean, val hasReminder: Boolean, val type: Long, val isSports: Boolean
) : ListItem()
