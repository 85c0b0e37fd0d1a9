/*
 * Robolectric tests of the weather feature: city search, the report screen, the forecast list,
 * managing saved locations, the dashboard temperature chip, the daily alarm notification, and
 * behaviour when offline. Each test starts its own server in startServer and stops it in
 * stopServer, and it clears the cached API service and the shared WeatherReportData so nothing
 * carries over between tests. Most tests begin with searchFound, which types a city into
 * WeatherCityActivity, waits until the report intent has been started and the city row is stored,
 * and then hands that intent to start() to open the next screen. savedCities reads the weather
 * table directly, so stored state can be checked apart from any screen.
 */
package com.tools.weather

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R as AppR
import com.galrifen.calendar.shell.ShellPath
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.picasso.PicassoProvider
import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.weather.activity.ForecastDayActivity
import com.tools.weather.activity.ManageLocationActivity
import com.tools.weather.activity.WeatherCityActivity
import com.tools.weather.activity.WeatherReportActivity
import com.tools.weather.adapter.WeatherReportAdapter
import com.tools.weather.helper.controller.APIClient
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.fcm.GCMPreferences
import engine.app.ui.MapperActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.api.ApiStandInServer
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WeatherJobsTest {
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: ApiStandInServer

    @Before
    fun startServer() {
        server = ApiStandInServer().start()
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        // Cleared so the service is built again against this test's server; the dashboard test
        // clears it a second time after changing the base URL.
        APIClient.apiService = null
        // The report data is a process-wide instance, so a report stored by the previous test
        // would otherwise still be visible.
        WeatherReportData.getInstance().weatherData = null
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @After
    fun stopServer() {
        // savedCityRefetchesOnlyAfterItsThresholdIntoTheSameRow stops the server itself, so a
        // failure from stopping it a second time is ignored.
        runCatching { server.stop() }
    }

    /**
     * Polls against a 60-second real-time deadline, running all pending main-looper work each
     * round and sleeping 20 ms so background work can post back.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Plain SQL on the weather table, ordered by id, so assertions compare the stored city names
     * in that order.
     */
    private fun savedCities(): List<String> =
        WeatherRepository(ctx).database!!.openHelper.readableDatabase.query("SELECT location FROM weather ORDER BY id").use { c ->
            List(c.count) { c.moveToNext(); c.getString(0) }
        }

    private fun search(city: String): WeatherCityActivity {
        val activity = Robolectric.buildActivity(WeatherCityActivity::class.java).setup().get()
        // The search field is tapped before text is entered, as a user does, and the IME DONE
        // action then submits the search.
        activity.binding!!.searchInput.performClick()
        activity.binding!!.cityInput.setText(city)
        activity.binding!!.cityInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return activity
    }

    /** Searches [city] as a user does and returns the report intent the city screen starts. */
    private fun searchFound(city: String, saved: String): Intent {
        val activity = search(city)
        // peek leaves the intent in place; it is consumed only by nextStartedActivity once the
        // city row also exists.
        waitFor("report of $city") { shadowOf(activity).peekNextStartedActivity() != null }
        waitFor("$saved stored") { saved in savedCities() }
        return shadowOf(activity).nextStartedActivity
    }

    private inline fun <reified T : android.app.Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Lays the list out at 1080×4000 so its rows are created, then reads the given TextView in
     * each attached row; rows that would fall below 4000 px are not included.
     */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return List(list.childCount) { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun citySearchOpensReportAndSavesCity() {
        val report = searchFound("delhi", "Delhi")
        assertEquals(WeatherReportActivity::class.java.name, report.component!!.className)
        assertEquals("Delhi", report.getStringExtra("weatherLocation"))
        // The search path marks the report so that it sets the searched city as the current one.
        assertTrue(report.getBooleanExtra("setAsCity", false))
        assertEquals("Delhi", Prefs(ctx).lastSearchLocation)
        assertEquals(listOf("Delhi"), savedCities())
    }

    /**
     * With no saved city, the first openWeatherReport call must open city search; once the country
     * lookup has stored India, the same call opens India's report.
     */
    @Test
    fun appEntryOpensCitySearchFirstThenTheSavedCitysReport() {
        val entry = Robolectric.buildActivity(ForecastDayActivity::class.java).setup().get()
        entry.openWeatherReport(false)
        assertEquals(WeatherCityActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)
        var found = false
        entry.requestWeatherForCountry("India") { found = it }
        waitFor("country weather") { found }
        assertEquals("India", Prefs(ctx).lastSearchLocation)
        entry.openWeatherReport(false)
        waitFor("report") { shadowOf(entry).peekNextStartedActivity() != null }
        val report = shadowOf(entry).nextStartedActivity
        assertEquals(WeatherReportActivity::class.java.name, report.component!!.className)
        assertEquals("India", report.getStringExtra("weatherLocation"))
    }

    @Test
    fun emptyOrUnknownCityOpensNothing() {
        val empty = search("")
        // An empty query sets the same message as the field error and as a toast.
        assertEquals(ctx.getString(R.string.i), empty.binding!!.cityInput.error)
        assertEquals(ctx.getString(R.string.i), ShadowToast.getTextOfLatestToast())
        val unknown = search("12345")
        // A query that finds nothing must start no activity and save neither a preference nor a
        // row; the wait ends when loadingDialog is cleared.
        waitFor("lookup to end") { unknown.loadingDialog == null }
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertNull(Prefs(ctx).lastSearchLocation)
        assertEquals(emptyList<String>(), savedCities())
    }

    @Test
    fun savedCityRefetchesOnlyAfterItsThresholdIntoTheSameRow() {
        searchFound("delhi", "Delhi")
        // Setting the last request time to 0 puts the saved city past its threshold, so the next
        // search fetches again and records a new time.
        Prefs(ctx).lastRequestTime = 0
        searchFound("Delhi", "Delhi")
        assertTrue(Prefs(ctx).lastRequestTime > 0)
        // The refetch updates the existing row, so only one Delhi remains.
        assertEquals(listOf("Delhi"), savedCities())
        // With the server stopped, the third search can succeed only because the request time was
        // just refreshed and the city is read from storage.
        server.stop()
        searchFound("Delhi", "Delhi")
    }

    @Test
    fun reportShowsConditionsAndFollowsTemperatureUnit() {
        val intent = searchFound("delhi", "Delhi")
        var report = start<WeatherReportActivity>(intent)
        waitFor("report") { report.binding!!.temperatureText.text.isNotEmpty() }
        val data = report.weatherData!!
        val current = data.current!!
        val today = data.forecast!!.forecastday!![0]
        val b = report.binding!!
        assertEquals("Delhi", b.toolbar.title)
        assertEquals("${current.tempC}°C", b.temperatureText.text.toString())
        assertEquals(current.condition!!.text, b.conditionText.text.toString())
        assertEquals(Utils.formatDayAndMonth(Utils.getCurrentDateString(null)), b.dateText.text.toString())
        val now = System.currentTimeMillis() / 1000
        // Counts the hours whose epoch is at or after now, e.g. at 22:30 only the 23:00 hour
        // remains, so 1; when none remain, 24 rows are expected.
        val upcoming = today.weatherHour!!.count { it.getTimeEpoch()!! >= now }
        assertEquals(if (upcoming > 0) upcoming else 24, b.hourlyRecyclerView.adapter!!.itemCount)
        assertEquals("${current.airQuality!!.pm10}", b.pm10Text.text.toString())
        assertEquals("${current.airQuality!!.pm2_5}", b.pm25Text.text.toString())
        val sunset = today.weatherAstro!!.sunset!!
        // substring(3, 5) takes the two minute digits of the sunset string, so a value such as
        // "06:45 PM" is expected to show as "18:45".
        assertEquals("18:" + sunset.substring(3, 5), b.sunsetText.text.toString())
        assertEquals("${current.uv}", b.uvText.text.toString())
        val uv = current.uv!!.toInt()
        // UV bands: 1–2 low, 3–5 moderate, 6–7 high, anything else (0 or 8 and up) very high; e.g.
        // 4.6 truncates to 4, which is moderate.
        val uvText = when (uv) { 1, 2 -> R.string.uv_low; in 3..5 -> R.string.uv_moderate; 6, 7 -> R.string.uv_high; else -> R.string.uv_very_high }
        assertEquals(ctx.getString(uvText), b.uvDescriptionText.text.toString())
        assertEquals(uv, b.uvProgressBar.progress)

        // With the Celsius flag off, the report must show Fahrenheit: 30.0 °C gives 9 × 30.0 / 5 +
        // 32 = "86.0°F".
        Prefs(ctx).isWeatherTemp = false
        report = start(intent)
        waitFor("report in °F") { report.binding!!.temperatureText.text.isNotEmpty() }
        assertEquals("${9 * current.tempC!! / 5 + 32}°F", report.binding!!.temperatureText.text.toString())
    }

    @Test
    fun forecastDaysComeInOrderAndTapOpensTheirReport() {
        searchFound("delhi", "Delhi")
        val forecast = start<ForecastDayActivity>(Intent(ctx, ForecastDayActivity::class.java).putExtra("weatherLocation", "Delhi"))
        val list = forecast.binding!!.recyclerView
        waitFor("forecast list") { list.adapter != null }
        // Expected dates for today, tomorrow and the day after, in the same format the list uses.
        val days = (0..2).map { d ->
            Utils.formatDayAndMonth(Utils.getCurrentDateString(Calendar.getInstance().apply { add(Calendar.DATE, d) }.timeInMillis))
        }
        assertEquals(days, rows(list, R.id.r0))

        // Tapping the second day passes weatherPosition 1, and that day's report shows its own
        // date with the forecast section hidden.
        list.getChildAt(1).performClick()
        val intent = shadowOf(forecast).nextStartedActivity
        assertEquals(1, intent.getIntExtra("weatherPosition", 0))
        val report = start<WeatherReportActivity>(intent)
        waitFor("day report") { report.binding!!.dateText.text.isNotEmpty() }
        assertEquals(days[1], report.binding!!.dateText.text.toString())
        assertEquals(View.GONE, report.binding!!.forecastLayout.visibility)
    }

    @Test
    fun manageLocationsSetsAnotherCityAndDeletesWithConfirmation() {
        searchFound("delhi", "Delhi")
        searchFound("paris", "Paris")
        var manage = start<ManageLocationActivity>(Intent(ctx, ManageLocationActivity::class.java))
        waitFor("saved cities") { manage.binding!!.recyclerView.adapter?.itemCount == 2 }
        // Saved cities are listed in the order they were stored.
        assertEquals(listOf("Delhi", "Paris"), rows(manage.binding!!.recyclerView, R.id.p0))

        manage.binding!!.recyclerView.getChildAt(0).performClick()
        val report = start<WeatherReportActivity>(shadowOf(manage).nextStartedActivity)
        // A report opened from the location list shows the set-as-city button, and tapping it
        // stores that city and finishes the screen.
        assertEquals(View.VISIBLE, report.binding!!.setAsCityButton.visibility)
        report.binding!!.setAsCityButton.performClick()
        waitFor("city set") { report.isFinishing }
        assertEquals("Delhi", Prefs(ctx).lastSearchLocation)

        manage = start(Intent(ctx, ManageLocationActivity::class.java))
        waitFor("saved cities") { manage.binding!!.recyclerView.adapter?.itemCount == 2 }
        val paris = rows(manage.binding!!.recyclerView, R.id.p0).indexOf("Paris")
        // Finds the position of Paris, because rows are read by index and a long press starts
        // selection there.
        manage.binding!!.recyclerView.getChildAt(paris).performLongClick()
        shadowOf(manage).clickMenuItem(R.id.a)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.e)!!.performClick()
        waitFor("Paris deleted") { savedCities() == listOf("Delhi") }
        assertEquals(ctx.getString(R.string.d), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportHourlyListShowsNoonAsTwelve() {
        searchFound("delhi", "Delhi")
        val forecast = start<ForecastDayActivity>(Intent(ctx, ForecastDayActivity::class.java).putExtra("weatherLocation", "Delhi"))
        waitFor("forecast list") { forecast.binding!!.recyclerView.adapter != null }
        rows(forecast.binding!!.recyclerView, R.id.r0)
        forecast.binding!!.recyclerView.getChildAt(1).performClick()
        val report = start<WeatherReportActivity>(shadowOf(forecast).nextStartedActivity)
        waitFor("hourly list") { report.binding!!.hourlyRecyclerView.adapter != null }
        val list = report.binding!!.hourlyRecyclerView
        // Creates and binds position 12 by hand, so the check does not depend on which rows layout
        // happens to create.
        val noon = list.adapter!!.createViewHolder(list, 0) as WeatherReportAdapter.MyViewHolder
        list.adapter!!.bindViewHolder(noon, 12)
        assertEquals("12:00", noon.binding.g.text.toString())
    }

    @Test
    fun dashboardChipShowsTheSearchedCitysTemperatureInTheSetUnit() {
        // Clears the manager's static instance through reflection so the next getInstance builds a
        // new one rather than reusing one from an earlier test.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        GCMPreferences(ctx).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
        // The start's own country lookup finds nothing, so only the searches below set the city
        System.clearProperty(ApiBaseUrl.PROPERTY)
        val main = ShellPath.follow(ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!) as MainActivity
        // Restored after launch, together with clearing the cached service, so the searches below
        // reach this test's server.
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        APIClient.apiService = null
        // Found through fixed child indexes under AppR.id.r8; any change to that layout breaks
        // this lookup.
        val chip = (main.findViewById<ViewGroup>(AppR.id.r8).getChildAt(1) as ViewGroup).getChildAt(1) as TextView
        var celsius = 0.0
        for (city in listOf("Delhi", "Paris")) {
            searchFound(city.lowercase(), city)
            // Read after each search, so after the loop it holds the Paris temperature that the
            // Fahrenheit check uses.
            celsius = WeatherReportData.getInstance().weatherData.current!!.tempC!!
            waitFor("chip of $city") { chip.text.toString() == "$city ${celsius}°C" }
        }
        main.findViewById<BottomNavigationView>(AppR.id.w).selectedItemId = AppR.id.R8
        ShellPath.idle()
        main.findViewById<View>(AppR.id.k4).performClick()
        ShadowDialog.getLatestDialog().apply { findViewById<View>(AppR.id.If).performClick(); findViewById<View>(AppR.id.D).performClick() }
        // After the unit is changed through the dialog, the chip must show the Paris value
        // converted, e.g. 20.0 °C becomes "Paris 68.0°F".
        waitFor("chip in °F") { chip.text.toString() == "Paris ${9 * celsius / 5 + 32}°F" }
    }

    @Test
    fun dailyAlarmPostsWeatherNotification() {
        Prefs(ctx).lastSearchLocation = "Delhi"
        Utils.scheduleDailyAlarm(ctx)
        val alarm = shadowOf(ctx.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // Fires the alarm's PendingIntent directly instead of waiting a day.
        alarm.operation!!.send()
        val notifications = shadowOf(ctx.getSystemService(NotificationManager::class.java))
        waitFor("notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Delhi", notification.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification must open MapperActivity with click_value DL_KEY_WEATHER.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MapperActivity::class.java.name, tap.component!!.className)
        assertEquals("DL_KEY_WEATHER", tap.getStringExtra("click_value"))
    }

    @Test
    fun selectAllThenDeleteRemovesEveryCityAndForgetsTheSavedOne() {
        searchFound("delhi", "Delhi")
        searchFound("paris", "Paris")
        val manage = start<ManageLocationActivity>(Intent(ctx, ManageLocationActivity::class.java))
        waitFor("saved cities") { manage.binding!!.recyclerView.adapter?.itemCount == 2 }
        rows(manage.binding!!.recyclerView, R.id.p0)
        manage.binding!!.recyclerView.getChildAt(0).performLongClick()
        shadowOf(manage).clickMenuItem(R.id.c)
        shadowOf(manage).clickMenuItem(R.id.a)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.e)!!.performClick()
        waitFor("all cities deleted") { savedCities().isEmpty() }
        // Deleting every city also clears the saved last location and closes the screen.
        assertNull(Prefs(ctx).lastSearchLocation)
        assertTrue(manage.isFinishing)
    }

    @Test
    fun dailyAlarmScheduledInTheAfternoonIsSetForEightInTheMorning() {
        val zone = TimeZone.getDefault()
        // A zone where it is now 14:xx
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
        // The offset 14 − utcHour moves local time to 14:xx; e.g. at 09:xx UTC the zone is
        // "GMT+5", and at 20:xx UTC it is "GMT-6".
        TimeZone.setDefault(TimeZone.getTimeZone("GMT%+d".format(14 - utcHour)))
        try {
            Utils.scheduleDailyAlarm(ctx)
            val alarm = shadowOf(ctx.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
            // Scheduled in the afternoon, the alarm must fall at 08:00 local time.
            assertEquals(8, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }[Calendar.HOUR_OF_DAY])
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun offlineShowsNoInternetAndKeepsCachedWeather() {
        val intent = searchFound("delhi", "Delhi")
        // Delhi is already cached before the network is removed.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val noInternet = ctx.getString(app.pnd.adshandler.R.string.no_internet)

        val city = search("paris")
        assertEquals(noInternet, ShadowToast.getTextOfLatestToast())
        // Offline, a search shows the no-internet toast and starts nothing, and the forecast
        // screen shows the toast and sets no adapter.
        assertNull(shadowOf(city).nextStartedActivity)
        val forecast = start<ForecastDayActivity>(Intent(ctx, ForecastDayActivity::class.java).putExtra("weatherLocation", "Delhi"))
        assertEquals(noInternet, ShadowToast.getTextOfLatestToast())
        assertNull(forecast.binding!!.recyclerView.adapter)

        // The report and the location list still load from the cached Delhi data.
        val report = start<WeatherReportActivity>(intent)
        waitFor("cached report") { report.binding!!.temperatureText.text.isNotEmpty() }
        val manage = start<ManageLocationActivity>(Intent(ctx, ManageLocationActivity::class.java))
        waitFor("cached cities") { manage.binding!!.recyclerView.adapter?.itemCount == 1 }
        assertEquals(listOf("Delhi"), savedCities())
    }
}
