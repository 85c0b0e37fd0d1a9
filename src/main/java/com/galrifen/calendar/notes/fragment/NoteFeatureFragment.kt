/*
 * Shows a list of notes in a RecyclerView, picking the repository query from an integer filter
 * type that onCreateView reads from the hosting activity's intent. Each load method shows progress
 * and observes a repository LiveData through an inner class that is both the Observer and the
 * adapter's click listener. All of these observers write to the same fragment state: notes,
 * adapter, tvNoItem and recyclerView. The adapter is built by the first non-empty result and only
 * refilled afterwards. In selection mode the bottom bar applies bulk actions to the checked notes,
 * then reloadNotes re-runs the query that filterType selects and sends a local refresh broadcast.
 */
package com.galrifen.calendar.notes.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.NoteListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.utils.FilterEnum
import com.galrifen.calendar.notes.utils.ShareUtils
import engine.app.analytics.EngineAnalyticsConstant

class NoteFeatureFragment : BaseFragment(R.layout.x0) {

    /**
     * Set once in onCreateView from the "intent_navigation_string" extra, defaulting to 0.
     * reloadNotes uses it to choose the query, and the bottom-bar actions use it to decide which
     * way each flag flips.
     */
    private var filterType: Int = 0
    /**
     * Assigned by every observer's onChanged with the same list object it received, so the cast
     * there needs the LiveData to emit an ArrayList. The bottom-bar actions read and shrink this
     * list by the adapter's positions.
     */
    private var notes: ArrayList<NoteModel>? = null

    private lateinit var tvNoItem: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Created in onCreateView, so every load and every action that uses it must run after
     * onCreateView.
     */
    private var repository: NoteRepository? = null

    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Stays null until a query first returns a non-empty list. The observer that builds it is
     * passed in as the click listener, so that observer keeps handling clicks even after later
     * loads register other observers.
     */
    private var adapter: NoteListAdapter? = null

