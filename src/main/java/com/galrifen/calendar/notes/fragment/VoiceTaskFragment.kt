/*
 * Lists the .wav recordings kept in the task audio directory in a grid or list layout, where each
 * row can be played, and checked rows can be shared or deleted. Loading is two-step: onCreateView
 * starts a FilesHelper scan, and the HelperListener callback onFilesLoaded installs the layout
 * manager and adapter. Until that callback runs, adapter is null. files, filePaths and the adapter
 * rows share one index space, so every removal updates all three. Changes send a task refresh
 * broadcast through LocalBroadcastManager so other screens can reload.
 */
package com.galrifen.calendar.notes.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.VoiceFileAdapter
import com.galrifen.calendar.notes.listerner.HelperListener
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.utils.AppUtils
import com.galrifen.calendar.notes.utils.FilesHelper
import engine.app.analytics.EngineAnalyticsConstant
import java.io.File

/**
 * Acts as both the scan callback and the row click listener for its own adapter.
 */
class VoiceTaskFragment : BaseFragment(R.layout.x0), HelperListener, RecyclerViewClickListener {
    lateinit var tvNoItem:TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Comes from MyPreference.isListView. True gives a vertical list, false a grid with two spans,
     * and the adapter gets the same value.
     */
    private var useLinearLayout=false
    var adapter: VoiceFileAdapter? = null
    /**
     * Paths parallel to files, used as the player queue. They are reassigned only when the loaded
     * list is non-empty.
     */
    private var filePaths:ArrayList<String>? = null
    /**
     * Rows shown by the adapter. Positions from clicks, checkedStates and player results index
     * straight into this list.
     */
    private var files: ArrayList<File> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
       val view= inflater.inflate(R.layout.x0, container, false)
        tvNoItem=view.findViewById(R.id.Kf)
        recyclerView=view.findViewById(R.id.x9)
        val myPreference = MyPreference(requireContext())
        useLinearLayout=myPreference.isListView
        val filePath = AppUtils.getTaskAudioDir()
        val audioDir = File(filePath)

