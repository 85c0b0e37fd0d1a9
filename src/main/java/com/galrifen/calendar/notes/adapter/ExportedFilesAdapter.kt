/*
 * Binds a list of File objects to cards that show name, last-modified time and size, using either
 * a list layout or a compact grid layout chosen by isCompact. A parallel checkedStates array,
 * indexed like files, records which rows are checked. A long press enters selection mode; after
 * that, card taps toggle the row's checkbox instead of reporting an item click to the listener.
 * clearSelection leaves selection mode and unchecks every row. updateFiles swaps the list and
 * reallocates checkedStates so the two keep the same length.
 */
package com.galrifen.calendar.notes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.utils.AppUtils
import java.io.File

class ExportedFilesAdapter(
    var context: Context,
    var files: ArrayList<File>,
    var recyclerViewClickListener: RecyclerViewClickListener,
    var isCompact: Boolean
) : RecyclerView.Adapter<ExportedFilesAdapter.CustomViewHolder>() {
    var selectionMode = false
    /**
     * Holds one flag per file and must stay the same length as files, or indexing in
     * onBindViewHolder goes out of bounds; for example, 3 files give BooleanArray(3), all false.
     */
    var checkedStates: BooleanArray

    init {
        checkedStates = BooleanArray(files.size)
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView
        var listLayout: RelativeLayout
        var gridLayout: RelativeLayout
        var checkBox: CheckBox
        var infoText: TextView
        var nameText: TextView
        var detailText: TextView
        var titleText: TextView

        init {
            cardView = itemView.findViewById(R.id.a0)
            listLayout = itemView.findViewById(R.id.I9)
            gridLayout = itemView.findViewById(R.id.J9)
            checkBox = itemView.findViewById(R.id.j0)
            infoText = itemView.findViewById(R.id.l4)
            nameText = itemView.findViewById(R.id.n4)
            detailText = itemView.findViewById(R.id.m4)
            titleText = itemView.findViewById(R.id.o4)
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    fun isSelectionMode(): Boolean {
        return selectionMode
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Both layouts' texts are filled on every bind, so only visibility depends on isCompact:
        // true shows the grid, false shows the list.
        if (isCompact.not()) {
            holder.listLayout.visibility = View.VISIBLE
            holder.gridLayout.visibility = View.GONE
        } else {
            holder.listLayout.visibility = View.GONE
            holder.gridLayout.visibility = View.VISIBLE
        }
        holder.nameText.setText(files[position].name)
        // infoText puts date and size on two lines, while detailText below joins the same two
        // values with " | " on one line.
        holder.infoText.text = AppUtils.formatDateTime(files[position].lastModified()) + "\n" + AppUtils
            .formatFileSize(context, files[position].length())
        holder.titleText.text = files[position].name
        holder.detailText.text = (AppUtils.formatDateTime(files[position].lastModified()) + " | " + AppUtils
            .formatFileSize(context, files[position].length())).toString()
        // The checked state is reapplied from the array on every bind because recycled holders
        // keep whatever state they had for an earlier row.
        holder.checkBox.isChecked = checkedStates[position]
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            selectionMode = false
            holder.checkBox.visibility = View.GONE
        }
        holder.checkBox.setOnClickListener { view ->
            val checkBox = view as CheckBox
            // The lambda captures the position from this bind, and a tap writes straight into
            // checkedStates without rebinding any rows.
            checkedStates[position] = checkBox.isChecked
        }
        holder.cardView.setOnClickListener { view ->
            if (selectionMode) {
                // performClick toggles the checkbox and runs its click listener, so a card tap in
                // selection mode updates checkedStates as well.
                holder.checkBox.performClick()
            } else {
                recyclerViewClickListener.onItemClick(view, position)
            }
        }
        // A long press turns on selection mode, marks this item and rebinds every row so all
        // checkboxes appear. Returning true consumes the long click so no normal click follows.
        holder.cardView.setOnLongClickListener { view ->
            selectionMode = true
            checkedStates[position] = true
            notifyDataSetChanged()
            recyclerViewClickListener.onItemLongClick(view, position)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        var binding = LayoutInflater.from(parent.context).inflate(R.layout.t, parent, false)
        return CustomViewHolder(binding!!)
    }

    fun clearSelection() {
        selectionMode = false
        // itemCount equals files.size, which matches the checkedStates length, so every flag is
        // visited.
        for (i in 0 until itemCount) {
            if (checkedStates[i]) checkedStates[i] = false
        }
        notifyDataSetChanged()
    }

    fun updateFiles(newFiles: ArrayList<File>) {
        files = newFiles
        // The new array starts all false, so earlier selections are dropped; selectionMode itself
        // is left as it was.
        checkedStates = BooleanArray(newFiles.size)
        notifyDataSetChanged()
    }
}
