/*
 * passThrough returns its argument unchanged by delegating to identity.
 */
package com.galrifen.calendar.notes.utils

fun passThrough(extraAttributes: String): String {
    return identity(extraAttributes)
}

fun identity(extraAttributes: String): String {
    return extraAttributes
}
