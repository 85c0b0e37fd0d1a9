/*
 * Holds an isThisMonth flag and a replaceable list of that day's events.
 */
package com.galrifen.calendar.models

data class DayMonthly(val isThisMonth: Boolean, var dayEvents: ArrayList<Event>)