        // Without the directory, no scan runs and the empty-state view appears, so later share,
        // delete and clear calls are no-ops.
        if (audioDir.exists()){
            FilesHelper(requireContext(), this,audioDir ,".wav").loadFiles()
        }else{
            recyclerView.visibility= View.GONE
            tvNoItem.visibility= View.VISIBLE
        }
        return view
    }

    /**
     * Stores the scan result, updates visibility, then picks the layout manager and binds a new
     * adapter over the same list.
     */
    override fun onFilesLoaded(loadedFiles: ArrayList<File>) {
        files=loadedFiles
        updateVisibility(loadedFiles)

        if (!useLinearLayout){
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        }else{
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
            adapter = VoiceFileAdapter(requireContext(), files, this,useLinearLayout)
        recyclerView.adapter = adapter
    }
    /**
     * With at least one file, filePaths is rebuilt in row order and the list is shown; with none,
     * only the empty-state text is shown.
     */
    private fun updateVisibility(loadedFiles: ArrayList<File>) {
        val count = loadedFiles.size
        if (count > 0) {
            filePaths=ArrayList()
            for (file in loadedFiles) {
                filePaths?.add(file.absolutePath)
            }

            recyclerView.visibility = View.VISIBLE
            tvNoItem.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            tvNoItem.visibility = View.VISIBLE
        }
    }
    override fun onItemSelected(position: Int) {

    }

    override fun onItemClick(view: View?, position: Int) {
        // Starts the player with every known path as its queue, beginning at the tapped row.
        openPlayer(filePaths as ArrayList<String>, filePaths!![position], false)
        // Logs the player page through openPage.
        this.openPage(EngineAnalyticsConstant.voice_player(), "DEFAULT")
    }

    override fun onItemLongClick(view: View?, position: Int): Boolean {
        return false
    }
    /**
     * Reports true only if an active selection mode was cleared; a missing adapter or no selection
     * gives false.
     */
    fun clearSelection():Boolean{
        adapter?.let { vAdapter ->
            if (vAdapter.selectionMode) {
                vAdapter.clearSelection()
                return true
            }
        }
        return false
    }
    /**
     * Gathers the paths of checked rows in ascending order. An empty adapter skips everything, and
     * an empty selection becomes a toast in showDeleteDialog.
     */
    fun confirmDelete() {
        adapter?.let { vAdapter ->
            if (vAdapter.itemCount > 0) {
                    val fileList = ArrayList<String>()
                    val count = vAdapter.itemCount
                    for (i in 0 until count) {
                        if (vAdapter.checkedStates[i]) {
                            fileList.add(files[i].absolutePath)
                        }
                    }
                    showDeleteDialog(fileList)
            }
        }

    }
    private fun showDeleteDialog(fileList: ArrayList<String>) {
        // The dialog opens only when at least one path is selected. Its positive button deletes
        // and its negative button closes without changes.
        if (fileList.size > 0) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(com.application.appsrc.R.string.P)
            builder.setPositiveButton(context?.resources?.getString(com.application.appsrc.R.string.E3)) {dialog, which ->
                deleteSelected(dialog,which)
            }
            builder.setNegativeButton(context?.resources?.getString(com.application.appsrc.R.string.f1)) { dialog, which ->
                dismissDialog(dialog,which)
            }
            builder.show()
        } else {
            showToast(context?.resources?.getString(com.application.appsrc.R.string.C1).toString())
        }
    }

    private fun deleteSelected(dialog: DialogInterface, dismissFlag: Int) {
        // Iterates from the highest index down so each removeAt leaves the lower, unvisited
        // indices unchanged. With rows 0 and 2 of 3 checked, index 2 goes first and index 0 is
        // still the same file.
        for (i in adapter!!.itemCount - 1 downTo 0) {
            if (adapter!!.checkedStates[i]) {
                val recordingFile = File(files[i].absolutePath)
                // The list entry is removed even if the file could not be deleted.
                recordingFile.delete()
                files.removeAt(i)
            }
        }
        // After removal, the adapter receives the updated list and a full notifyDataSetChanged,
        // and the empty state is re-evaluated.
        adapter!!.updateFiles(files)
        adapter!!.notifyDataSetChanged()
        showToast(context?.resources?.getString(com.application.appsrc.R.string.R).toString())
        updateVisibility(files)

        // Broadcast goes out before the dialog is dismissed.
        sendRefreshBroadcast()
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface, dismissFlag: Int) {
        dialog.dismiss()
    }

    /*** BROAD CASTING **/
    private fun sendRefreshBroadcast() {
      // The action name differs from the note screen's, so only receivers listening for task
      // refreshes react.
      val intent = Intent("custom-task-refresh")
      intent.putExtra("intent_all_note_string", true)
      LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
    /**
     * Scans the checked rows just like confirmDelete and forwards the paths to shareFiles; it does
     * nothing without an adapter or rows.
     */
    fun shareSelected() {
        adapter?.let { vAdapter ->
            if (vAdapter.itemCount > 0) {
                val fileList = ArrayList<String>()
                val count = vAdapter.itemCount
                for (i in 0 until count) {
                    if (vAdapter.checkedStates[i]) {
                        fileList.add(files[i].absolutePath)
                    }
                }
                shareFiles(fileList)
            }
        }
    }
    /**
     * Wraps each path in a FileProvider content URI, attaches them all to one ACTION_SEND_MULTIPLE
     * intent with read permission granted, and opens a chooser. An empty list only gives a toast.
     */
    private fun shareFiles(fileList: ArrayList<String>) {
        if (fileList.size > 0) {
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.putExtra(
                Intent.EXTRA_TEXT, "Download this cool " + getString(com.application.appsrc.R.string.r)
                        + " app from https://play.google.com/store/apps/details?id="
                        + requireActivity().packageName
            )
            intent.setType("*/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val files = ArrayList<Uri>()
            for (model in fileList) {
                val imageFile: File = File(model)
                // getUriForFile requires a manifest FileProvider with the authority packageName +
                // ".provider" covering the file's directory, and otherwise throws
                // IllegalArgumentException.
                val uri = FileProvider.getUriForFile(
                    requireActivity(),
                    (requireActivity().packageName + ".provider"),
                    imageFile
                )
                files.add(uri)
            }

            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            startActivity(Intent.createChooser(intent, "Share"))
        } else {
            showToast("Please select item")
        }
    }
    /**
     * Ignores cancelled results. For request code 202 with data, it drops the index from
     * PARAM_SONG_INDEX (0 by default) from filePaths and files together, then rebinds the adapter,
     * updates visibility and broadcasts a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED)
            return

        if (requestCode == 202) {
            if (data != null){
                val position: Int = data.getIntExtra("PARAM_SONG_INDEX", 0)
                filePaths!!.removeAt(position)
                files.removeAt(position)
                adapter!!.updateFiles(files)
                adapter!!.notifyDataSetChanged()
                updateVisibility(files)
                sendRefreshBroadcast()
            }

        }
    }

}
