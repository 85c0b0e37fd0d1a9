/*
 * Holds one mutable integer, starting at zero, shared across the whole process.
 */
package com.tools.sports.utils

object Constants {

    var value: Int = 0

}
