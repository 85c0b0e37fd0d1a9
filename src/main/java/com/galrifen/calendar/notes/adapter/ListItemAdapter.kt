/*
 * Supplies the checklist rows of one task to an AdapterView. Each row shows the string at its
 * index in taskTexts and a checkbox parsed from the string at the same index in taskCheckboxes.
 * Text style is taken from taskModel.taskTextStyle when a row view is first inflated. Toggling a
 * checkbox writes "true" or "false" back into taskCheckboxes, assigns the list to
 * taskModel.checkBox and saves the whole task through TaskRepository.updateTask, so each tap is
 * stored at once.
 */
package com.galrifen.calendar.notes.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.repository.TaskRepository

class ListItemAdapter(
    var taskModel: TaskModel,
    private val taskTexts: List<String>?,
    taskCheckboxes: MutableList<String>?,
    var context: Context?
) : BaseAdapter() {
    /**
     * Entries are parsed with toBoolean, so only "true" in any letter case counts as checked; it
     * needs at least as many entries as taskTexts.
     */
    private val taskCheckboxes: MutableList<String>?

    init {
        this.taskCheckboxes = taskCheckboxes
    }

    fun getTaskCheckboxes(): List<String>? {
        return taskCheckboxes
    }

    override fun getCount(): Int {
        // The row count comes from taskTexts alone, and a null list throws here.
        return taskTexts!!.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position itself rather than the row text.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val holder: ViewHolder
        var view: View? = null
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.x, null)
            holder.txtListChild = view.findViewById<TextView>(R.id.Ie)
            // Only the first match applies, so a style of "bold italic" gets just the bold
            // appearance; the style is set only on fresh inflation, which stays consistent because
            // every row shares one taskModel.
            if (taskModel.taskTextStyle.contains("bold")) {
                holder.txtListChild.setTextAppearance(context, R.style.e)
            } else if (taskModel.taskTextStyle.contains("italic")) {
                holder.txtListChild.setTextAppearance(context, R.style.f)
            } else if (taskModel.taskTextStyle.contains("underline")) {
                holder.txtListChild.setTextAppearance(context, R.style.g)
                holder.txtListChild.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
            }
            holder.checkbox = view.findViewById<CheckBox>(R.id.j0)
            view!!.tag = holder
        } else {
            view = convertView
            holder = convertView.getTag() as ViewHolder
        }


        holder.txtListChild.text = taskTexts!![position]
        // For example, "TRUE" gives a checked box, while "yes" or "1" gives an unchecked one.
        holder.checkbox.isChecked = taskCheckboxes!!.get(position).toBoolean()

        // The listener is replaced on every bind so a recycled row writes to its current position
        // and not the one it was first built for.
        holder.checkbox.setOnClickListener { v ->
            if (holder.checkbox.isChecked)
                taskCheckboxes!![position] = "true"
            else taskCheckboxes!![position] = "false"
            taskModel.checkBox = taskCheckboxes
            TaskRepository(context).updateTask(taskModel)

        }

        return view
    }


    class ViewHolder {
        lateinit var txtListChild: TextView
        lateinit var checkbox: CheckBox
    }
}
