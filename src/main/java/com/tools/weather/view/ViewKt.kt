/*
 * Runs a callback once, on the next global layout pass of the view, then removes its listener so
 * later layouts never call the callback again.
 */
@file:JvmName("ViewKt")

package com.tools.weather.view

import android.view.View
import android.view.ViewTreeObserver

inline fun View.doOnGlobalLayout(crossinline callback: () -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                callback()
            }
        }
    })
}
