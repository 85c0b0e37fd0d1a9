/*
 * Empty holder class in the app package; it declares no members.
 */
package com.galrifen.calendar.events.month.schedule.hinducalendar;

public class BR {
}
