/*
 * Converts media-player times between milliseconds, whole percentages and clock text.
 */
package com.galrifen.calendar.notes.utils

class Utilities {

     /**
      * Both values are cut to whole seconds first, so 65500 of 130900 gives 65/130, which is 50.
      */
     fun percentage(currentDuration: Long, totalDuration: Long): Int {
        val timeSecCurrent = currentDuration / 1000
        val timeSecTotal = totalDuration / 1000
        return ((timeSecCurrent.toDouble() / timeSecTotal) * 100).toInt()
    }

    /**
     * 3725000 gives "1:02:05". The hours part is left out when zero and minutes are not padded, so
     * 65000 gives "1:05".
     */
    fun formatTime(milliseconds: Long): String {
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()

        val hHours = if (hours > 0) "$hours:" else ""
        val hMinutes = minutes.toString()
        val hSeconds = if (seconds < 10) "0$seconds" else "" + seconds

        return "$hHours$hMinutes:$hSeconds"
    }

    /**
     * 50 of 130900 gives 0.5 × 130 = 65, which returns 65000.
     */
    fun percentToDuration(progress: Int, totalDuration: Int): Int {
        return (progress.toDouble() / 100 * (totalDuration / 1000)).toInt() * 1000
    }
}
