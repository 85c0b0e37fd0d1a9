/*
 * Drives the event-type dialogs, the delete dialog and the day dialog directly on a Robolectric
 * activity, then checks what each one writes to the database. Each dialog is built by its
 * constructor and reached through the latest shown AlertDialog. Its callback result is caught in a
 * local. Database work runs through background. The database singleton is destroyed after each
 * test, so the next test gets a new instance.
 */
package com.galrifen.calendar.editors

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.calendar.adapters.FilterEventTypeAdapter
import com.galrifen.calendar.adapters.ManageEventTypesAdapter
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.dialogs.DeleteEventDialog
import com.galrifen.calendar.dialogs.EditEventTypeDialog
import com.galrifen.calendar.dialogs.ShowEventsDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.interfaces.DeleteEventTypesListener
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.tools.calendar.activities.BaseSimpleActivity
import com.tools.calendar.views.MyRecyclerView
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditorsDialogsTest {
    private val activity = Robolectric.buildActivity(BaseSimpleActivity::class.java).setup().get()
    private val db = EventsDatabase.getInstance(activity)

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs block on a new thread and joins it, so database work stays off the main thread but
     * still returns a value in line. A null result, or a block that threw, ends in a
     * NullPointerException from the !! below.
     */
    private fun <T> background(block: () -> T): T {
        var result: T? = null
        Thread { result = block() }.apply { start(); join() }
        return result!!
    }

    /**
     * Opens the type editor for type, or for a new type when type is null, types the title and
     * confirms. It then polls up to 100 times, 20 ms apart, idling the main looper each time, for
     * the save callback. A null return means the dialog never reported a save, which is how a
     * refused title shows up.
     */
    private fun saveType(type: EventType?, title: String, count: Int): EventType? {
        var saved: EventType? = null
        EditEventTypeDialog(activity, type, count) { saved = it }
        dialog().findViewById<EditText>(R.id.editors_title)!!.setText(title)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(100) { if (saved == null) { Thread.sleep(20); idle() } }
        return saved
    }

    @Test
    fun eventTypeIsAddedRenamedRefusedOnATakenTitleAndDeletedWithItsEvents() {
        // Seeds type 1, "Regular", so the later save of "regular" collides with it by case alone.
        background { db.EventTypesDao().insertEventType(EventType(1, "Regular", 1, type = 1)) }
        val added = saveType(null, "Yoga", 1)!!
        assertEquals(activity.resources.getIntArray(com.tools.calendar.R.array.a)[1], added.color)
        assertEquals(added.id, added.type)
        assertEquals("Gym", saveType(added.copy(), "Gym", 2)!!.title)
        // A title that clashes only by case is refused: the callback never fires, so saveType
        // returns null.
        assertNull(saveType(added.copy(), "regular", 2))
        // This event is tied to the renamed type, so the delete below can show that events go with
        // their type.
        background { EventsHelper(activity).insertEvent(Event(null, 0, 3600, "Run", eventType = added.id!!), false, false) }

        val types = background { ArrayList(db.EventTypesDao().getEventTypes()) }
        assertEquals(listOf("Regular", "Gym"), types.map { it.title })
        // Deletes on a background thread, with the deleteEvents flag the adapter passes, and
        // returns true.
        val listener = object : DeleteEventTypesListener {
            override fun confirmDelete(eventTypes: ArrayList<EventType>, deleteEvents: Boolean): Boolean {
                background { EventsHelper(activity).deleteEventTypes(eventTypes, deleteEvents) }
                return true
            }
        }
        val list = MyRecyclerView(activity, Robolectric.buildAttributeSet().build())
        val adapter = ManageEventTypesAdapter(activity, types, listener, list) {}
        // No layout pass creates holders here, so one is made by hand and bound to position 1, the
        // "Gym" entry of types.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0).apply { adapter.onBindViewHolder(this, 1) }
        row.itemView.findViewById<View>(R.id.editors_delete).performClick()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The adapter removes the row from the very list it was given, so types itself no longer
        // holds "Gym".
        assertEquals(listOf("Regular"), types.map { it.title })
        // No events are left under the deleted type's id.
        assertEquals(0, background { db.EventsDao().getEventIdsByEventType(added.id!!).size })

        // Selected ids arrive as strings, and "1" matches Regular's id. So the bound row starts
        // checked and the list reads [1L]; one click unchecks it and empties the list.
        val filter = FilterEventTypeAdapter(activity, types, setOf("1"))
        val filterRow = filter.onCreateViewHolder(FrameLayout(activity), 0).apply { filter.onBindViewHolder(this, 0) }
        val check = filterRow.itemView.findViewById<CheckBox>(R.id.editors_check)
        assertEquals("Regular", check.text)
        assertEquals(listOf(1L), filter.getSelectedItemsList())
        check.performClick()
        assertEquals(emptyList<Long>(), filter.getSelectedItemsList())
    }

    @Test
    fun deleteDialogOffersOccurrencesOnlyForRepeatingEventsAndDayDialogReturnsTappedEvent() {
        val rules = ArrayList<Int>()
        DeleteEventDialog(activity, arrayListOf(5L), true) { rules.add(it) }
        dialog().findViewById<RadioGroup>(R.id.editors_options)!!.check(R.id.editors_following)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        DeleteEventDialog(activity, arrayListOf(5L), false) { rules.add(it) }
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.editors_options)!!.visibility)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(1, 2), rules)

        val events = arrayListOf(Event(1, 0, 60, "Puja"), Event(2, 60, 120, "Fast"))
        var picked: Event? = null
        ShowEventsDialog(activity, DateTime(2026, 3, 2, 0, 0), events) { picked = it }
        val list = dialog().findViewById<RecyclerView>(R.id.la)!!
        list.measure(0, 0); list.layout(0, 0, 500, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Fast", picked?.title)
        assertEquals(false, dialog().isShowing)
    }
}
