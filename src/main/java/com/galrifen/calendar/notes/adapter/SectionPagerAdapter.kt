/*
 * Pages two fragment instances held for the adapter's whole life. Position 1 yields the
 * TaskFragment and every other position yields the NoteFragment, while the page count comes from
 * the constructor. Filter, list-or-grid and selection calls are forwarded to those same two
 * instances.
 */
package com.galrifen.calendar.notes.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galrifen.calendar.notes.fragment.NoteFragment
import com.galrifen.calendar.notes.fragment.TaskFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the other
 * pages stop at STARTED.
 */
class SectionPagerAdapter(fm: FragmentManager, private val count: Int) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var noteFragment: NoteFragment = NoteFragment()
    var taskFragment: TaskFragment = TaskFragment()

    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        when (position) {
            // With a count of 3, positions 0 and 2 both return the same noteFragment.
            1 -> fragment = taskFragment
            else -> fragment = noteFragment
        }
        return fragment
    }

    override fun getCount(): Int {
        return count
    }


    fun setTaskFragmentFlag(isListView: Boolean) {
        // A value of true asks for the list layout and false for the other layout; the choice is
        // passed straight through.
        taskFragment.onStateChanged(isListView)
    }

    /**
     * Clears an active selection on page 0 or 1 and returns true if there was one; false for any other position.
     */
    fun clearSelectionIfActive(position: Int): Boolean {
        when (position) {
            0 -> return noteFragment.clearSelectionIfActive()
            1 -> return taskFragment.exitSelectionMode()
        }
        return false
    }

    fun filterNotes(query: String) {
        noteFragment.filterNotes(query)
    }

    fun filterTasks(query: String) {
        taskFragment.filterTasks(query)
    }

    fun setNoteFragmentFlag(isListView: Boolean) {
        noteFragment.stateChanged(isListView)
    }
}
