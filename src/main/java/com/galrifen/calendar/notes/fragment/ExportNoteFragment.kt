/*
 * Lists the exported .zip archives in the note zip directory and lets the user share or delete the
 * checked ones. onCreateView reads the list-view preference and starts FilesHelper, which reports
 * back through onFilesLoaded. onFilesLoaded stores the list, toggles the empty view, picks a grid
 * or linear layout and builds a new ExportedFilesAdapter. files and the adapter's checkedStates
 * are read by the same index, so requestShare and requestDelete depend on both describing the same
 * rows. requestDelete, requestShare and clearSelection act only after a load has created the
 * adapter.
 */
package com.galrifen.calendar.notes.fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.ExportedFilesAdapter
import com.galrifen.calendar.notes.listerner.HelperListener
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.FilesHelper
import engine.app.analytics.EngineAnalyticsConstant
import java.io.File

class ExportNoteFragment : BaseFragment(R.layout.x0), HelperListener,
    RecyclerViewClickListener {

    /**
     * Null until onFilesLoaded runs; until then requestDelete, requestShare and clearSelection do
     * nothing.
     */
    private var adapter: ExportedFilesAdapter? = null
    /**
     * The same list instance is handed to the adapter, and its indexes line up with checkedStates.
     */
    private var files: ArrayList<File> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    private lateinit var tvNoItem: TextView
    /**
     * True when the saved preference asks for a list; false gives a two-column grid.
     */
    private var useLinearLayout = false

    override fun onItemClick(v: View?, position: Int) {
        // Tapping any item only opens the export page through the host's ad call; the position is
        // not used.
        openPage(EngineAnalyticsConstant.exportPageId(), "DEFAULT")
    }

    fun requestDelete() {
        adapter?.let { adapterData ->
            if (adapterData.itemCount > 0) {
                val pathsToDelete = ArrayList<String>()
                // Collects the paths of checked rows; for example, three files with checkedStates
                // true, false, true give the paths of files 0 and 2.
                for (i in 0 until adapterData.itemCount) {
                    if (adapterData.checkedStates[i]) {
                        val filePath: String = files[i].absolutePath
                        pathsToDelete.add(filePath)
                    }
                }
                // An empty path list makes the confirmation step show a toast instead of a dialog.
                showDeleteConfirmation(pathsToDelete)
            }
        }
    }

    fun requestShare() {
        adapter?.let { adapterData ->
            if (adapterData.itemCount > 0) {
                val pathsToShare = ArrayList<String>()
                for (i in 0 until adapterData.itemCount) {
                    if (adapterData.checkedStates[i]) {
                        val filePath: String = files[i].absolutePath
                        pathsToShare.add(filePath)
                    }
                }
                // With nothing checked, shareFiles shows a "Please select item" toast.
                shareFiles(pathsToShare)
            }
        }
    }

    override fun onItemLongClick(v: View?, position: Int): Boolean {
        // Returning false leaves the long press unconsumed by this fragment.
        return false
    }

    override fun onFilesLoaded(loadedFiles: ArrayList<File>) {
        this.files = loadedFiles
        updateEmptyState(loadedFiles)
        recyclerView.layoutManager = if (!useLinearLayout) {
            androidx.recyclerview.widget.GridLayoutManager(requireContext(), 2)
        } else {
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.LinearLayoutManager.VERTICAL,
                false
            )
        }
        // A new adapter is built on every load, so any previous selection is dropped.
        adapter = ExportedFilesAdapter(requireContext(), files, this, useLinearLayout)
        recyclerView.adapter = adapter
    }

    private fun updateEmptyState(files: ArrayList<File>) {
        // Shows the list when at least one file exists; otherwise hides it and shows the no-item
        // text.
        if (files.size > 0) {
            recyclerView.visibility = View.VISIBLE
            tvNoItem.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            tvNoItem.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.x0, container, false).apply {
            tvNoItem = findViewById(R.id.Kf)
            recyclerView = findViewById(R.id.x9)
            // Read before FilesHelper starts, so onFilesLoaded builds the matching layout manager.
            useLinearLayout = MyPreference(requireContext()).isListView()
            val dir = File(AppUtils.getNoteZipDir())
            // If the directory is missing, nothing loads and the adapter stays null.
            if (dir.exists()) {
                FilesHelper(
                    requireContext(),
                    this@ExportNoteFragment,
                    dir,
                    ".zip"
                ).loadFiles()
            } else {
                recyclerView.visibility = View.GONE
                tvNoItem.visibility = View.VISIBLE
            }
        }
    }

    fun clearSelection(): Boolean {
        // Returns true only when the adapter was in selection mode and the selection was cleared.
        adapter?.let { adapterData ->
            if (adapterData.isSelectionMode()) {
                adapterData.clearSelection()
                return true
            }
        }
        return false
    }

    private fun shareFiles(shares: ArrayList<String>) {
        if (shares.size > 0) {
            val shareText =
                "Download this cool ${getString(com.application.appsrc.R.string.r)} app from https://play.google.com/store/apps/details?id=${requireActivity().packageName}"
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
            intent.type = "*/*"
            // The receiving app needs read permission on the content URIs to open the archives.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val arrayList = ArrayList<Uri>()
            val it: Iterator<String> = shares.iterator()
            while (it.hasNext()) {
                // The authority is the package name plus ".provider"; FileProvider rejects files
                // outside its configured paths by throwing.
                val uriForFile: Uri = FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().packageName + ".provider",
                    File(it.next()))
                arrayList.add(uriForFile)
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList)
            startActivity(Intent.createChooser(intent, "Share"))
            // Returning here skips the no-selection toast below.
            return
        }
        showToast("Please select item")
    }

    override fun onItemSelected(position: Int) {

    }

    private fun showDeleteConfirmation(deletes: ArrayList<String>) {
        if (deletes.size > 0) {
            AlertDialog.Builder(context).apply {
                setTitle(com.application.appsrc.R.string.P)
                setPositiveButton(this@ExportNoteFragment.context?.resources?.getString(com.application.appsrc.R.string.E3)) { di, _ ->
                    for (i in adapter!!.itemCount - 1 downTo 0) {
                        if (adapter!!.checkedStates[i]) {
                            val file = File(files[i].absolutePath)
                            // The result of delete is not checked, so the row is removed from the
                            // list either way.
                            file.delete()
                            files.removeAt(i)
                        }
                    }
                    // Passes the shrunken list to the adapter and redraws every row.
                    adapter!!.updateFiles(files)
                    adapter!!.notifyDataSetChanged()
                    showToast(this@ExportNoteFragment.context?.resources?.getString(com.application.appsrc.R.string.R).toString())
                    // Shows the no-item text once every file has been deleted.
                    updateEmptyState(files)
                    di.dismiss()
                }
                setNegativeButton(this@ExportNoteFragment.context?.resources?.getString(com.application.appsrc.R.string.f1)) { di, _ -> di.dismiss() }
            }.show()
            return
        }
        // Reached when no row was checked.
        showToast(context?.resources?.getString(com.application.appsrc.R.string.C1).toString())
    }

}
