package com.galrifen.calendar.interfaces

/** What an event list adapter reports to the screen that holds it. */
interface RefreshRecyclerViewListener {
    fun refreshItems()

    fun updateSelectedCount(size: Int)

    fun onLongClickChanged(isLongClickOn: Boolean)

    fun onListCleared() {}
}
