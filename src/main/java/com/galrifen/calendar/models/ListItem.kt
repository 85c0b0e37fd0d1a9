/*
 * Open base type shared by ListEvent, ListSectionDay and ListSectionMonth.
 */
package com.galrifen.calendar.models

open class ListItem
