/*
 * Single-method callback that takes a Joda-Time DateTime to go to.
 */
package com.galrifen.calendar.interfaces

import org.joda.time.DateTime

interface NavigationListener {
    fun goToDateTime(dateTime: DateTime)
}
