/*
 * ListItem that carries only a month title string.
 */
package com.galrifen.calendar.models

data class ListSectionMonth(val title: String) : ListItem()
