/*
 * Holds a process-wide grid-or-list flag with a single listener. getInstance lazily creates one
 * shared instance, and setListener replaces any earlier listener.
 */
package com.galrifen.calendar.notes.utils

class ChangeUI private constructor() {
    private var listener: OnCustomStateListener? = null
    private var grid = false

    fun isGrid(): Boolean {
        return grid
    }

    /**
     * The flag changes only while a listener is set; without one the call is ignored, so
     * setListener has to come first.
     */
    fun setGridMode(isGrid: Boolean) {
        if (listener != null) {
            grid = isGrid
            notifyListener()
        }
    }

    /**
     * Throws if no listener is set; setGridMode guards against this.
     */
    fun notifyListener() {
        listener!!.onStateChanged()
    }

    fun setListener(listener: OnCustomStateListener?) {
        this.listener = listener
    }

    interface OnCustomStateListener {
        fun onStateChanged()
    }

    companion object {
        private var instance: ChangeUI? = null
        fun getInstance(): ChangeUI {
            if (instance == null) {
                instance = ChangeUI()
            }
            return instance as ChangeUI
        }
    }
}
