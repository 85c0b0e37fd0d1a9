/*
 * A contact's id and name with its date strings, appended in place.
 */
package com.tools.calendar.models

data class SimpleContact(
    val contactId: Int,
    var name: String,
    val birthdays: ArrayList<String>,
    val anniversaries: ArrayList<String>
)
