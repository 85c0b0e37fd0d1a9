/*
 * Value helpers: alpha scaling and a contrast choice for ARGB colour ints, bit clearing, two-digit
 * padding, string checks, MIME lookup and cursor reads by column name.
 */
package com.tools.calendar.extensions

import android.database.Cursor
import android.graphics.Color
import android.webkit.MimeTypeMap

fun Int.adjustAlpha(factor: Float): Int {
    // Only alpha changes: an opaque colour with factor 0.2 gets alpha 51.
    val alpha = Math.round(Color.alpha(this) * factor)
    return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}

// Dark text on light colours, white on dark ones
fun Int.getContrastColor(): Int {
    // The weights sum to 1000, so y stays within 0 to 255. White scores 255 and gets dark grey;
    // pure blue scores 28 and gets white.
    val y = (299 * Color.red(this) + 587 * Color.green(this) + 114 * Color.blue(this)) / 1000
    return if (y >= 149 && this != Color.BLACK) 0xFF333333.toInt() else Color.WHITE
}

fun Int.removeBit(bit: Int) = this and bit.inv()

/**
 * 7 gives "07"; 12 and -5 stay as they are.
 */
fun Int.ensureTwoDigits() = if (toString().length == 1) "0$this" else toString()

/**
 * An empty string gives false, because + needs at least one digit.
 */
fun String.areDigitsOnly() = matches(Regex("[0-9]+"))

/**
 * The extension is lowercased before lookup, so "a.ICS" works; unknown extensions give "".
 */
fun String.getMimeType(): String =
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(substringAfterLast('.', "").lowercase()) ?: ""

/**
 * These read by column name and throw IllegalArgumentException when the cursor lacks the column.
 */
fun Cursor.getIntValue(key: String) = getInt(getColumnIndexOrThrow(key))

fun Cursor.getLongValue(key: String) = getLong(getColumnIndexOrThrow(key))

fun Cursor.getStringValue(key: String): String? = getString(getColumnIndexOrThrow(key))
