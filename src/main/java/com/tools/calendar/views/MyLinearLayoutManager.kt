package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

// Set from layouts (app:layoutManager), hence the constructor RecyclerView calls
class MyLinearLayoutManager(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Predictive animations are off, so a data change during layout can't throw on stale positions.
     */
    override fun supportsPredictiveItemAnimations() = false
}
