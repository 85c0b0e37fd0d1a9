/*
 * Shows the tasks from the repository's getTasksByDate() in a list or a two-column staggered grid,
 * chosen by MyPreference, and lets the user restore or permanently delete the rows checked in the
 * adapter. onCreateView sets up a LiveData observer that switches between an empty-state TextView
 * and the RecyclerView, and it reuses one adapter across updates. selectedTasks maps the adapter's
 * checkedStates to taskList by index, so both must describe the same list in the same order. The
 * restore and delete dialogs act on the selection captured when each dialog is built.
 */
package com.galrifen.calendar.notes.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TaskListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.TaskRepository

class TrashTaskFragment : BaseFragment(R.layout.x0), RecyclerViewClickListener {
    var adapter: TaskListAdapter? = null
    lateinit var tvNoItem: TextView
    lateinit var recyclerView: RecyclerView
    var taskList: ArrayList<TaskModel>? = null
    var taskRepository: TaskRepository? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.x0, container, false)
        // Created before the observer below, which dereferences it with !!.
        taskRepository = TaskRepository(activity)
        tvNoItem = view.findViewById(R.id.Kf)
        recyclerView = view.findViewById(R.id.x9)
        // The layout is read once per view creation, so a changed preference shows only when the
        // view is recreated. An unset preference reads false, which gives the grid.
        recyclerView.layoutManager = if (!MyPreference(requireActivity()).isListView())
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        else LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Bound to viewLifecycleOwner, so the callback stops when the view is destroyed even if
        // the fragment lives on.
        taskRepository!!.getTasksByDate().observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                // Dropping the adapter makes the next non-empty list build a fresh one. Until
                // then, clearSelectionIfActive and selectedTasks see null and report nothing.
                adapter = null
                tvNoItem.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
            } else {
                // The cast assumes the repository hands over an ArrayList. taskList is what
                // selectedTasks indexes into.
                taskList = list as ArrayList<TaskModel>
                tvNoItem.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // The first non-empty list creates and attaches the adapter. Later lists are
                // pushed into that same adapter through setNotes.
                if (adapter == null) {
                    adapter = TaskListAdapter(list, this, context)
                    recyclerView.adapter = adapter
                } else {
                    adapter!!.setNotes(taskList!!)
                }
            }
        }
        return view
    }

    override fun onItemClick(v: View?, position: Int) {}

    override fun onItemLongClick(v: View?, position: Int): Boolean = false

    /**
     * A row the adapter reports as empty is deleted from the repository. The adapter must be
     * non-null here.
     */
    override fun onEmptyItem(position: Int) {
        taskRepository!!.deleteTask(adapter!!.getItem(position))
    }

    /**
     * Returns true only when a selection existed and was cleared, so the caller can tell whether
     * anything changed.
     */
    fun clearSelectionIfActive(): Boolean {
        if (adapter != null && adapter!!.isSelectionMode) {
            adapter!!.clearSelection()
            return true
        }
        return false
    }

    private fun selectedTasks(): ArrayList<TaskModel> {
        val selected = ArrayList<TaskModel>()
        // Index i of checkedStates is taken to match taskList[i]. For example, itemCount 3 with
        // states [true, false, true] yields tasks 0 and 2. A null adapter yields an empty list.
        adapter?.let { for (i in 0 until it.itemCount) if (it.checkedStates!![i]) selected.add(taskList!![i]) }
        return selected
    }

    // Puts the selected tasks back in the task list.
    fun showRestoreDialog() {
        val selected = selectedTasks()
        // An empty selection only shows a toast; no dialog opens.
        if (selected.isEmpty()) {
            showToast(resources.getString(com.application.appsrc.R.string.C1))
            return
        }
        AlertDialog.Builder(context).setTitle(com.application.appsrc.R.string.T1)
            .setPositiveButton(com.application.appsrc.R.string.E3) { dialog, _ ->
                for (task in selected) {
                    // Restoring clears only the isTrash flag and writes each task back with its
                    // own update.
                    task.isTrash = false
                    taskRepository!!.updateTask(task)
                }
                showToast(resources.getString(com.application.appsrc.R.string.V1))
                // The local broadcast "custom-task-refresh" with intent_all_note_string=true
                // reaches receivers in this process only, telling them to reload.
                LocalBroadcastManager.getInstance(requireActivity())
                    .sendBroadcast(Intent("custom-task-refresh").putExtra("intent_all_note_string", true))
                dialog.dismiss()
            }
            .setNegativeButton(com.application.appsrc.R.string.o1) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }

    // Deletes the selected tasks for good.
    fun showPermanentDeleteDialog() {
        val selected = selectedTasks()
        if (selected.isEmpty()) {
            showToast(resources.getString(com.application.appsrc.R.string.C1))
            return
        }
        AlertDialog.Builder(context).setTitle(com.application.appsrc.R.string.M)
            .setPositiveButton(com.application.appsrc.R.string.E3) { dialog, _ ->
                for (task in selected) taskRepository!!.deleteTask(task)
                showToast(resources.getString(com.application.appsrc.R.string.R))
                dialog.dismiss()
            }
            .setNegativeButton(com.application.appsrc.R.string.f1) { dialog, _ -> dialog.dismiss() }
            .create().show()
    }
}
