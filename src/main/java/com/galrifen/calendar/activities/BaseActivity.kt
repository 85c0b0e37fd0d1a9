/*
 * Shared activity base that ties the calendar to device CalDAV calendars, holiday country choice
 * and import, weather loading, runtime permission prompts, ads and navigation to other screens.
 * CalDAV syncing runs through registerSyncCallback: it stores a callback, registers a
 * ContentObserver on the Calendars table and requests a sync. The observer waits for changes to go
 * quiet, then unregisters itself and runs the callback once. Choosing a holiday country saves the
 * choice in config, starts a weather load and fetches holidays; importHolidayEvents turns each
 * holiday into an Event that is inserted or updated in the events database. The notes screen's
 * permission flow pairs openNotes with onRequestPermissionsResult through request code 175.
 */
package com.galrifen.calendar.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.CalendarContract
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.calendar.dialogs.RadioGroupDialogForHolidays
import com.galrifen.calendar.extensions.getSyncedCalDAVCalendars
import com.galrifen.calendar.extensions.calDAVHelper
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventTypesDB
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.initEventTypesInBackground
import com.galrifen.calendar.extensions.requestCalDAVSync
import com.galrifen.calendar.extensions.setEventCompleted
import com.galrifen.calendar.helpers.Parser
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.models.Holiday
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.tools.calendar.activities.BaseSimpleActivity
import com.tools.calendar.dialogs.ConfirmationDialog
import com.tools.calendar.dialogs.PermissionRequiredDialog
import com.tools.sports.activity.SportsMainActivity
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.holiday.helper.response.HolidayData
import com.tools.holiday.listerner.HolidayResponseListener
import com.tools.holiday.utils.HolidayUtils
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

import engine.app.adshandler.AHandler
import engine.app.openads.AppOpenAdsHandler
import engine.app.rest.rest_utils.RestUtils

import java.util.Locale

import org.joda.time.DateTimeZone

open class BaseActivity : BaseSimpleActivity() {
    /**
     * Set by registerSyncCallback and invoked at most once by the observer, which clears it right
     * after the call.
     */
    var syncCallback: (() -> Unit)? = null
    /**
     * Plain stored value; the getter only logs the current value before returning it.
     */
    var bannerHeight: Int = 0
        get() {
            Log.d("MonthView", "measureDaySize A13 : >> getheight$field")
            return field
        }
    /**
     * Quiet period in milliseconds after the last non-self change before the callback fires.
     * Changes at 0, 1 and 2 seconds fire once, 3 seconds after the last one, at about 5 seconds.
     */
    val syncDelay = 3000L

    /**
     * Bound to the looper of the thread that constructs the activity. The observer calls
     * removeCallbacksAndMessages(null) on it, which also clears any other posts made to this
     * handler.
     */
    val handler = Handler()

