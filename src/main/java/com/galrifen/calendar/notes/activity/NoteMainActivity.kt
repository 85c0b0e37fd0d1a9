/*
 * Hosts a two-page pager of notes and tasks with a floating menu of shortcuts for creating them.
 * The FAB toggles all its rows together, keeping the open state in isFabOpen, and each shortcut
 * closes the menu before opening its screen. Search text filters whichever page is showing, the
 * layout item flips the stored list preference and pushes it to both pages, and the other menu
 * items open filtered or separate screens. Back is consumed by an open menu or an active selection
 * before it can leave.
 */
package com.galrifen.calendar.notes.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityMainNoteBinding
import com.galrifen.calendar.notes.adapter.SectionPagerAdapter
import com.galrifen.calendar.notes.preferences.MyPreference
import com.galrifen.calendar.notes.utils.FilterEnum
import com.galrifen.calendar.notes.utils.ViewAnimation

/**
 * Notes home: the notes and tasks tabs, the FAB menu for new notes, search, list/grid and the way to
 * the other note screens. New notes and tasks made from here come back as results and go to the
 * lists through the custom-note-refresh / custom-task-refresh broadcasts.
 */
class NoteMainActivity : BaseActivity() {

    /**
     * Public and nullable; set once in onCreate and read with !! afterwards.
     */
    var binding: ActivityMainNoteBinding? = null
    private lateinit var sectionPagerAdapter: SectionPagerAdapter
    private var isFabOpen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainNoteBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // 2 is the page count; page 0 holds notes and page 1 tasks, which search and back handling
        // rely on.
        sectionPagerAdapter = SectionPagerAdapter(supportFragmentManager, 2)
        binding.viewPager.adapter = sectionPagerAdapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.tabs.getTabAt(0)!!.setText(R.string.notes_tab_notes)
        binding.tabs.getTabAt(1)!!.setText(R.string.notes_tab_tasks)

        // Rows start hidden so the first FAB tap can show them through toggleFabMenu.
        for (row in fabRows()) row.visibility = View.GONE
        binding.notesFab.setOnClickListener { toggleFabMenu() }
        binding.notesFabNoteListVal.setOnClickListener { closeFabMenu(); openTextNote() }
        binding.notesFabVoiceValVoiceVal.setOnClickListener { closeFabMenu(); openAudioNote() }
        binding.notesFabVoiceValVoiceValMylr.setOnClickListener { closeFabMenu(); openNewDrawing() }
        binding.notesFabVoiceValVoiceValMylrRc.setOnClickListener { closeFabMenu(); openSpeechToTextNote() }
        binding.notesFabVoiceValVoiceValMylrRcWidgetListval.setOnClickListener { closeFabMenu(); openTtsNote() }
        binding.notesFabVoiceVal.setOnClickListener { closeFabMenu(); openTaskDetails(false) }
    }

    /**
     * The rows animated in and out together; the last one is also a shortcut with its own
     * listener.
     */
    private fun fabRows(): List<View> = binding!!.run {
        listOf(notesFabWidgetSheetValFntNoteLst, notesFabWidgetSheetValSelcRiutRbssa, notesFabWidgetSheetValVideoVal,
            notesFabWidgetSheetValVieeew, notesFabVoiceValVoiceValMylrRcWidgetListval)
    }

    private fun toggleFabMenu() {
        // The open state becomes whatever rotateFab returns, and that value then decides whether
        // each row is shown or hidden.
        isFabOpen = ViewAnimation.rotateFab(binding!!.notesFab, !isFabOpen)
        for (row in fabRows()) if (isFabOpen) ViewAnimation.showIn(row) else ViewAnimation.showOut(row)
    }

    private fun closeFabMenu() {
        // Does nothing when the menu is already closed, so every shortcut can call it first.
        if (isFabOpen) toggleFabMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.notes_main, menu)
        val searchView = menu.findItem(R.id.notes_search).actionView as SearchView
        searchView.queryHint = resources.getString(com.application.appsrc.R.string.i2)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling; filtering
            // already runs on each change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering follows the current page, so a query typed on the tasks page filters
                // only tasks; a cleared query arrives as an empty string.
                if (binding!!.viewPager.currentItem == 0) sectionPagerAdapter.filterNotes(newText ?: "")
                else sectionPagerAdapter.filterTasks(newText ?: "")
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.notes_layout -> {
                val preference = MyPreference(this)
                // The preference is flipped and then read back, so both pages receive the new
                // value: a stored true becomes false and both get false.
                preference.setListView(!preference.isListView())
                sectionPagerAdapter.setNoteFragmentFlag(preference.isListView())
                sectionPagerAdapter.setTaskFragmentFlag(preference.isListView())
            }
            // Each filter item calls openHideArchive with a different FilterEnum value.
            R.id.notes_hidden -> openHideArchive(FilterEnum.HIDDEN.value)
            R.id.notes_archive -> openHideArchive(FilterEnum.ARCHIVE.value)
            R.id.notes_starred -> openHideArchive(FilterEnum.STARRED.value)
            R.id.notes_sketch -> openHideArchive(FilterEnum.SKETCH.value)
            R.id.notes_tags -> openHideArchive(FilterEnum.TAGS.value)
            R.id.notes_reminder -> openHideArchive(FilterEnum.REMINDER.value)
            R.id.notes_trash -> startActivity(Intent(this, TrashActivity::class.java))
            R.id.notes_voice -> startActivity(Intent(this, VoiceFilesActivity::class.java))
            R.id.notes_export -> startActivity(Intent(this, ExportFilesActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results stop here, before any request code is checked.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // New notes and tasks from the FAB menu; a blank one is dropped.
        if (requestCode == 200 && data.hasExtra("intent_task_note") && !data.getBooleanExtra("intent_blank_note", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("custom-note-refresh").putExtra("intent_task_note", data.getSerializableExtra("intent_task_note")))
        } else if (requestCode == 203 && data.hasExtra("intent_for_task") && !data.getBooleanExtra("intent_blank_task", false)) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("custom-task-refresh").putExtra("intent_for_task", data.getSerializableExtra("intent_for_task")))
        }
    }

    override fun onBackPressed() {
        // Back closes an open FAB menu first; otherwise the screen closes only when
        // clearSelectionIfActive returns false for the current page.
        if (isFabOpen) closeFabMenu()
        else if (!sectionPagerAdapter.clearSelectionIfActive(binding!!.viewPager.currentItem)) super.onBackPressed()
    }
}
