/*
 * Shows the .wav recordings from the note audio directory as a two-column grid or a vertical list,
 * and lets the user play, share or delete the rows checked in the adapter. onCreateView asks
 * FilesHelper to scan the directory, and FilesHelper reports back through onFilesLoaded, which
 * builds the adapter. Until that happens, adapter is null and the clear, share and delete entry
 * points do nothing. The files list and filePaths have to stay index-aligned with the adapter
 * rows, so every removal updates both lists and the adapter. Deletions and removals reported by
 * the player send a local refresh broadcast.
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
 * Receives scan results as HelperListener and row taps as RecyclerViewClickListener.
 */
class VoiceNoteFragment : BaseFragment(R.layout.x0), HelperListener, RecyclerViewClickListener {
    lateinit var tvNoItem:TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Read from MyPreference in onCreateView. True picks a vertical LinearLayoutManager and false
     * a two-column grid, and the same flag is passed to the adapter.
     */
    private var useLinearLayout=false
    var adapter: VoiceFileAdapter? = null
    /**
     * Absolute paths in the same order as files, used as the playlist for the player. It is
     * rebuilt only when updateVisibility sees a non-empty list.
     */
    private var filePaths:ArrayList<String>? = null
    /**
     * Backing list for the adapter rows. Click positions and checkedStates are looked up by index
     * here, so its order must match the adapter.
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
        val filePath = AppUtils.getNoteAudioDir()
        val audioDir = File(filePath)

        // When the directory is missing, the scan is skipped and the empty-state text is shown, so
        // onFilesLoaded never runs and adapter stays null.
        if (audioDir.exists()){
            FilesHelper(requireContext(), this,audioDir ,".wav").loadFiles()
        }else{
            recyclerView.visibility= View.GONE
            tvNoItem.visibility= View.VISIBLE
        }
        return view
    }

    /**
     * Sets the layout manager before attaching a freshly built adapter, which replaces any earlier
     * one.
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
     * Switches between the list and the empty-state view. For a non-empty list it also rebuilds
     * filePaths from scratch: three files give paths at indices 0 to 2, matching the three rows.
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
        // The whole path list becomes the player's queue, and the tapped row's path is the
        // starting item.
        openPlayer(filePaths as ArrayList<String>, filePaths!![position], false)
        // Records the player screen through openPage with the voice_player constant.
        this.openPage(EngineAnalyticsConstant.voice_player(), "DEFAULT")
    }

    override fun onItemLongClick(view: View?, position: Int): Boolean {
        return false
    }
    /**
     * Returns true only when the adapter was in selection mode and has just been cleared. It
     * returns false when there is no adapter or no selection, so the caller can tell whether
     * anything was undone.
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
     * Collects the absolute paths of the checked rows by index. With zero rows nothing happens;
     * with rows but none checked, showDeleteDialog shows a toast instead of a dialog.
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
        // A non-empty selection opens a confirmation dialog: the positive button runs
        // deleteSelected and the negative button only dismisses.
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
        // Walks from the last index down so that removeAt does not shift rows still waiting to be
        // checked. With checks at 1 and 3 out of 5 rows, removing 3 first leaves index 1 pointing
        // at the same file; walking forward would shift it.
        for (i in adapter!!.itemCount - 1 downTo 0) {
            if (adapter!!.checkedStates[i]) {
                val recordingFile = File(files[i].absolutePath)
                // The entry is dropped from files whatever delete() returns.
                recordingFile.delete()
                files.removeAt(i)
            }
        }
        // Hands the trimmed list to the adapter and forces a full rebind, then re-checks whether
        // the empty state is needed.
        adapter!!.updateFiles(files)
        adapter!!.notifyDataSetChanged()
        showToast(context?.resources?.getString(com.application.appsrc.R.string.R).toString())
        updateVisibility(files)

        // Sent before the dialog closes, so listeners reload after the disk change.
        sendRefreshBroadcast()
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface, dismissFlag: Int) {
        dialog.dismiss()
    }

    /*** BROAD CASTING **/
    private fun sendRefreshBroadcast() {
      // Only receivers registered through LocalBroadcastManager for this action in the same
      // process get it, with the boolean extra set to true.
      val intent = Intent("custom-note-refresh")
      intent.putExtra("intent_all_note_string", true)
      LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
    /**
     * Uses the same index scan as confirmDelete but passes the paths to shareFiles; nothing
     * happens before the adapter exists or when it is empty.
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
     * Builds a single ACTION_SEND_MULTIPLE intent with promo text and one content URI per file,
     * and the read-grant flag lets the chosen app open those URIs. An empty selection only shows a
     * toast.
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
                // The authority packageName + ".provider" must match a FileProvider declared in
                // the manifest, and getUriForFile throws IllegalArgumentException for files
                // outside its configured paths.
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
     * A cancelled result returns early and changes nothing. For request code 202 with data, the
     * PARAM_SONG_INDEX extra (0 when absent) is removed from both filePaths and files to keep them
     * aligned. The adapter, the visibility state and other listeners are then refreshed.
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
