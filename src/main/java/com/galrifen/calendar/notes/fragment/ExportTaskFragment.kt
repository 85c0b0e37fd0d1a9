/*
 * Shows the exported .zip archives from the task zip directory, with sharing and deleting of the
 * rows the user has checked. onCreateView inflates the layout, reads the list-view preference and
 * asks FilesHelper to load files. FilesHelper answers through onFilesLoaded, which keeps the list,
 * sets the empty state and layout manager, and creates the adapter. The files list and the
 * adapter's checkedStates are indexed together, so the share and delete paths rely on them staying
 * the same length and order. clearSelection, requestShare and requestDelete are public and do
 * nothing while the adapter is null.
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

class ExportTaskFragment : BaseFragment(R.layout.x0), HelperListener,
    RecyclerViewClickListener {
    private lateinit var recyclerView: RecyclerView
    /**
     * Same list object that the adapter receives; row i here matches checkedStates[i].
     */
    private var files = ArrayList<File>()
    private lateinit var tvNoItem: TextView
    /**
     * Created only in onFilesLoaded, so it stays null when the task zip directory does not exist.
     */
    private var adapter: ExportedFilesAdapter? = null
    /**
     * Chosen from the saved preference: true for a vertical list, false for a two-column grid.
     */
    private var useLinearLayout = false

    override fun onItemClick(v: View?, position: Int) {
        // Any tap opens the export page through the host activity's ad call, whatever the
        // position.
        openPage(EngineAnalyticsConstant.exportPageId(), "DEFAULT")
    }

    fun requestDelete() {
        adapter?.let { adapterData ->
            if (adapterData.itemCount > 0) {
                val pathsToDelete = ArrayList<String>()
                // Gathers the absolute paths of checked rows; for example, checked states false,
                // true give only the second file's path.
                for (i in 0 until adapterData.itemCount) {
                    if (adapterData.checkedStates[i]) {
                        val filePath = files[i].absolutePath
                        pathsToDelete.add(filePath)
                    }
                }
                // An empty selection ends in a toast rather than a dialog.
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
                        val filePath = files[i].absolutePath
                        pathsToShare.add(filePath)
                    }
                }
                // shareFiles shows a toast when nothing was checked.
                shareFiles(pathsToShare)
            }
        }
    }

    override fun onItemLongClick(
        v: View?,
        position: Int
    ): Boolean {
        // Returning false means this fragment does not consume the long press.
        return false
    }

    override fun onItemSelected(position: Int) {
    }

    fun clearSelection(): Boolean {
        adapter?.let { adapterData ->
            if (adapterData.isSelectionMode()) {
                adapterData.clearSelection()
                return true
            }
        }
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
        // Every load replaces the adapter, which resets any selection.
        adapter = ExportedFilesAdapter(requireContext(), files, this, useLinearLayout)
        recyclerView.adapter = adapter
    }

    private fun updateEmptyState(files: ArrayList<File>) {
        // An empty list hides the RecyclerView and shows the no-item text instead.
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
            tvNoItem = findViewById<TextView>(R.id.Kf)
            recyclerView = findViewById<RecyclerView>(R.id.x9)
            // Read before loading starts, so onFilesLoaded uses the right layout.
            useLinearLayout = MyPreference(requireContext()).isListView()
            val file = File(AppUtils.getTaskZipDir())
            // Without the directory, no load happens and only the empty text is shown.
            if (file.exists()) {
                FilesHelper(
                    requireContext(),
                    this@ExportTaskFragment,
                    file,
                    ".zip"
                ).loadFiles()
            } else {
                recyclerView.visibility = View.GONE
                tvNoItem.visibility = View.VISIBLE
            }
        }
    }


    private fun shareFiles(shares: ArrayList<String>) {
        if (shares.size > 0) {
            val msg = "Download this cool " + getString(com.application.appsrc.R.string.r) + " app from https://play.google.com/store/apps/details?id=" + requireActivity().packageName
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg)
            shareIntent.type = "*/*"
            // Lets the chosen app read the shared content URIs.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uris = ArrayList<Uri>()
            for (file in shares) {
                // Each path becomes a content URI under the package name plus ".provider";
                // FileProvider throws for a path outside its configured roots.
                val fileUri: Uri = FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", File(file))
                uris.add(fileUri)
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            startActivity(Intent.createChooser(shareIntent, "Share"))
        } else {
            showToast("Please select item")
        }
    }

    private fun showDeleteConfirmation(deletes: ArrayList<String>) {
        if (deletes.size > 0) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(com.application.appsrc.R.string.P)
            builder.setPositiveButton(context?.resources?.getString(com.application.appsrc.R.string.E3)) { di, _ ->
                for (i in adapter!!.itemCount - 1 downTo 0) {
                    if (adapter!!.checkedStates[i]) {
                        // Delete the file from the device.
                        val file = File(files[i].absolutePath)
                        // The boolean from delete is ignored, and the row is removed from the list
                        // regardless.
                        file.delete()

                        files.removeAt(i)
                    }
                }

                // Update your adapter.
                adapter!!.updateFiles(files)
                // Redraws all rows from the updated list.
                adapter!!.notifyDataSetChanged()
                showToast(context?.resources?.getString(com.application.appsrc.R.string.R).toString())
                // Switches to the no-item text when the list is now empty.
                updateEmptyState(files)
                di.dismiss()
            }
            builder.setNegativeButton(context?.resources?.getString(com.application.appsrc.R.string.f1)) { di, _ -> di.dismiss() }
            builder.show()
        } else {
            // Toast for the case where no row was checked.
            showToast(context?.resources?.getString(com.application.appsrc.R.string.C1).toString())
        }
    }


}
