/*
 * Callbacks that deliver loaded sport or match lists as wildcard ArrayLists, or report an error
 * with no details.
 */
package com.tools.sports.listener

import java.util.ArrayList

interface SportsResponseListener {

    fun onSportsLoaded(list: ArrayList<*>?)
    fun onMatchesLoaded(list: ArrayList<*>?)
    fun onError()
}
