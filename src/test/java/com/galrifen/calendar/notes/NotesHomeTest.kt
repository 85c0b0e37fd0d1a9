/*
 * Robolectric tests of the notes home, its filtered feature screens, the trash and the task
 * editor. Rows are mostly seeded by broadcast helpers rather than through editors. Tests select
 * rows and apply bottom-bar or menu items, then wait until both the stored flags and the lists
 * show the change. Each screen's view is reached through the single fragment of a given type, so a
 * screen must be set up before its helper is called. HideArchiveActivity shows a different screen
 * depending on the FilterEnum value passed in its intent.
 */
package com.galrifen.calendar.notes

import android.app.AlertDialog
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.activity.HideArchiveActivity
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.activity.TaskDetailsActivity
import com.galrifen.calendar.notes.activity.TrashActivity
import com.galrifen.calendar.notes.adapter.NoteListAdapter
import com.galrifen.calendar.notes.fragment.NoteFeatureFragment
import com.galrifen.calendar.notes.fragment.NoteFragment
import com.galrifen.calendar.notes.fragment.TaskFeatureFragment
import com.galrifen.calendar.notes.fragment.TaskFragment
import com.galrifen.calendar.notes.fragment.TrashNoteFragment
import com.galrifen.calendar.notes.fragment.TrashTaskFragment
import com.galrifen.calendar.notes.listerner.RecyclerViewClickListener
import com.galrifen.calendar.notes.model.NoteModel
import com.galrifen.calendar.notes.utils.FilterEnum
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotesHomeTest {

    /**
     * Builds the home and takes it through setup() so its fragments and views exist.
     */
    private fun openHome(): NoteMainActivity = Robolectric.buildActivity(NoteMainActivity::class.java).setup().get()

    private fun NoteMainActivity.noteFragment() = supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()

    private fun NoteMainActivity.noteList() = noteFragment().requireView().findViewById<RecyclerView>(R.id.x9)

    private fun NoteMainActivity.noteBar() = noteFragment().requireView().findViewById<BottomNavigationView>(R.id.x)

    private fun NoteMainActivity.taskView() = supportFragmentManager.fragments.filterIsInstance<TaskFragment>().single().requireView()

    /**
     * The filter's value goes in the "intent_navigation_string" extra, which picks the screen this
     * activity shows.
     */
    private fun openFeature(filter: FilterEnum): HideArchiveActivity = Robolectric.buildActivity(HideArchiveActivity::class.java,
        Intent().putExtra("intent_navigation_string", filter.value)).setup().get()

    private fun HideArchiveActivity.noteFeatureView() = supportFragmentManager.fragments.filterIsInstance<NoteFeatureFragment>().single().requireView()

    /**
     * Checks the two tabs, the grid layout switching to a list, and a search that matches by
     * title.
     */
    @Test
    fun homeShowsNotesAndTasksTabsSwitchesLayoutAndSearchesByTitle() {
        val home = openHome()
        assertEquals(listOf("Notes", "Tasks"), (0 until home.binding!!.tabs.tabCount).map { home.binding!!.tabs.getTabAt(it)!!.text.toString() })
        broadcastNewNote("Shopping list")
        broadcastNewNote("Holiday plan")
        waitUntil("two notes") { home.noteList().shownTitles().size == 2 }
        // A staggered grid is the layout the list starts with.
        assertTrue(home.noteList().layoutManager is StaggeredGridLayoutManager)

        shadowOf(home).clickMenuItem(R.id.notes_layout)
        // Waits for the row count as well as the manager type, since the switch rebinds the rows.
        waitUntil("list layout") { home.noteList().layoutManager is LinearLayoutManager && home.noteList().shownTitles().size == 2 }

        val search = home.binding!!.toolbar.menu.findItem(R.id.notes_search).actionView as SearchView
        // The query is not submitted, so filtering must follow text changes; lowercase "shop"
        // matching "Shopping list" shows the match ignores case.
        search.setQuery("shop", false)
        waitUntil("search result") { home.noteList().shownTitles() == listOf("Shopping list") }
    }

    /**
     * Three notes each get a different bar item, and the test then checks a different flag on
     * each. Those notes leave the home list, and applying the same item on the matching feature
     * screen brings them back.
     */
    @Test
    fun bottomBarHidesArchivesAndTrashesAndTheListsBringThemBack() {
        val home = openHome()
        for (title in listOf("Hide me", "Archive me", "Trash me", "Keep me")) broadcastNewNote(title)
        waitUntil("four notes") { home.noteList().shownTitles().size == 4 }
        home.noteList().selectAndApply("Hide me", home.noteBar(), R.id.B)
        home.noteList().selectAndApply("Archive me", home.noteBar(), R.id.y)
        home.noteList().selectAndApply("Trash me", home.noteBar(), R.id.z)
        waitUntil("flags stored") {
            // Each flag is checked on its own note: isHidden on "Hide me", isArchived on "Archive
            // me" and isTrash on "Trash me".
            storedNotes().let { it["Hide me"]!!["isHidden"] == 1L && it["Archive me"]!!["isArchived"] == 1L && it["Trash me"]!!["isTrash"] == 1L }
        }
        waitUntil("home shows the rest") { home.noteList().shownTitles() == listOf("Keep me") }

        // Each feature screen must list only its own note, and the item the home applied is
        // applied again there.
        for ((filter, title) in listOf(FilterEnum.HIDDEN to "Hide me", FilterEnum.ARCHIVE to "Archive me")) {
            val screen = openFeature(filter)
            val list = screen.noteFeatureView().findViewById<RecyclerView>(R.id.x9)
            waitUntil("$title listed") { list.shownTitles() == listOf(title) }
            list.selectAndApply(title, screen.noteFeatureView().findViewById(R.id.x), if (filter == FilterEnum.HIDDEN) R.id.B else R.id.y)
        }
        // Set comparison, because the order in which returning notes are listed is not fixed.
        waitUntil("notes back home") { home.noteList().shownTitles().toSet() == setOf("Keep me", "Hide me", "Archive me") }
    }

    /**
     * Trashes two notes and a task, then restores one note, deletes the other for good and
     * restores the task.
     */
    @Test
    fun trashRestoresANoteAndATaskAndDeletesForever() {
        val home = openHome()
        broadcastNewNote("Old note")
        broadcastNewNote("Gone note")
        // The task is seeded with one unticked item "a".
        broadcastNewTask("Old task") { taskTextList = listOf("a"); checkBox = listOf("false") }
        waitUntil("notes listed") { home.noteList().shownTitles().size == 2 }
        home.noteList().selectAndApply("Old note", home.noteBar(), R.id.z)
        home.noteList().selectAndApply("Gone note", home.noteBar(), R.id.z)
        val taskList = home.taskView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("task listed") { taskList.shownTitles() == listOf("Old task") }
        taskList.selectAndApply("Old task", home.taskView().findViewById(R.id.bottom_navigation), R.id.action_delete)
        waitUntil("trashed") { storedNotes()["Gone note"]!!["isTrash"] == 1L && storedTasks()["Old task"]!!["isTrash"] == 1L }

        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        val notes = trash.supportFragmentManager.fragments.filterIsInstance<TrashNoteFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("trash lists notes") { notes.shownTitles().size == 2 }
        // Rows must be laid out before getChildAt, and this indexing assumes child order matches
        // the shownTitles order.
        notes.layOut()
        notes.getChildAt(notes.shownTitles().indexOf("Old note")).performLongClick()
        // After a long click selects a row, menu item d and the positive dialog button are
        // expected to clear isTrash.
        shadowOf(trash).clickMenuItem(R.id.d)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("note restored") { storedNotes()["Old note"]!!["isTrash"] == 0L }
        waitUntil("trash updated") { notes.shownTitles() == listOf("Gone note") }
        notes.getChildAt(0).performLongClick()
        // Menu item c and its confirmation are expected to remove the row from storage entirely.
        shadowOf(trash).clickMenuItem(R.id.c)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("note deleted forever") { !storedNotes().containsKey("Gone note") }

        // The pager is moved to index 1 before the task fragment is looked up.
        trash.findViewById<androidx.viewpager.widget.ViewPager>(R.id.a9).currentItem = 1
        val tasks = trash.supportFragmentManager.fragments.filterIsInstance<TrashTaskFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("trash lists the task") { tasks.shownTitles() == listOf("Old task") }
        tasks.getChildAt(0).performLongClick()
        shadowOf(trash).clickMenuItem(R.id.d)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("task restored") { storedTasks()["Old task"]!!["isTrash"] == 0L }
        // The restored note and task must both reappear on the home, and the deleted note must
        // stay gone.
        waitUntil("home shows restored") { home.noteList().shownTitles() == listOf("Old note") && taskList.shownTitles() == listOf("Old task") }
    }

    /**
     * Seeds two notes with tags "Office" and "Home", then picks a tag on the tags screen.
     */
    @Test
    fun tagSortShowsOnlyNotesOfThatTag() {
        openHome()
        broadcastNewNote("Meeting") { isTagAdded = true; noteTagName = "Office"; noteTagColor = -16776961 }
        broadcastNewNote("Garden") { isTagAdded = true; noteTagName = "Home"; noteTagColor = -65536 }
        waitUntil("stored") { storedNotes().size == 2 }
        val tags = openFeature(FilterEnum.TAGS)
        val list = tags.noteFeatureView().findViewById<RecyclerView>(R.id.x9)
        waitUntil("all tagged notes") { list.shownTitles().toSet() == setOf("Meeting", "Garden") }
        tags.findViewById<androidx.appcompat.widget.Toolbar>(R.id.Ne).menu.performIdentifierAction(R.id.h, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Takes the most recent AlertDialog that has a list, skipping any other dialogs shown
        // earlier.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.listView != null }
        // Clicking index 1 is expected to pick "Office", leaving only "Meeting" listed.
        dialog.listView.performItemClick(null, 1, 1L)
        waitUntil("office notes") { list.shownTitles() == listOf("Meeting") }
    }

    /**
     * Makes a two-item task through the editor, with a comma inside the first item, then ticks
     * that item.
     */
    @Test
    fun tickingAChecklistBoxStoresItAndAnItemWithACommaStaysWhole() {
        val home = openHome()
        home.binding!!.notesFabVoiceVal.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(TaskDetailsActivity::class.java, started.intent).setup().get()
        editor.findViewById<EditText>(R.id.Ke).setText("Groceries")
        editor.findViewById<android.view.View>(R.id.o6).performClick()
        // The newline separates the two items, so "milk, 2 l" must stay one item despite its
        // comma.
        editor.findViewById<EditText>(R.id.N2).append("milk, 2 l\neggs")
        editor.findViewById<android.view.View>(R.id.L).performClick()
        // No idle here, unlike the notes editor helper; the polling wait below lets the result
        // take effect.
        shadowOf(home).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val taskList = home.taskView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("task shown") { taskList.shownTitles() == listOf("Groceries") }
        val items = taskList.getChildAt(0).findViewById<ListView>(R.id.G7)
        assertEquals(2, items.adapter.count)
        // The row shows the item text with the prefix in the assertion, comma intact.
        assertEquals("\u25cf milk, 2 l", items.getChildAt(0).findViewById<TextView>(R.id.Ie).text.toString())
        items.getChildAt(0).findViewById<CheckBox>(R.id.j0).performClick()
        // Ticks are stored as one comma-joined string per item, so "true,false" means the first of
        // two items is ticked.
        waitUntil("tick stored") { storedTasks()["Groceries"]!!["checkBox"] == "true,false" }
        // Ticking must not send the task to trash.
        assertFalse(storedTasks()["Groceries"]!!["isTrash"] == 1L)
    }

    /**
     * On the task bar, action_trash must set isHidden and action_complete must set isArchived. The
     * hidden-tasks page then uses action_hide to return the hidden task home.
     */
    @Test
    fun taskBarHidesAndArchivesTasksAndTheHiddenTasksPageBringsOneBack() {
        val home = openHome()
        for (title in listOf("Hide task", "Archive task", "Keep task")) broadcastNewTask(title) { taskTextList = listOf("a"); checkBox = listOf("false") }
        val taskList = home.taskView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("three tasks") { taskList.shownTitles().size == 3 }
        val bar = home.taskView().findViewById<BottomNavigationView>(R.id.bottom_navigation)
        taskList.selectAndApply("Hide task", bar, R.id.action_trash)
        taskList.selectAndApply("Archive task", bar, R.id.action_complete)
        waitUntil("flags stored") { storedTasks().let { it["Hide task"]!!["isHidden"] == 1L && it["Archive task"]!!["isArchived"] == 1L } }
        waitUntil("home shows the rest") { taskList.shownTitles() == listOf("Keep task") }

        val hidden = openFeature(FilterEnum.HIDDEN)
        // Tasks are on index 1 of this screen's pager.
        hidden.findViewById<androidx.viewpager.widget.ViewPager>(R.id.a9).currentItem = 1
        val page = hidden.supportFragmentManager.fragments.filterIsInstance<TaskFeatureFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("hidden task listed") { list.shownTitles() == listOf("Hide task") }
        list.selectAndApply("Hide task", page.findViewById(R.id.bottom_navigation_view), R.id.action_hide)
        waitUntil("task back home") { taskList.shownTitles().toSet() == setOf("Keep task", "Hide task") }
    }

    /**
     * Opening a listed task must prefill its title, and saving must replace the row rather than
     * add one.
     */
    @Test
    fun aTaskOpenedFromTheListIsEditedInPlace() {
        val home = openHome()
        broadcastNewTask("Laundry")
        val taskList = home.taskView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("task shown") { taskList.shownTitles() == listOf("Laundry") }
        taskList.getChildAt(0).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(TaskDetailsActivity::class.java, started.intent).setup().get()
        assertEquals("Laundry", editor.findViewById<EditText>(R.id.Ke).text.toString())
        editor.findViewById<EditText>(R.id.Ke).setText("Laundry and ironing")
        editor.findViewById<android.view.View>(R.id.L).performClick()
        shadowOf(home).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitUntil("edit stored") { storedTasks().keys == setOf("Laundry and ironing") }
        waitUntil("list shows the edit") { taskList.shownTitles() == listOf("Laundry and ironing") }
    }

    /**
     * Binds the same holder to a reminded note and then to a plain one; the plain bind must reset
     * what the first bind showed.
     */
    @Test
    fun aRecycledRowShowsNoReminderOfTheNoteItShowedBefore() {
        val home = openHome()
        // One minute ahead, so the reminder time is in the future when bound.
        val reminded = NoteModel().apply { noteTittle = "Reminded"; noteRemindTime = System.currentTimeMillis() + 60000 }
        val plain = NoteModel().apply { noteTittle = "Plain" }
        val adapter = NoteListAdapter(false, null, arrayListOf(reminded, plain), object : RecyclerViewClickListener {
            override fun onItemClick(v: android.view.View?, position: Int) {}
            override fun onItemLongClick(v: android.view.View?, position: Int) = true
        })
        // onCreateViewHolder needs a parent, so a bare RecyclerView with a linear manager is made
        // on the home as context.
        val holder = adapter.onCreateViewHolder(RecyclerView(home).apply { layoutManager = LinearLayoutManager(home) }, 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(android.view.View.VISIBLE, holder.pictureView.visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(android.view.View.GONE, holder.pictureView.visibility)
        // An empty time text shows the earlier reminder time was cleared, not just left behind.
        assertEquals("", holder.timeText.text.toString())
    }

    /**
     * Each filter must list just its matching note, and "Plain" must appear on none of them.
     */
    @Test
    fun starredSketchAndReminderScreensListTheirNotes() {
        openHome()
        broadcastNewNote("Starred") { isFavourite = true }
        broadcastNewNote("Sketched") { isSketch = true }
        broadcastNewNote("Reminded") { isReminder = true; noteRemindTime = System.currentTimeMillis() + 60000 }
        broadcastNewNote("Plain")
        waitUntil("stored") { storedNotes().size == 4 }
        for ((filter, title) in listOf(FilterEnum.STARRED to "Starred", FilterEnum.REMINDER to "Reminded")) {
            val list = openFeature(filter).noteFeatureView().findViewById<RecyclerView>(R.id.x9)
            waitUntil("$title listed") { list.shownTitles() == listOf(title) }
        }
        // On the sketch filter the list is found from the activity itself, not through
        // NoteFeatureFragment.
        val sketches = openFeature(FilterEnum.SKETCH).findViewById<RecyclerView>(R.id.x9)
        waitUntil("sketch listed") { sketches.shownTitles() == listOf("Sketched") }
    }
}
