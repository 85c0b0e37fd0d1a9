/*
 * A data class pairing an id with a title, so two items are equal when both match.
 */
package com.tools.calendar.models

data class RadioItem(val id: Int, val title: String)
