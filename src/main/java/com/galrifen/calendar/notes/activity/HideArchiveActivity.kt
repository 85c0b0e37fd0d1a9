/*
 * Shows notes filtered by an integer type passed in the launching intent. For the sketch type it
 * hides the pager and shows one list fed by repository LiveData; every other type uses a tabbed
 * pager whose adapter holds note and task fragments. Search, sort, back and the bottom action bar
 * each check the type and the current page. They then send the work either to the single list
 * adapter or to the tab adapter. onCreate must create the repository and run setupViewPager before
 * any of these handlers run, since they dereference both with !!.
 */
package com.galrifen.calendar.notes.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.NoteListAdapter
import com.galrifen.calendar.notes.adapter.TabsPageAdapter
import com.galrifen.calendar.notes.fragment.NoteFeatureFragment
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.utils.FilterEnum
import com.galrifen.calendar.notes.utils.ShareUtils
import com.tools.calendar.extensions.hideKeyboard
import engine.app.analytics.EngineAnalyticsConstant

class HideArchiveActivity : BaseActivity() {

    /**
     * Filter type read from the intent extra and compared against FilterEnum values; it stays 0
     * when the extra is absent.
     */
    private var navigationType = 0
    /**
     * Index of the last category picked in the sort dialog, used to preselect it when the dialog
     * reopens; starts at 0, the "All" entry.
     */
    private var sortIndex = 0

    private lateinit var tvTitle: TextView
    private lateinit var tvNoItem: TextView
    private lateinit var recyclerView: RecyclerView

