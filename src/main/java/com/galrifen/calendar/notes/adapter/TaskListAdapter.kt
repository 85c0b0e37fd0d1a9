/*
 * Shows a list of TaskModel entries as card rows in a RecyclerView, with filtering by title and a
 * long-press selection mode. The adapter keeps two lists: items is what is shown and counted, and
 * allItems is the unfiltered source that the filter searches and setNotes refills. The Filter
 * builds a match list from allItems and passes it to updateItems, which swaps items and rebinds
 * every row. checkedStates holds one checked flag per row position, and selectionMode decides
 * whether rows show checkboxes or arrows. Taps and long presses go to the
 * RecyclerViewClickListener, and rows with nothing to show are reported through onEmptyItem while
 * binding.
 */
package com.galrifen.calendar.notes.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.fragment.TaskFragment
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.utils.AppUtils
import java.io.File
import java.util.Locale

class TaskListAdapter(
    task: MutableList<TaskModel>, private val clickListener: RecyclerViewClickListener, c: Context?
) : RecyclerView.Adapter<TaskListAdapter.CustomViewHolder>(), Filterable {

    /**
     * The constructor list is cast, not copied, so items starts as the caller's own list object;
     * the caller must pass an ArrayList or the cast throws ClassCastException.
     */
    private var items: ArrayList<TaskModel>? = task as ArrayList<TaskModel>
    private var context: Context? = c
    /**
     * allItems is a separate copy taken at construction, and the filter always searches this list
     * rather than the currently shown items.
     */
    private var allItems: ArrayList<TaskModel>? = ArrayList(items!!)
    /**
     * Index i holds whether row i is checked; it is sized from the constructor list and re-created
     * only by setNotes.
     */
    var checkedStates: BooleanArray = BooleanArray(task.size)
    private var selectionMode: Boolean = false
    /**
     * Holds the most recently created checklist adapter; onBindViewHolder assigns it before
     * setting it on a ListView.
     */
    private lateinit var itemAdapter: ListItemAdapter

    /**
     * Looks up each row's views once per inflated row so rebinding only sets values; colorCode
     * keeps the tag colour last applied to this holder.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mCardView: CardView = itemView.findViewById(R.id.o8)
        val mRelativeLayout: RelativeLayout = itemView.findViewById(R.id.p8)
        val checkBox: CheckBox = itemView.findViewById(R.id.g0)
        val linearLayout: LinearLayout = itemView.findViewById(R.id.X7)
        val noteTitle: TextView = itemView.findViewById(R.id.D5)
        val statusImg: ImageView = itemView.findViewById(R.id.z5)
        val repeat: TextView = itemView.findViewById(R.id.A5)
        val noteDate: TextView = itemView.findViewById(R.id.q5)
        val noteTime: TextView = itemView.findViewById(R.id.E5)
        val reminderImg: ImageView = itemView.findViewById(R.id.v5)

        val noteImg: ImageView = itemView.findViewById(R.id.k5)
        val mNoteAudioImg: ImageView = itemView.findViewById(R.id.l5)
        val mNoteVideoImg: ImageView = itemView.findViewById(R.id.m5)

        val statusColor: View = itemView.findViewById(R.id.F5)
        val itemList: ListView = itemView.findViewById(R.id.G7)
        val imgArrow: View = itemView.findViewById(R.id.y9)

        var colorCode: Int = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): CustomViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.w, parent, false)
        return CustomViewHolder(view)
    }

    /**
     * Leaves selection mode and unchecks the first itemCount flags, then rebinds all rows so their
     * checkboxes are hidden again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectionMode = false
        (0 until itemCount).forEach { position ->
            if (checkedStates!![position]) {
                checkedStates!![position] = false
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(data: MutableList<TaskModel>) {
        // Both branches give items a fresh list, so later changes to data do not alter the shown
        // rows; allItems and checkedStates are left as they are. For example, 5 tasks filtered
        // down to 2 matches leave itemCount at 2 while allItems keeps 5.
        when {
            data.isEmpty() -> {
                items = ArrayList<TaskModel>()
                notifyDataSetChanged()
            }

            else -> {
                items = null
                items = ArrayList<TaskModel>().apply { addAll(data) }
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("DefaultLocale", "NotifyDataSetChanged")
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val filterResults: FilterResults = FilterResults()
                filteredItems = ArrayList<TaskModel>()
                // An empty constraint copies all of allItems, which restores the full list when
                // the search text is cleared.
                if (constraint.isEmpty()) {
                    filteredItems!!.addAll(allItems!!)
                } else {
                    // The pattern is lowercased with the default locale and trimmed of characters
                    // up to a space, then matched as a substring of the lowercased title, so "
                    // Milk" matches "Buy milk".
                    val filterPattern: String = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                    (allItems!!.indices).forEach { i ->
                        if (allItems!!.get(i).taskTittle.toString().lowercase(Locale.getDefault()).contains(filterPattern)) {
                            filteredItems!!.add(allItems!!.get(i))
                        }

                    }
                }
                filterResults.values = filteredItems
                filterResults.count = filteredItems!!.size
                // Show the empty view only when nothing matches
                if (filterResults.count <= 0) {
                    TaskFragment.postNoResultsVisibility(View.VISIBLE)
                } else {
                    TaskFragment.postNoResultsVisibility(View.GONE)
                }

                return filterResults
            }


            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                // performFiltering always sets values to a list, so this branch runs even for zero
                // matches and shows an empty list.
                if (filterResults.values != null || filterResults.count > 0) {
                    updateItems(filterResults.values as ArrayList<TaskModel>)
                } else {
                    items!!.clear()
                    items = allItems
                    updateItems(allItems!!)
                }
            }
        }

    }

    /**
     * Holds the match list from the latest filter run; it is the same object placed in
     * FilterResults.values.
     */
    private var filteredItems: ArrayList<TaskModel>? = null

    override fun getItemCount(): Int {
        // The count follows items, so while a filter is active it is the number of matches, not
        // the number in allItems.
        return items?.size!!
    }

    // Replaces the shown items and the unfiltered backing list, resetting the selection
    fun setNotes(newNotes: ArrayList<TaskModel>) {
        items!!.clear()
        items!!.addAll(newNotes)

        allItems!!.clear()
        allItems!!.addAll(newNotes)

        // The checked flags are rebuilt to the new size, so any earlier selection is discarded.
        checkedStates = BooleanArray(newNotes.size)
        selectionMode = false
        notifyDataSetChanged()
    }

    val isSelectionMode: Boolean
        get() = selectionMode

    /**
     * Positions index the shown list, so after filtering position 0 is the first match, not the
     * first item in allItems.
     */
    fun getItem(position: Int): TaskModel {
        return items?.get(position)!!
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val listdata: TaskModel = getItem(position)

        // A colour code of 0 means none was set, so the card falls back to white.
        if (listdata.taskColorCode != 0) {
            holder.mCardView.setCardBackgroundColor(listdata.taskColorCode)
        } else {
            holder.mCardView.setCardBackgroundColor(Color.WHITE)
        }

        // A null or empty title hides the title view, which also counts toward the empty-row check
        // further down.
        if (listdata.taskTittle != null && listdata.taskTittle != "") {
            holder.noteTitle.visibility = View.VISIBLE
            holder.noteTitle.text = listdata.taskTittle
        } else {
            holder.noteTitle.visibility = View.GONE
        }

        val mTimeOrDate: String = AppUtils.formatDateTime(listdata.createdAt)
        holder.noteDate.text = mTimeOrDate


        // A reminder time of 0 means no reminder. Weekly reminders show taskDisplayWeek without
        // its last character followed by the time, so a 5-character string keeps its first 4;
        // taskDisplayWeek must then be non-null and non-empty, or substring throws.
        if (listdata.taskRemindTime != 0L) {
            holder.imgArrow.visibility = View.VISIBLE
            if (!listdata.isWeek) {
                val mReminder: String = AppUtils.formatDateTime(listdata.taskRemindTime)
                holder.noteTime.text = mReminder
            } else {
                val dateString: String = listdata.taskDisplayWeek!!
                val dateWithoutLastChar = dateString.substring(0, dateString.length - 1)

                val mReminder = AppUtils.formatTime(listdata.taskRemindTime)
                holder.noteTime.text = "$dateWithoutLastChar , $mReminder"
            }
            holder.reminderImg.visibility = View.VISIBLE
        } else {
            holder.reminderImg.visibility = View.GONE
            holder.noteTime.text = ""
        }

        // A tag takes priority for colour, and being a favourite adds a "*" prefix, so a tagged
        // favourite named N shows "*N"; taskTagColor must be non-null whenever isTagAdded is set.
        if (listdata.isTagAdded && listdata.isFavourite) {
            holder.repeat.visibility = View.VISIBLE
            holder.repeat.text = "*" + listdata.taskTagName!!
            holder.statusImg.visibility = View.VISIBLE
            holder.colorCode = listdata.taskTagColor!!
            holder.statusImg.setImageResource(R.drawable.J)
            holder.statusImg.setColorFilter(holder.colorCode)
            holder.statusColor.setBackgroundColor(holder.colorCode)
        } else if (listdata.isTagAdded) {
            holder.repeat.visibility = View.VISIBLE
            holder.repeat.text = listdata.taskTagName!!
            holder.statusImg.visibility = View.VISIBLE
            holder.colorCode = listdata.taskTagColor!!
            holder.statusImg.setImageResource(R.drawable.I)
            holder.statusImg.setColorFilter(holder.colorCode)
            holder.statusColor.setBackgroundColor(holder.colorCode)
        } else if (listdata.isFavourite) {
            holder.repeat.visibility = View.VISIBLE
            holder.repeat.text = "*"
            holder.statusImg.visibility = View.VISIBLE
            holder.statusImg.setImageResource(R.drawable.H)
            holder.statusImg.setColorFilter(holder.itemView.resources.getColor(R.color.n))
            holder.statusColor.setBackgroundColor(holder.itemView.resources.getColor(R.color.n))
        } else {
            holder.statusImg.visibility = View.INVISIBLE
            holder.repeat.visibility = View.GONE
            holder.statusColor.setBackgroundColor(holder.itemView.resources.getColor(R.color.A))
        }

        // All three media icons are hidden first because holders are recycled, and otherwise an
        // icon from an earlier row would stay visible.
        holder.noteImg.visibility = View.GONE
        holder.mNoteAudioImg.visibility = View.GONE
        holder.mNoteVideoImg.visibility = View.GONE

        // Each of the first three paths controls its own icon and shows it only if that file
        // exists; a list size outside 1 to 3 shows none. For example, a list of two paths where
        // only the second file exists shows only mNoteAudioImg.
        if (listdata.taskAudioPath != null) {
            when (listdata.taskAudioPath!!.size) {
                1 -> {
                    if (File(listdata.taskAudioPath?.get(0)!!).exists()) {
                        holder.noteImg.visibility = View.VISIBLE
                    }
                }

                2 -> {
                    if (File(listdata.taskAudioPath?.get(0)!!).exists()) {
                        holder.noteImg.visibility = View.VISIBLE
                    }
                    if (File(listdata.taskAudioPath?.get(1)!!).exists()) {
                        holder.mNoteAudioImg.visibility = View.VISIBLE
                    }
                }

                3 -> {
                    if (File(listdata.taskAudioPath?.get(0)!!).exists()) {
                        holder.noteImg.visibility = View.VISIBLE
                    }
                    if (File(listdata.taskAudioPath?.get(1)!!).exists()) {
                        holder.mNoteAudioImg.visibility = View.VISIBLE
                    }
                    if (File(listdata.taskAudioPath?.get(2)!!).exists()) {
                        holder.mNoteVideoImg.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The checkbox state comes from checkedStates, because a recycled holder would otherwise
        // keep the previous row's tick.
        holder.checkBox.isChecked = checkedStates!![position]
        // In selection mode the checkbox replaces the arrow, and this overrides the arrow
        // visibility set in the reminder branch.
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
            holder.imgArrow.visibility = View.INVISIBLE
        } else {
            selectionMode = false
            holder.imgArrow.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
        }
        // The listener captures the position at bind time, and the flag it writes is what
        // checkedStates holds.
        holder.checkBox.setOnClickListener { v: View ->
            checkedStates!![position] = (v as CheckBox).isChecked
        }

        if (listdata.taskTextList != null && listdata.taskTextList!!.isNotEmpty()) {

            // A new checklist adapter is built on every bind from the task's text list and its
            // checkbox states.
            itemAdapter = ListItemAdapter(listdata, listdata.taskTextList, listdata.checkBox, context)

            holder.itemList.visibility = View.VISIBLE
            holder.itemList.adapter = itemAdapter;

        } else {
            holder.itemList.visibility = View.GONE
        }
        // A row with no title, no checklist and no media icons is reported as empty; the date is
        // not counted, and this can fire again on each rebind of that row.
        if (holder.noteTitle.visibility == View.GONE && holder.itemList.visibility == View.GONE && holder.noteImg.visibility == View.GONE && holder.mNoteAudioImg.visibility == View.GONE && holder.mNoteVideoImg.visibility == View.GONE) {
            clickListener.onEmptyItem(position)
        }

        holder.mCardView.setOnClickListener {
            if (selectionMode) {
                // performClick toggles the checkbox and runs its click listener, so checkedStates
                // is updated exactly as if the box itself had been tapped.
                holder.checkBox.performClick()
            } else {
                clickListener.onItemClick(it, position)
            }
        }

        // A long press enters selection mode, checks this row, and rebinds every row to show
        // checkboxes. The press is consumed so no normal click follows.
        holder.mCardView.setOnLongClickListener {
            selectionMode = true
            checkedStates!![position] = true
            notifyDataSetChanged()
            clickListener.onItemLongClick(it, position)
            true
        }

        // The inner layout repeats the card's handlers, so a tap or long press on either surface
        // behaves the same.
        holder.mRelativeLayout.setOnClickListener {
            if (selectionMode) {
                holder.checkBox.performClick()
            } else {
                clickListener.onItemClick(it, position)
            }
        }

        // This matches the card's long press: it enters selection mode, checks this row, rebinds
        // all rows and consumes the press.
        holder.mRelativeLayout.setOnLongClickListener {
            selectionMode = true
            checkedStates!![position] = true
            notifyDataSetChanged()
            clickListener.onItemLongClick(it, position)
            true
        }

    }
}
