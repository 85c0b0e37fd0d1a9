/*
 * Pairs a time zone name with its offset, both stored as strings.
 */
package com.galrifen.calendar.models

data class MyTimeZone(val name: String, val offset: String)
