/*
 * Shows the user's notes in a RecyclerView and lets them act on a multi-selection of those notes.
 * Every refresh goes through loadNotes, which starts a new FetchAsyncTask. The task reads all
 * notes from NoteRepository on a worker thread. Back on the main thread it stores them in notes,
 * picks a layout from isListView and builds a new NoteListAdapter, with the task itself as the
 * click listener. While the adapter is in selection mode, the bottom navigation bar replaces the
 * activity's two FABs; its actions change flags on the checked notes or share them, and
 * restoreDefaultState then swaps the views back and reloads.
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
import com.galrifen.calendar.notes.adapter.NoteListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.NoteRepository
import com.galrifen.calendar.notes.utils.ReminderNotificationUtils
import com.galrifen.calendar.notes.utils.ShareUtils

import engine.app.analytics.EngineAnalyticsConstant

import java.lang.ref.WeakReference

class NoteFragment : BaseFragment(R.layout.D0) {
    private lateinit var tvNoItem: TextView
    private var repository: NoteRepository? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * False gives a two-column staggered grid and true gives a vertical linear list; it is only
     * read when a load finishes, so a change shows after the next loadNotes.
     */
    private var isListView = false
    private var firstArgument: String? = null
    private var secondArgument: String? = null
    private var adapter: NoteListAdapter? = null
    /**
     * Holds the list from the last finished load, and the adapter was built on that same list;
     * adapter positions are used directly as indices into it and into checkedItems.
     */
    private var notes: ArrayList<NoteModel>? = null

    private lateinit var bottomNavigationView: BottomNavigationView
    private val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
        onNavigationItemSelected(item)
    }
    /**
     * Each branch except sharing sets one flag on every checked note, saves it with updateNote and
     * drops it from the in-memory list.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.B -> {
                // The loop walks backwards so removals don't shift indices still to be visited:
                // with notes 1 and 3 checked out of 5, removing 3 first leaves index 1 pointing at
                // the same note, while going forwards would move the old note 3 to index 2.
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val model: NoteModel = notes!![i]
                        model.setHidden(true)
                        repository!!.updateNote(model)
                        notes!!.removeAt(i)
                    }
                }
                // The shrunken list is pushed to the adapter at once, although restoreDefaultState
                // below reloads from the repository anyway.
                adapter!!.replaceNotes(notes!!)
            }
            R.id.y -> {

                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val model: NoteModel = notes!![i]
                        model.setArchived(true)
                        repository!!.updateNote(model)
                        notes!!.removeAt(i)
                    }
                }
                adapter!!.replaceNotes(notes!!)
            }
            R.id.z -> {
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        val model: NoteModel = notes!![i]
                        model.setTrash(true)
                        repository!!.updateNote(model)
                        notes!!.removeAt(i)
                    }
                }
                // The toast is shown whenever this action runs, even if no note was checked.
                showToast(getResources().getString(com.application.appsrc.R.string.N))

                adapter!!.replaceNotes(notes!!)
            }
            R.id.A -> {
                val selectedNotes = ArrayList<NoteModel>()
                // Walking backwards means selectedNotes holds the checked notes in reverse list
                // order.
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedItems!![i]) {
                        selectedNotes.add(notes!![i])
                    }
                }
                if (selectedNotes.size > 0) {
                    ShareUtils.shareNotes(getContext(), selectedNotes)
                }
            }
        }
        // Runs for every item, sharing included, so the selection UI is always dismissed and the
        // list is rebuilt. Returning false tells BottomNavigationView not to show the item as
        // selected.
        restoreDefaultState()
        return false
    }


    /**
     * Only the layout mode changes here; the new layout manager is applied when the reload started
     * by loadNotes finishes.
     */
    fun stateChanged(modelState: Boolean) {
        isListView = modelState
        println("Alex NoteFragment.stateChanged " + modelState)
        loadNotes()
    }

    /**
     * Returns true only when a selection was active and has been cleared, and false otherwise, so
     * a caller can tell whether anything was undone. Unlike restoreDefaultState, it doesn't
     * reload.
     */
    fun clearSelectionIfActive(): Boolean {
        if (adapter != null && adapter!!.isSelectionMode) {
            adapter!!.clearSelection()
            (activity!! as NoteMainActivity).binding?.notesFab?.visibility = View.VISIBLE
            (activity!! as NoteMainActivity).binding?.notesFabVoiceVal?.visibility = View.VISIBLE
            bottomNavigationView.visibility = View.GONE
            return true
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results for request code 200 that carry the PARAM_FROM_FAB extra are handled; other
        // results are ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(
                "PARAM_FROM_FAB"
            )
        ) {
            val note = intent.getSerializableExtra("intent_task_note") as NoteModel
            val isBlankNote = intent.getBooleanExtra("intent_blank_note", false)
            // The blank-note flag decides between deleting the note and updating an existing
            // one. It defaults to update when absent.
            if (!isBlankNote) {
                repository!!.updateNote(note)
            } else {
                repository!!.deleteNote(note)
            }
            // The list is reloaded before the reminder check, and the reminder is set only when
            // the returned note has one.
            loadNotes()
            if (note.hasReminder()) {
                showReminderNotification()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values read from param1 and param2 are stored but not used elsewhere in this class.
        if (getArguments() != null) {
            firstArgument = getArguments()?.getString("param1")
            secondArgument = getArguments()?.getString("param2")
        }

        // Registered in onCreate and removed in onDestroy, so broadcasts reach this fragment for
        // its whole lifetime, not just while its view exists.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(mMessageReceiver, IntentFilter("custom-note-refresh"))

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.D0, container, false)
        // The repository must exist before loadNotes, because the background task reads it without
        // a null check.
        repository = NoteRepository(getActivity())
        bottomNavigationView = view.findViewById<BottomNavigationView>(R.id.x)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)
        tvNoItem = view.findViewById(R.id.Kf)
        // Fills the shared companion field so that postVisibility can reach this view from any
        // thread.
        tvNoResults = view.findViewById(R.id.Jf)
        recyclerView = view.findViewById<RecyclerView>(R.id.x9)
        // The saved preference sets the first layout; stateChanged can change it later.
        isListView = MyPreference(requireActivity()).isListView()
        loadNotes()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mMessageReceiver)
        }
    }

    fun showReminderNotification() {
        ReminderNotificationUtils().setReminder(getContext(), false, "note")
    }

    /**
     * Declared below onCreate but still ready there, because property initializers run when the
     * fragment is constructed.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Received a broadcast intent!
            if (intent.getBooleanExtra("intent_all_note_string", false)) {
                loadNotes()
            } else {
                val note = intent.getSerializableExtra("intent_task_note") as NoteModel
                repository!!.insertNoteWithReminder(note, context)
                Log.d("NoteFragment", "in mMessageReceiver broadcast")
                loadNotes()
            }
        }
    }

    /**
     * Does nothing until the first load has built an adapter. Android's Filter does its filtering
     * asynchronously, so results arrive later.
     */
    fun filterNotes(newText: String?) {
        if (adapter != null) {
            adapter?.filter?.filter(newText)
        }
    }

    fun showNoItemView() {
        tvNoItem.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * A new task is needed for each load, because an AsyncTask instance can only be executed once.
     */
    fun loadNotes() {
        val fetchTask = FetchAsyncTask(this)
        fetchTask.execute()
    }

    companion object {
        /**
         * lateinit, so calling postVisibility before any onCreateView has set it throws
         * UninitializedPropertyAccessException when the posted action runs.
         */
        lateinit var tvNoResults: TextView

        /**
         * Posts to the main looper, so callers on any thread can change the view's visibility.
         */
        fun postVisibility(visibility: Int) {
            Handler(Looper.getMainLooper()).post { setNoResultsVisibility(visibility) }
        }

        private fun setNoResultsVisibility(visibility: Int) {
            tvNoResults.visibility = visibility
        }

        // Loads the notes off the main thread and also handles clicks on the list items
        class FetchAsyncTask(noteFragment: NoteFragment) : AsyncTask<Void?, Void?, List<NoteModel>?>(),
            RecyclerViewClickListener {
            var progressDialog: ProgressDialog? = null
            /**
             * A weak reference keeps a running task from holding the fragment alive; the later
             * callbacks still dereference it with !!.
             */
            private val fragmentRef: WeakReference<NoteFragment> = WeakReference(noteFragment)

            override fun onPreExecute() {
                super.onPreExecute()
                if (fragmentRef.get() != null) {
                    try {
                        // A failure to show the dialog is only printed, and the load goes on
                        // without it.
                        progressDialog = ProgressDialog.show(fragmentRef.get()!!.getContext(), null, "Please Wait...")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun doInBackground(vararg voids: Void?): List<NoteModel> {
                val noteFragment = fragmentRef.get()
                // Runs on the worker thread and returns the repository's full note list
                // synchronously.
                return noteFragment!!.repository!!.getAllNotesSync()!!
            }

            override fun onPostExecute(notes: List<NoteModel>?) {
                super.onPostExecute(notes)
                if (progressDialog != null) {
                    try {
                        progressDialog!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A null result leaves the views as they were; an empty one shows the no-items
                // view.
                if (notes != null) {
                    if (!notes.isEmpty()) {
                        val noteFragment = fragmentRef.get()
                        // The result is cast to ArrayList because the selection actions remove
                        // items from it by index.
                        noteFragment!!.notes = notes as ArrayList<NoteModel>
                        noteFragment.tvNoItem.visibility = View.GONE
                        noteFragment.recyclerView.visibility = View.VISIBLE
                        if (!noteFragment.isListView) {
                            noteFragment.recyclerView
                                .setLayoutManager(
                                    StaggeredGridLayoutManager(
                                        2,
                                        StaggeredGridLayoutManager.VERTICAL
                                    )
                                )
                        } else {
                            noteFragment.recyclerView.setLayoutManager(
                                LinearLayoutManager(
                                    noteFragment.activity,
                                    StaggeredGridLayoutManager.VERTICAL,
                                    false
                                )
                            )
                        }
                        // A fresh adapter is made on every load, which also drops any earlier
                        // checked state; this task becomes its click listener.
                        noteFragment.adapter =
                            NoteListAdapter(true, fragmentRef.get()?.repository, notes, this)
                        noteFragment.recyclerView.setAdapter(noteFragment.adapter)
                    } else {
                        val noteFragment = fragmentRef.get()
                        noteFragment!!.showNoItemView()
                    }
                }
            }

            override fun onItemClick(v: View, position: Int) {
                val noteFragment = fragmentRef.get()
                val adapter = noteFragment!!.adapter
                // Plain clicks are ignored while in selection mode. Otherwise a sketch note opens
                // the drawing screen, any other note opens the details screen, and the click is
                // reported through openPage.
                if (!adapter!!.isSelectionMode) {
                    val note = adapter.getNote(position)
                    if (note.isSketch) {
                        noteFragment.openDrawing(note)
                    } else {
                        noteFragment.openNoteDetails(note)
                    }
                    noteFragment.openPage(EngineAnalyticsConstant.NOTE_ITEM_CLICK, "DEFAULT")
                }
            }

            override fun onItemLongClick(v: View, position: Int): Boolean {
                val noteFragment = fragmentRef.get()
                val adapter = noteFragment!!.adapter
                // The FABs are hidden and the action bar is shown only if the adapter is already
                // in selection mode when the long click arrives here.
                if (adapter!!.isSelectionMode) {
                    (noteFragment.requireActivity() as NoteMainActivity).binding?.notesFab?.visibility = View.GONE
                    (noteFragment.requireActivity() as NoteMainActivity).binding?.notesFabVoiceVal?.visibility = View.GONE
                    noteFragment.bottomNavigationView.visibility = View.VISIBLE
                }
                return false
            }

            override fun onEmptyItem(position: Int) {
                val noteFragment = fragmentRef.get()
                val adapter = noteFragment!!.adapter
                val model = adapter!!.getNote(position)
                // An emptied note is deleted through deleteNote and then the
                // whole list is reloaded.
                noteFragment.repository!!.deleteNote(model)
                noteFragment.loadNotes()
            }
        }
    }

    /**
     * Undoes the selection UI that onItemLongClick set up and reloads. The reload builds a new
     * adapter, which also clears the checked items.
     */
    fun restoreDefaultState() {
        (requireActivity() as NoteMainActivity).binding?.notesFab?.visibility = View.VISIBLE
        (requireActivity() as NoteMainActivity).binding?.notesFabVoiceVal?.visibility = View.VISIBLE
        bottomNavigationView.visibility = View.GONE
        loadNotes()
    }

}