    // Selected items are walked from the end so removing one keeps the earlier indices valid.
    @SuppressLint("NonConstantResourceId")
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.B -> {
                // Indices run from itemCount - 1 down to 0, and checkedItems and notes are both
                // read at the same index i, so the adapter's positions must match the order of
                // notes.
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val note = this.notes!![i]
                        // Inside the hidden view this passes false and so clears the flag; every
                        // other view passes true. In both cases the note leaves the current list.
                        note.setHidden(filterType != FilterEnum.HIDDEN.value)
                        repository!!.updateNote(note)
                        this.notes!!.removeAt(i)
                    }
                }
                // The adapter gets the shortened list straight away, before the reload below
                // brings back the repository's version.
                adapter!!.replaceNotes(this.notes!!)
            }
            R.id.y -> {
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val note = this.notes!![i]
                        // Works the same way as the hidden flag, based on the archive view: false
                        // when filterType equals FilterEnum.ARCHIVE.value, otherwise true.
                        note.setArchived(filterType != FilterEnum.ARCHIVE.value)
                        repository!!.updateNote(note)
                        this.notes!!.removeAt(i)
                    }
                }
                adapter!!.replaceNotes(this.notes!!)
            }
            R.id.z -> {
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val note = this.notes!![i]
                        // No view check here: the trash flag is always set to true, and the note
                        // is then removed locally like in the other branches.
                        note.setTrash(true)
                        repository!!.updateNote(note)
                        this.notes!!.removeAt(i)
                    }
                }
                adapter!!.replaceNotes(this.notes!!)
            }
            R.id.A -> {
                val modelList: ArrayList<NoteModel> = java.util.ArrayList<NoteModel>()

                // Walking backwards adds the notes in reverse display order. For example, checked
                // positions 0 and 2 give modelList = [notes[2], notes[0]]. Nothing is removed in
                // this branch.
                for (j in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![j]) {
                        modelList.add(notes!![j])
                    }
                }
                // Only calls ShareUtils when at least one item was checked; with an empty
                // selection nothing is shared.
                if (modelList.size > 0) {
                    ShareUtils.shareNotes(context, modelList)
                }
            }
        }
        // Whichever item was chosen, the bar is hidden and the current filter is reloaded, which
        // also sends the refresh broadcast.
        bottomNavigationView.visibility = View.GONE
        reloadNotes()
        // Returning false from this listener tells BottomNavigationView not to show the tapped
        // item as selected.
        false
    }

    /**
     * Only visibility and text change. The adapter and notes keep their previous contents behind
     * the hidden list.
     */
    private fun displayEmptyState(@StringRes text: Int) {
        tvNoItem.visibility = View.VISIBLE
        tvNoItem.setText(text)
        recyclerView.visibility = View.GONE
    }

    /**
     * Fed by getNotesByDate through loadTaggedNotes. It uses viewLifecycleOwner, so delivery stops
     * when the view is destroyed.
     */
    private inner class UpdateTagTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(modelList: List<NoteModel>?) {
            // Progress is dismissed before the null check, so a null list still ends the spinner
            // but leaves the views as they were.
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    // The cast does not copy, so notes and the adapter's constructor argument
                    // below are the same list object.
                    notes = it as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    // If an adapter already exists, for example from another filter, it is reused
                    // and its listener stays the observer that first built it.
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    // An empty list switches to the empty-state text and leaves the adapter
                    // untouched.
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            // While the adapter is in selection mode, a tap does not open the note here.
            if (adapter!!.isSelectionMode) {
                return
            }
            val note = adapter!!.getNote(position)
            // Sketch notes go to the drawing screen and all other notes to the details screen.
            // openPage is then called for either kind with notePageName() and "DEFAULT".
            if (note.isSketch()) {
                openDrawing(note)
            } else {
                openNoteDetails(note)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                // The bar appears only if isSelectionMode is already true when this listener runs.
                // The method returns true in both cases.
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        /**
         * The position indexes the adapter's current list through getNote, not the fragment's
         * notes field.
         */
        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            // Deletes the note through deleteNote, then reloads the
            // current view and broadcasts a refresh.
            repository!!.deleteNote(note)
            reloadNotes()
        }

    }

    /**
     * Public, so showTitleForFilter can call it as well as reloadNotes and onCreateView.
     */
    fun loadTaggedNotes() {
        showProgress(context)
        // Each call registers a fresh observer and detaches the previous one. Because
        // viewLifecycleOwner owns it, it is also removed when the view is destroyed.
        observeLatest(repository!!.getNotesByDate()!!, viewLifecycleOwner, UpdateTagTask())
    }

    /**
     * Returns whether there was a selection to clear, so a caller can tell if the call handled the
     * action. A null adapter or one outside selection mode returns false and changes nothing.
     */
    fun clearSelection(): Boolean {
        if (adapter != null && adapter!!.isSelectionMode) {
            adapter!!.clearSelection()
            bottomNavigationView.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * Fed by getDeletedNotes through loadHiddenNotes. Its handling matches the other observers:
     * empty text on an empty list, and otherwise build the adapter or refill it.
     */
    private inner class UpdateHideTaskList : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    // Uses the same no-copy cast as the other observers, so after this, notes is
                    // the list this query delivered.
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateHideTaskList
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val note = adapter!!.getNote(position)
            if (note.isSketch()) {
                openDrawing(note)
            } else {
                openNoteDetails(note)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            // Deletion goes straight to the repository. reloadNotes then brings the list back in
            // line and broadcasts the refresh.
            repository!!.deleteNote(note)
            reloadNotes()
        }
    }

    /**
     * Fed by getTrashedNotes through loadHomeTaggedNotes, which is reached only from
     * showTitleForFilter with selected = 2.
     */
    private inner class UpdateHomeTagTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateHomeTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val note = adapter!!.getNote(position)
            if (note.isSketch()) {
                openDrawing(note)
            } else {
                openNoteDetails(note)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()
        }
    }

    /**
     * The title prefix set by showTitleForFilter for this case does not change which repository
     * query runs here, which is getTrashedNotes.
     */
    fun loadHomeTaggedNotes() {
        showProgress(context)
        // The fragment itself owns this observer, so unless a later load replaces it, it lives
        // until the fragment is destroyed rather than its view.
        observeLatest(repository!!.getTrashedNotes()!!, this, UpdateHomeTagTask())
    }


    /**
     * Fed by getUpcomingNotes through loadInspirationTaggedNotes, for selection 3 in
     * showTitleForFilter.
     */
    private inner class UpdateInspirationTagTask : Observer<List<NoteModel>?>,
        RecyclerViewClickListener {

        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateInspirationTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }


        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }


        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }


        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()
        }

    }

    /**
     * Observed with the fragment as owner, like loadHomeTaggedNotes, and filterType is left
     * unchanged, so a later reloadNotes goes back to the filterType query.
     */
    fun loadInspirationTaggedNotes() {
        showProgress(context)
        observeLatest(repository!!.getUpcomingNotes()!!, this, UpdateInspirationTagTask())
    }

    /**
     * Fed by getArchivedNotes through loadEventTaggedNotes, for selection 4 in showTitleForFilter.
     */
    private inner class UpdateEventTagTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {

        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateEventTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }


        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }


        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }


        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()
        }

    }

    /**
     * Uses the fragment as lifecycle owner and does not touch filterType.
     */
    fun loadEventTaggedNotes() {
        showProgress(context)
        observeLatest(repository!!.getArchivedNotes()!!, this, UpdateEventTagTask())
    }


    /**
     * Passes the text to the adapter's Filter. Before the first non-empty result creates an
     * adapter, this call does nothing.
     */
    fun filterNotes(newText: String?) {
        if (adapter != null) {
            adapter!!.getFilter().filter(newText)
        }
    }


    /**
     * Fed by getCompletedNotes through loadOfficeTaggedNotes, for selection 1 in
     * showTitleForFilter.
     */
    private inner class UpdateOfficeTagTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateOfficeTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val note = adapter!!.getNote(position)
            if (note.isSketch()) {
                openDrawing(note)
            } else {
                openNoteDetails(note)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()
        }
    }

    /**
     * Uses the fragment as owner, so the observer survives view recreation until a later load
     * replaces it or the fragment is destroyed.
     */
    fun loadOfficeTaggedNotes() {
        showProgress(context)
        observeLatest(repository!!.getCompletedNotes()!!, this, UpdateOfficeTagTask())
    }

    /**
     * Fed by getNotesByCategories through loadOtherTaggedNotes, for selection 5 in
     * showTitleForFilter.
     */
    private inner class UpdateOtherTagTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {

        override fun onChanged(modelList: List<NoteModel>?) {
            dismissProgress()
            modelList?.let {
                if (it.isNotEmpty()) {
                    notes = modelList as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, modelList,
                            this@UpdateOtherTagTask
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }


        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }


        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }


        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()
        }

    }

    /**
     * Like the other showTitleForFilter loads, this leaves filterType unchanged, so reloadNotes
     * afterwards does not return to this query.
     */
    fun loadOtherTaggedNotes() {
        showProgress(context)
        observeLatest(repository!!.getNotesByCategories()!!, this, UpdateOtherTagTask())
    }


    /**
     * Does nothing at all, not even set the title, until an adapter exists. A selected value
     * outside 0 to 5 also does nothing.
     */
    fun showTitleForFilter(selected: Int, tvTitle: TextView, title: String) {
        if (adapter != null) {
            when (selected) {
                0 -> {
                    loadTaggedNotes()
                    // The title is a fixed prefix plus the given text; for example, selected 2
                    // with title "Notes" sets "Home-Notes" and runs the getTrashedNotes query.
                    tvTitle.setText("All-" + title)
                }
                1 -> {
                    loadOfficeTaggedNotes()
                    tvTitle.setText("Office-" + title)
                }
                2 -> {
                    loadHomeTaggedNotes()
                    tvTitle.setText("Home-" + title)
                }
                3 -> {
                    loadInspirationTaggedNotes()
                    tvTitle.setText("Inspirational-" + title)
                }
                4 -> {
                    loadEventTaggedNotes()
                    tvTitle.setText("Events-" + title)
                }
                5 -> {
                    loadOtherTaggedNotes()
                    tvTitle.setText("Others-" + title)
                }
            }
        }
    }

    /**
     * Called at the end of every reloadNotes, so each reload announces a refresh with the boolean
     * extra set to true.
     */
    fun sendRefreshBroadcast() {
        val intent = Intent("custom-note-refresh")
        intent.putExtra("intent_all_note_string", true)
        // LocalBroadcastManager delivers only to receivers registered with it in this app process.
        // requireContext throws if the fragment is not attached.
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK and non-null data is handled; every other result is
        // passed to super and then ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // The cast needs the "intent_task_note" extra to be present and to hold a NoteModel.
            val noteModel = data.getSerializableExtra("intent_task_note") as NoteModel
            // A missing "intent_blank_note" flag counts as false, so the note is updated. Only an
            // explicit true deletes it as a blank note.
            if (!data.getBooleanExtra("intent_blank_note", false)) {
                repository!!.updateNote(noteModel)
            } else {
                repository!!.deleteNote(noteModel)
            }
            // The reload runs after the update or delete has been sent to the repository.
            reloadNotes()
        }
    }

    /**
     * The views and the repository must be assigned before any load starts, because every observer
     * reads tvNoItem, recyclerView and the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.x0, container, false)
        // The repository is built from the hosting activity and created again each time the view
        // is created.
        repository = NoteRepository(activity)
        bottomNavigationView = view.findViewById(R.id.x)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)

        tvNoItem = view.findViewById(R.id.Kf)
        recyclerView = view.findViewById(R.id.x9)


        // The preference picks a vertical list or a two-column vertical staggered grid.
        if (MyPreference(requireActivity()).isListView()) {
            recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        } else {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

        // Read from the activity's intent, not from fragment arguments, so every instance hosted
        // by one activity starts with the same filter.
        filterType = requireActivity().intent.getIntExtra("intent_navigation_string", 0)

        // If the value matches none of the five FilterEnum values, nothing is loaded and the bar's
        // titles stay as inflated.
        if (filterType == FilterEnum.HIDDEN.value) {
            loadHiddenNotes()
        } else if (filterType == FilterEnum.ARCHIVE.value) {
            loadArchivedNotes()
            // Retitles the first two menu items, so the menu must have at least two. The hidden
            // branch above keeps the titles from the menu resource.
            bottomNavigationView.menu.getItem(0)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.E0))
            bottomNavigationView.menu.getItem(1)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.n3))
        } else if (filterType == FilterEnum.STARRED.value) {
            loadStarredNotes()
            bottomNavigationView.menu.getItem(0)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.E0))
            bottomNavigationView.menu.getItem(1)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.s))
        } else if (filterType == FilterEnum.TAGS.value) {
            loadTaggedNotes()
            bottomNavigationView.menu.getItem(0)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.E0))
            bottomNavigationView.menu.getItem(1)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.s))
        } else if (filterType == FilterEnum.REMINDER.value) {
            loadReminderNotes()
            bottomNavigationView.menu.getItem(0)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.E0))
            bottomNavigationView.menu.getItem(1)
                .setTitle(context?.resources?.getString(com.application.appsrc.R.string.s))
        }
        return view
    }


    /**
     * Fed by getRecentNotes through loadReminderNotes, for the reminder filter type.
     */
    inner class UpdateReminderTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(list: List<NoteModel>?) {
            dismissProgress()
            list?.let {
                if (it.isNotEmpty()) {
                    notes = it as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false,
                            repository,
                            it,
                            this
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) return
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            repository!!.deleteNote(adapter!!.getNote(position))
            reloadNotes()
        }
    }

    /**
     * Uses viewLifecycleOwner, so the observer is dropped when the view is destroyed.
     */
    fun loadReminderNotes() {
        showProgress(context)
        observeLatest(repository!!.getRecentNotes()!!, viewLifecycleOwner, UpdateReminderTask())
    }

    /**
     * Fed by getFavoriteNotes through loadStarredNotes, for the starred filter type.
     */
    inner class UpdateStarTask : Observer<List<NoteModel>?>, RecyclerViewClickListener {
        override fun onChanged(list: List<NoteModel>?) {
            dismissProgress()
            list?.let {
                if (it.isNotEmpty()) {
                    notes = it as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, it,
                            this
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()

        }
    }

    /**
     * The archive filter observes getAllNotes and shows the result with UpdateArchiveTask.
     */
    fun loadArchivedNotes() {
        showProgress(context)
        observeLatest(repository!!.getAllNotes()!!, viewLifecycleOwner, UpdateArchiveTask())
    }

    /**
     * Fed by getAllNotes through loadArchivedNotes. It renders results and handles clicks in the
     * same way as the other observers.
     */
    inner class UpdateArchiveTask : Observer<List<NoteModel>?>,
        com.galrifen.calendar.notes.listerner.RecyclerViewClickListener {
        override fun onChanged(list: List<NoteModel>?) {
            dismissProgress()
            list?.let {
                if (it.isNotEmpty()) {
                    notes = it as ArrayList<NoteModel>
                    tvNoItem.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    if (adapter == null) {
                        adapter = NoteListAdapter(
                            false, repository, it,
                            this
                        )
                        recyclerView.adapter = adapter
                    } else {
                        adapter!!.replaceNotes(notes!!)
                    }
                } else {
                    displayEmptyState(com.tools.calendar.R.string.n0)
                }
            }
        }

        override fun onItemClick(view: View?, position: Int) {
            if (adapter!!.isSelectionMode) {
                return
            }
            val noteModel = adapter!!.getNote(position)
            if (noteModel.isSketch()) {
                openDrawing(noteModel)
            } else {
                openNoteDetails(noteModel)
            }
            openPage(EngineAnalyticsConstant.Companion.notePageName(), "DEFAULT")
        }

        override fun onItemLongClick(view: View?, position: Int): Boolean {
            if (adapter!!.isSelectionMode) {
                bottomNavigationView.visibility = View.VISIBLE
            }
            return true
        }

        override fun onEmptyItem(position: Int) {
            val note = adapter!!.getNote(position)
            repository!!.deleteNote(note)
            reloadNotes()

        }
    }

    /**
     * Uses viewLifecycleOwner, like the other loads that reloadNotes and onCreateView reach.
     */
    fun loadStarredNotes() {
        showProgress(context)
        observeLatest(repository!!.getFavoriteNotes()!!, viewLifecycleOwner, UpdateStarTask())
    }

    /**
     * The hidden filter observes getDeletedNotes, and its results are shown by UpdateHideTaskList.
     */
    fun loadHiddenNotes() {
        showProgress(context)
        observeLatest(repository!!.getDeletedNotes()!!, viewLifecycleOwner, UpdateHideTaskList())
    }

    /**
     * Dispatches on filterType in the same order as onCreateView, but without retitling the menu.
     * The bottom-bar actions, onEmptyItem and onActivityResult all end here.
     */
    fun reloadNotes() {
        if (filterType == FilterEnum.HIDDEN.value) {
            loadHiddenNotes()
        } else if (filterType == FilterEnum.ARCHIVE.value) {
            loadArchivedNotes()
        } else if (filterType == FilterEnum.STARRED.value) {
            loadStarredNotes()
        } else if (filterType == FilterEnum.TAGS.value) {
            loadTaggedNotes()
        } else if (filterType == FilterEnum.REMINDER.value) {
            loadReminderNotes()
        }
        // Sent even when filterType matches no branch and no query was started.
        sendRefreshBroadcast()
    }
}