    private lateinit var viewPager: ViewPager
    private lateinit var searchView: SearchView
    private lateinit var searchMenuItem: MenuItem
    private lateinit var sortMenuItem: MenuItem
    private lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Set in setupViewPager, which onCreate always calls, so handlers use it with !! afterwards.
     */
    private var tabsPageAdapter: TabsPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e)

        // Set up the action bar
        setSupportActionBar(findViewById(R.id.Ne))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        tvTitle = findViewById(R.id.Oe)
        // Every later branch (title, back, search, sort, reload) is chosen from this value, so it
        // is read before any of them run.
        navigationType = intent.getIntExtra("intent_navigation_string", 0)

        // Must exist before loadSketchNotes and the result and action handlers, which all use it
        // with !!.
        noteRepository = NoteRepository(this)

        // Setup bottom navigation bar
        bottomNavigationView = findViewById(R.id.x)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)
        tvNoItem = findViewById(R.id.Kf)
        recyclerView = findViewById(R.id.x9)

        // Setup Ads
        val bytesViewHolder = getBannerView(this, EngineAnalyticsConstant.notesScreenName)
        val banner_view_container = findViewById<LinearLayout>(R.id.M7)
        banner_view_container.addView(bytesViewHolder)

        val myPreference = MyPreference(this)
        // The saved preference picks the layout: a two-column staggered grid unless list view is
        // on.
        if (!myPreference.isListView()) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }

        // Runs for every filter type, sketch included, so the tab adapter is never null
        // afterwards; the sketch branch only hides the pager.
        setupViewPager()

        // Set the title for the toolbar
        if (navigationType == FilterEnum.HIDDEN.value) {
            tvTitle.setText(com.application.appsrc.R.string.D0)
        } else if (navigationType == FilterEnum.ARCHIVE.value) {
            tvTitle.setText(com.application.appsrc.R.string.s)
        } else if (navigationType == FilterEnum.STARRED.value) {
            tvTitle.setText(com.application.appsrc.R.string.D2)
        } else if (navigationType == FilterEnum.SKETCH.value) {
            tvTitle.setText(com.application.appsrc.R.string.y2)

            // Show only list of sketch notes
            viewPager.visibility = View.GONE
            // Starts observing the repository; the list and empty text are filled when LiveData
            // first emits.
            loadSketchNotes()

        } else if (navigationType == FilterEnum.TAGS.value) {
            tvTitle.setText(com.application.appsrc.R.string.P2)
        } else if (navigationType == FilterEnum.REMINDER.value) {
            tvTitle.setText(com.application.appsrc.R.string.I1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.f, menu)

        // search
        searchMenuItem = menu.findItem(R.id.e)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Throws if the search item has no action view, so the inflated menu must give it a
        // SearchView.
        searchView = searchMenuItem.actionView!! as SearchView
        val searchHintTxt = resources.getString(com.application.appsrc.R.string.i2)
        searchView.queryHint = searchHintTxt
        // Removes the default width cap so the expanded search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE)
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))

        // Set search listener
        setupSearchListener(searchView)

        // sort
        sortMenuItem = menu.findItem(R.id.h)
        // Sorting is offered only in the tags view.
        val isMenuVisible = navigationType == FilterEnum.TAGS.value
        sortMenuItem.isVisible = isMenuVisible
        // Clicking the item opens the category dialog; the listener returns true, so the click
        // counts as handled.
        sortMenuItem.setOnMenuItemClickListener { item -> onSortMenuItemClick(item) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the note editor. The blank-note flag decides between deleting the note
        // and updating it.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The edited note comes back as a Serializable extra and is cast straight to
                // NoteModel.
                val note = data.getSerializableExtra("intent_task_note") as NoteModel
                if (data.getBooleanExtra("intent_blank_note", false)) {
                    noteRepository!!.deleteNote(note)
                } else {
                    noteRepository!!.updateNote(note)
                }
                // Reloads whichever list is showing so it reflects the delete or update.
                updateBottomViewState()
            }
        }
    }

    override fun onBackPressed() {
        // The sketch view uses the single note list. Back first clears an active selection and leaves the
        // screen only when nothing was selected.
        if (navigationType == FilterEnum.SKETCH.value) {
            if (!cancelSelection()) {
                hideKeyboard()
                super.onBackPressed()
            }

        } else {
            // The current page decides which selection state to check; back leaves only when that
            // tab reports no active selection. The keyboard is hidden in both cases.
            if (tabsPageAdapter!!.getItem(viewPager.currentItem) is NoteFeatureFragment) {
                if (!tabsPageAdapter!!.isNoteTabSelecting()) {
                    super.onBackPressed()
                }
            } else {
                if (!tabsPageAdapter!!.isTaskTabSelecting()) {
                    super.onBackPressed()
                }
            }

            hideKeyboard()
        }
    }

    /**
     * Swaps the list for a message; onChanged makes the list visible again when a non-empty result
     * arrives.
     */
    fun showNoItem(noItemText: Int) {
        tvNoItem.visibility = View.VISIBLE
        tvNoItem.setText(noItemText)
        recyclerView.visibility = View.GONE
    }

    // Sort Dialog
    private fun onSortMenuItemClick(item: MenuItem): Boolean {
        return showSortDialog()
    }

    private fun setupViewPager() {
        viewPager = findViewById(R.id.a9)

        // With this behavior only the page currently shown is moved to the resumed state.
        tabsPageAdapter = TabsPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, "All")
        viewPager.adapter = tabsPageAdapter
    }

    /**
     * Use to filter the shown notes or tasks by the search text.
     */
    fun setupSearchListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on each text change below.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters the single list for the sketch view and otherwise whichever tab is current.
                if (navigationType == FilterEnum.SKETCH.value) {
                    if (noteAdapter != null) {
                        // Uses the adapter's Filter on the sketch list; nothing happens before the
                        // first non-empty load has created the adapter.
                        noteAdapter!!.filter.filter(newText!!)
                    }

                } else if (tabsPageAdapter!!.getItem(viewPager.currentItem) is NoteFeatureFragment) {
                    tabsPageAdapter!!.filterNotes(newText)
                } else {
                    tabsPageAdapter!!.filterTasks(newText)
                }
                // Returning true marks every text change as handled here.
                return true
            }
        })
    }

    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        return@OnNavigationItemSelectedListener onBottomNavigationItemSelected(item)
    }

    /**
     * The hide, archive and trash actions walk positions from last to first so that removeAt(i)
     * never shifts an index still to be checked. For example, with four notes and positions 1 and
     * 3 checked, 3 is removed first, then 1, and positions 0 and 2 are still read correctly. Each
     * flagged note is saved through the repository before it leaves the local list. Positions come
     * from the adapter and index into notes, so both must hold the same order.
     */
    private fun onBottomNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Hide sets isHidden on each checked note.
            R.id.B -> {
                run {
                    var i = noteAdapter!!.itemCount - 1
                    while (i >= 0) {
                        if (noteAdapter!!.checkedItems!![i]) {
                            val note = notes!![i]
                            note.isHidden = true
                            noteRepository!!.updateNote(note)
                            notes!!.removeAt(i)
                        }
                        i--
                    }
                }
                noteAdapter!!.replaceNotes(notes!!)
            }
            // Archive sets isArchived on each checked note.
            R.id.y -> {
                var i = noteAdapter!!.itemCount - 1
                while (i >= 0) {
                    if (noteAdapter!!.checkedItems!![i]) {
                        val note = notes!![i]
                        note.isArchived = true
                        noteRepository!!.updateNote(note)
                        notes!!.removeAt(i)
                    }
                    i--
                }
                noteAdapter!!.replaceNotes(notes!!)
            }
            // Trash sets isTrash on each checked note.
            R.id.z -> {
                var i = noteAdapter!!.itemCount - 1
                while (i >= 0) {
                    if (noteAdapter!!.checkedItems!![i]) {
                        val note = notes!![i]
                        note.isTrash = true
                        noteRepository!!.updateNote(note)
                        notes!!.removeAt(i)
                    }
                    i--
                }
                noteAdapter!!.replaceNotes(notes!!)
            }
            // Collects checked notes in reverse position order and shares only if at least one was
            // checked.
            R.id.A -> { // Share note
                val totalSelectedNote = ArrayList<NoteModel>()
                var i = noteAdapter!!.itemCount - 1
                while (i >= 0) {
                    if (noteAdapter!!.checkedItems!![i]) {
                        totalSelectedNote.add(notes!![i])
                    }
                    i--
                }
                if (totalSelectedNote.size > 0) {
                    ShareUtils.shareNotes(this@HideArchiveActivity, totalSelectedNote)
                }
            }
        }
        // Every action ends here: the bar hides, a local broadcast with the all-notes flag asks
        // receivers to refresh, and the current list reloads.
        bottomNavigationView.visibility = View.GONE
        val intent = Intent("custom-note-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(this@HideArchiveActivity).sendBroadcast(intent)
        updateBottomViewState()
        // Returning false leaves the tapped bottom item unmarked as selected.
        return false
    }

    /**
     * Use to update bottom view state. Clear selected note or task.
     */
    private fun updateBottomViewState() {
        // The sketch view reloads its own list and hides the action bar. Tab types reload the current tab.
        if (navigationType == FilterEnum.SKETCH.value) {
            // Reloading re-observes the repository, which also redraws the list after selected
            // notes were removed.
            loadSketchNotes()
            bottomNavigationView.visibility = View.GONE

        } else if (tabsPageAdapter!!.getItem(viewPager.currentItem) is NoteFeatureFragment) {
            tabsPageAdapter!!.reloadNoteFeature()
        } else {
            tabsPageAdapter!!.reloadTaskFeature()
        }
    }

    /**
     * Use to Show Sort picker dialog.
     */
    fun showSortDialog(): Boolean {
        val builder = AlertDialog.Builder(this)
        // Labels are fixed in code; the picked position is passed on as the category index and
        // stored in sortIndex.
        builder.setSingleChoiceItems(arrayOf("All", "Office", "Home", "Inspirational", "Events", "Others"), sortIndex, { dialog, which ->
            onSortChosen(dialog, which)
        })
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(resources.getString(com.application.appsrc.R.string.x), null)
        builder.setTitle(resources.getString(com.application.appsrc.R.string.n2))
        builder.show()

        return true
    }

    /**
     * Stores the choice for the next dialog, then passes the index, the title view and a title
     * string to the current tab through the tab adapter.
     */
    private fun onSortChosen(dialog: DialogInterface, which: Int) {
        sortIndex = which
        val title = resources.getString(com.application.appsrc.R.string.O2)
        if (tabsPageAdapter!!.getItem(viewPager.currentItem) is NoteFeatureFragment) {
            tabsPageAdapter!!.updateNoteFeatureSelection(which, tvTitle, title)
        } else {
            tabsPageAdapter!!.updateTaskFeatureSelection(which, tvTitle, title)
        }

        // Single-choice items do not close the dialog themselves, so it is dismissed after the
        // choice.
        dialog.dismiss()
    }

    /** Sketch Notes */
    private var noteAdapter: NoteListAdapter? = null

    /**
     * Nullable but set in onCreate before any use.
     */
    private var noteRepository: NoteRepository? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * Holds the source currently observed so a reload can remove its observer first. Without that,
     * each reload would add another observer and onChanged would run once per earlier load.
     */
    private var sketchNotesLiveData: LiveData<*>? = null

    /**
     * Backing list for the sketch adapter; the bottom-bar actions index it by adapter position and
     * remove from it.
     */
    private var notes: ArrayList<NoteModel>? = null

    private fun loadSketchNotes() {

        // A new blocking progress dialog appears on each load and is dismissed by the next
        // onChanged.
        progressDialog = ProgressDialog.show(this, null, "Please Wait...")
        // A fresh LiveData is taken from the repository on every call.
        val notesLiveData = noteRepository!!.getNotesWithAlarm()!!
        sketchNotesLiveData?.removeObservers(this)
        sketchNotesLiveData = notesLiveData
        // One object both observes the data and handles the adapter's click, long-click and
        // empty-item callbacks.
        notesLiveData.observe(this, object : Observer<List<NoteModel>?>, RecyclerViewClickListener {

            override fun onChanged(newNotes: List<NoteModel>?) {
                if (progressDialog != null) {
                    // A failing dismiss is only printed, so the list update below still runs.
                    try {
                        progressDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A null emission leaves the views as they are.
                if (newNotes != null) {
                    if (newNotes.isNotEmpty()) {
                        // The cast needs the emitted list to be an ArrayList; the same instance is
                        // kept and later mutated by the bottom-bar actions.
                        notes = newNotes as ArrayList<NoteModel>
                        tvNoItem.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        // The adapter is built once; later emissions only replace its data.
                        if (noteAdapter == null) {
                            noteAdapter =
                                com.galrifen.calendar.notes.adapter.NoteListAdapter(false, noteRepository, newNotes, this)
                            recyclerView.adapter = noteAdapter
                        } else {
                            noteAdapter!!.replaceNotes(notes!!)
                        }
                    } else {
                        // An empty result shows the message but keeps the previous notes and
                        // adapter in place.
                        showNoItem(com.application.appsrc.R.string.i1)
                    }
                }
            }

            override fun onItemClick(view: View?, position: Int) {
                // Taps open a note only outside selection mode: sketches go to the drawing screen,
                // others to details, followed by a full-screen ad.
                if (!noteAdapter!!.isSelectionMode) {
                    val noteModel = noteAdapter!!.getNote(position)
                    if (noteModel.isSketch) {
                        openDrawingWithNote(noteModel)
                    } else {
                        openNoteDetails(noteModel)
                    }
                    showFullAd(
                        EngineAnalyticsConstant.notesScreenName,
                        "DEFAULT"
                    )
                }
            }

            override fun onItemLongClick(view: View?, position: Int): Boolean {
                // Shows the action bar when the adapter reports selection mode at the time of the
                // long press; the event is always consumed.
                if (noteAdapter!!.isSelectionMode) {
                    bottomNavigationView.visibility = View.VISIBLE
                }
                return true
            }

            // The adapter reports an empty note by position; it is deleted and the list reloads.
            override fun onEmptyItem(position: Int) {
                val noteModel = noteAdapter!!.getNote(position)
                noteRepository!!.deleteNote(noteModel)
                updateBottomViewState()
            }
        })
    }

    /**
     * Returns true only when a selection was active and has been cleared, which tells
     * onBackPressed to stay on the screen.
     */
    fun cancelSelection(): Boolean {
        if (noteAdapter != null) {
            if (noteAdapter!!.isSelectionMode) {
                noteAdapter!!.clearSelection()
                bottomNavigationView.visibility = View.GONE
                return true
            }
        }
        return false
    }
}
