/*
 * Shows a filtered list of TaskModel items in a RecyclerView and lets the user act on a
 * multi-selection from a bottom navigation bar. onCreateView reads a filter number from the
 * hosting activity's intent and starts one of the observe methods. Each of these hands a
 * repository source to observeLatest, together with an anonymous object that is both the list
 * observer and the adapter's click listener. The first non-empty emission creates the single
 * TaskListAdapter, later emissions only replace its data, and an empty one swaps the list for a
 * no-item text. Bulk hide, archive, trash and share edit the shared notes list in place, persist
 * through the repository, then call loadTasksForFilter, which re-observes for the current filter
 * and sends a local refresh broadcast.
 */
package com.galrifen.calendar.notes.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TaskListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.TaskModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.TaskRepository
import com.galrifen.calendar.notes.utils.FilterEnum
import com.galrifen.calendar.notes.utils.ShareUtils
import engine.app.analytics.EngineAnalyticsConstant

class TaskFeatureFragment : BaseFragment(R.layout.fragment_task_feature) {
    /**
     * Stays null until the first non-empty list arrives; every later emission reuses it through
     * setNotes, and the !! uses in the click handlers and the bottom bar assume it already exists.
     */
    private var adapter: TaskListAdapter? = null
    /**
     * Holds the latest non-empty emission and is indexed by adapter position in the bottom bar
     * actions, which remove items from it in place; reading it before any non-empty list arrived
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var notes: ArrayList<TaskModel>
    private lateinit var repository: TaskRepository
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Filter number taken from the activity intent in onCreateView and compared against FilterEnum
     * values; selectCategory never changes it, so loadTasksForFilter always reloads by this value.
     */
    private var filter: Int = 0
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoItem: TextView

