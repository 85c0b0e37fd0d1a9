/*
 * Shows a list of files as cards in a RecyclerView and lets the user pick several of them. Each
 * card holds both a list and a grid layout, and the gridLayout flag decides which one is visible.
 * A long press turns on selection mode for the whole adapter and redraws every row so the
 * checkboxes appear. While selection mode is on, taps toggle the row's checkbox instead of
 * reaching the click listener. checkedStates tracks ticks by position, and clearSelection and
 * updateFiles reset it.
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

class VoiceFileAdapter(
    var context: Context,
    var files: ArrayList<File>,
    var recyclerViewClickListener: RecyclerViewClickListener,
    var gridLayout: Boolean
) : RecyclerView.Adapter<VoiceFileAdapter.CustomViewHolder>() {

    var selectionMode =  false
    /**
     * One flag per position in files. Its size must match files, which is why updateFiles
     * allocates a new array instead of keeping the old one.
     */
    var checkedStates = BooleanArray(files.size)

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        if (!gridLayout) {
            holder.listLayout.visibility = View.VISIBLE
            holder.gridLayout.visibility = View.GONE
        }
        else {
            holder.listLayout.visibility = View.GONE
            holder.gridLayout.visibility = View.VISIBLE
        }
        // The text views of both layouts are filled on every bind, whichever one is visible.
        // infoText puts the size on a second line, while detailText joins date and size with " |
        // ".
        holder.nameText.text = files[position].name
        holder.infoText.text = AppUtils.formatDateTime(files[position].lastModified())+
                "\n"+ AppUtils.formatFileSize(context = context, files[position].length() )

        holder.titleText.text = files[position].name
        holder.detailText.text = AppUtils.formatDateTime(files[position].lastModified())+" | "+
                AppUtils.formatFileSize(context = context, files[position].length() )

        // The checkbox is set from checkedStates on every bind because a recycled holder still
        // shows the previous row's tick.
        holder.checkBox.isChecked = checkedStates[position]

        // Show/hide checkboxes based on selection mode
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
        } else {
            selectionMode =  false
            holder.checkBox.visibility = View.GONE
        }

        // Handle checkbox click
        holder.checkBox.setOnClickListener {
            checkedStates[position] = (it as CheckBox).isChecked
        }

        // Handle item click
        holder.cardView.setOnClickListener {
            if (selectionMode) {
                // performClick flips the checkbox and runs its click listener, so the tap is
                // stored in checkedStates just like a direct tap on the box.
                holder.checkBox.performClick()
            } else {
                recyclerViewClickListener.onItemClick(it, position)
            }
        }

        // Handle long click to start selection mode
        holder.cardView.setOnLongClickListener {
            selectionMode = true
            checkedStates[position] = true
            // Redraws every row, not only this one, because selectionMode controls checkbox
            // visibility for all of them.
            notifyDataSetChanged()
            recyclerViewClickListener.onItemLongClick(it, position)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_voice_file, parent, false)
        return CustomViewHolder(view)
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)
        val listLayout = itemView.findViewById<RelativeLayout>(R.id.listLayout)
        val gridLayout = itemView.findViewById<RelativeLayout>(R.id.gridLayout)
        val titleText = itemView.findViewById<TextView>(R.id.titleText)
        val detailText = itemView.findViewById<TextView>(R.id.detailText)
        val infoText = itemView.findViewById<TextView>(R.id.infoText)
        val nameText = itemView.findViewById<TextView>(R.id.nameText)
    }
    /**
     * Leaves selection mode and unticks every position, then redraws all rows so the checkboxes
     * hide again.
     */
    fun clearSelection() {
        selectionMode = false
        for (i in 0 until itemCount) {
            if (checkedStates[i]) {
                checkedStates[i] = false
            }
        }
        notifyDataSetChanged()
    }
    fun updateFiles(newFiles: ArrayList<File>) {
        files = newFiles
        checkedStates = BooleanArray(newFiles.size)
        notifyDataSetChanged() // Notify that data has changed
    }
}
