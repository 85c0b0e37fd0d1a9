/*
 * Drives the app's start-up from the launcher or from splash intents and checks which screens are
 * reached and what each leaves behind. Each test hands ShellPath.follow a starting intent and
 * relies on it to pass every screen it reaches to the lambda and to return the screen it stops on.
 * laterStart must run before follow when a test wants onboarding skipped, because the stored
 * preferences decide whether the language and permission screens appear. The dashboard test then
 * switches bottom tabs on the MainActivity it reached and checks how Back moves between them.
 */
package com.galrifen.calendar.shell

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.calendar.activities.EventActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.PermissionActivity
import com.galrifen.calendar.activities.SplashActivity
import com.galrifen.calendar.activities.TaskActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.fragments.EventListFragment
import com.galrifen.calendar.fragments.MoreFragment
import com.galrifen.calendar.fragments.MyFragmentHolder
import com.galrifen.calendar.fragments.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShellStartJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Uses the package's own launcher intent, so the entry activity is whatever the manifest
     * declares and not a class picked by the test.
     */
    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * A null action gives a plain splash start. The tests add shortcut actions or extras to it.
     */
    private fun splash(action: String? = null) = Intent(app, SplashActivity::class.java).setAction(action)

    /**
     * Stores the flags a returning user would have. laterStartGoesStraightToTheDashboard shows
     * that with these set, follow reaches MainActivity without passing LanguageActivity or
     * PermissionActivity.
     */
    private fun laterStart() {
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
    }

    @Test
    fun firstStartGoesThroughLanguageAndPermissionsToTheDashboard() {
        // Slave.ETC_1 is "1" only for this run and is put back to "0" at the end, so the other
        // tests see "0".
        Slave.ETC_1 = "1"
        val seen = ArrayList<String>()
        val reached = ShellPath.follow(launcher()) { screen ->
            seen.add(screen.javaClass.simpleName)
            when (screen) {
                is LanguageActivity -> {
                    // Picks the row at adapter position 1. The assertion below expects
                    // prefs.language to then be 1.
                    screen.findViewById<RecyclerView>(com.application.appsrc.R.id.recyclerView).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                    screen.binding!!.confirmButton.performClick()
                }
                is PermissionActivity -> {
                    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    screen.findViewById<View>(R.id.b0).performClick()
                    // The permissions are granted on the shadow first, then the result is
                    // delivered by hand with grant code 0, which is
                    // PackageManager.PERMISSION_GRANTED.
                    screen.onRequestPermissionsResult(PermissionActivity.REQUEST_CALENDAR_PERMISSIONS, arrayOf(Manifest.permission.READ_CALENDAR), intArrayOf(0))
                    screen.findViewById<View>(R.id.Od).performClick()
                }
            }
        }
        // distinct() keeps the first time each screen was seen, so a screen reported more than
        // once still matches this ordered list.
        assertEquals(listOf("SplashActivity", "TransLaunchFullAdsActivity", "LanguageActivity", "PermissionActivity", "MainActivity"), seen.distinct())
        assertTrue(reached is MainActivity)
        val prefs = GCMPreferences(app)
        assertEquals(1, prefs.language)
        assertFalse(prefs.isFirstTime)
        assertEquals("false", prefs.firsttimeString)
        Slave.ETC_1 = "0"
    }

    @Test
    fun laterStartGoesStraightToTheDashboard() {
        laterStart()
        val seen = ArrayList<String>()
        val reached = ShellPath.follow(launcher()) { seen.add(it.javaClass.simpleName) }
        assertTrue(reached is MainActivity)
        assertFalse(seen.contains("LanguageActivity") || seen.contains("PermissionActivity"))
    }

    @Test
    fun shortcutsAndExtrasOpenTheirScreens() {
        laterStart()
        // Timestamps are in seconds. Subtracting 60 gives a minute of slack, so the start time put
        // in the new-event intent only has to be no older than this.
        val before = System.currentTimeMillis() / 1000 - 60
        val event = ShellPath.follow(splash("shortcut_new_event"))
        assertTrue(event is EventActivity && event !is TaskActivity)
        assertTrue(event.intent.getLongExtra("new_event_start_ts", 0) >= before)
        assertTrue(ShellPath.follow(splash("shortcut_new_task")) is TaskActivity)

        // The day code is handed on unchanged to the fragment holder's new-event day.
        val day = ShellPath.follow(splash().putExtra("day_code", "20250315")) as MainActivity
        val holder = day.supportFragmentManager.findFragmentById(R.id.M4) as MyFragmentHolder
        assertEquals("20250315", holder.getNewEventDayCode())

        // The insert runs on its own thread and join() waits for it, so event 7 is stored before
        // the splash intent asks to open it. Its end is start + 3600, one hour later.
        Thread { app.eventsDB.insertOrUpdate(Event(7L, 1700000000L, 1700003600L, "Puja")) }.apply { start(); join() }
        val opened = ShellPath.follow(splash().putExtra("event_id", 7L).putExtra("event_occurrence_ts", 1700000000L))
        assertTrue(opened is EventActivity)
        assertEquals(7L, opened.intent.getLongExtra("event_id", 0))
    }

    @Test
    fun dashboardTabsShowTheirScreensAndBackLeads() {
        laterStart()
        val main = ShellPath.follow(launcher()) as MainActivity
        val nav = main.findViewById<BottomNavigationView>(R.id.w)
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.M4)
        // Each pair is a bottom-navigation item and the fragment class expected in container M4
        // once that item is selected.
        for ((tab, screen) in listOf(R.id.Q8 to EventListFragment::class.java, R.id.P8 to MoreFragment::class.java, R.id.R8 to SettingsFragment::class.java)) {
            nav.selectedItemId = tab
            ShellPath.idle()
            assertTrue(screen.isInstance(shown()))
            // Back from any of the three tabs is expected to reselect O8 and show none of the
            // three fragments.
            main.onBackPressed()
            ShellPath.idle()
            assertEquals(R.id.O8, nav.selectedItemId)
            assertFalse(shown() is EventListFragment || shown() is MoreFragment || shown() is SettingsFragment)
        }
        // A second Back from O8 is expected to start some other activity and not simply finish.
        main.onBackPressed()
        ShellPath.idle()
        assertNotNull(shadowOf(main).nextStartedActivity)
    }
}
