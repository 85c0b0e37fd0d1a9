/*
 * Shows a flat list of rows built in code: month and day headers in bold, and events with a colour
 * bar, time and optional subtitle. Selection is a set of event ids plus longClickMode. A long
 * click, when allowed, turns the mode on and selects that row; after that, clicks toggle rows and
 * each change reports the count to listener. Leaving the mode clears the set. Past day headers and
 * ended events show at half alpha unless dimming is off. Every state change rebinds the whole
 * list.
 */
package com.galrifen.calendar.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.interfaces.RefreshRecyclerViewListener
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListItem
import com.galrifen.calendar.models.ListSectionDay
import com.galrifen.calendar.models.ListSectionMonth
import com.tools.calendar.extensions.checkViewStrikeThrough
import com.tools.calendar.views.MyRecyclerView

/**
 * Month and day headers with the events under them. A long click (where allowed) starts selection;
 * in selection mode a click toggles an event, otherwise it goes to itemClick.
 */
class EventListAdapter(
    val activity: BaseActivity, items: ArrayList<ListItem>, private val allowLongClick: Boolean,
    private val listener: RefreshRecyclerViewListener?, recyclerView: MyRecyclerView, private val itemClick: (Any) -> Unit
) : RecyclerView.Adapter<EventListAdapter.Holder>() {
    var listItems = items
        private set
    /**
     * Keeps selection order; getSelectedEventIds returns a copy in that order.
     */
    private val selectedIds = LinkedHashSet<Long>()
    private var longClickMode = false
    private var dimPastEvents = true

    /**
     * One row type serves every item; onBindViewHolder changes its look by item class.
     */
    class Holder(val row: LinearLayout, val colorBar: View, val text: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = listItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = LinearLayout(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Padding and sizes here are raw pixels, not dp.
            setPadding(24, 12, 24, 12)
        }
        val colorBar = View(parent.context)
        row.addView(colorBar, LinearLayout.LayoutParams(12, ViewGroup.LayoutParams.MATCH_PARENT).apply { marginEnd = 16 })
        val text = TextView(parent.context)
        row.addView(text)
        return Holder(row, colorBar, text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = listItems[position]
        // Holders are reused between headers and events. Each bind first resets listeners,
        // background, bar visibility, alpha and strike-through, or a header could keep an old
        // event's click handler or highlight.
        holder.row.setOnClickListener(null)
        holder.row.setOnLongClickListener(null)
        holder.row.setBackgroundColor(Color.TRANSPARENT)
        holder.colorBar.visibility = if (item is ListEvent) View.VISIBLE else View.GONE
        holder.text.alpha = 1f
        // Strikes through only completed tasks and clears it on every other row.
        holder.text.checkViewStrikeThrough(item is ListEvent && item.isTaskCompleted)
        when (item) {
            is ListSectionMonth -> holder.text.apply { text = item.title; textSize = 20f; setTypeface(null, Typeface.BOLD) }
            is ListSectionDay -> holder.text.apply {
                text = item.title; textSize = 16f; setTypeface(null, Typeface.BOLD)
                alpha = if (item.isPastSection && dimPastEvents) 0.5f else 1f
            }
            is ListEvent -> {
                // All-day events show no time. Others put the time first with two spaces, for
                // example "09:30  Title".
                val time = if (item.isAllDay) "" else Formatter.getTime(activity, item.startTS) + "  "
                holder.text.apply { text = "$time${item.title}" + if (item.subtitle.isEmpty()) "" else "\n${item.subtitle}"; textSize = 16f; setTypeface(null, Typeface.NORMAL) }
                holder.colorBar.setBackgroundColor(item.color)
                // endTS is in seconds, so the current milliseconds are divided by 1000 before
                // comparing.
                if (dimPastEvents && item.endTS < System.currentTimeMillis() / 1000) holder.text.alpha = 0.5f
                // A semi-transparent blue marks selected rows.
                if (selectedIds.contains(item.id)) holder.row.setBackgroundColor(0x331E88E5)
                // longClickMode is read when the click happens, not when the row is bound.
                holder.row.setOnClickListener { if (longClickMode) toggle(item.id) else itemClick(item) }
                // Returning true consumes the long press, so no click follows it.
                if (allowLongClick) holder.row.setOnLongClickListener {
                    setLongClickMode(true)
                    toggle(item.id)
                    true
                }
            }
        }
    }

    private fun toggle(id: Long) {
        // remove returns false when the id is absent, so this one line adds or removes it.
        if (!selectedIds.remove(id)) selectedIds.add(id)
        notifyDataSetChanged()
        listener?.updateSelectedCount(selectedIds.size)
    }

    fun updateListItems(items: ArrayList<ListItem>) {
        listItems = items
        notifyDataSetChanged()
    }

    /**
     * Headers can't be selected, so only events are counted.
     */
    fun getSelectableItemsCount() = listItems.count { it is ListEvent }

    fun getSelectedEventIds() = ArrayList(selectedIds)

    fun deselectAll() = setAllSelected(false)

    /**
     * Selecting replaces the set with every event id; deselecting leaves it empty. longClickMode
     * is not changed here.
     */
    fun setAllSelected(select: Boolean) {
        selectedIds.clear()
        if (select) listItems.filterIsInstance<ListEvent>().forEach { selectedIds.add(it.id) }
        notifyDataSetChanged()
        listener?.updateSelectedCount(selectedIds.size)
    }

    fun setLongClickMode(isOn: Boolean) {
        // An unchanged mode returns early, so listener isn't told twice.
        if (longClickMode == isOn) return
        longClickMode = isOn
        // Turning the mode off drops the selection, so finishActMode also deselects everything.
        if (!isOn) selectedIds.clear()
        notifyDataSetChanged()
        listener?.onLongClickChanged(isOn)
    }

    fun finishActMode() = setLongClickMode(false)

    fun updateDimPastEvents(dim: Boolean) {
        dimPastEvents = dim
        notifyDataSetChanged()
    }
}
