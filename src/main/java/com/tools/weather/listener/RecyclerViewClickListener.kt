/*
 * Callback for item taps, long presses and removals, each identified by its list position.
 */
package com.tools.weather.listener

import android.view.View

interface RecyclerViewClickListener {
    fun onItemClick(v: View, position: Int)
    fun onItemLongClick(v: View, position: Int): Boolean
    fun onItemRemoved(position: Int)
}
