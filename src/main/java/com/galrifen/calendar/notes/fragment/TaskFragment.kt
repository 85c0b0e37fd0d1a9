/*
 * Shows the user's saved tasks as a two-column staggered grid or a single list, and lets a
 * multi-selection be hidden, archived, marked as trash or shared from a bottom navigation bar.
 * Every change ends in loadTasks, which starts FetchAsyncTask to read all tasks in the background
 * and then rebuilds the layout manager and a new TaskListAdapter; that async task is also the
 * adapter's click listener. A long click in selection mode hides the activity's two FABs and shows
 * the bottom bar, and handleMenuItem or exitSelectionMode reverses this. A local broadcast on
 * "custom-task-refresh" either reloads the list or inserts a task with its reminder first. The
 * fragment's tasks list and the adapter's positions must stay aligned, because the menu actions
 * index one by the other.
 */
package com.galrifen.calendar.notes.fragment

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.adapter.TaskListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.TaskRepository
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils
import com.galrifen.calendar.notes.utils.ShareUtils
import engine.app.analytics.EngineAnalyticsConstant
import java.lang.ref.WeakReference

class TaskFragment : BaseFragment(R.layout.fragment_task){

    /**
     * Stays null until onCreateView creates it; every use goes through !!, so callers rely on the
     * view having been created first.
     */
    private var taskRepository: TaskRepository? = null
    /**
     * Holds the list from the latest non-empty fetch; handleMenuItem indexes it by adapter
     * position and removes entries from it in place.
     */
    private var tasks: ArrayList<TaskModel>? = null

