/*
 * Imports public holidays, contact birthdays and contact anniversaries into the app's event store
 * from one Android screen. Each of the three buttons first calls checkEtc4Offer. When that reports
 * the limit crossed, checkReminderLimit decides between bumping the stored reminder counter and
 * continuing, or launching a separate page. Holidays go loadHolidays → SetRemindersDialog →
 * HolidayUtils.fetchHolidays → onSuccess → importHolidayEvents, and the reminder minutes saved in
 * importedHolidays must be set before any response arrives. Contact dates go through a permission
 * check, then importContactEvents over SimpleContact data, then readContactEvents over the
 * contacts provider, which carries the running counts forward into a final toast.
 */
package com.galrifen.calendar.activities

import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.galrifen.calendar.dialogs.RadioGroupDialogForHolidays
import com.galrifen.calendar.dialogs.SetRemindersDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityHolidaysBinding
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.holidayDB
import com.galrifen.calendar.extensions.setEventCompleted
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.Holiday
import com.tools.calendar.extensions.getMyContactsCursor
import com.tools.calendar.extensions.getIntValue
import com.tools.calendar.extensions.getLongValue
import com.tools.calendar.extensions.getStringValue
import com.tools.calendar.extensions.toast
import com.tools.calendar.extensions.queryCursor
import com.tools.calendar.extensions.showErrorToast
import com.tools.calendar.helpers.getDateFormats
import com.tools.calendar.helpers.getDateFormatsWithYear
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.helpers.MyContactsContentProvider
import com.tools.calendar.models.SimpleContact
import com.tools.holiday.helper.response.HolidayData
import com.tools.holiday.listerner.HolidayResponseListener
import com.tools.holiday.utils.HolidayUtils
import com.tools.weather.utils.Prefs
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTimeZone

class HolidaysActivity : BaseActivity(), HolidayResponseListener {
    private var binding: ActivityHolidaysBinding? = null

    /**
     * Every holiday row stored in holidayDB, filled by loadHolidays. It is cast to ArrayList when
     * handed to SetRemindersDialog, which works because loadHolidays first assigns an ArrayList.
     */
    private var holidayList: List<Holiday>? = null
    /**
     * Countries chosen so far. The picker appends to it, and the reminder dialog's result replaces
     * it.
     */
    private var selectedHolidays: ArrayList<Holiday>? = null
    /**
     * Reminder minutes chosen in the reminder dialog. importHolidayEvents reads indexes 0 to 2, so
     * it must hold at least three entries before any holiday response is processed.
     */
    private var importedHolidays: ArrayList<Int>? = null
    /**
     * Reset at the start of each onSuccess call. It collects events that importHolidayEvents later
     * bulk-inserts.
     */
    private var importedEvents: ArrayList<Event>? = null
    /**
     * Country list shown by the picker, loaded in loadHolidays. showHolidayPicker dereferences it
     * with !!, so it must be loaded first.
     */
    private var countryHolidays: ArrayList<Holiday>? = null

