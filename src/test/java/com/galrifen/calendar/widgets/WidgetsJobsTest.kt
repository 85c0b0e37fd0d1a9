package com.galrifen.calendar.widgets

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.WidgetDateConfigureActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.WidgetsActivity
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.shell.ShellPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import engine.app.fcm.GCMPreferences
import com.galrifen.calendar.bg.waitFor
import com.galrifen.calendar.data.inBackground
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.MyWidgetDateProvider
import com.galrifen.calendar.helpers.MyWidgetListProvider
import com.galrifen.calendar.helpers.MyWidgetMonthlyProvider
import com.galrifen.calendar.helpers.getNowSeconds
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.services.WidgetService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WidgetsJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    @After
    fun closeDb() = EventsDatabase.destroyInstance()

    @Test
    fun dateWidgetTakesTheColoursItsConfigureScreenSaves() {
        val id = widgets.createWidget(MyWidgetDateProvider::class.java, R.layout.widgets_date)
        assertEquals(Formatter.formatWidgetTitle(), widgets.getViewFor(id).findViewById<TextView>(R.id.Pg).text.toString())

        val intent = Intent(app, WidgetDateConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val screen = Robolectric.buildActivity(WidgetDateConfigureActivity::class.java, intent).setup().get()
        screen.findViewById<SeekBar>(R.id.q0).progress = 50
        screen.findViewById<View>(R.id.z0).performClick()
        val picker = ShadowDialog.getLatestDialog()
        listOf(R.id.commons_red to 255, R.id.commons_green to 0, R.id.commons_blue to 0).forEach { (s, v) -> picker.findViewById<SeekBar>(s).progress = v }
        picker.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.y0).performClick()
        val update = shadowOf(app).broadcastIntents.last { it.component?.className == MyWidgetDateProvider::class.java.name }
        MyWidgetDateProvider().onReceive(app, update)

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(Color.RED, app.config.widgetDateTextColor)
        assertEquals(0x80, Color.alpha(app.config.widgetBgColor))
        val view = widgets.getViewFor(id)
        assertEquals(Color.RED, view.findViewById<TextView>(R.id.Yg).currentTextColor)
        assertEquals(app.config.widgetBgColor, (view.findViewById<View>(R.id.u0).background as ColorDrawable).color)
    }

    @Test
    fun listAndMonthWidgetsShowStoredEvents() {
        val start = getNowSeconds() + 3600
        inBackground { app.eventsHelper.insertEvent(Event(null, start, start + 1800, "Satyanarayan puja"), false, false) }
        val month = widgets.createWidget(MyWidgetMonthlyProvider::class.java, R.layout.widgets_month)
        val list = widgets.createWidget(MyWidgetListProvider::class.java, R.layout.widgets_list)

        waitFor { widgets.getViewFor(month).takeIf { texts(it).contains("Satyanarayan puja") } }
        val rows = Robolectric.buildService(WidgetService::class.java).create().get().onGetViewFactory(Intent())
        inBackground { rows.onDataSetChanged() }
        val shown = (0 until rows.count).map { (rows.getViewAt(it).apply(app, FrameLayout(app)) as TextView).text.toString() }
        assertTrue(shown.toString(), shown.any { it.endsWith("Satyanarayan puja") })
        assertEquals(Formatter.formatWidgetTitle(), widgets.getViewFor(list).findViewById<TextView>(R.id.d9).text.toString())
    }

    @Test
    fun moreTabWidgetsEntryOpensTheWidgetsScreen() {
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.w).selectedItemId = R.id.P8
        ShellPath.idle()
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.j8).performClick()
        val started = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(WidgetsActivity::class.java, started).setup().get()
        assertEquals(4, screen.findViewById<TabLayout>(R.id.i5).tabCount)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
