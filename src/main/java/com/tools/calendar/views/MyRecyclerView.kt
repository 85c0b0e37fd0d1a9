/*
 * A list that tells an EndlessScrollListener when a scroll reaches the first or the last item, so
 * the caller can load more at that edge.
 */
package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * While this is null, or the layout manager is not a LinearLayoutManager, scrolling raises no
     * callbacks.
     */
    var endlessScrollListener: EndlessScrollListener? = null

    /**
     * Tells the listener when the list is scrolled to its first or its last item.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val manager = layoutManager as? LinearLayoutManager ?: return
        val listener = endlessScrollListener ?: return
        // A negative dy means a scroll toward the start. The check runs on every scroll step, so
        // updateTop can fire several times while item 0 stays visible.
        if (dy < 0 && manager.findFirstVisibleItemPosition() == 0) {
            listener.updateTop()
        } else if (dy > 0 && manager.findLastVisibleItemPosition() == (adapter?.itemCount ?: 0) - 1) {
            listener.updateBottom()
        }
    }

    interface EndlessScrollListener {
        fun updateTop()

        fun updateBottom()
    }
}
