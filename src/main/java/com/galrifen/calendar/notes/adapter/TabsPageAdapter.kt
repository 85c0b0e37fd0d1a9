/*
 * Supplies the two pages of one tab group to a pager and forwards the host's commands to the
 * fragment pair chosen by title. The constructor's title decides which two lateinit fragment
 * fields are created, and the other six stay uninitialized. So each forwarding method works only
 * under the matching title; under any other it throws UninitializedPropertyAccessException.
 * getItem returns the same instances on every call: position 0 gives the note fragment and
 * position 1 the task fragment. The adapter therefore holds references to the pages it shows and
 * can forward calls straight to them.
 */
package com.galrifen.calendar.notes.adapter

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galrifen.calendar.notes.fragment.ExportNoteFragment
import com.galrifen.calendar.notes.fragment.ExportTaskFragment
import com.galrifen.calendar.notes.fragment.NoteFeatureFragment
import com.galrifen.calendar.notes.fragment.TaskFeatureFragment
import com.galrifen.calendar.notes.fragment.TrashNoteFragment
import com.galrifen.calendar.notes.fragment.TrashTaskFragment
import com.galrifen.calendar.notes.fragment.VoiceNoteFragment
import com.galrifen.calendar.notes.fragment.VoiceTaskFragment

/**
 * fm must not be null because it is asserted with !!. pageCount goes to the superclass constructor
 * as its behavior argument and does not set the number of pages.
 */
class TabsPageAdapter(
    fm: FragmentManager?,
    private val pageCount: Int,
    private val title: String
) : FragmentStatePagerAdapter(fm!!, pageCount) {

    private lateinit var trashNoteFragment: TrashNoteFragment
    private lateinit var trashTaskFragment: TrashTaskFragment
    private lateinit var noteFeatureFragment: NoteFeatureFragment
    private lateinit var taskFeatureFragment: TaskFeatureFragment
    private lateinit var voiceNoteFragment: VoiceNoteFragment
    private lateinit var voiceTaskFragment: VoiceTaskFragment
    private lateinit var exportNoteFragment: ExportNoteFragment
    private lateinit var exportTaskFragment: ExportTaskFragment

    /**
     * A title outside these four creates no fragments at all, which leaves every field
     * uninitialized.
     */
    init {
        // Only the pair of fragments belonging to this tab is created
        when (title) {
            "All" -> {
                taskFeatureFragment = TaskFeatureFragment()
                noteFeatureFragment = NoteFeatureFragment()
            }

            "Trash" -> {
                trashNoteFragment = TrashNoteFragment()
                trashTaskFragment = TrashTaskFragment()
            }

            "Voice" -> {
                voiceNoteFragment = VoiceNoteFragment()
                voiceTaskFragment = VoiceTaskFragment()
            }
            "Export" -> {
                exportNoteFragment = ExportNoteFragment()
                exportTaskFragment = ExportTaskFragment()
            }

        }
    }

    fun refreshVoiceNotes() {
        voiceNoteFragment.confirmDelete()
    }

    fun refreshVoiceTasks() {
        voiceTaskFragment.confirmDelete()
    }
    fun updateNoteFeatureSelection(selected:Int,tvTitle:TextView,title:String){
        noteFeatureFragment.showTitleForFilter(selected,tvTitle,title)
    }
    fun updateTaskFeatureSelection(selected:Int,tvTitle:TextView,title:String){
        taskFeatureFragment.selectCategory(selected,tvTitle,title)
    }

    /**
     * Returns whatever Boolean the current note fragment's clearing call returns. For an
     * unrecognized title it returns false without touching any fragment.
     */
    fun isNoteTabSelecting():Boolean{
        return when (title) {
            "All" -> {
                noteFeatureFragment.clearSelection()
            }
            "Trash" -> {
                trashNoteFragment.clearSelectionIfActive()
            }
            "Voice" -> {
                voiceNoteFragment.clearSelection()
            }
            "Export" -> {
                exportNoteFragment.clearSelection()
            }
            else -> false
        }
    }

    /**
     * Same as isNoteTabSelecting, but for the task page; each title calls its task fragment's own
     * clearing method.
     */
    fun isTaskTabSelecting():Boolean{
        return when (title) {
            "All" -> {
                taskFeatureFragment.exitSelectionMode()
            }
            "Trash" -> {
                trashTaskFragment.clearSelectionIfActive()
            }
            "Voice" -> {
                voiceTaskFragment.clearSelection()
            }

            "Export" -> {
                exportTaskFragment.clearSelection()
            }
            else -> false
        }
    }

    /**
     * Valid only with the Trash title; it calls confirmRestoreSelected on the trash note fragment.
     */
    fun emptyTrashNotes(){
        trashNoteFragment.confirmRestoreSelected()
    }
    fun emptyTrashTasks(){
        trashTaskFragment.showRestoreDialog()
    }

    fun filterNotes(text:String?){
        noteFeatureFragment.filterNotes(text)
    }
    fun filterTasks(text:String?){
        taskFeatureFragment.filterTasks(text)
    }
    /**
     * These two need the Export title and ask the export fragments to share.
     */
    fun exportNotes(){
        exportNoteFragment.requestShare()
    }
    fun exportTasks(){
        exportTaskFragment.requestShare()
    }
    /**
     * Valid only with the Voice title; each calls shareSelected on its voice fragment.
     */
    fun startVoiceNoteInput(){
        voiceNoteFragment.shareSelected()
    }
    fun startVoiceTaskInput(){
        voiceTaskFragment.shareSelected()
    }
    /**
     * Valid only with the All title; the note and task sides call differently named reload
     * methods.
     */
    fun reloadNoteFeature(){
        noteFeatureFragment.reloadNotes()
    }
    fun reloadTaskFeature(){
        taskFeatureFragment.loadTasksForFilter()
    }

    /**
     * Always two pages, note and task, whatever pageCount holds.
     */
    override fun getCount(): Int {
        return 2
    }

    /**
     * For title Voice, position 0 gives voiceNoteFragment and 1 gives voiceTaskFragment. Any
     * position other than 1 falls through to the note fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (title) {
            "All" -> {
                if (position == 1) {
                    taskFeatureFragment
                } else {
                    noteFeatureFragment
                }
            }

            "Trash" -> {
                if (position == 1) {
                    trashTaskFragment
                } else {
                    trashNoteFragment
                }
            }

            "Voice" -> {
                if (position == 1) {
                    voiceTaskFragment
                } else {
                    voiceNoteFragment
                }
            }

            else -> {
                // This branch serves Export and every unknown title. Under an unknown title the
                // export fields were never set, so this throws.
                if (position == 1) {
                    exportTaskFragment
                } else {
                    exportNoteFragment
                }
            }
        }
    }

    /**
     * These need the Export title and call requestDelete on the export fragments.
     */
    fun prepareExportNotes() {
        exportNoteFragment.requestDelete()
    }
    fun prepareExportTasks() {
        exportTaskFragment.requestDelete()
    }

    /**
     * Valid only with the Trash title, like refreshTrashTasks below.
     */
    fun refreshTrashNotes() {
        trashNoteFragment.confirmDeleteSelected()
    }

    fun refreshTrashTasks() {
        trashTaskFragment.showPermanentDeleteDialog()
    }
}
