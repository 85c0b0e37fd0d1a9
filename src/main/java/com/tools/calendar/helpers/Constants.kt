/*
 * Small shared helpers: one moves a callback off the main thread, five compare the running Android
 * release with a fixed SDK level, and two list the date patterns tried on contact event dates.
 */
package com.tools.calendar.helpers

import android.os.Build
import android.os.Looper

/**
 * On the main thread the callback runs on a new thread and this returns at once; on any other
 * thread it runs inline, so the caller waits for it to finish.
 */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

/**
 * Each of these checks is true on the named release and on every later one.
 */
fun isNougatMR1Plus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1

fun isOreoPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isQPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

fun isRPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun isTiramisuPlus() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

// Patterns of the contacts provider's event dates, with and without a year
fun getDateFormats() = arrayListOf("--MM-dd", "yyyy-MM-dd", "yyyyMMdd", "yyyy.MM.dd", "yy-MM-dd", "dd.MM.yyyy", "MM/dd/yyyy")

/**
 * The same patterns as getDateFormats except "--MM-dd", the only one without a year.
 */
fun getDateFormatsWithYear() = arrayListOf("yyyy-MM-dd", "yyyyMMdd", "yyyy.MM.dd", "yy-MM-dd", "dd.MM.yyyy", "MM/dd/yyyy")