    private var prefs: Prefs? = null
    /**
     * Launches the page from openHolidayPage. The returned result is read but not acted on.
     */
    private val holidayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data
        }

    private fun showHolidayPicker() {
        // Opens a single-choice dialog of countries with no item preselected (-1). A choice not
        // already in selectedHolidays is appended, then the reminder dialog reopens so the user
        // can confirm the grown list.
        RadioGroupDialogForHolidays(
            this,
            countryHolidays!!, -1,
            com.application.appsrc.R.string.l2) { newItem ->
            if (selectedHolidays?.contains(newItem) == false) {
                selectedHolidays?.add(newItem)
            }
            showReminderDialog(newItem.countryName)
        }
    }

    private fun openHolidayPage() {
        // Builds the page intent from the ad handler for "Holiday_Page"; only launching it happens
        // here.
        val searchIntent = AHandler.getInstance().getPageIntent(this, "false", "Holiday_Page")
        holidayLauncher.launch(searchIntent)
    }

    private fun showReminderDialog(selectedHoliday: String) {
        // Passes the current selection and every stored holiday to the dialog. The callback
        // returns a flag, the chosen reminder minutes and the final country list.
        SetRemindersDialog(this,
            true,
            selectedHolidays!!,
            holidayList as ArrayList<Holiday>,
            resources.getString(com.application.appsrc.R.string.f),
            resources.getString(com.application.appsrc.R.string.g),
            0) { result, selectedReminders, selectedHolidays ->
            if (result) {
                // A true flag sends the user back to the picker to add another country, and the
                // dialog is shown again afterwards.
                showHolidayPicker()
            } else {
                // Reminder minutes are stored before the fetches start, so onSuccess can build
                // events with them.
                importedHolidays = selectedReminders
                this.selectedHolidays = selectedHolidays
                for (holiday in selectedHolidays) {
                    toast(com.tools.calendar.R.string.Q)
                    // Each country triggers its own asynchronous fetch with this activity as
                    // listener. With two countries, onSuccess runs twice and resets importedEvents
                    // each time.
                    HolidayUtils.fetchHolidays(this, holiday.countryCode, this)
                    // Persists the chosen country row off the main thread so it appears in
                    // holidayList next time.
                    ensureBackgroundThread { holidayDB.insert(holiday) }
                }
            }
        }
    }

    private fun showAnniversaryReminderDialog() {
        // The dialog appears only when the permission callback reports it granted; otherwise a
        // toast is shown.
        handlePermission(5) { granted ->
            if (granted) {
                SetRemindersDialog(this,
                    false,
                    arrayListOf(),
                    arrayListOf(),
                    resources.getString(com.application.appsrc.R.string.d),
                    resources.getString(com.application.appsrc.R.string.e),
                    2
                ) { result, selectedReminders, selectedHolidays ->
                    val cursor = getMyContactsCursor(false, false)
                    ensureBackgroundThread {
                        // Runs the two import passes in sequence. The found/added counts from
                        // importContactEvents seed readContactEvents, whose final count picks the
                        // toast.
                        importContactEvents(true, MyContactsContentProvider.getSimpleContacts(this, cursor), selectedReminders,
                            callback = { eventsFound, eventsAdded ->
                                readContactEvents(true, selectedReminders, eventsFound, eventsAdded) { eventsCount ->
                                    showContactResultToast(eventsCount)
                                }
                            }
                        )
                    }
                }
            } else {
                toast(com.tools.calendar.R.string.k0)
            }
        }
    }

    /**
     * Maps the count from readContactEvents to a message. A positive count means events were
     * added, -1 means dates were found but all already existed, and anything else means none were
     * found. For example, found 3 and added 0 yields -1.
     */
    private fun showContactResultToast(eventsCount: Int) {
        if (eventsCount > 0) {
            toast(com.application.appsrc.R.string.v)
        } else if (eventsCount == -1) {
            toast(com.application.appsrc.R.string.k1)
        } else {
            toast(com.application.appsrc.R.string.h1)
        }
    }

    /**
     * Same three-way mapping as showContactResultToast, with the birthday messages.
     */
    private fun showBirthdayResultToast(eventsCount: Int) {
        if (eventsCount > 0) {
            toast(com.application.appsrc.R.string.p)
        } else if (eventsCount == -1) {
            toast(com.application.appsrc.R.string.j1)
        } else {
            toast(com.application.appsrc.R.string.g1)
        }
    }

    private fun showBirthdayReminderDialog() {
        handlePermission(5) { granted ->
            if (granted) {
                SetRemindersDialog(this,
                    false,
                    arrayListOf(),
                    arrayListOf(),
                    resources.getString(com.application.appsrc.R.string.a),
                    resources.getString(com.application.appsrc.R.string.b),
                    3
                ) { result, selectedReminders, selectedHolidays ->
                    val cursor = getMyContactsCursor(false, false)
                    ensureBackgroundThread {
                        importContactEvents(false, MyContactsContentProvider.getSimpleContacts(this, cursor), selectedReminders,
                            callback = { eventsFound, eventsAdded ->
                                readContactEvents(false, selectedReminders, eventsFound, eventsAdded) { eventsCount ->
                                    showBirthdayResultToast(eventsCount)
                                }
                            }
                        )
                    }
                }
            } else {
                toast(com.tools.calendar.R.string.k0)
            }
        }
    }

    override fun onSuccess(data: ArrayList<HolidayData>?) {
        Log.d("HolidaysActivity", "onHolidayResponseSuccess: ${data?.size}")
        // A fresh list per response, so events gathered for one country are not carried into the
        // next response.
        importedEvents = ArrayList()
        for (index in data!!.indices) {
            importHolidayEvents(data[index])
        }
    }

    override fun onError() {
    }


    /**
     * Turns one HolidayData entry into an Event and stores it. If an event already has an importId
     * equal to the UID, the one with the latest startTS is overwritten by id; otherwise a new
     * event is inserted. It then bulk-inserts whatever importedEvents holds and marks completable
     * all-day ones completed. The whole events table is reloaded on every call, so a response of N
     * entries reads it N times.
     */
    fun importHolidayEvents(holidayData: HolidayData) {
        val eventsHelper = eventsHelper
        val eventsDB = eventsDB.getEvents().toMutableList() as ArrayList<Event>

        val startTS = parseEventTime(holidayData.DTSTART.toString())
        val endTS = parseEventTime(holidayData.DTEND.toString())
        val title = holidayData.SUMMARY.toString()
        val uid = holidayData.UID.toString()
        val importIdList = ArrayList<String>()
        val attendee = ""

        // A blank UID never matches, so holidays without a UID are always inserted as new. With
        // two stored matches at startTS 100 and 200, the one at 200 is chosen.
        val masterEvent: Event? = eventsDB.filter { uid.isNotEmpty() && uid == it.importId }
            .maxByOrNull { it.startTS }
        val eventType = eventsHelper.getEventTypesSync().firstOrNull { it.id == 1L }

        // The first three reminder slots come from importedHolidays, the UID is kept as importId
        // so a later import can find this event again, and the source is tagged "imported-ics".
        val event = Event(
            null, startTS, endTS, title, "", "",
            importedHolidays!![0], importedHolidays!![1], importedHolidays!![2],
            0, 0, 0, 0, 0, 0L,
            importIdList, "", uid,
            DateTimeZone.getDefault().id,
            0, 1L, 0L, 0L, "imported-ics",
            0, 0, 0)

        if (masterEvent == null) {
            if (attendee.isEmpty()) {
                eventsHelper.insertEvent(event, !event.isAllDay, false)
            } else {
                val eventSource = this.eventsDB.getEventByImportId(event.importId)
                if (eventSource != null && !eventSource.attendees.contains(attendee)) {
                    eventSource.addAttendee(attendee)
                    eventsHelper.insertEvent(eventSource, !eventSource.isAllDay, false)
                    event.parentId = eventSource.id!!
                    importedEvents?.add(event)
                }
            }
        } else {
            // Reusing the stored id makes updateEvent replace that row instead of creating a
            // duplicate.
            event.id = masterEvent.id
            eventsHelper.updateEvent(event, !event.isAllDay, false)
        }

        Log.d("HolidaysActivity", "importAndInsert: $title")

        // Splits the collected events by isAllDay. All-day ones are inserted with false as the
        // second argument and timed ones with true.
        val (dayEvents, timeEvents) = importedEvents!!.partition { it.isAllDay }
        eventsHelper.insertEvents(dayEvents as ArrayList<Event>, false)
        eventsHelper.insertEvents(timeEvents as ArrayList<Event>, true)

        // Only all-day events flagged completable are marked completed after insertion.
        dayEvents.filter { it.isCompletable }.forEach {
            setEventCompleted(it, true)
        }
    }

    /**
     * First import pass, over SimpleContact data. Each parsed date becomes a yearly repeating
     * event unless the contact already has one with that date. It reports (dates parsed, events
     * inserted) through callback, in that order, even after an exception, which shows a toast and
     * keeps the partial counts. Empty contacts short-circuit with (0, 0).
     */
    fun importContactEvents(addBirthdays: Boolean,
        contacts: ArrayList<SimpleContact>,
        reminders: ArrayList<Int>,
        callback: (contactsCount: Int, eventsImported: Int) -> Unit
    ) {
        var contactsCount = 0
        if (contacts.isEmpty()) {
            callback(0, 0)
            return
        }

        var eventsCount = 0
        try {

            val eventType = if (addBirthdays)
                eventsHelper.getLocalBirthdaysEventTypeId()
            else
                eventsHelper.getAnniversariesEventTypeId()
            val prefix = if (addBirthdays) "contact-birthday" else "contact-anniversary"

            val existingEvents = if (addBirthdays) {
                eventsDB.getBirthdays()
            } else {
                eventsDB.getAnniversaries()
            }
            // Maps importId, here the contact id, to the end time of an existing event. If a
            // contact has several events, the last one read wins.
            val existingEventsSource = HashMap<String, Long>()
            for (existingEvent in existingEvents) {
                existingEventsSource[existingEvent.importId] = existingEvent.endTS
            }

            // import birthdays/anniversaries
            contacts.forEach { contact ->
                val dates = if (addBirthdays) contact.birthdays else contact.anniversaries
                dates.forEach { dateString ->
                    val formatterPattern = if (dateString.contains("--")) "--MM-dd" else "yyyy-MM-dd"
                    // A date that fails to parse becomes null, and return@forEach skips just that
                    // date.
                    val published = try {
                        SimpleDateFormat(formatterPattern, Locale.getDefault()).parse(dateString)
                    } catch (e: Exception) {
                        null
                    } ?: return@forEach
                    // Date.year counts from 1900, so below 70 means before 1970. 1955-03-14 is
                    // stored as 1970-03-14, and a year-less date parses into 1970 already.
                    if (published != null && published.year < 70)
                        published.year = 70

                    // Milliseconds from Date are converted to the seconds the events use.
                    val ts = published!!.time / 1000L
                    val event = Event(
                        null, ts, ts, contact.name,
                        reminder1Minutes = reminders[0],
                        reminder2Minutes = reminders[1],
                        reminder3Minutes = reminders[2],
                        // repeat every year (365 days in seconds)
                        repeatInterval = 31536000,
                        repeatRule = 1,
                        importId = contact.contactId.toString(),
                        timeZone = DateTimeZone.getDefault().id,
                        flags = 1,
                        eventType = eventType,
                        lastUpdated = System.currentTimeMillis(),
                        source = prefix
                    )

                    // The map has unique keys, so this holds at most this contact's one entry.
                    val eventsWithSameType = existingEventsSource.filter { eventSource -> eventSource.key == contact.contactId.toString() }

                    // Forget entries of this contact whose date differs and that are the only event of this source
                    eventsWithSameType.forEach { eventWithSameType ->
                        if (eventWithSameType.value != ts && eventsDB.getCountBySource(prefix, eventWithSameType.key) == 1)
                        {
                            // Removing the key lets the changed date be inserted below. For
                            // example, a stored end time for 10 March with a contact now saying 12
                            // March, and only one event from this source, gets re-imported.
                            existingEventsSource.remove(eventWithSameType.key)
                        }
                    }

                    // Counts every parsed date, including ones skipped as already present.
                    eventsCount++
                    if (!existingEventsSource.containsKey(contact.contactId.toString())) {
                        // contactsCount grows only when insertEvent invokes its completion
                        // callback.
                        eventsHelper.insertEvent(event, false, false) {
                            contactsCount++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showErrorToast(e)
        }
        callback(eventsCount, contactsCount)
    }

    /**
     * Second pass, reading birthday or anniversary rows straight from ContactsContract.Data.
     * Counts continue from the values passed in. Each row's START_DATE is tried against the
     * formats in order, and the first format that yields an event wins. The result is posted to
     * the UI thread as the number added, or -1 when dates were found but none added.
     */
    fun readContactEvents(
        addBirthdays: Boolean,
        reminders: ArrayList<Int>,
        initEventsFound: Int,
        initEventsAdded: Int,
        callback: (Int) -> Unit
    ) {
        var eventsFound = initEventsFound
        var eventsAdded = initEventsAdded

        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf(
            CommonDataKinds.Event.DISPLAY_NAME,
            CommonDataKinds.Event.CONTACT_ID,
            CommonDataKinds.Event.CONTACT_LAST_UPDATED_TIMESTAMP,
            CommonDataKinds.Event.START_DATE,
        )

        // Both placeholders are filled from selectionArgs: the event MIME type and the birthday or
        // anniversary type code.
        val selection = "${ContactsContract.Data.MIMETYPE} = ? AND ${CommonDataKinds.Event.TYPE} = ?"
        val type = if (addBirthdays) CommonDataKinds.Event.TYPE_BIRTHDAY else CommonDataKinds.Event.TYPE_ANNIVERSARY
        val selectionArgs = arrayOf(CommonDataKinds.Event.CONTENT_ITEM_TYPE, type.toString())

        // formatsWithYear is checked against the matching format to choose the flags value.
        val formats = getDateFormats()
        val formatsWithYear = getDateFormatsWithYear()

        // existing birthday/anniversary events from our events table
        val existingBirthdaysAnniversaries = if (addBirthdays) {
            eventsDB.getBirthdays()
        } else {
            eventsDB.getAnniversaries()
        }

        // Same contact-id to end-time map as in importContactEvents. It is built before this pass
        // inserts anything, so rows added by the first pass in this run are not in it.
        val existingEventsSource = HashMap<String, Long>()
        for (existingEvent in existingBirthdaysAnniversaries) {
            existingEventsSource[existingEvent.importId] = existingEvent.endTS
        }

        val eventType = if (addBirthdays)
            eventsHelper.getLocalBirthdaysEventTypeId()
        else
            eventsHelper.getAnniversariesEventTypeId()
        val prefix = if (addBirthdays) "contact-birthday" else "contact-anniversary"
        queryCursor(uri, projection, selection, selectionArgs, showErrors = true) { cursor ->
            val contactId = cursor.getIntValue(CommonDataKinds.Event.CONTACT_ID).toString()
            val name = cursor.getStringValue(CommonDataKinds.Event.DISPLAY_NAME)
            val startDate = cursor.getStringValue(CommonDataKinds.Event.START_DATE)

            for (format in formats) {
                try {
                    val date = SimpleDateFormat(format, Locale.getDefault()).parse(startDate)
                    // Earlier years are raised to 1970, as in importContactEvents.
                    if (date != null && date.year < 70)
                        date.year = 70
                    // flags are 1 for dates that carry a year and 5 for dates without one
                    val flags = if (formatsWithYear.contains(format)) 1 else 5
                    // Milliseconds to seconds, as in importContactEvents.
                    val ts = date!!.time / 1000L

                    // lastUpdated comes from the contact's own update time, whereas
                    // importContactEvents uses the current time.
                    val contactLastUpdated = cursor.getLongValue(CommonDataKinds.Event.CONTACT_LAST_UPDATED_TIMESTAMP)

                    val event = Event(
                        null, ts, ts, name!!,
                        reminder1Minutes = reminders[0],
                        reminder2Minutes = reminders[1],
                        reminder3Minutes = reminders[2],
                        // repeat every year (365 days in seconds)
                        repeatInterval = 31536000,
                        repeatRule = 1,
                        importId = contactId,
                        timeZone = DateTimeZone.getDefault().id,
                        flags = flags,
                        eventType = eventType,
                        lastUpdated = contactLastUpdated,
                        source = prefix
                    )

                    val eventsWithSameType = existingEventsSource.filter { eventSource -> eventSource.key == contactId }
                    // Forget entries of this contact whose date differs and that are the only event of this source
                    eventsWithSameType.forEach { eventWithSameType ->
                        if (eventWithSameType.value != ts && eventsDB.getCountBySource(prefix, eventWithSameType.key) == 1)
                            existingEventsSource.remove(eventWithSameType.key)
                    }

                    // Counted before the duplicate checks, so existing dates still count as found.
                    eventsFound++
                    if (!existingEventsSource.containsKey(contactId)) {
                        // A second guard: an event with the same title and end time is skipped
                        // even when it sits under a different contact id.
                        val shouldInsert = !existingBirthdaysAnniversaries.any { it.title == event.title && it.endTS == event.endTS }
                        if (shouldInsert) {
                            eventsHelper.insertEvent(event, false, false) {
                                eventsAdded++
                            }
                        }
                    }
                    // Stops trying formats once one succeeds. An exception, such as a parse
                    // failure or a null name, falls through to the next format.
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        runOnUiThread {
            // Example: 2 dates found, both already stored, gives added 0 and found 2, so the
            // callback gets -1.
            callback(if (eventsAdded == 0 && eventsFound > 0) -1 else eventsAdded)
        }
    }

    /**
     * Resets the selection, loads stored holidays and the country list off the main thread, then
     * opens the reminder dialog on the UI thread once both are in place.
     */
    fun loadHolidays() {
        selectedHolidays = ArrayList()
        holidayList = ArrayList()
        ensureBackgroundThread {
            holidayList = holidayDB.getAll()
            countryHolidays = getCountryHolidays()
            runOnUiThread {
                showReminderDialog("")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityHolidaysBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        setSupportActionBar(binding?.toolbar)
        // Replaces the toolbar's navigation icon; tapping it closes the screen.
        binding?.toolbar?.navigationIcon =
            ContextCompat.getDrawable(this, com.galrifen.calendar.events.month.schedule.hinducalendar.R.drawable.B)
        binding?.toolbar?.setNavigationOnClickListener {
            finish()
        }

        // Created before any click handler can run, so the !! reads of limitCountReminders below
        // find prefs set.
        prefs = Prefs(this)
        // Holiday import button. It follows the same gate as the other two buttons, and only the
        // final action differs.
        binding?.third?.setOnClickListener {
            checkEtc4Offer(this) { limitCrossed, limitCount ->
                if (limitCrossed) {
                    checkReminderLimit(
                        this,
                        limitCount,
                        true
                    ) {
                        if (it) {
                            // Accepting the limit prompt increments the stored reminder counter
                            // before continuing.
                            prefs?.limitCountReminders = prefs?.limitCountReminders!! + 1
                            loadHolidays()
                        } else {
                            openHolidayPage()
                        }
                    }
                } else {
                    loadHolidays()
                }
            }

        }


        // Anniversary import button, gated like the holiday button.
        binding?.second?.setOnClickListener {
            checkEtc4Offer(this) { limitCrossed, limitCount ->
                if (limitCrossed) {
                    checkReminderLimit(
                        this,
                        limitCount,
                        true
                    ) {
                        if (it) {
                            prefs?.limitCountReminders = prefs?.limitCountReminders!! + 1
                            showAnniversaryReminderDialog()
                        } else {
                            openHolidayPage()
                        }
                    }
                } else {
                    showAnniversaryReminderDialog()
                }
            }


        }
        // Birthday import button, gated like the holiday button.
        binding?.first?.setOnClickListener {

            checkEtc4Offer(this) { limitCrossed, limitCount ->
                if (limitCrossed) {
                    checkReminderLimit(
                        this,
                        limitCount,
                        true
                    ) {
                        if (it) {
                            prefs?.limitCountReminders = prefs?.limitCountReminders!! + 1
                            showBirthdayReminderDialog()
                        } else {
                            openHolidayPage()
                        }
                    }
                } else {
                    showBirthdayReminderDialog()
                }
            }


        }

        // BannerView
        binding?.all?.addView(
            loadBannerHeader(EngineAnalyticsConstant.getHolidaysBannerName())
        )
    }


}
