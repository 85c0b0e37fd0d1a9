/*
 * Drives reminders end to end. An event is inserted, the AlarmManager shadow yields the alarm, and
 * its PendingIntent is fired by hand. The posted notification's action intents are then run as
 * services or resolved against the manifest. The file-level waitFor, which other tests in this
 * package share, lets each background step finish before the next check.
 */
package com.galrifen.calendar.bg

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.isEventDone
import com.galrifen.calendar.helpers.TYPE_TASK
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.services.MarkCompletedService
import com.galrifen.calendar.services.SnoozeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Polls for up to 5 s, idling the main looper each round, and returns the first non-null value.
 * fail throws on timeout, and the throw after it only satisfies the return type.
 */
fun <T> waitFor(check: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        Thread.sleep(20)
    }
    fail("timed out")
    throw IllegalStateException()
}

@RunWith(RobolectricTestRunner::class)
class BgReminderTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    @Test
    fun aTaskReminderIsScheduledPostedSnoozedAndMarkedDone() {
        app.config.usesSnoozeService = true
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val start = getNowSeconds() + 600
        val task = Event(null, start, start, "Light the lamp", reminder1Minutes = 5, eventType = 20, type = TYPE_TASK)
        inBackground { app.eventsHelper.insertEvent(task, false, false) }

        val alarm = waitFor { alarms.nextScheduledAlarm }
        // A 5-minute reminder fires 300 s before start; the value is converted to milliseconds and
        // 1000 ms is added. With start = 1 000 600, the trigger is 1 000 301 000.
        assertEquals((start - 300) * 1000 + 1000, alarm.triggerAtMs)
        alarm.operation!!.send()
        // The notification id is the event's id, which insertEvent set on task.
        val posted = waitFor { notifications.getNotification(task.id!!.toInt()) }
        assertEquals("Light the lamp", shadowOf(posted).contentTitle.toString())

        // Keys each action by the class name of the service its saved intent targets; getValue
        // throws if an action is missing.
        val actions = posted.actions.associateBy { shadowOf(it.actionIntent).savedIntent.component!!.className }
        val snooze = shadowOf(actions.getValue(SnoozeService::class.java.name).actionIntent).savedIntent
        Robolectric.buildService(SnoozeService::class.java, snooze).create().startCommand(0, 1)
        // Snoozing must leave exactly one alarm at least 590 000 ms (9 min 50 s) ahead and must
        // remove the notification.
        waitFor { alarms.scheduledAlarms.singleOrNull()?.takeIf { it.triggerAtMs > System.currentTimeMillis() + 590_000 && notifications.getNotification(task.id!!.toInt()) == null } }

        val done = shadowOf(actions.getValue(MarkCompletedService::class.java.name).actionIntent).savedIntent
        Robolectric.buildService(MarkCompletedService::class.java, done).create().startCommand(0, 2)
        waitFor { inBackground { app.isEventDone(task) }.takeIf { it } }
    }

    @Test
    fun theSnoozeActionOpensAScreenTheManifestDeclares() {
        val start = getNowSeconds() + 600
        val event = Event(null, start, start + 60, "Puja", reminder1Minutes = 5, eventType = 20)
        inBackground { app.eventsHelper.insertEvent(event, false, false) }
        waitFor { shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm }.operation!!.send()
        val posted = waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(event.id!!.toInt()) }
        // single fails unless exactly one action carries the "Snooze" action string; a non-null
        // resolveActivity result means a declared activity matches that intent.
        val snooze = posted.actions.map { shadowOf(it.actionIntent).savedIntent }.single { it.action == "Snooze" }
        assertNotNull(app.packageManager.resolveActivity(snooze, 0))
    }
}
