/*
 * Shows the notes in the trash in a RecyclerView and lets the user open, delete or restore them.
 * onCreateView creates the repository and views, picks a grid or list layout, then calls
 * loadTrashNotes. loadTrashNotes observes the repository's note LiveData and switches between an
 * empty message and the list. The observer also serves as the adapter's click listener, so taps
 * and empty-item deletes come back through it and end in another loadTrashNotes. The adapter and
 * noteList fields are shared with the delete and restore dialogs, which read the adapter's checked
 * flags by position and take the note at that same position in noteList.
 */
package com.galrifen.calendar.notes.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.NoteListAdapter
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.repository.NoteRepository
import engine.app.analytics.EngineAnalyticsConstant

class TrashNoteFragment : BaseFragment(R.layout.x0) {
    /**
     * Null until the first non-empty list arrives, and set back to null when the list becomes
     * empty, so the next non-empty list builds a fresh adapter instead of going through
     * replaceNotes.
     */
    var adapter: NoteListAdapter? = null
    lateinit var tvNoItem: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Latest non-empty list from the observer; the delete and restore dialogs index it with the
     * same positions as the adapter's checkedItems.
     */
    var noteList: ArrayList<NoteModel>? = null
    var noteRepository: NoteRepository? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate: View = inflater.inflate(R.layout.x0, container, false)
        // Must be set before loadTrashNotes runs below, because loadTrashNotes dereferences it
        // with !!.
        noteRepository = NoteRepository(this.activity)
        tvNoItem = inflate.findViewById(R.id.Kf)
        recyclerView = inflate.findViewById(R.id.x9)
        // Grid layout unless the list layout is chosen in preferences
        recyclerView.layoutManager =
            if (!MyPreference(
                    requireActivity()
                ).isListView()
            ) StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            ) else LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        loadTrashNotes()
        return inflate
    }

    fun loadTrashNotes() {
        showProgress(context)
        // The LiveData is observed with viewLifecycleOwner, so deliveries stop once the fragment's
        // view is destroyed.
        val notesListUnLiveData = noteRepository!!.getNotesByTag()!!
        notesListUnLiveData.observe(viewLifecycleOwner, object : Observer<List<NoteModel>?>,
            RecyclerViewClickListener {
            // The progress indicator is dismissed on every delivery; a null list changes nothing
            // else, leaving the views as they were.
            override fun onChanged(list: List<NoteModel>?) {
                dismissProgress()
                list?.let { it ->
                    if (it.isEmpty()) {
                        adapter = null
                        updateEmptyView()
                    } else {
                        noteList = it as ArrayList<NoteModel>
                        tvNoItem.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        // The first non-empty list creates the adapter with this observer as its
                        // click listener and returns early; later lists are passed to replaceNotes
                        // on the existing adapter.
                        if (adapter == null) {
                            adapter = NoteListAdapter(false, noteRepository, it, this)
                            recyclerView.adapter = adapter
                            return
                        }
                        adapter!!.replaceNotes(noteList!!)
                    }
                }
            }

            // Long clicks are not consumed here.
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return false
            }

            // Deletes the note at that position from the repository, then reloads so the observer
            // refreshes the list.
            override fun onEmptyItem(position: Int) {
                val note =  adapter!!.getNote(position)
                noteRepository!!.deleteNote(note)
                loadTrashNotes()
            }

            override fun onItemClick(view: View, position: Int) {
                // Clicks only open a note while no selection is in progress
                if (adapter!!.isSelectionMode) {
                    return
                }
                val note = adapter!!.getNote(position)
                if (note.isSketch) {
                    openDrawing(note)
                } else {
                    openNoteDetails(note)
                }
                // Reported to analytics after either the drawing or the note details is opened.
                openPage(EngineAnalyticsConstant.notePageName(), "DEFAULT")
            }

        })
    }

    private fun updateEmptyView() {
        tvNoItem.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Returns true only when an adapter exists and its selection mode was active and has now been
     * cleared; with no adapter or no selection it returns false and changes nothing.
     */
    fun clearSelectionIfActive(): Boolean{
        adapter?.let {
            if (it.isSelectionMode){
                adapter!!.clearSelection()
                return true
            }
        }
        return false
    }
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 200 with RESULT_OK is handled; a null intent is ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                val note = intent.getSerializableExtra("intent_task_note") as NoteModel
                // A blank-note flag marks a blank note, so it is deleted. Any
                // other note is updated.
                if (!intent.getBooleanExtra("intent_blank_note", false)) {
                    noteRepository!!.updateNote(note)
                } else {
                    noteRepository!!.deleteNote(note)
                }
                // Reload so the list reflects the update or deletion.
                loadTrashNotes()
            }
        }
    }

    fun confirmDeleteSelected() {
        // Does nothing when there is no adapter or it has no items; checkedNotes is only used to
        // decide whether any note is checked.
        if (adapter != null && adapter!!.itemCount > 0) {
            val checkedNotes = ArrayList<NoteModel?>()
            for (i in 0 until adapter!!.itemCount) {
                if (adapter!!.checkedItems!![i]) {
                    val note = noteList!![i]
                    checkedNotes.add(note)
                }
            }
            if (checkedNotes.size > 0) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setTitle(com.application.appsrc.R.string.M)
                // On confirm, positions are walked from last to first: with itemCount 3 and
                // checked flags true, false, true, the notes at positions 2 and then 0 are
                // deleted, after which the list reloads and a toast is shown.
                builder.setPositiveButton(
                    context?.resources?.getString(com.application.appsrc.R.string.E3),
                    DialogInterface.OnClickListener { dialog, id ->
                        for (i in adapter!!.itemCount - 1 downTo 0) {
                            if (adapter!!.checkedItems!![i]) {
                                val note = noteList!![i]
                                noteRepository!!.deleteNote(note)
                            }
                        }
                        loadTrashNotes()
                        showToast("" + context?.resources?.getString(com.application.appsrc.R.string.R))
                        dialog.dismiss()
                    })
                builder.setNegativeButton(
                    context?.resources?.getString(com.application.appsrc.R.string.f1),
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.dismiss()
                    })

                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            } else {
                // With no note checked a toast is shown instead of the dialog.
                showToast("" + context?.resources?.getString(com.application.appsrc.R.string.C1))
            }
        }
    }

    fun confirmRestoreSelected(){
        if (adapter != null && adapter!!.itemCount > 0) {
            val checkedNotes = ArrayList<NoteModel>()
            for (i in 0 until adapter!!.itemCount) {
                if (adapter!!.checkedItems!![i]) {
                    checkedNotes.add(noteList!![i])
                }
            }
            if (checkedNotes.size > 0) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle(com.application.appsrc.R.string.T1)
                builder.setPositiveButton(context?.resources?.getString(com.application.appsrc.R.string.E3)) { dialog, _ ->
                    for (i in adapter!!.itemCount - 1 downTo 0) {
                        if (adapter!!.checkedItems!![i]) {
                            val note = noteList!![i]
                            // Clearing isTrash and saving with updateNote takes the note out of
                            // the trash, so the reload that follows drops it from this list.
                            note.isTrash = false
                            noteRepository!!.updateNote(note)
                        }
                    }
                    loadTrashNotes()
                    showToast("" + context?.resources?.getString(com.application.appsrc.R.string.V1))

                    // Tell the other note lists to reload
                    val intent  = Intent("custom-note-refresh")
                    // The extra is sent as true with the refresh broadcast.
                    intent.putExtra("intent_all_note_string", true)
                    LocalBroadcastManager.getInstance(requireActivity()).sendBroadcast(intent)
                    dialog.dismiss()
                }
                builder.setNegativeButton(context?.resources?.getString(com.application.appsrc.R.string.o1)) { dialog, id -> dialog.dismiss() }
                builder.create().show()
            } else {
                // As in confirmDeleteSelected, a toast replaces the dialog when nothing is
                // checked.
                showToast("" + context?.resources?.getString(com.application.appsrc.R.string.C1))
            }
        }
    }
}
