/*
 * Robolectric test of the after-call screen. It stores an event for tomorrow, accepts the
 * Calldorado conditions, and broadcasts that a call has ended, then expects CallerIdActivity to
 * start, list the event, and open MapperActivity with the matching click values from its
 * shortcuts. closeDb drops the events database instance after the test so none is shared across
 * runs.
 */
package engine.app

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.calldorado.Calldorado
import com.calldorado.ui.aftercall.CallerIdActivity
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.EventsHelper
import com.galrifen.calendar.models.Event
import engine.app.ui.MapperActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EngineAftercallTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    @Test
    fun callEndShowsAftercallViewWithShortcutsAndUpcomingEvents() {
        // Tomorrow at 10:00 as epoch seconds; the event ends 3,600 s (one hour) later.
        val start = DateTime.now().plusDays(1).withTime(10, 0, 0, 0).millis / 1000
        // The insert runs on its own thread and is joined, so the event is stored before the call
        // ends and the insert stays off the main thread.
        Thread { EventsHelper(context).insertEvent(Event(null, start, start + 3600, "Puja", location = "Temple"), false, false) }
            .apply { start(); join() }
        Calldorado.acceptConditions(context, mapOf(Calldorado.Condition.EULA to true, Calldorado.Condition.PRIVACY_POLICY to true))

        // A phone-state broadcast with state IDLE is how the end of a call is signalled here.
        context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(CallerIdActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(CallerIdActivity::class.java, opened).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.cdo_events_list)
        // Polls up to 100 times, sleeping 20 ms and idling the main looper each time, until the
        // events list is shown; the itemCount assertion fails if it never appears.
        for (i in 0 until 100) {
            if (list.visibility == View.VISIBLE) break
            Thread.sleep(20); ShadowLooper.idleMainLooper()
        }
        // The list is measured with both specs 0 (UNSPECIFIED) and laid out at 1080×1920 so its
        // rows exist before they are read.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Puja", row.findViewById<TextView>(R.id.q3).text.toString())
        assertEquals("Temple", row.findViewById<TextView>(R.id.Wf).text.toString())

        // The notes shortcut must open MapperActivity with CDO_ACCESS_NOTES and from_cdo_page set,
        // and it must finish the after-call screen.
        screen.findViewById<View>(R.id.cdo_notes).performClick()
        val notes = shadowOf(screen).nextStartedActivity
        assertEquals(MapperActivity::class.java.name, notes.component!!.className)
        assertEquals("CDO_ACCESS_NOTES", notes.getStringExtra("click_value"))
        assertTrue(notes.getBooleanExtra("from_cdo_page", false))
        assertTrue(screen.isFinishing)
        // Tapping within the event row must start an activity with click_value DL_REMINDER_PAGE.
        row.findViewById<View>(R.id.O0).performClick()
        assertEquals("DL_REMINDER_PAGE", shadowOf(screen).nextStartedActivity.getStringExtra("click_value"))
    }
}
