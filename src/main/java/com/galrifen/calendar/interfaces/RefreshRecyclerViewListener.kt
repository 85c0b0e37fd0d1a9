/*
 * Callback with one required method; the other three default to doing nothing.
 */
package com.galrifen.calendar.interfaces

interface RefreshRecyclerViewListener {
    fun refreshItems()

    fun updateSelectedCount(size: Int) {}

    fun onLongClickChanged(isLongClickOn: Boolean) {}

    fun onListCleared() {}
}
