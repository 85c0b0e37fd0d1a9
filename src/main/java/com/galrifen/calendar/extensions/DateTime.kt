/*
 * Gives a Joda DateTime's epoch time in whole seconds, dropping milliseconds.
 */
package com.galrifen.calendar.extensions

import org.joda.time.DateTime

fun DateTime.seconds() = millis / 1000L
