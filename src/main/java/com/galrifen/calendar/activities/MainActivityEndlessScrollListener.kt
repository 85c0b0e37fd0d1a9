/*
 * Forwards the list's top and bottom scroll callbacks to the main activity's load-previous and
 * load-next handlers.
 */
package com.galrifen.calendar.activities

import com.tools.calendar.views.MyRecyclerView

class MainActivityEndlessScrollListener(
    private val activity: MainActivity
) : MyRecyclerView.EndlessScrollListener {

    override fun updateTop() {
        MainActivity.onLoadPreviousClicked(activity)
    }

    override fun updateBottom() {
        MainActivity.onLoadNextClicked(activity)
    }
}