    /**
     * When the extra "intent_all_note_string" is true, the list is only reloaded; otherwise the
     * serialized task is inserted with its reminder and then the list is reloaded.
     */
    private var messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.getBooleanExtra("intent_all_note_string", false)) {
                loadTasks()
            } else {
                // The cast needs the extra to be present and to be a TaskModel.
                val task = intent.getSerializableExtra("intent_for_task") as TaskModel

                taskRepository!!.insertTaskWithReminder(task, context)
                Log.d("TaskFragment", "in mMessageReceiver broadcast")
                loadTasks()
            }
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var noItemView: TextView
    private var taskAdapter: TaskListAdapter? = null
    private lateinit var bottomNavigationView: BottomNavigationView
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            handleMenuItem(item)
        }
    /**
     * Both arguments are read from "param1" and "param2" in onCreate.
     */
    var firstArgument: String? = null
    var secondArgument: String? = null

    /**
     * Starts from MyPreference in onCreateView and changes through onStateChanged; onPostExecute
     * reads it to choose the layout manager.
     */
    private var isListView = false

    /**
     * Each of trash, complete and delete sets one flag on the checked tasks (isHidden, isArchived
     * or isTrash), saves it with updateTask and drops the task from the local list. Share only
     * collects the checked tasks. Returning false leaves the navigation item unselected.
     */
    private fun handleMenuItem(item: MenuItem): Boolean {

        val itemId = item.itemId

        if (itemId == R.id.action_trash) {
            // The adapter's count bounds the loop, so checkedStates and tasks need at least that
            // many entries.
            val size = taskAdapter!!.itemCount
            // Walking from the last index down keeps removeAt(i) from shifting positions not yet
            // visited. With positions 1 and 3 checked out of 5, index 3 goes first and then index
            // 1. Going upward, after index 1 was removed, index 3 would point at what was index 4.
            for (i in size - 1 downTo 0) {
                if (taskAdapter!!.checkedStates!![i]) {
                    val task = tasks!![i]
                    task.isHidden = true
                    taskRepository!!.updateTask(task)
                    tasks!!.removeAt(i)
                }
            }

            taskAdapter!!.setNotes(tasks!!)
        } else if (itemId == R.id.action_complete) {
            val size = taskAdapter!!.itemCount
            for (i in size - 1 downTo 0) {
                if (taskAdapter!!.checkedStates!![i]) {
                    val task = tasks!![i]
                    task.isArchived = true
                    taskRepository!!.updateTask(task)
                    tasks!!.removeAt(i)
                }
            }

            taskAdapter!!.setNotes(tasks!!)
        } else if (itemId == R.id.action_delete) {
            val size = taskAdapter!!.itemCount
            for (i in size - 1 downTo 0) {
                if (taskAdapter!!.checkedStates!![i]) {
                    val task = tasks!![i]
                    task.isTrash = true
                    taskRepository!!.updateTask(task)
                    tasks!!.removeAt(i)
                }
            }

            taskAdapter!!.setNotes(tasks!!)
            // Only the delete action shows a toast.
            val string = resources.getString(com.application.appsrc.R.string.deleted_successfully)
            showToast(string)
        } else if (itemId == R.id.action_share) {

            val selectedTasks = ArrayList<TaskModel>()
            val size = taskAdapter!!.itemCount

            // The descending loop puts the selected tasks into the share list in reverse list
            // order.
            for (i in size - 1 downTo 0) {
                if (taskAdapter!!.checkedStates!![i]) {
                    val task = tasks!![i]
                    selectedTasks.add(task)
                }
            }

            // With nothing checked, nothing is shared.
            if (selectedTasks.size > 0) {
                ShareUtils.shareTasks(context, selectedTasks)
            }
        }

        // showDefaultActions also reloads, so the edited local list is soon replaced by fresh
        // repository data.
        showDefaultActions()

        return false
    }

    private fun showEmptyView() {
        noItemView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Each call starts a new FetchAsyncTask, and each one shows its own progress dialog and
     * replaces the adapter.
     */
    private fun loadTasks() {
        FetchAsyncTask(this).execute()
    }

    /**
     * Brings back both FABs and hides the bottom bar. The selection clears because the reload
     * installs a new adapter.
     */
    private fun showDefaultActions() {

        val noteFab = (requireActivity() as NoteMainActivity).binding?.notesFab
        noteFab?.visibility = View.VISIBLE

        val taskFab = (requireActivity() as NoteMainActivity).binding?.notesFabVoiceVal
        taskFab?.visibility = View.VISIBLE

        bottomNavigationView.visibility = View.GONE

        loadTasks()
    }

    /**
     * The reload is what applies the new mode, since onPostExecute picks the layout manager from
     * isListView.
     */
    fun onStateChanged(modelState: Boolean) {
        isListView = modelState
        println("Tarin TaskFragment.stateChanged $modelState")
        loadTasks()
    }

    /**
     * Returns true only when the adapter was in selection mode and has been cleared. Before the
     * first non-empty load there is no adapter, so it returns false.
     */
    fun exitSelectionMode(): Boolean {

        //find whether task adapter is in selection mode, exit it first
        if (taskAdapter == null) {
            return false
        }

        if (taskAdapter!!.isSelectionMode) {
            taskAdapter!!.clearSelection()

            val activity = requireActivity() as NoteMainActivity
            val noteFab = activity.binding?.notesFab

            noteFab?.visibility = View.VISIBLE

            val taskFab = activity.binding?.notesFabVoiceVal
            taskFab?.visibility = View.VISIBLE
            bottomNavigationView.visibility = View.GONE

            return true
        }

        return false

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 203 that carry "PARAM_FROM_FAB" are handled; the
        // "intent_blank_task" flag picks deleting the blank task over updating an existing
        // one.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "PARAM_FROM_FAB"
            )
        ) {
            // The cast needs "intent_for_task" to hold a TaskModel.
            val task = data.getSerializableExtra("intent_for_task") as TaskModel

            if (!data.getBooleanExtra("intent_blank_task", false)) {
                taskRepository!!.updateTask(task)
            } else {
                taskRepository!!.deleteTask(task)
            }

            loadTasks()
            // A reminder is scheduled only for tasks that report having one.
            if (task.hasReminder()) {
                showReminder(task)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }

        // Registering here and unregistering in onDestroy ties the receiver to the fragment's
        // lifetime, not the view's. Broadcasts can therefore arrive while no view exists.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(messageReceiver, IntentFilter("custom-task-refresh"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_task, container, false)

        // Using the application context means the repository keeps no reference to the activity.
        taskRepository = TaskRepository(context?.applicationContext)

        bottomNavigationView = root.findViewById(R.id.bottom_navigation)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)

        noItemView = root.findViewById(R.id.tv_no_item)
        recyclerView = root.findViewById(R.id.recycler_view)
        // Fills the shared companion field that postNoResultsVisibility writes to.
        noResultsView = root.findViewById(R.id.tv_no_results)
        isListView = MyPreference(requireActivity()).isListView()

        // Starts the first load as soon as the views exist.
        loadTasks()

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(messageReceiver)
        }
    }

    /**
     * Only the context, false and "task" are passed to setReminder; the task itself is not used.
     */
    fun showReminder(task: TaskModel) {

        val reminderNotificationUtils =
            ReminderNotificationUtils()
        reminderNotificationUtils.setReminder(context, false, "task");
    }

    companion object {

        /**
         * Shared by every instance and set on each onCreateView. Reading it before any view is
         * created throws UninitializedPropertyAccessException.
         */
        lateinit var noResultsView: TextView

        /**
         * Posting to the main looper lets this be called from any thread while the view change
         * still runs on the UI thread.
         */
        fun postNoResultsVisibility(visibility: Int) {
            Handler(Looper.getMainLooper()).post {
                noResultsView.visibility = visibility
            }
        }

        // Loads all tasks off the main thread and binds them to the fragment's list.
        class FetchAsyncTask(taskFragment: TaskFragment) : AsyncTask<Void, Void, List<TaskModel>>(),
            RecyclerViewClickListener
        {
            private var progressDialog: ProgressDialog? = null
            // The weak reference keeps a pending load from holding the fragment alive; get() can
            // return null once the fragment is collected.
            private val fragmentRef: WeakReference<TaskFragment> = WeakReference(taskFragment)

            override fun doInBackground(vararg params: Void): List<TaskModel> {
                val fragment = fragmentRef.get()

                // Reads all tasks synchronously on the background thread.
                return fragment?.taskRepository!!.getAllTasksSync()!!
            }

            override fun onPreExecute() {
                super.onPreExecute()
                if (fragmentRef.get() != null) {
                    try {
                        // If showing the dialog fails, the exception is printed and progressDialog
                        // stays null, so onPostExecute skips the dismiss.
                        progressDialog =
                            ProgressDialog.show(fragmentRef.get()!!.context, null, "Please Wait...")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            override fun onPostExecute(tasks: List<TaskModel>?) {
                super.onPostExecute(tasks)
                if (progressDialog != null) {
                    try {
                        progressDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A null result changes nothing, an empty one shows the empty view, and only a
                // non-empty one rebuilds the list.
                if (tasks != null) {
                    if (tasks.isNotEmpty()) {
                        // The cast needs the repository to return an ArrayList.
                        fragmentRef.get()!!.tasks = tasks as ArrayList<TaskModel>?
                        fragmentRef.get()!!.noItemView.visibility = View.GONE
                        fragmentRef.get()!!.recyclerView.visibility = View.VISIBLE

                        // isListView false gives a two-column staggered grid; true gives a
                        // single-column vertical list.
                        if (!fragmentRef.get()!!.isListView) {

                            fragmentRef.get()!!.recyclerView.layoutManager = StaggeredGridLayoutManager(2,
                                StaggeredGridLayoutManager.VERTICAL)

                        } else {

                            fragmentRef.get()!!.recyclerView.layoutManager = LinearLayoutManager(
                                fragmentRef.get()!!.activity,
                                LinearLayoutManager.VERTICAL, false
                            )
                        }
                        // Passing this async task as the listener routes clicks back to the
                        // fragment through the weak reference.
                        fragmentRef.get()!!.taskAdapter = TaskListAdapter(tasks, this, fragmentRef.get()!!.context)
                        fragmentRef.get()!!.recyclerView.adapter = fragmentRef.get()!!.taskAdapter
                    } else {
                        fragmentRef.get()!!.showEmptyView()
                    }
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // Outside selection mode a click opens the task and sends the task-click analytics
                // event with "DEFAULT"; inside it, the click does nothing here.
                if (!fragmentRef.get()!!.taskAdapter!!.isSelectionMode) {
                    val task = fragmentRef.get()!!.taskAdapter!!.getItem(position)
                    fragmentRef.get()!!.openTaskDetails(task)

                    fragmentRef.get()!!.openPage(EngineAnalyticsConstant.taskClickEvent(), "DEFAULT")
                }
            }

            override fun onItemLongClick(view: View?, position: Int): Boolean {

                // The FABs are hidden and the bottom bar shown only when the adapter already
                // reports selection mode. Returning false does not consume the long click.
                if (fragmentRef.get()!!.taskAdapter!!.isSelectionMode) {

                    val activity = fragmentRef.get()!!.requireActivity() as NoteMainActivity
                    val noteFab = activity.binding?.notesFab

                    noteFab?.visibility = View.GONE

                    val taskFab = activity.binding?.notesFabVoiceVal
                    taskFab?.visibility = View.GONE

                    fragmentRef.get()!!.bottomNavigationView.visibility = View.VISIBLE
                }

                return false

            }

            // The task at this position is deleted from the repository and the whole list is
            // reloaded.
            override fun onEmptyItem(position: Int) {
                val task = fragmentRef.get()!!.taskAdapter!!.getItem(position)
                fragmentRef.get()!!.taskRepository!!.deleteTask(task)

                fragmentRef.get()!!.loadTasks()
            }
        }
    }

    /**
     * Filters the task list by the given text.
     *
     * @param newText
     */
    fun filterTasks(newText: String) {
        // Filtering needs an adapter, so calls before the first non-empty load do nothing.
        if (taskAdapter != null) {
            taskAdapter!!.filter.filter(newText)
        }
    }

}
