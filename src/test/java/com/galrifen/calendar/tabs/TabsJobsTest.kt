/*
 * Opens the More and Settings tabs of the dashboard and checks what their entries start and what
 * their settings rows change. dashboardTab stores returning-user preferences so follow goes
 * straight to MainActivity, selects the tab and clears the started-activity queue, so each check
 * sees only what its own click started.
 */
package com.galrifen.calendar.tabs

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.getFirstDayOfWeek
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.shell.ShellPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tools.weather.utils.Utils
import engine.app.fcm.GCMPreferences
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TabsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun dashboardTab(tab: Int): MainActivity {
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = tab
        ShellPath.idle()
        // Without this, activities started during launch would be returned by nextStartedActivity
        // ahead of the one started by the click.
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    @Test
    fun moreEntriesOpenTheirScreens() {
        // Every permission PermissionHelper lists is granted before the entries are clicked.
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        val main = dashboardTab(R.id.P8)
        // With checkActivities(true), Robolectric throws when a started intent does not resolve to
        // a declared activity, so each entry's target must exist in the manifest.
        shadowOf(app).checkActivities(true)
        for ((entry, screen) in listOf(R.id.k to "com.galrifen.calendar.notes.activity.NoteMainActivity", R.id.Y7 to "com.tools.weather.activity.WeatherCityActivity",
                R.id.d8 to "com.tools.sports.activity.SportsMainActivity", R.id.i8 to "com.galrifen.calendar.activities.HolidaysActivity")) {
            main.findViewById<View>(entry).performClick()
            ShellPath.idle()
            assertEquals(screen, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun settingsRowsChangeWhatTheirScreensRead() {
        val main = dashboardTab(R.id.R8)
        val wednesday = DateTime(2025, 3, 12, 15, 30)
        // Opens the row's dialog, taps the chosen item, then confirms with the dialog's D button.
        fun choose(row: Int, item: Int) {
            main.findViewById<View>(row).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(item).performClick()
            dialog.findViewById<View>(R.id.D).performClick()
        }
        // take(10) keeps the date part. For Wednesday 2025-03-12 the week first starts on Monday
        // the 10th and, after the N8 choice, on Sunday the 9th.
        assertEquals("2025-03-10", main.getFirstDayOfWeek(wednesday).take(10))
        choose(R.id.N8, R.id.If)
        assertEquals("2025-03-09", main.getFirstDayOfWeek(wednesday).take(10))
        choose(R.id.k4, R.id.If)
        // After the k4 choice, 20 °C is shown in Fahrenheit: 20 × 9/5 + 32 = 68.0.
        assertEquals("68.0°F", Utils.formatTemperatureWithUnit(main, 20.0))
        assertEquals("03:30 PM", Formatter.getTime(main, wednesday))
        // Clicking Fa switches 15:30 from the 12-hour "03:30 PM" form to the 24-hour form.
        main.findViewById<View>(R.id.Fa).performClick()
        assertEquals("15:30", Formatter.getTime(main, wednesday))
    }
}