    /**
     * Switches the list to one of six sources by index and sets the title to a prefix plus title,
     * so selected 2 with title "Tasks" gives "Home-Tasks". Nothing happens while adapter is null,
     * or for an index outside 0 to 5.
     */
    fun selectCategory(selected: Int, tvTitle: TextView, title: String) {
        adapter?.apply {
            when (selected) {
                0 -> {
                    observeTagTasks()
                    tvTitle.text = "All-$title"
                }

                1 -> {
                    observeOfficeTasks()
                    tvTitle.text = "Office-$title"
                }

                2 -> {
                    observeHomeTasks()
                    tvTitle.text = "Home-$title"
                }

                3 -> {
                    observeInspirationTasks()
                    tvTitle.text = "Inspirational-$title"
                }

                4 -> {
                    observeEventTasks()
                    tvTitle.text = "Events-$title"
                }

                5 -> {
                    observeOtherTasks()
                    tvTitle.text = "Others-$title"
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_task_feature, container, false)

        // The repository is built from the application context, so it holds no reference to the
        // activity itself.
        val activity = requireActivity().applicationContext
        repository = TaskRepository(activity)

        bottomNavigationView = view.findViewById(R.id.bottom_navigation_view)
        // navigationItemListener is a property initialized during construction, so it already
        // exists when it is registered here even though it is declared further down.
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationItemListener)
        tvNoItem = view.findViewById(R.id.tv_no_item)
        recyclerView = view.findViewById(R.id.recycler_view)
        // When the preference says list view is off, items are laid out in a two-column vertical
        // staggered grid; otherwise they go in a single vertical column.
        if (!MyPreference(requireActivity()).isListView)
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        else
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // Load notes for the selected filter
        filter = requireActivity().intent.getIntExtra("intent_navigation_string", 0)
        // A missing extra gives 0; a value matching none of these five FilterEnum entries observes
        // nothing, so no adapter is created and the list stays empty.
        if (filter == FilterEnum.HIDDEN.value) {
            // The hidden view keeps the bottom bar titles from its menu resource, while each other
            // filter renames the first two menu items, the archive view offering unarchive where
            // the others offer archive.
            observeHiddenTasks()
        } else if (filter == FilterEnum.ARCHIVE.value) {
            observeArchiveTasks()
            bottomNavigationView.menu.getItem(0).title =
                context?.resources?.getString(com.application.appsrc.R.string.hide)
            bottomNavigationView.menu.getItem(1).title =
                context?.resources?.getString(com.application.appsrc.R.string.unarchive)
        } else if (filter == FilterEnum.STARRED.value) {
            observeStarTasks()
            bottomNavigationView.menu.getItem(0).title =
                context?.resources?.getString(com.application.appsrc.R.string.hide)
            bottomNavigationView.menu.getItem(1).title =
                context?.resources?.getString(com.application.appsrc.R.string.archive)
        } else if (filter == FilterEnum.TAGS.value) {
            observeTagTasks()
            bottomNavigationView.menu.getItem(0).title =
                context?.resources?.getString(com.application.appsrc.R.string.hide)
            bottomNavigationView.menu.getItem(1).title =
                context?.resources?.getString(com.application.appsrc.R.string.archive)
        } else if (filter == FilterEnum.REMINDER.value) {
            observeReminderTasks()
            bottomNavigationView.menu.getItem(0).title =
                context?.resources?.getString(com.application.appsrc.R.string.hide)
            bottomNavigationView.menu.getItem(1).title =
                context?.resources?.getString(com.application.appsrc.R.string.archive)
        }
        return view
    }

    /**
     * Observes repository.getTaskCount() with the view's lifecycle owner for the TAGS filter and
     * for category 0 of selectCategory. Progress is shown here and dismissed on every emission,
     * including a null one.
     */
    private fun observeTagTasks() {
        showProgress(context)
        // The anonymous object implements both Observer and RecyclerViewClickListener, so inside
        // it this is the object itself, and that is what the adapter receives as its click
        // listener.
        observeLatest(repository.getTaskCount(), viewLifecycleOwner, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                // A null emission is ignored once progress is dismissed, so whatever list was on
                // screen stays there.
                it?.let {
                    if (it.isNotEmpty()) {
                        // The cast requires the repository to deliver an ArrayList; any other List
                        // implementation throws ClassCastException here.
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        // Only the observer that sees the first non-empty list creates the
                        // adapter, so its listener object is the one the adapter keeps; observers
                        // started later only swap the data.
                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        // On an empty list the adapter keeps its old data, but the RecyclerView is
                        // hidden behind the no-item text.
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                // A tap opens the task only outside selection mode; in selection mode this
                // listener does nothing with it.
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                // After a long press the bottom bar is shown only if the adapter reports selection
                // mode at that point; the return value is always false.
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            // The item at pos is deleted through the repository, and then the current filter's
            // list is observed again.
            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                // Reloading passes a fresh observer to observeLatest, but because adapter is
                // already non-null the adapter is kept and only its data replaced.
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getAllTasks() with the view's lifecycle owner; reached only through the
     * ARCHIVE filter.
     */
    private fun observeArchiveTasks() {
        showProgress(context)
        observeLatest(repository.getAllTasks(), viewLifecycleOwner, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)

                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getCompletedTasks() for category 4 of selectCategory; here the lifecycle
     * owner is the fragment itself, because this is read outside the anonymous object.
     */
    private fun observeEventTasks() {
        showProgress(context)
        observeLatest(repository.getCompletedTasks(), this, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)

                        if (adapter == null) {
                            // Inside the object, by contrast, this is the listener object handed
                            // to the adapter.
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getDeletedTasks() with the view's lifecycle owner for the HIDDEN filter,
     * the one view where the hide action clears the hidden flag instead of setting it.
     */
    private fun observeHiddenTasks() {
        showProgress(context)
        observeLatest(repository.getDeletedTasks(), viewLifecycleOwner, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getTrashedTasks() for category 2 of selectCategory, with the fragment as
     * lifecycle owner.
     */
    private fun observeHomeTasks() {
        showProgress(context)
        observeLatest(repository.getTrashedTasks(), this, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getUpcomingTasks() for category 3 of selectCategory, with the fragment
     * as lifecycle owner.
     */
    private fun observeInspirationTasks() {
        showProgress(context)
        observeLatest(repository.getUpcomingTasks(), this, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getOverdueTasks() for category 1 of selectCategory, with the fragment as
     * lifecycle owner.
     */
    private fun observeOfficeTasks() {
        showProgress(context)
        observeLatest(repository.getOverdueTasks(), this, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getTasksByCategories() for category 5 of selectCategory, with the
     * fragment as lifecycle owner.
     */
    private fun observeOtherTasks() {
        showProgress(context)
        observeLatest(repository.getTasksByCategories(), this, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getRecentTasks() with the view's lifecycle owner for the REMINDER
     * filter; its observer names the emission tasks and logs which adapter branch ran.
     */
    private fun observeReminderTasks() {
        showProgress(context)
        observeLatest(repository.getRecentTasks(), viewLifecycleOwner, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {

            override fun onChanged(tasks: List<TaskModel>?) {
                dismissProgress()
                tasks?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            // The two log lines tell apart an emission that created the adapter
                            // from one that reused it.
                            Log.d("TaskFeatureFragment ", "in taskListAdapter == null")
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView!!.adapter = adapter
                        } else {
                            Log.d("TaskFeatureFragment ", "in taskListAdapter is not null")
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Observes repository.getPendingTasks() with the view's lifecycle owner; reached only through
     * the STARRED filter.
     */
    private fun observeStarTasks() {
        showProgress(context)
        observeLatest(repository.getPendingTasks(), viewLifecycleOwner, object : Observer<List<TaskModel>?>,
            RecyclerViewClickListener {
            override fun onChanged(it: List<TaskModel>?) {
                dismissProgress()
                it?.let {
                    if (it.isNotEmpty()) {
                        notes = it as ArrayList<TaskModel>

                        tvNoItem.setVisibility(View.GONE)
                        recyclerView.setVisibility(View.VISIBLE)


                        if (adapter == null) {
                            adapter = TaskListAdapter(it, this, context)
                            recyclerView.adapter = adapter
                        } else {
                            adapter!!.setNotes(notes)
                        }
                    } else {
                        showNoItem(com.tools.calendar.R.string.no_item_found)
                    }
                }
            }

            override fun onItemClick(v: View?, pos: Int) {
                if (!(adapter!!.isSelectionMode)) {
                    val task = adapter!!.getItem(pos)
                    openTaskDetails(task)
                    openPage(EngineAnalyticsConstant.taskPageName(), "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View?, pos: Int): Boolean {
                if (adapter!!.isSelectionMode) {
                    bottomNavigationView.setVisibility(View.VISIBLE)
                }
                return false
            }

            override fun onEmptyItem(pos: Int) {
                val task = adapter!!.getItem(pos)
                repository.deleteTask(task)
                loadTasksForFilter()
            }
        })
    }

    /**
     * Re-runs the observe method for the current filter and then always sends the refresh
     * broadcast, even when filter matches none of the five values. A category picked through
     * selectCategory is not re-applied, since only filter is checked.
     */
    fun loadTasksForFilter() {
        if (filter == FilterEnum.HIDDEN.value) {
            observeHiddenTasks()
        } else if (filter == FilterEnum.ARCHIVE.value) {
            observeArchiveTasks()
        } else if (filter == FilterEnum.STARRED.value) {
            observeStarTasks()
        } else if (filter == FilterEnum.TAGS.value) {
            observeTagTasks()
        } else if (filter == FilterEnum.REMINDER.value) {
            observeReminderTasks()
        }

        sendRefreshBroadcast()
    }

    /**
     * Handles the bottom bar actions on the adapter's checked positions. Each branch walks
     * positions from last to first so that removeAt(i) never shifts an index still to be visited:
     * with positions 1 and 3 checked among five items, 3 is removed first and notes[1] still names
     * the right task. Afterwards the bar is hidden, the list reloaded, and false returned so the
     * tapped item is not shown as selected.
     */
    private val navigationItemListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val itemId = item.itemId
            if (itemId == R.id.action_hide) {
                // adapter!! throws if the bar is used before any non-empty list has created the
                // adapter.
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    // checkedStates is indexed by adapter position and read against notes[i], so
                    // both must list tasks in the same order; the loop bound comes from
                    // adapter.itemCount.
                    val states = adapter!!.checkedStates
                    if (states[i]) {
                        val note: TaskModel = notes[i]
                        // In the hidden view this clears the flag and in every other view it sets
                        // it, so the same button hides or unhides.
                        note.setHidden(filter != FilterEnum.HIDDEN.value)
                        repository.updateTask(note)
                        notes.removeAt(i)
                    }
                }
                // The shrunken list is pushed to the adapter right away, before the reload below
                // replaces it with fresh repository data.
                adapter!!.setNotes(notes)
            } else if (itemId == R.id.action_archive) {
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    val states = adapter!!.checkedStates
                    if (states[i]) {
                        val note: TaskModel = notes[i]
                        // Same toggle for archiving: the archive view unarchives, every other view
                        // archives.
                        note.setArchived(filter != FilterEnum.ARCHIVE.value)
                        repository.updateTask(note)
                        notes.removeAt(i)
                    }
                }
                adapter!!.setNotes(notes)
            } else if (itemId == R.id.action_delete) {
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    val states = adapter!!.checkedStates
                    if (states[i]) {
                        val note: TaskModel = notes[i]
                        // Delete marks the task as trash and saves it with updateTask rather than
                        // removing it through deleteTask.
                        note.setTrash(true)
                        repository.updateTask(note)
                        notes.removeAt(i)
                    }
                }
                adapter!!.setNotes(notes)
            } else if (itemId == R.id.action_share) {
                // Because of the reverse walk, selected tasks are collected last position first,
                // so with positions 0 and 2 checked the list becomes notes[2], notes[0].
                val selectedNotes = ArrayList<TaskModel>()
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    val states = adapter!!.checkedStates
                    if (states[i]) {
                        selectedNotes.add(notes[i])
                    }
                }
                // Nothing is shared when no position is checked.
                if (selectedNotes.size > 0) {
                    ShareUtils.shareTasks(context, selectedNotes)
                }
            }
            // Runs after every item id, including ids matched by none of the branches above.
            bottomNavigationView.setVisibility(View.GONE)
            loadTasksForFilter()
            false
        }

    /**
     * Sends a local broadcast with action "custom-task-refresh" and boolean extra
     * "intent_all_note_string" set to true; requireContext throws if the fragment is not attached.
     */
    private fun sendRefreshBroadcast() {
        val intent = Intent("custom-task-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Returns true only when an adapter exists and was in selection mode, after clearing its
     * selection and hiding the bottom bar; otherwise nothing changes and it returns false.
     */
    fun exitSelectionMode(): Boolean {
        var exited = false
        if (adapter != null) {
            if (adapter!!.isSelectionMode) {
                adapter!!.clearSelection()
                bottomNavigationView.setVisibility(View.GONE)
                exited = true
            }
        }
        return exited
    }

    /**
     * Hands the query to the adapter's filter; until the first non-empty list has created an
     * adapter the query is dropped.
     */
    fun filterTasks(query: String?) {
        adapter?.let { it.filter.filter(query) }
    }

    /**
     * Takes a string resource id, shows it in place of the list and hides the RecyclerView,
     * leaving the adapter and its data as they were.
     */
    private fun showNoItem(noItemTxt: Int) {
        tvNoItem.setVisibility(View.VISIBLE)
        tvNoItem.setText(noItemTxt)
        recyclerView.setVisibility(View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 with RESULT_OK and non-null data is handled. The "intent_for_task"
        // extra must hold a TaskModel, or the cast throws. When "intent_blank_task" is true the
        // task is deleted as blank; when it is missing or false the existing task is updated.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null) {
            val task =
                data.getSerializableExtra("intent_for_task") as TaskModel
            val isBlankTask = data.getBooleanExtra("intent_blank_task", false)
            if (!isBlankTask) {
                repository.updateTask(task)
            } else {
                repository.deleteTask(task)
            }
            // The reload runs after both update and delete, so the list and the refresh broadcast
            // reflect the change either way.
            loadTasksForFilter()
        }
    }
}
