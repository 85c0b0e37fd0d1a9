/*
 * Checks event types and task completion. Nothing signals when initEventTypesInBackground
 * finishes, so the first test polls or sleeps after calling it. That test then checks that
 * repeated initialisation keeps an edited default, and that deleting a custom type also deletes
 * its events. The second test marks one occurrence of a daily task done and then undone.
 */
package com.galrifen.calendar.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getEventTypeName
import com.galrifen.calendar.extensions.initEventTypesInBackground
import com.galrifen.calendar.extensions.isEventDone
import com.galrifen.calendar.extensions.setEventCompleted
import com.galrifen.calendar.helpers.TYPE_TASK
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTypesTasksTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    private fun types() = inBackground { context.eventTypesDB.getEventTypes() }

    @Test
    fun defaultTypesGoInOnceWithTheirNamedIdsAndTypesAreAddedAndDeletedWithTheirEvents() {
        context.initEventTypesInBackground()
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s for the nine defaults to appear.
        while (types().size < 9 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val defaults = types()
        // Id 4 is not among the defaults.
        assertEquals(listOf(1L, 2L, 3L, 5L, 6L, 7L, 8L, 9L, 10L), defaults.map { it.id })
        defaults.forEach { assertEquals(context.getEventTypeName(it.id!!), it.title) }

        // Overwrites the second default with a new colour. The two init calls that follow must
        // neither duplicate the types nor reset that colour.
        inBackground { context.eventTypesDB.insertEventType(defaults[1].copy(color = 0x123456)) }
        context.initEventTypesInBackground()
        context.initEventTypesInBackground()
        // The test pauses a fixed 300 ms before checking, because the init calls give no
        // completion signal.
        Thread.sleep(300)
        assertEquals(9, types().size)
        assertEquals(0x123456, types()[1].color)

        val helper = context.eventsHelper
        inBackground {
            val typeId = helper.insertEventType(context, EventType(null, "Puja", 0xFF0000))
            helper.insertEvent(Event(null, 1_800_000_000, 1_800_003_600, "Ganesh puja", eventType = typeId), false, false)
            val type = context.eventTypesDB.getEventTypeWithId(typeId)!!
            assertEquals("Puja", type.title)
            // With true passed, the type's events are expected to be deleted along with it, as the
            // last assertion checks.
            helper.deleteEventTypes(arrayListOf(type), true)
            assertNull(context.eventTypesDB.getEventTypeWithId(typeId))
            assertTrue(context.eventsDB.getEvents().none { it.eventType == typeId })
        }
    }

    @Test
    fun aTaskOccurrenceIsMarkedDoneAndUndone() {
        inBackground {
            // This is a daily task, repeating every 86400 s.
            val task = Event(null, 1_800_000_000, 1_800_000_000, "Light the lamp", repeatInterval = 86400, type = TYPE_TASK)
            context.eventsHelper.insertEvent(task, false, false)
            // A copy one day later addresses the second occurrence; marking it done must leave the
            // first occurrence undone.
            val secondDay = task.copy(startTS = task.startTS + 86400)
            context.setEventCompleted(secondDay, true)
            assertTrue(context.isEventDone(secondDay))
            assertFalse(context.isEventDone(task))
            context.setEventCompleted(secondDay, false)
            assertFalse(context.isEventDone(secondDay))
        }
    }
}
