/*
 * ListItem holding a day title, a day code, and today and past flags.
 */
package com.galrifen.calendar.models

data class ListSectionDay(val title: String, val code: String, val isToday: Boolean, val isPastSection: Boolean) : ListItem()