    /**
     * Watches CalendarContract.Calendars without descendants. Each non-self change cancels the
     * pending run and schedules a new one syncDelay later, so only the last change in a burst
     * leads to work. That work moves to a background thread, unregisters the observer, then runs
     * and clears syncCallback.
     */
    private var calDavSyncObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (!selfChange) {
                // Debounce: drop the previously scheduled run before posting a new one.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({
                    ensureBackgroundThread {
                        unregisterSyncObserver()
                        syncCallback?.invoke()
                        syncCallback = null
                    }
                }, syncDelay)
            }
        }
    }

    /**
     * Last calendarId seen by findCalendarIds, so a run of calendars sharing one calendarId
     * triggers the extra addCalendarItem(false) only once.
     */
    private var lastCalendarId = ""
    /**
     * Numeric CalDAV ids that are joined into config.calDAVCalendarIds; addCalendarItem skips ids
     * already present.
     */
    private val selectedIds = arrayListOf<Int>()
    /**
     * Buffer for events built during a holiday import. Each onSuccess resets it to an empty list
     * before importing, and importHolidayEvents reads it with !!, so it must be set before that
     * method runs.
     */
    private var importedEvents: ArrayList<Event>? = null

    /**
     * Stores the callback before registering so the observer finds it when it fires; registration
     * and the sync request run off the main thread.
     */
    fun registerSyncCallback(callback: () -> Unit) {
        syncCallback = callback
        ensureBackgroundThread {
            registerSyncObserver()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Event types are initialised in the background as soon as any subclass is created.
        initEventTypesInBackground()
    }

    /**
     * Unregisters first so repeated calls leave a single registration of calDavSyncObserver. It
     * then requests a CalDAV sync of the ids stored in config, and the observer sees the provider
     * changes that follow.
     */
    private fun registerSyncObserver() {
        val uri = CalendarContract.Calendars.CONTENT_URI
        unregisterSyncObserver()
        contentResolver.registerContentObserver(uri, false, calDavSyncObserver)
        requestCalDAVSync(config.calDAVCalendarIds, true)
    }

    private fun unregisterSyncObserver() {
        contentResolver.unregisterContentObserver(calDavSyncObserver)
    }

    /**
     * Appends id only for events not already listed, then always rewrites config.calDAVCalendarIds
     * as the comma-joined list. For example, ids 4 and 7 give "4,7". With isEvent false the stored
     * string is rewritten unchanged.
     */
    fun addCalendarItem(isEvent: Boolean, id: Int = 0) {
        if (isEvent && !selectedIds.contains(id)) {
            selectedIds.add(id)
        }
        config.calDAVCalendarIds = TextUtils.join(",", selectedIds)
    }

    /**
     * Looks for the holiday entry whose code equals the country code from RestUtils and requests
     * weather for that entry's name. The name is saved to config only inside the completion passed
     * to requestWeatherForCountry, and no match leaves everything unchanged.
     */
    fun selectLocaleHolidayCountry(context: Context) {
        val countryCode = RestUtils.getCountryCode(context)
        val countries = getCountryHolidays()
        for (i in 0 until countries.size) {
            val holiday = countries[i]
            if (holiday.countryCode == countryCode) {
                requestWeatherForCountry(holiday.countryName) {
                    config.holidayCountryName = holiday.countryName
                }
                // Stops at the first matching country.
                break
            }
        }
    }

    /**
     * Only when no CalDAV ids are stored yet does it fetch the device calendars, sort them by
     * calendarId then displayName, and record every numericId. Afterwards, if CalDAV sync is on,
     * it reconciles event types with the visible calendars.
     */
    open fun findCalendarIds() {
        if (config.calDAVCalendarIds.isEmpty()) {
            this.calDAVHelper.fetchCalendars("", true).sortedWith(
                compareBy(
                    { it.calendarId },
                    { it.displayName })
            ).forEach {
                // Sorting puts equal calendarIds next to each other, so this fires once for each
                // new calendarId.
                if (lastCalendarId != it.calendarId) {
                    lastCalendarId = it.calendarId
                    addCalendarItem(false)
                }
                var line =
                    "Robin PermissionActivity.findIds ${it.calendarId} ${it.displayName} ${it.numericId}"
                println(line)
                // Records this calendar's numericId; addCalendarItem ignores repeats.
                addCalendarItem(true, it.numericId)
            }
        }
        if (config.caldavSync) {
            syncCalendarVisibility()
        }
    }

    /**
     * Builds the selectable holiday countries. mapOf keeps insertion order, so each Holiday's
     * countryID equals its position starting at 0: the first pair gets id 0 and the third gets id
     * 2. Inserting or reordering entries shifts the ids of all later ones, and
     * showCountryFromSetting stores those ids in config.holidayCountryId.
     */
    open fun getCountryHolidays(): ArrayList<Holiday> {
        val holidays = ArrayList<Holiday>()

        // Names are written in each country's own language and script. The codes are lower-case
        // two-letter country codes, passed to HolidayUtils.fetchHolidays and compared with
        // RestUtils.getCountryCode.
        val countries = mapOf(
            "Algeria" to "dz",
            "Argentina" to "ar",
            "Australia" to "au",
            "België" to "be",
            "Bolivia" to "bo",
            "Brasil" to "br",
            "България" to "bg",
            "Canada" to "ca",
            "China" to "cn",
            "Colombia" to "co",
            "Česká republika" to "cz",
            "Danmark" to "dk",
            "Deutschland" to "de",
            "Eesti" to "ee",
            "España" to "es",
            "Éire" to "ie",
            "France" to "fr",
            "Hellas" to "gr",
            "Hrvatska" to "hr",
            "India" to "in",
            "Indonesia" to "id",
            "Ísland" to "is",
            "Israel" to "il",
            "Italia" to "it",
            "Қазақстан Республикасы" to "kz",
            "المملكة المغربية" to "ma",
            "Latvija" to "lv",
            "Lietuva" to "lt",
            "Luxemburg" to "lu",
            "Malaysia" to "my",
            "Magyarország" to "hu",
            "México" to "mx",
            "Nederland" to "nl",
            "República de Nicaragua" to "ni",
            "日本" to "jp",
            "Nigeria" to "ng",
            "Norge" to "no",
            "Österreich" to "at",
            "Pākistān" to "pk",
            "Polska" to "pl",
            "Portugal" to "pt",
            "Россия" to "ru",
            "România" to "ro",
            "Schweiz" to "ch",
            "Singapore" to "sg",
            "한국" to "kr",
            "Srbija" to "rs",
            "Slovenija" to "si",
            "Slovensko" to "sk",
            "South Africa" to "za",
            "Sri Lanka" to "lk",
            "Suomi" to "fi",
            "Sverige" to "se",
            "Taiwan" to "tw",
            "ราชอาณาจักรไทย" to "th",
            "Türkiye Cumhuriyeti" to "tr",
            "Ukraine" to "ua",
            "United Kingdom" to "gb",
            "United States" to "us"
        )


        // Position counter that becomes each Holiday's id.
        var countryID = 0
        for ((name, code) in countries) {
            val holiday = Holiday(countryID, name, code)
            holidays.add(holiday)
            countryID++
        }

        return holidays
    }


    /**
     * Parses a holiday's DTSTART or DTEND text into a timestamp with Parser. Text containing a
     * semicolon keeps only what follows the first colon, with all spaces removed, and an empty
     * remainder gives 0. Otherwise, text containing a colon loses its first character and is
     * trimmed. Any exception gives -1.
     */
    fun parseEventTime(fullString: String): Long {
        try {
            return if (fullString.contains(';')) {
                // ";VALUE=DATE:20240101" yields "20240101". The cut is at the first colon anywhere
                // in the text, even one before the semicolon.
                val timeString = fullString.substring(fullString.indexOf(':') + 1)
                val inputTime = timeString.replace(" ", "")
                if (inputTime.isEmpty())
                    0L
                else
                    Parser().parse(inputTime)
            } else if (fullString.contains(":")) {
                // Drops only the first character, so ":20240101" becomes "20240101"; any colon
                // further in is kept.
                Parser().parse(fullString.substring(1).trim())
            } else {
                Parser().parse(fullString)
            }
        } catch (e: Exception) {
            // Callers see -1 for unparseable input, which is distinct from 0 for an empty value
            // after the colon.
            return -1
        }
    }

    /**
     * Shows the holiday country picker preselected at config.selectedHolidayIndex, which must be
     * non-null. On selection it stores the country name and id and reports the name through
     * callback. It then loads weather for the country through Utils.loadWeatherForCity and fetches
     * its holidays for import.
     */
    fun showCountryFromSetting(context: Context, callback: (String) -> Unit) {
        val countries = getCountryHolidays()
        val selectedIndex = config.selectedHolidayIndex!!

        RadioGroupDialogForHolidays(
            this,
            countries,
            selectedIndex


        ) { selectedCountry ->
            config.holidayCountryName = selectedCountry.countryName
            config.holidayCountryId = selectedCountry.countryId
            callback(selectedCountry.countryName)
            Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 00>>" + selectedCountry)
            Utils.loadWeatherForCity(context, selectedCountry.countryName,
                object : WeatherResponseListener {
                    override fun onWeatherLoaded() {
                        Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 22>>")
                    }

                    override fun onWeatherError(errorMessage: String) {
                        Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 11>>" + errorMessage)
                        // Only the exact message "data found" leads to saving weather; any other
                        // error message is just logged.
                        if(errorMessage=="data found"){
                            // Reads the shared WeatherReportData singleton, not anything passed to
                            // this listener.
                            val weather = WeatherReportData.getInstance().getWeatherData()
                            val dailyForecast = weather.forecast
                            val forecastDays = dailyForecast?.forecastday
                            if (forecastDays != null && forecastDays.size > 0) {
                                for (forecastDay in forecastDays) {
                                    // Matches the forecast day whose date string contains today's
                                    // date string. The loop breaks after the first match, so at
                                    // most one model is saved.
                                    if (forecastDay.date.contains(
                                            Utils.getCurrentDateString(
                                                System.currentTimeMillis()
                                            )
                                        )
                                    ) {
                                        // Snapshot of today's max and min, current temperature,
                                        // city name, PM10 reading and the full response,
                                        // timestamped now.
                                        val weatherModel = WeatherModel()
                                        weatherModel.updatedAt = System.currentTimeMillis()
                                        weatherModel.maxTempC = forecastDay.getWeatherDay()?.maxTempC
                                        weatherModel.minTempC = forecastDay.getWeatherDay()?.minTempC
                                        weatherModel.currentTempC = weather.current?.tempC
                                        weatherModel.cityName = weather.location?.name
                                        weatherModel.pm10 = weather.current?.airQuality?.pm10
                                        weatherModel.data = weather
                                        //insert Weather
                                        WeatherRepository(context).updateModel(weatherModel)
                                        // save last weather model
                                        Prefs(context).lastSearchLocation = weather.location?.name
                                        Prefs(context).lastRequestTime = System.currentTimeMillis()
                                        // Broadcast only after the repository and Prefs have been
                                        // updated.
                                        Utils.sendWeatherBroadcast(context)
                                        break
                                    }
                                }
                            }
                        }

                    }
                })


            HolidayUtils.fetchHolidays(context, selectedCountry.countryCode,
                object : HolidayResponseListener {
                    override fun onError() {
                        Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 44>>")
                    }

                    override fun onSuccess(holidays: ArrayList<HolidayData>?) {
                        Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 33>>" + holidays)
                        // Fresh buffer for each fetched list. The !! means a null holiday list
                        // throws here instead of importing nothing.
                        importedEvents = arrayListOf()
                        for (index in holidays!!.indices) {
                            importHolidayEvents(holidays[index])
                        }
                    }
                })
        }
    }

    /**
     * Same picker flow as showCountryFromSetting, but weather goes through
     * requestWeatherForCountry, which broadcasts when it completes, and holiday fetch errors are
     * ignored.
     */
    fun showCountryPrompt(context: Context, callback: (String) -> Unit) {
        val countries = getCountryHolidays()
        val selectedIndex = config.selectedHolidayIndex!!

        RadioGroupDialogForHolidays(
            this,
            countries,
            selectedIndex
        ) { item ->
            config.holidayCountryName = item.countryName
            config.holidayCountryId = item.countryId
            callback(item.countryName)
            requestWeatherForCountry(item.countryName) {
                Utils.sendWeatherBroadcast(context)
            }

            HolidayUtils.fetchHolidays(context, item.countryCode,
                object : HolidayResponseListener {
                    override fun onError() {
                    }

                    override fun onSuccess(holidays: ArrayList<HolidayData>?) {
                        importedEvents = arrayListOf()
                        for (index in holidays!!.indices) {
                            importHolidayEvents(holidays[index])
                        }
                    }
                })
        }
    }

    /**
     * Turns one fetched holiday into an Event and writes it: start and end come from DTSTART and
     * DTEND, the title from SUMMARY and the importId from UID. If an event with the same start,
     * title and source already exists, the method returns without writing. Otherwise the stored
     * event with the same UID and the latest endTS is updated in place, or the event is inserted
     * when none matches. Finally the importedEvents buffer is split and written.
     */
    private fun importHolidayEvents(holidayData: HolidayData) {
        val eventsHelper = eventsHelper
        // All events are loaded for every holiday, so importing 20 holidays reads the full table
        // 20 times.
        val allEvents = eventsDB.getEvents().toMutableList() as ArrayList<Event>

        // An unparseable value reaches the event as -1 with no further check.
        val startMill = parseEventTime(holidayData.DTSTART.toString())
        val endMill = parseEventTime(holidayData.DTEND.toString())
        val title = holidayData.SUMMARY.toString()
        val uId = holidayData.UID.toString()
        val repetitionExceptions = ArrayList<String>()
        Log.d("BaseActivity", "showCountryFromSetting A13 :>>> 55>>$title")

        var eventTypeId = eventsHelper.getEventTypeIdByName(title)
        // A title with no matching event type gets eventTypeId 1.
        if (eventTypeId == -1L) {
            val newEventType = EventType(
                null,
                title,
                resources.getColor(com.tools.calendar.R.color.a)
            )
            eventTypeId = 1
        }

        val eventsToDelete = ArrayList<Event>()
        allEvents.forEach {
            // An empty UID matches no stored event, so such a holiday is never linked to an
            // earlier import by UID.
            if (uId.isNotEmpty()) {
                if (uId == it.importId) {
                    eventsToDelete.add(it)
                }
            }
        }

        // When several stored events share the UID, the one ending last is replaced.
        val currEvent = eventsToDelete.maxByOrNull { event -> event.endTS }

        val type = eventsHelper.getEventTypesSync().firstOrNull { it.id == eventTypeId }

        // Every imported holiday records the device default time zone id.
        val timeZone = DateTimeZone.getDefault().id
        val eventColor = ResourcesCompat.getColor(
            resources,
            com.galrifen.calendar.events.month.schedule.hinducalendar.R.color.D,
            theme
        )
        // uId must land in importId and "simple-calendar" in source, because the lookups below
        // read newEvent.importId and newEvent.source.
        val newEvent = Event(
            null,
            startMill,
            endMill,
            title,
            "",
            "",
            -1,
            -1,
            -1,
            0,
            0,
            0,
            0,
            0,
            0L,
            repetitionExceptions,
            "",
            uId,
            timeZone,
            0,
            eventTypeId,
            0L,
            0L,
            "simple-calendar",
            0,
            eventColor,
            0
        )

        // Duplicate guard: the same start time, title and source means this holiday is already
        // stored. Returning here also skips flushing importedEvents.
        val existingEvent = eventsDB.getEventByDetails(newEvent.startTS, newEvent.title, newEvent.source)
        val sameStartEvent = eventsDB.getEventByStartTs(newEvent.startTS)
        Log.d("BaseActivity", "importAndInsert A13 : repetition 00>>$existingEvent $sameStartEvent")
        if(existingEvent!=null){
           return
        }
        Log.d("BaseActivity", "importAndInsert A13 : repetition 11>>$existingEvent")

        // always empty, so new events are inserted directly
        val recurrenceDayCode = ""
        if (currEvent == null) {
            if (recurrenceDayCode.isEmpty()) {
                eventsHelper.insertEvent(newEvent, !newEvent.isDeleted, false)
            } else {
                // Adds the day code as a repetition exception on the stored event with the same
                // importId, rewrites that event, then queues the new event as its child through
                // parentId.
                val sameEvent = eventsDB.getEventByImportId(newEvent.importId)
                if (sameEvent != null && !sameEvent.repetitionExceptions.contains(recurrenceDayCode)) {
                    sameEvent.addRepetitionException(recurrenceDayCode)
                    eventsHelper.insertEvent(
                        sameEvent,
                        !sameEvent.isDeleted,
                        false
                    )
                    newEvent.parentId = sameEvent.id!!
                    importedEvents?.add(newEvent)
                }
            }
        } else {
            // Reusing the stored id makes updateEvent overwrite that row instead of adding a
            // second one.
            newEvent.id = currEvent.id
            eventsHelper.updateEvent(newEvent, !newEvent.isDeleted, false)
        }
        Log.d("MainActivity", "importAndInsert: ${title}")


        // importedEvents must be non-null here. Events marked deleted are inserted with false as
        // the second argument and the rest with true; the deleted ones that are completed are then
        // marked completed.
        importedEvents!!.apply {
            val (deleteEvents, updateEvents) =
                (this).partition { event -> event.isDeleted }
            eventsHelper.insertEvents(deleteEvents as ArrayList<Event>, false)
            eventsHelper.insertEvents(updateEvents as ArrayList<Event>, true)

            val completedEvents = deleteEvents.filter { it.isCompleted }
            completedEvents.forEach {
                this@BaseActivity.setEventCompleted(it, true)
            }
        }
    }

    /**
     * Runs callback when notification permission is granted and notifications are enabled. If
     * permission is granted but notifications are disabled, a ConfirmationDialog is shown and
     * callback runs on its positive action. If permission is denied, PermissionRequiredDialog is
     * shown and callback does not run.
     */
    fun requestCalendarPermission(callback: () -> Unit) {
        handleNotificationPermission { isAccepted ->

            if (isAccepted) {
                val notificationManagerCompat = NotificationManagerCompat.from(this)
                val hasPermission = notificationManagerCompat.areNotificationsEnabled()

                if (hasPermission) {
                    callback()
                } else {
                    ConfirmationDialog(
                        this,
                        messageId = com.tools.calendar.R.string.s0,
                        positive = com.tools.calendar.R.string.t0,
                        negative = 0
                    ) {
                        callback()
                    }
                }
            } else {
                PermissionRequiredDialog(this, com.tools.calendar.R.string.c)
            }
        }
    }

    /**
     * Dialog that cannot be cancelled, showing the given message with two buttons, each passing
     * its DialogInterface to listener. Back presses and outside touches do not close it, so only
     * the buttons end it.
     */
    open fun showConfirmDialog(
        message: String,
        buttonPositive: String,
        buttonNegative: String,
        listener: ADialogClicked
    ) {
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(
                this,
                com.galrifen.calendar.events.month.schedule.hinducalendar.R.style.c
            )
        materialAlertDialogBuilder.setIcon(com.galrifen.calendar.events.month.schedule.hinducalendar.R.drawable.a)

        materialAlertDialogBuilder.setMessage(message + "")
        materialAlertDialogBuilder.setCancelable(false)
        materialAlertDialogBuilder.setPositiveButton(
            buttonPositive
        ) { dialog, which ->
            listener.onConfirmClicked(dialog)
        }
        materialAlertDialogBuilder.setNegativeButton(
            buttonNegative
        ) { dialog, which ->
            listener.onCancelClicked(dialog)
        }
        val dialog = materialAlertDialogBuilder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Returns true as soon as any permission needs a rationale; a null activity or an empty array
     * gives false.
     */
    open fun shouldShowPermissionRationale(activity: Activity?, permissions: Array<String>): Boolean {
        var isDenied = false
        for (permission in permissions) {
            isDenied = activity != null && activity.shouldShowRequestPermissionRationale(permission)
            if (isDenied) {
                return true
            }
        }
        return isDenied
    }

    /**
     * Button callbacks used by showConfirmDialog.
     */
    interface ADialogClicked {
        fun onConfirmClicked(dialog: DialogInterface?)
        fun onCancelClicked(dialog: DialogInterface?)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 175 comes from openNotes and from the Grant path in
        // showPermissionRationale. A denied first result shows the rationale; otherwise, including
        // an empty result array, the notes screen opens.
        when (requestCode) {
            175 -> {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showPermissionRationale(
                        PermissionHelper.getRequiredPermissions(),
                        175
                    )
                } else {
                    startActivity(Intent(this, NoteMainActivity::class.java))
                }
            }
        }
    }

    /**
     * Picks one message when any permission is still missing and another when all are held. Grant
     * opens app settings while permissions are missing, or requests them again with code 175 when
     * all are held; both buttons dismiss the dialog.
     */
    private fun showPermissionRationale(
        permissions: Array<out String>,
        requestCode: Int
    ) {
        val msg: String
        if (!PermissionHelper.hasPermissions(this, permissions)) {
            msg = resources.getString(
                com.application.appsrc.R.string.X
            )
        } else {
            msg = resources.getString(
                com.application.appsrc.R.string.w1
            )
        }
        showConfirmDialog(msg, "Grant", "Deny", object : ADialogClicked {
            override fun onConfirmClicked(dialog: DialogInterface?) {
                if (!PermissionHelper.hasPermissions(this@BaseActivity, permissions)) {
                    PermissionHelper.openAppSettings(this@BaseActivity)
                } else if (requestCode == 175) {
                    PermissionHelper.requestPermissions(
                        this@BaseActivity,
                        PermissionHelper.getRequiredPermissions(),
                        requestCode
                    )
                }
                dialog?.dismiss()
            }

            override fun onCancelClicked(dialog: DialogInterface?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * True when the app may draw over other apps.
     */
    fun hasOverlayPermission(): Boolean {
        return if (Settings.canDrawOverlays(this)) {
            true
        } else {
            false
        }
    }

    fun hasPhoneStatePermission(): Boolean {
        return checkSelfPermission(
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * Delegates to the AHandler singleton with this activity; the trailing false is passed through
     * unchanged.
     */
    fun showFullAd(pageID: String, eventID: String) {
        AHandler.getInstance().showFullAds(this, pageID, eventID, false)
    }

    fun getBannerView(activity: Activity?, pageID: String): View {
        return AHandler.getInstance().getBannerHeader(activity, pageID)
    }

    fun openHolidays() {
        startActivity(Intent(this, HolidaysActivity::class.java))
    }

    fun openSports(notFromMapper: Boolean) {
        startActivity(Intent(this, SportsMainActivity::class.java))
    }

    fun openSportsSelection(notFromMapper: Boolean) = openSports(notFromMapper)

    /**
     * Opens notes directly when every required permission is held. Otherwise it requests them with
     * code 175, and onRequestPermissionsResult opens notes or shows a rationale once the user
     * answers.
     */
    fun openNotes() {

        if (PermissionHelper.hasPermissions(
                this, PermissionHelper.getRequiredPermissions()
            )
        ) {
            startActivity(Intent(this, NoteMainActivity::class.java))
        } else {
            PermissionHelper.requestPermissions(
                this,
                PermissionHelper.getRequiredPermissions(),
                175
            )
        }

    }

    /**
     * Shows a dialog that cannot be cancelled, asking for overlay permission. Allow reports true,
     * dismisses the dialog, turns off app-open ads and opens the system overlay settings for this
     * package; the other button reports false. The returned builder is the one already shown.
     */
    fun showOverlayPermissionDialog(isAllow: (Boolean) -> Unit): MaterialAlertDialogBuilder {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(resources.getString(com.application.appsrc.R.string.s1))
        builder.setMessage(resources.getString(com.application.appsrc.R.string.t1)).setCancelable(false)
            .setPositiveButton(resources.getString(com.tools.calendar.R.string.t0)) { dialog, _ ->
                isAllow(true)
                dialog.dismiss()
                // Set before the settings screen starts, so the flag already holds when the app
                // returns to the foreground.
                AppOpenAdsHandler.showAppOpenAd = false
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + applicationContext.packageName)
                    )
                )
            }
        builder.setNegativeButton(resources.getString(com.application.appsrc.R.string.x)) { dialog, _ ->
            dialog.dismiss()
            isAllow(false)
        }
        builder.create()
        builder.show()
        return builder
    }


    /**
     * Used as the sync callback: asks calDAVHelper to refresh calendars with an empty completion.
     */
    private fun refreshEventsAfterSync() {
        val callback = {}
        this.calDAVHelper.refreshCalendars(
            true, true, callback
        )
    }

    /**
     * Runs in two parts on a background thread. If any calendars are visible, each synced CalDAV
     * calendar whose lower-cased name matches no lower-cased event type title gets a new event
     * type, and a sync starts that refreshes calendars when it settles. Then each CalDAV calendar
     * id that has an event type but is not in visibleIds is removed, its event type deleted, and
     * any remaining matching rows dropped by id.
     */
    private fun syncCalendarVisibility() {
        // The calendars synced so far are those with an event type; read first in the background thread.
        val deletedCalendarIds by lazy { eventTypesDB.getEventTypes().map { it.caldavCalendarId }.filter { it != 0 } }
        // Read once on the calling thread and reused for every check below.
        val visibleIds = config.visibleCalendarIds
        ensureBackgroundThread {
            if (visibleIds.isNotEmpty()) {
                val eventTypes = eventsHelper.getEventTypesSync()
                val calendars = arrayListOf<String>()
                eventTypes.forEach {
                    // Titles and names are compared in lower case under the default locale, so
                    // "Work" and "work" count as the same calendar.
                    calendars.add(it.title.lowercase(Locale.getDefault()))
                }

                val calDAVCalendars = this@BaseActivity.getSyncedCalDAVCalendars()
                calDAVCalendars.forEach {

                    if (!calendars.contains(it.name.lowercase(Locale.getDefault()))) {
                        val newEventType = EventType(
                            null,
                            it.displayName,
                            it.color,
                            it.numericId,
                            it.displayName,
                            it.calendarId,
                            1
                        )
                        // Added to the list so a second synced calendar with the same name in this
                        // pass does not create another type.
                        calendars.add(it.name.lowercase(Locale.getDefault()))
                        eventsHelper.insertEventType(this, newEventType)
                    }
                }
                // Registering also starts a sync; refreshEventsAfterSync runs after the calendar
                // changes settle.
                registerSyncCallback {
                    refreshEventsAfterSync()
                }
            }

            // If event types link to calendars 3 and 5 and visibleIds holds only 3, calendar 5 and
            // its event type are removed.
            deletedCalendarIds.filterNot { visibleIds.contains(it) }.forEach {
                this@BaseActivity.calDAVHelper.removeCalendar(it)
                val eventTypeToRemove = eventsHelper.getEventTypesSync().firstOrNull { type -> type.caldavCalendarId == it }
                if (eventTypeToRemove != null) {
                    eventsHelper.deleteEventTypes(
                        arrayListOf(eventTypeToRemove),
                        true
                    )
                }
            }
            // Final pass over a fresh list of types, dropping any rows still linked to a hidden
            // calendar. Each such type needs a non-null id because of !!.
            eventTypesDB.deleteByIds(eventsHelper.getEventTypesSync().filter { deletedCalendarIds.contains(it.caldavCalendarId) && !visibleIds.contains(it.caldavCalendarId) }.map { it.id!!.toInt() })
        }
    }
}
