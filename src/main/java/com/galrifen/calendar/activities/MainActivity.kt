/*
 * Hosts the app's main screen. It swaps calendar, reminder, more and settings fragments into one
 * container, searches events within a time window that widens as needed, imports and exports ICS
 * files, and copies contact birthdays, anniversaries and sports-match broadcasts into the event
 * store. config.storedView decides which calendar fragment holder is built and which bundle
 * arguments it gets. fragmentStack's last entry is the target of most navigation, refresh and
 * selection calls. Runtime permissions pass through numbered request codes, and pending flags let
 * onResume finish a request after the user returns from app settings. onCreate binds the views
 * before setupToolbar attaches listeners to them, then handles intent extras before any default
 * fragment is opened.
 */
package com.galrifen.calendar.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.navigation.NavigationBarView
import com.galrifen.calendar.adapters.EventListAdapter
import com.galrifen.calendar.adapters.QuickFilterEventTypeAdapter
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.dialogs.EventViewRadioDialog
import com.galrifen.calendar.dialogs.ImportEventsDialog
import com.galrifen.calendar.dialogs.SyncPrompt
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivityMainBinding
import com.galrifen.calendar.extensions.calDAVHelper
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsDB
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getDayStartString
import com.galrifen.calendar.extensions.getListItems
import com.galrifen.calendar.extensions.getNewEventStartTimestamp
import com.galrifen.calendar.extensions.getTempFile
import com.galrifen.calendar.extensions.getFirstDayOfWeek
import com.galrifen.calendar.extensions.launchNewEventActivity
import com.galrifen.calendar.extensions.syncCalDAVIfEnabled
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.extensions.updateWidgets
import com.galrifen.calendar.fragments.DayFragmentsHolder
import com.galrifen.calendar.fragments.EventListFragment
import com.galrifen.calendar.fragments.MonthDayFragmentsHolder
import com.galrifen.calendar.fragments.MonthFragmentsHolder
import com.galrifen.calendar.fragments.MoreFragment
import com.galrifen.calendar.fragments.MyFragmentHolder
import com.galrifen.calendar.fragments.SettingsFragment
import com.galrifen.calendar.fragments.WeekFragmentsHolder
import com.galrifen.calendar.fragments.YearFragmentsHolder
import com.galrifen.calendar.helpers.EventCategoryPrompt
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.IcsExporter
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.helpers.getActivityToOpen
import com.galrifen.calendar.interfaces.RefreshRecyclerViewListener
import com.galrifen.calendar.jobs.CalDAVUpdateListener
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.EventType
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListItem
import com.galrifen.calendar.models.ListSectionDay
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.applyColorFilter
import com.tools.calendar.extensions.areDigitsOnly
import com.tools.calendar.extensions.beGone
import com.tools.calendar.extensions.beGoneIf
import com.tools.calendar.extensions.beInvisible
import com.tools.calendar.extensions.beVisible
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.convertToBitmap
import com.tools.calendar.extensions.getColoredDrawable
import com.tools.calendar.extensions.getContrastColor
import com.tools.calendar.extensions.getIntValue
import com.tools.calendar.extensions.getLongValue
import com.tools.calendar.extensions.getMyContactsCursor
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.getProperPrimaryColor
import com.tools.calendar.extensions.getProperTextColor
import com.tools.calendar.extensions.getStringValue
import com.tools.calendar.extensions.hasPermission
import com.tools.calendar.extensions.hideKeyboard
import com.tools.calendar.extensions.isGoneView
import com.tools.calendar.extensions.isVisibleView
import com.tools.calendar.extensions.onGlobalLayout
import com.tools.calendar.extensions.queryCursor
import com.tools.calendar.extensions.shortcutManager
import com.tools.calendar.extensions.showErrorToast
import com.tools.calendar.extensions.toast
import com.tools.calendar.extensions.updateTextColors
import com.tools.calendar.helpers.MyContactsContentProvider
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.helpers.getDateFormats
import com.tools.calendar.helpers.getDateFormatsWithYear
import com.tools.calendar.helpers.isNougatMR1Plus
import com.tools.calendar.helpers.isOreoPlus
import com.tools.calendar.models.RadioItem
import com.tools.calendar.models.SimpleContact
import com.tools.calendar.views.MyLinearLayoutManager
import com.tools.calendar.views.MyRecyclerView
import com.tools.sports.helper.response.MatchData
import com.tools.sports.repository.SportsRepository
import engine.app.RewardedUtils
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logAnalyticsEvent
import engine.app.inapp.InAppUpdateManager
import engine.app.listener.InAppUpdateListener
import engine.app.server.v2.DataHubConstant
import engine.app.server.v2.Slave
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ConcurrentModificationException
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * As a RefreshRecyclerViewListener it gets list callbacks (refreshItems, updateSelectedCount,
 * onLongClickChanged), and as an InAppUpdateListener it gets update-check results. Of these,
 * refreshItems and onUpdateNotAvailable do work.
 */
class MainActivity : BaseActivity(), RefreshRecyclerViewListener, InAppUpdateListener {

    /**
     * Set by refreshEvents. refreshAll shows the completion toast only when the refresh began with
     * the start toast, that is, a user pull-to-refresh.
     */
    private var refreshToastShown = false
    /**
     * Last computed quick-filter visibility. updateQuickFilterVisibility compares against it so
     * updateMenuState runs only when the value actually flips.
     */
    private var quickFilterVisible = false
    private var menuVisible = false
    private var optionsMenuItem: MenuItem? = null

    /**
     * This group of display settings is cached by updatePreferences. onResume compares each cached
     * value with the current theme or config value and rebuilds the calendar fragment when any
     * differs, for example after the user changes a setting in another screen.
     */
    private var textColor = 0
    private var backgroundColor = 0
    private var accentColor = 0
    private var dimPastEvents = false
    private var showLunarDates = false
    private var showWeekNumbers = false
    private var use24HourFormat = true
    private var startWeekOnMonday = true
    private var showGrid = true
    private var showFullDate = false

    private var dimBackgroundLevel = 0
    /**
     * Search window bounds, in seconds since they come from DateTime.seconds(). A start of 0 means
     * the earliest bound is reached, so loadPreviousPeriod does nothing.
     */
    private var searchStartTimestamp = 0L
    private var searchEndTimestamp = 0L
    /**
     * Anchor item for scrolling. loadPreviousPeriod stores the last visible row here, and
     * updateEventList with status 1 scrolls back to it after earlier events are merged in, so the
     * user's place is kept.
     */
    private var lastClickedItem: ListItem? = null
    /**
     * Created once in onCreate and then given onResume calls, so the update flow can continue
     * after the user returns.
     */
    private var inAppUpdateManager: InAppUpdateManager? = null

    /**
     * True while the event list is in multi-select. onBackPressed leaves selection mode before it
     * handles search or fragments.
     */
    private var selectionMode = false
    /**
     * Meaning follows the last toggle: toggleAllSelected flips it and passes it to selectAllItems,
     * and updateSelectionTitle sets it to the opposite of isAllSelected.
     */
    private var allSelected = false
    private var sportsRepository: SportsRepository? = null
    /**
     * Set from outside through setCalendarPermissionPending. onResume acts on it only together
     * with permissionResultPending, which is set just before the user is sent to app settings.
     */
    private var calendarPermissionPending = false
    private var eventTabSelected = false

    private var permissionResultPending = false
    /**
     * Set by requestPermissions (request code 1003). It works like calendarPermissionPending but
     * resumes without opening a new event.
     */
    private var sportsPermissionPending = false
    /**
     * Nullable view binding, so every access uses safe calls. It is inflated first in onCreate.
     */
    private var binding: ActivityMainBinding? = null
    private var changeViewButton: AppCompatImageView? = null
    private var currentDateButton: AppCompatImageView? = null
    /**
     * Read from the launch intent. When true, onUpdateNotAvailable skips the full-screen ad.
     */
    private var fromCdoPage: Boolean = false

    /**
     * Request codes that onActivityResult matches to route a chosen document URI to import or
     * export.
     */
    val IMPORT_REQUEST_CODE = 1
    val EXPORT_REQUEST_CODE = 2

    /**
     * Latest search text. onSearchTextChanged checks that a query result still matches it, so
     * results from an older, slower query are dropped.
     */
    private var searchQuery = ""
    private var fragmentStack = ArrayList<MyFragmentHolder>() // for holding them for a proper device back button handling
    var exportEventTypes = ArrayList<Long>()
    /**
     * Today's day code at the last updatePreferences. If onResume finds a different code, the date
     * has changed and the fragment is rebuilt.
     */
    private var currentDayCode = ""
    /**
     * Passed to EventListFragment.refreshList and cleared afterwards, so only the first refresh
     * after launch or after a sports change is treated as initial.
     */
    private var firstLoad = true
    /**
     * Accumulated search results. The merge helpers add events not already present by id and
     * startTS, so different occurrences of one recurring event stay separate entries.
     */
    private var displayedEvents = ArrayList<Event>()

    /**
     * Requested together under code 1005 and checked as a set in checkSyncPermission before the
     * new-event flow.
     */
    var calendarPermissions: Array<String> = arrayOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.READ_CONTACTS,
    )

    /**
     * Every branch first closes an open search through handleBackOnSearch, then logs, configures
     * the top bar and opens its screen. Returning true marks the item as selected; unknown ids
     * return false and the selection does not change.
     */
    var navigationListener = NavigationBarView.OnItemSelectedListener { item ->
        handleBackOnSearch()

        when (item.itemId) {
            // Restores the search toolbar and rebuilds the calendar fragment for the stored view
            // with today's date.
            R.id.O8 -> {
                logAnalyticsEvent(this@MainActivity, "DASH_CALENDAR")
                setTopBarVisible(true)
                setToolbarTitle(true, false, "")
                updateCurrentFragment()
                showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
                true
            }

            R.id.Q8 -> {
                logAnalyticsEvent(this@MainActivity, "DASH_REMINDER")
                // Resets the regular/other event tab styling to the regular state before the event
                // list fragment opens.
                setEventTabState(true)
                openReminders()
                showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
                true
            }

            R.id.P8 -> {
                logAnalyticsEvent(this@MainActivity, "DASH_MORE")
                openMoreScreen()
                showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
                true
            }

            R.id.R8 -> {
                logAnalyticsEvent(this@MainActivity, "DASH_SETTINGS")
                openSettings()
                showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
                true
            }
            else -> false
        }
    }

    /**
     * Closes the search UI and resets the window to 0..0. The next query of two or more characters
     * finds no adapter only if the text was emptied first; otherwise it reuses the reset bounds.
     */
    private fun clearSearch() {
        binding?.searchMenuLayout?.closeSearch()

        searchStartTimestamp = 0L
        searchEndTimestamp = 0L
        displayedEvents.clear()
        lastClickedItem = null
    }

    /**
     * Receives local "Exit_Mapper_For_App" broadcasts, registered in onCreate. Both extras must be
     * present; the pair is then handled like a notification deep link.
     */
    private var exitReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            if (clickType == null || clickValue == null) return
            handleDeeplinkAction(clickType, clickValue)
        }
    }
    /**
     * Triggered by "weatherReceiver" broadcasts to redraw the weather shown in the search toolbar.
     */
    private val weatherReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            binding?.searchMenuLayout?.refreshWeather()
        }
    }
    /**
     * Receives a serialized MatchData under "data" and a delete flag. Without match data the
     * broadcast is ignored. Otherwise the event-store write runs off the main thread.
     */
    private val sportsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val matchData = intent.getSerializableExtra("data") as MatchData?
            val delete = intent.getBooleanExtra("delete", false)
            val eventId = intent.getLongExtra("eventId", 0L)
            if (matchData == null) return
            // Makes the next list refresh count as a first load, so the changed sports reminder
            // shows up.
            firstLoad = true
            ensureBackgroundThread { importMatch(matchData, delete) }
        }
    }

    /**
     * Delegates to whichever fragment holder is on top of the stack; the stack is assumed
     * non-empty.
     */
    private fun scrollToToday() {
        fragmentStack.last().goToToday()
    }

    /**
     * Deletes through eventsHelper and flags the next list refresh as a first load.
     */
    fun removeSportsReminder(eventId: Long) {
        firstLoad = true
        eventsHelper.deleteEvent(eventId, true)
    }

    /**
     * Applies only when the top fragment is the event list; other fragments ignore the action.
     */
    private fun resetEventList() {
        val currentFrag = fragmentStack.last()
        if (currentFrag is EventListFragment) {
            currentFrag.clearSelection()
        }
    }

    /**
     * Called when selection mode ends. It passes the current selectionMode to the list's
     * long-click mode, then flips the select-all state with fromBackPress=true so only the icon
     * and flag change, not the list.
     */
    fun restoreEventList() {
        val currentFrag = fragmentStack.last()
        if (currentFrag is EventListFragment) {
            currentFrag.toggleLongClickMode(selectionMode)
        }
        toggleAllSelected(true)
    }

    fun isSelectionModeOn(): Boolean {
        return selectionMode
    }

    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    fun setCalendarPermissionPending(calendarPermissionPending: Boolean) {
        this.calendarPermissionPending = calendarPermissionPending
    }

    /**
     * Rebuilds the dynamic shortcut only on API levels that support shortcuts and when the icon
     * colour differs from the last applied one. lastIconColor is saved only after the shortcut
     * manager accepts the list, so a failed attempt is retried on the next onResume.
     */
    fun updateShortcuts() {
        val newApperance = config.appIconColor
        if (isNougatMR1Plus() && config.lastIconColor != newApperance) {
            val shortcuts = arrayListOf(createShortcut(newApperance))
            try {
                shortcutManager.dynamicShortcuts = shortcuts
                config.lastIconColor = newApperance
            } catch (e: Exception) {
            }
        }
    }

    @SuppressLint("NewApi")
    fun createShortcut(appIconColor: Int): ShortcutInfo {
        val newEvent = getString(com.application.appsrc.R.string.c1)

        val drawable = resources.getDrawable(
            R.drawable.R,
            theme
        ) as LayerDrawable
        val bgDrawable = drawable.findDrawableByLayerId(R.id.Kd)
        bgDrawable.applyColorFilter(appIconColor)
        val launcherIcon = drawable.convertToBitmap()

        val intent = Intent(this, SplashActivity::class.java)
        intent.action = "shortcut_new_event"

        return ShortcutInfo.Builder(this, "new_event")
            .setShortLabel(newEvent)
            .setLongLabel(newEvent)
            .setIcon(Icon.createWithBitmap(launcherIcon))
            .setIntent(intent)
            .build()
    }

    /**
     * Forwards the selection-bar action to the event list; a no-op for other top fragments.
     */
    private fun refreshEventList() {
        val currentFragment = fragmentStack.last()
        if (currentFragment is EventListFragment) {
            currentFragment.onSelectionAction()
        }
    }

    /**
     * Its results arrive in onRequestPermissionsResult under code 1005.
     */
    fun requestCalendarPermission() {
        PermissionHelper.requestPermissions(this, calendarPermissions, 1005)
    }

    /**
     * Starts the editor directly with event type 1 and a start time derived from today's code,
     * skipping the category prompt.
     */
    fun openNewEventDirect() {
        Intent(this, EventActivity::class.java).apply {
            putExtra("new_event_start_ts", getNewEventStartTimestamp(Formatter.getTodayCode(), false))
            putExtra("EVENT_TYPE", 1)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(this)
        }
    }

    /**
     * Checks the fragment actually shown in container M4, not fragmentStack. onBackPressed uses
     * this to send the user back to the calendar tab rather than to the exit prompt.
     */
    fun isOnTopLevelScreen(): Boolean {

        val currentFragment = supportFragmentManager.findFragmentById(R.id.M4)

        return when {
            currentFragment is EventListFragment -> true
            currentFragment is MoreFragment -> true
            currentFragment is SettingsFragment -> true
            else -> false
        }
    }

    /**
     * For day-based holders the new event must keep the viewed day, so allowChangingDay becomes
     * false. Other views let getNewEventStartTimestamp adjust the day.
     */
    fun showEventCategoryPrompt(eventCategoryList: ArrayList<EventType>) {
        val currentFrag = fragmentStack.last()
        val refreshMonthOnDismiss = currentFrag !is DayFragmentsHolder && currentFrag !is MonthDayFragmentsHolder
        EventCategoryPrompt(this, eventCategoryList) {
            openEventEditor(refreshMonthOnDismiss, it)
        }
    }

    /**
     * The chosen category's type is passed as EVENT_TYPE; an interstitial is requested right after
     * the editor starts.
     */
    private fun openEventEditor(allowChangingDay: Boolean, eventType: Int) {
        val intent = Intent(applicationContext, EventActivity::class.java)
        intent.putExtra("new_event_start_ts", getNewEventStartTimestamp(Formatter.getTodayCode(), allowChangingDay))
        intent.putExtra("EVENT_TYPE", eventType)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        showFullAd(EngineAnalyticsConstant.eventTypeSource, "selecteventtype")
    }

    /**
     * Runs from onDestroy. On Oreo and later, when CalDAV sync is switched off, it cancels any
     * scheduled sync job.
     */
    fun scheduleCalDavSync() {
        if (isOreoPlus() && !config.caldavSync) {
            val calDAVUpdateListener = CalDAVUpdateListener()
            calDAVUpdateListener.cancelJob(applicationContext)
        }
    }

    /**
     * Runs after the banner container lays out, so the height is the measured one. It is stored on
     * the given activity's bannerHeight.
     */
    fun logMeasuredHeight(linear: LinearLayout, activity: MainActivity) {

        val bannerHeight = linear.height
        Log.d("MonthView", "measureDaySize A13 : >> linear height = $bannerHeight")
        activity.bannerHeight = bannerHeight
    }

    /**
     * Refreshes the cached display settings that onResume compares. Run in onPause and at the end
     * of onResume, so each comparison covers only changes made while the activity was away.
     */
    fun updatePreferences() {
        accentColor = getProperPrimaryColor()
        backgroundColor = getProperBackgroundColor()
        textColor = getProperTextColor()

        config.also { config ->
            dimPastEvents = config.dimPastEvents
            showWeekNumbers = config.showWeekNumbers
            use24HourFormat = config.use24HourFormat
            startWeekOnMonday = config.startWeekOnMonday
            showLunarDates = config.showLunarDates
            dimBackgroundLevel = config.dimBackgroundLevel
            showGrid = config.showGrid
            showFullDate = config.showFullDate
        }

        currentDayCode = Formatter.getTodayCode()
    }

    /**
     * Called after switching calendar views so the search field hint is set again.
     */
    fun setSearchHint() {
        binding?.searchMenuLayout?.updateHintText(getString(com.tools.calendar.R.string.D0))
    }

    /**
     * changeViewButton and currentDateButton must already be found in onCreate; otherwise these
     * safe calls attach no listener.
     */
    private fun setupToolbar() {
        binding?.searchMenuLayout?.initMenu(false)
        binding?.searchMenuLayout?.setupSearch()
        binding?.searchMenuLayout?.refreshWeather()
        binding?.searchMenuLayout?.onSearchTextChangedListener = { text ->
            onSearchTextChanged(text)
        }
        changeViewButton?.setOnClickListener {
            logAnalyticsEvent(this, "DASH_CHANGE_VIEW")
            showViewRadioDialog()
        }
        currentDateButton?.setOnClickListener {
            logAnalyticsEvent(this, "DASH_GOTO_CURRENT_DATE")
            scrollToToday()
        }
        binding?.downloadBtn?.setOnClickListener {
            logAnalyticsEvent(this, "DASH_GoPro")
            AHandler.getInstance().showBillingPage(this, "Dashboard")
        }
        binding?.searchMenuLayout?.setMenuDate(Formatter.formatDate(this, currentDayCode))
        // Any toolbar menu tap first closes the floating button overlay if it is showing, and
        // always reports the click as handled.
        binding?.searchMenuLayout?.toolbar?.setOnMenuItemClickListener {
            if (binding?.txtShridurgaCopy510?.isVisibleView() == true) {
                hideFloatingButtons()
            }
            true
        }
    }

    /**
     * Reuses onBackPressed, whose search branch closes the search, so tab changes start without a
     * stale query.
     */
    fun handleBackOnSearch() {
        val isSearchOpen = binding?.searchMenuLayout?.isSearchOpen()
        if (isSearchOpen == true) {
            onBackPressed()
        }
    }

    /**
     * Calendar access (checked via permission ids 8 and 7) enables calendar sync and, if CalDAV
     * sync is on, refreshes without the start toast. Missing access clears the granted flag.
     * Contact sync runs separately whenever permission 5 is held.
     */
    fun checkPermissions() {
        if (hasPermission(8) && hasPermission(7)) {
            config.isCalendarSyncAllowed = true

            if (config.caldavSync) {
                refreshEvents(false)
            }
        } else {
            config.isCalendarPermissionGranted = false
        }
        if (hasPermission(5)) {
            syncCalendarData()
        }
    }

    /**
     * Stores the wanted state and recomputes the menu only when optionsMenuItem's visibility
     * differs from it.
     */
    fun setMenuItemVisible(beVisible: Boolean) {
        menuVisible = beVisible

        if (optionsMenuItem?.isVisible != beVisible) {
            updateMenuState()
        }
    }

    /**
     * With all calendar permissions held, it goes straight to the category prompt. Otherwise
     * SyncPrompt asks first: accepting requests permissions (code 1005), declining still opens the
     * new-event flow.
     */
    private fun checkSyncPermission() {
        hideKeyboard()
        if (PermissionHelper.hasPermissions(this, calendarPermissions)) {
            openNewEvent()
        } else {
            SyncPrompt(this) { result ->
                if (result) {
                    requestCalendarPermission()
                } else {
                    openNewEvent()
                }
            }
        }
    }

    /**
     * The ICS export runs off the main thread.
     */
    fun exportEvents(eventTypes: ArrayList<Long>, outputStream: OutputStream?) {
        ensureBackgroundThread { exportEventsTo(eventTypes, outputStream) }
    }

    /**
     * The event query honours the config switches for past events, tasks and descriptions. An
     * empty result shows a toast and never opens the exporter. The exporter's result picks one of
     * three messages; any value other than OK or PARTIAL gets the third.
     */
    private fun exportEventsTo(eventTypes: ArrayList<Long>, outputStream: OutputStream?) {
        val events = eventsHelper.getEventsToExport(eventTypes, config.exportPastEvents, config.exportTasks, config.exportDescription)
        if (events.isEmpty()) {
            toast(com.tools.calendar.R.string.l0)
        } else {
            IcsExporter(this).exportEvents(outputStream, events, true) { result ->
                val messageId = when (result) {
                    IcsExporter.ExportResult.EXPORT_OK -> com.tools.calendar.R.string.J
                    IcsExporter.ExportResult.EXPORT_PARTIAL -> com.tools.calendar.R.string.I
                    else -> com.tools.calendar.R.string.H
                }
                toast(messageId)
            }
        }
    }

    /**
     * Pushes a month holder on top of the current one instead of replacing the stack, so back
     * returns to the previous view. It is a no-op if a month holder is already on top.
     */
    fun openMonthView(dateTime: DateTime) {
        val lastFragment = fragmentStack.last()
        if (lastFragment is MonthFragmentsHolder) {
            return
        }

        val newFragment =
            MonthFragmentsHolder()
        fragmentStack.add(newFragment)
        val dayCode = Formatter.getDayCodeFromDateTime(dateTime)
        val bundle = Bundle()
        bundle.putString("day_code", dayCode)
        newFragment.arguments = bundle

        supportFragmentManager.beginTransaction().add(R.id.M4, newFragment).commit()

        setSearchHint()
        binding?.proimg1?.beGone()
        showNavigateBack()
    }

    /**
     * "file" URIs are read in place. "content" URIs are first copied into a temp file, because
     * ImportEventsDialog takes a file path. Any other scheme shows an error toast.
     */
    fun importFromUri(uri: Uri) {
        when (uri.scheme) {
            "file" -> importIcsFile(uri.path!!)
            "content" -> {
                val tempFile = getTempFile()
                // No temp file could be created, so the import stops before opening the stream.
                if (tempFile == null) {
                    toast(com.tools.calendar.R.string.U0)

                    return
                }

                try {
                    contentResolver.openInputStream(uri)!!.use { inputStream ->
                        FileOutputStream(tempFile).use { out ->
                            inputStream.copyTo(out)
                        }
                    }
                    importIcsFile(tempFile.absolutePath)
                } catch (e: Exception) {
                    showErrorToast(e)
                }
            }
            else -> {
                toast(com.tools.calendar.R.string.U)
            }
        }
    }

    /**
     * On success the calendar fragment and quick filter are rebuilt on the main thread, since the
     * dialog's callback may come from another thread.
     */
    fun importIcsFile(path: String) {
        ImportEventsDialog(this@MainActivity, path) { success ->
            if (success) {
                runOnUiThread {
                    updateCurrentFragment()
                    reloadEvents()
                }
            }
        }
    }

    /**
     * With setToolbarTitle's first argument false, the search bar is replaced by the plain title
     * bar, and the download button follows the Slave.ETC_2 check.
     */
    fun openMoreScreen() {
        setTopBarVisible(false)
        var title = getString(com.application.appsrc.R.string.W0)
        setToolbarTitle(false, false, title)
        openFragment(MoreFragment(), null)
    }

    /**
     * Passing showRegularEvent=true hides the download button on this screen.
     */
    fun openReminders() {

        setTopBarVisible(true)
        var title = getString(com.application.appsrc.R.string.p3)
        setToolbarTitle(false, true, title)
        openFragment(EventListFragment(), null)
    }

    fun openSettings() {
        setTopBarVisible(false)
        var title = getString(com.application.appsrc.R.string.r2)
        setToolbarTitle(false, false, title)
        openFragment(SettingsFragment(), null)
    }

    /**
     * The new event's day comes from the top fragment, and day-based holders keep that day (see
     * showEventCategoryPrompt).
     */
    fun onAddButtonPressed() {
        hideKeyboard()

        val currFrag = fragmentStack.last()
        val refreshMonthOnDismiss = currFrag !is DayFragmentsHolder && currFrag !is MonthDayFragmentsHolder
        launchNewEventActivity(currFrag.getNewEventDayCode(), refreshMonthOnDismiss)
    }

    /**
     * An input is converted only when it is exactly 8 characters, such as a day code like
     * "20240115". For view 4 it becomes that week's first-day string; for view 2, its year. Other
     * views and lengths pass through unchanged.
     */
    fun convertDayCode(dayOnMillis: String?): String? {
        // Get day code
        var day = dayOnMillis
        if (config.storedView == 4 && day != null && day.length == 8) {
            // Convert day to week range for Week View
            val date = Formatter.parseDayCode(day)
            day = getFirstDayOfWeek(date)
        } else if (config.storedView == 2 && day != null && day.length == 8) {
            // Convert day to year for Year View
            day = Formatter.getYearFromDayCode(day)
        }
        return day
    }

    private fun openEventDayWithList(eventsList: ArrayList<EventType>) {
        Log.d("MainActivity", "openNewEvent A13 : >> list >>" + eventsList)
        showEventCategoryPrompt(eventsList)
    }

    /**
     * Pull-to-refresh is enabled only with CalDAV sync and the pullToRefresh setting on, and never
     * in view 4. Disabling it also stops any spinner left running.
     */
    fun updateRefreshLayout() {
        binding?.viewTabSwipe?.isEnabled = config.caldavSync && config.pullToRefresh && config.storedView != 4
        if (binding?.viewTabSwipe?.isEnabled?.not() == true) { binding?.viewTabSwipe?.isRefreshing = false }
    }

    /**
     * Only the event list reacts. firstLoad is used once and then cleared, so later tab switches
     * are ordinary refreshes.
     */
    fun toggleSelectAll(isRegular: Boolean) {
        val currentFrag = fragmentStack.last()
        if (currentFrag is EventListFragment) {
            currentFrag.refreshList(isRegular, firstLoad)
            firstLoad = false
        }
    }

    /**
     * Entering selection mode hides the bottom navigation, the top image bar and proimg1 and shows
     * the two selection bars; leaving reverses each visibility.
     */
    fun updateSelectionCount2(isOn: Boolean) {
        selectionMode = isOn
        if (isOn) {
            binding?.apply {
                bottomNavigationView.visibility = View.GONE
                proimg1.visibility = View.GONE
                imagesRel.visibility = View.GONE
                txtShraani.visibility = View.VISIBLE
                txtShridurga.visibility = View.VISIBLE
            }
        } else {
            binding?.apply {
                proimg1.visibility = View.VISIBLE
                bottomNavigationView.visibility = View.VISIBLE
                imagesRel.visibility = View.VISIBLE
                txtShraani.visibility = View.GONE
                txtShridurga.visibility = View.GONE
            }
        }
    }

    /**
     * Flips the flag and its icon. When called from a back press it stops there, so the list
     * selection is not changed while selection mode is being left.
     */
    private fun toggleAllSelected(fromBackPress: Boolean) {
        if (allSelected) {
            allSelected = false
            binding?.profileIconBottomSheet?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.G, null))
        } else {
            allSelected = true
            binding?.profileIconBottomSheet?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.M, null))
        }
        if (fromBackPress) {
            return
        }
        val currentFrag = fragmentStack.last()
        if (currentFrag is EventListFragment) {
            currentFrag.selectAllItems(allSelected)
        }
    }

    /**
     * Extends the window forward by one interval, up to a fixed ceiling. It queries only the new
     * slice: for an end of 1000, it fetches 1001..1000+7776000. The merged list is then scrolled
     * with status 2.
     */
    private fun loadNextPeriod() {
        if (searchEndTimestamp >= 2051218800L) {
            return
        }

        val currentInterval = 7776000 // 3 months
        val previousEnd = searchEndTimestamp
        searchEndTimestamp += currentInterval
        eventsHelper.getEvents(previousEnd + 1, searchEndTimestamp, searchQuery = searchQuery) {
            appendLaterEvents(this, it)
        }
    }

    /**
     * Extends the window backward. It first saves the last visible row as the scroll anchor, then
     * fetches only the new slice: for a start of S, it fetches S-7776000..S-1. The merged list is
     * shown with status 1.
     */
    private fun loadPreviousPeriod() {
        if (searchStartTimestamp <= 0L) {
            return
        }

        // Assumes the search list's layout manager and adapter are the custom types set by
        // updateEventList.
        val firstPosition = (binding?.tabImages?.layoutManager as MyLinearLayoutManager).findLastVisibleItemPosition()
        lastClickedItem = (binding?.tabImages?.adapter as EventListAdapter).listItems[firstPosition] as ListItem
        val currentInterval = 7776000 // 3 months
        val previousStart = searchStartTimestamp
        searchStartTimestamp -= currentInterval
        eventsHelper.getEvents(searchStartTimestamp, previousStart - 1, searchQuery = searchQuery) {
            prependEarlierEvents(this, it)
        }
    }

    /**
     * Like openMonthView, it stacks a week holder instead of replacing the stack.
     * from_daily_view=true gives the holder the same flag that openFragment uses for stored view
     * 5. A failed commit is ignored and the back arrow is then not shown.
     */
    fun openWeekView(dateTime: DateTime) {
        val lastFragment = fragmentStack.last()
        if (lastFragment is WeekFragmentsHolder) {
            return
        }

        val startDateTime = Formatter.getDayCodeFromDateTime(dateTime)
        val newFragment = WeekFragmentsHolder()
        fragmentStack.add(newFragment)
        val bundle = Bundle()
        bundle.putString("week_start_date_time", getDayStartString(dateTime))
        bundle.putBoolean("from_daily_view", true)
        newFragment.arguments = bundle

        try {
            supportFragmentManager.beginTransaction().add(R.id.M4, newFragment).commit()
            showNavigateBack()
        } catch (e: Exception) {
        }
    }

    /**
     * The timestamp is in milliseconds and is converted to seconds for the day code (for example
     * 1700000000000 becomes 1700000000). The stored view is switched to 5 before the fragment is
     * rebuilt, so openFragment builds view 5's arguments.
     */
    fun openEventDay(timestamp: Long) {
        val dayCode = Formatter.getDayCode(timestamp / 1000)
        binding?.proimg1?.beGone()
        config.storedView = 5
        updateCurrentFragment(dayCode)
    }

    /**
     * Rebuilds from config.storedView. A null dayCode lets openFragment fall back to today for the
     * view types that have a default.
     */
    fun updateCurrentFragment(dayCode: String? = null) {
        val newFragment = createFragmentForView()
        openFragment(newFragment, dayCode)
    }

    /**
     * Every floating-action view, plus the dim overlay txtShridurgaCopy510, is hidden in one pass.
     */
    fun hideFloatingButtons() {
        updateFabIcon(true)
        arrayOf<View?>(
            binding?.viewArrowRight,
            binding?.txtShridurgaCopy510!!,
            binding?.imgNext!!,
            binding?.viewChori1
        ).forEach {
            it?.beGone()
        }
    }

    /**
     * Both 5 and any unlisted value (including 4) get a WeekFragmentsHolder; the from_daily_view
     * argument that openFragment sets is what separates them.
     */
    fun createFragmentForView(): MyFragmentHolder {
        val newFragment: MyFragmentHolder = when (config.storedView) {
            1 -> MonthFragmentsHolder()
            2 -> YearFragmentsHolder()
            3 -> EventListFragment()
            5 -> WeekFragmentsHolder()
            7 -> MonthDayFragmentsHolder()
            else -> WeekFragmentsHolder()
        }
        return newFragment
    }

    /**
     * Empty text hides the results view and drops the adapter, so the next search rebuilds it and
     * starts a new window. A single character only shows a hint. Two or more characters run the
     * query.
     */
    fun onSearchTextChanged(text: String) {
        searchQuery = text
        if (text.isNotEmpty()) {
            if (binding?.txtShridurgaAar!!.isGoneView()) {
                binding?.txtShridurgaAar?.beVisible()
            }
        } else {
            binding?.txtShridurgaAar?.beGone()
            binding?.tabImages?.adapter = null
        }

        val placeholderText = if (config.displayEventTypes.isEmpty()) {
            com.application.appsrc.R.string.m0
        } else {
            com.application.appsrc.R.string.i1
        }
        binding?.viewVideosCopy4?.setText(placeholderText)
        binding?.txtShridurgaCopy?.beVisibleIf(text.length == 1)

        if (text.length >= 2) {
            binding?.viewVideosCopy4?.beVisible()
            // A new search (no adapter yet) starts with a window from two years before now to two
            // years after.
            if (binding?.tabImages?.adapter == null) {
                searchStartTimestamp = DateTime().minusYears(2).seconds()
                searchEndTimestamp = DateTime().plusYears(2).seconds()
            }

            eventsHelper.getEvents(searchStartTimestamp, searchEndTimestamp, searchQuery = text) { events ->
                if (text == searchQuery) {
                    filterEvents(events, 0)
                    // too few results in the current range, search the whole range
                    if (events.size < 30) {
                        searchStartTimestamp = 0L
                        searchEndTimestamp = 2051218800L
                        eventsHelper.getEvents(searchStartTimestamp, searchEndTimestamp, searchQuery = text) {
                            addSearchResults(this, it)
                        }
                    }
                }
            }
        } else if (text.length == 1) {
            binding?.viewVideosCopy4?.beGone()
            binding?.tabImages?.beInvisible()
        }
    }

    /**
     * Clears the whole stack and shows one new fragment. If removing any stacked fragment throws,
     * the method returns at once, leaving the stack and the container unchanged.
     */
    fun openFragment(newFragment: MyFragmentHolder, dateTime: String? = null) {
        var day = dateTime
        fragmentStack.forEach {
            try {
                supportFragmentManager.beginTransaction().remove(it).commit()
            } catch (e: Exception) {
                return
            }
        }

        fragmentStack.clear()
        fragmentStack.add(newFragment)
        val bundle = Bundle()

        // The incoming code is first reshaped for the stored view, such as a week start for view
        // 4, before the argument keys are picked below.
        day = convertDayCode(day)

        // Each view type reads its own argument key. Views 1 and 7 share "day_code"; 4 and 5 share
        // "week_start_date_time" but differ in from_daily_view. View 3 gets an empty bundle, and
        // view 2 gets "year_to_open" with no fallback, so it may be null.
        when (config.storedView) {
            1 -> {
                bundle.putString("day_code", day ?: Formatter.getTodayCode())
            }
            2 -> bundle.putString("year_to_open", day)
            4 -> {
                bundle.putString("week_start_date_time", day ?: getFirstDayOfWeek(DateTime()))
                bundle.putBoolean("from_daily_view", false)
            }
            5 -> {
                bundle.putString("week_start_date_time", day ?: getDayStartString(DateTime()))
                bundle.putBoolean("from_daily_view", true)
            }
            7 -> {
                bundle.putString("day_code", day ?: Formatter.getTodayCode())
            }
        }

        newFragment.arguments = bundle

        // replace drops anything else in the container. After a reset the stack holds one entry,
        // so the back arrow is hidden.
        supportFragmentManager.beginTransaction().replace(R.id.M4, newFragment).commit()
        binding?.searchMenuLayout?.toggleBackArrow(false)
    }

    /**
     * Closes the floating-button overlay if it is open, then asks the top fragment whether "go to
     * today" applies; it is false when the stack is empty.
     */
    fun updateMenuState() {
        if (binding?.txtShridurgaCopy510!!.isVisibleView()) {
            hideFloatingButtons()
        }

        menuVisible = fragmentStack.lastOrNull()?.shouldGoToTodayBeVisible() ?: false
    }

    /**
     * Logs which view was picked, with the label string appended to the event name.
     */
    fun setView(it: Int) {
        when (it) {
            1 -> logAnalyticsEvent(this, "DASH_CALENDAR_VIEW" + getString(com.application.appsrc.R.string.V0))
            2 -> logAnalyticsEvent(this, "DASH_CALENDAR_VIEW" + getString(com.application.appsrc.R.string.D3))
            4 -> logAnalyticsEvent(this, "DASH_CALENDAR_VIEW" + getString(com.application.appsrc.R.string.w3))
            5 -> logAnalyticsEvent(this, "DASH_CALENDAR_VIEW" + getString(com.application.appsrc.R.string.G))
        }
        val newView = it
        // Computed before storedView changes, because getDateCodeForView reads the fragment still
        // on top for the old view's date.
        val dateCode = getDateCodeForView(newView)

        config.storedView = newView
        updateRefreshLayout()
        updateCurrentFragment(dateCode)
        if (optionsMenuItem?.isVisible == true) {
            menuVisible = false
            updateMenuState()
        }
    }

    /**
     * Keeps the viewed date only when moving to a same-or-wider view in the order 5, 4, 1, 2, with
     * 7 counted as 1. For example, going from 5 (position 0) to 1 (position 2) keeps the date,
     * while going from 2 (position 3) to 5 (position 0) resets it to today. Either side being 3
     * returns null, so openFragment uses its defaults.
     */
    fun getDateCodeForView(newView: Int): String? {
        val currentFragment = fragmentStack.last()
        val currentViewType = currentFragment.getViewType()
        if (newView == 3 || currentViewType == 3) {
            return null
        }

        val currentViewDate = currentFragment.getCurrentDate()
        val viewOrder = arrayListOf(5, 4, 1, 2)
        val oldViewPosition = viewOrder.indexOf(if (currentViewType == 7) 1 else currentViewType)
        val newViewPosition = viewOrder.indexOf(if (newView != 7) newView else 1)

        return if (currentViewDate != null && oldViewPosition <= newViewPosition) {
            formatDateForView(newView, currentViewDate)
        } else {
            formatDateForView(newView, DateTime())
        }
    }

    /**
     * Only view 4 differs: it turns the date into its week's first-day string. Every other view
     * gets a plain day code.
     */
    fun formatDateForView(view: Int, date: DateTime): String = when (view) {
        2 -> Formatter.getDayCodeFromDateTime(date)
        4 -> getFirstDayOfWeek(date)
        else -> Formatter.getDayCodeFromDateTime(date)
    }

    /**
     * Wires the toolbar back arrow to the same flow as the system back button.
     */
    fun showNavigateBack() {
        if (binding != null) {
            binding?.searchMenuLayout?.toggleBackArrow(true)
            binding?.searchMenuLayout?.onNavigateBackClickListener = {
                this.onBackPressed()
            }
        }
    }

    override fun updateSelectedCount(size: Int) {

    }

    fun isFirstLoad(): Boolean { return firstLoad }

    /**
     * List refresh callbacks are routed to the main thread before the top fragment reloads.
     */
    override fun refreshItems() {
        refreshOnMainThread()
    }

    /**
     * Skips the reload if the activity was destroyed before the posted block ran; otherwise it
     * reloads the top fragment.
     */
    fun refreshOnMainThread() {
        Log.d("MainActivity", "onRequestPermissionsResult A13 : <<66>>>")
        runOnUiThread {
            if (!isDestroyed) {
                Log.d("MainActivity", "onRequestPermissionsResult A13 : <<77>>>")
                fragmentStack.last().refreshFragmentEvents()
            }
        }
    }

    /**
     * Extras are removed as soon as they are read, so a later call (for example from onNewIntent
     * with the same intent) does not apply them again.
     */
    fun handleIntentExtras(): Boolean {
        var day = ""

        day = intent.getStringExtra("day_code") ?: ""

        // Without the extra, the view to open defaults to 5.
        val viewToOpen = intent.getIntExtra("view_to_open", 5)

        intent.removeExtra("view_to_open")

        intent.removeExtra("day_code")
        if (day.length > 0) {
            binding?.proimg1?.beGone()

            // View 6 keeps whatever view is already stored; any other value becomes the stored
            // view.
            if (viewToOpen != 6) {
                config.storedView = viewToOpen
            }
            updateCurrentFragment(day)
            return true
        }

        // An event is opened only when both the id and the occurrence timestamp are non-zero.
        val eventId = intent.getLongExtra("event_id", 0L)
        val occurrenceTs = intent.getLongExtra("event_occurrence_ts", 0L)

        intent.removeExtra("event_id")
        intent.removeExtra("event_occurrence_ts")
        if (eventId != 0L && occurrenceTs != 0L) {
            hideKeyboard()
            Intent(this, EventActivity::class.java).apply {
                putExtra("event_id", eventId)
                putExtra("event_occurrence_ts", occurrenceTs)
                startActivity(this)
            }
            showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
        }

        // True only for the day-code branch, so onCreate opens the default fragment in every other
        // case, even after opening an event.
        return false
    }

    /**
     * The match text is read from the search bar, not from the caller. It is tested
     * case-insensitively against title, location and description. updateStatus is only passed on
     * to choose the scroll behaviour.
     */
    fun filterEvents(events: ArrayList<Event>, updateStatus: Int) {
        val text = binding?.searchMenuLayout?.currentQuery.toString()
        val filtered: List<Event>
        try {
            filtered = events.filter {
                it.title.contains(text, true) ||
                        it.location.contains(text, true) ||
                        it.description.contains(text, true)
            }
        } catch (e: ConcurrentModificationException) {
            return
        }

        // The filtered copy replaces displayedEvents, so later merges start from the visible set.
        displayedEvents = filtered.toMutableList() as ArrayList<Event>

        runOnUiThread {
            updateEventList(filtered, updateStatus)
        }
    }

    private fun showNotFoundToast() {
        toast(com.application.appsrc.R.string.w, 1)
    }

    /**
     * The list and the empty-state text are toggled against each other by the filtered size.
     */
    private fun updateEventList(filtered: List<Event>, updateStatus: Int) {
        binding?.tabImages?.beVisibleIf(filtered.isNotEmpty())
        binding?.txtShridurgaCopy?.beVisibleIf(filtered.isEmpty())
        val listItems = getListItems(filtered)

        val currAdapter = binding?.tabImages?.adapter
        // The first results build the adapter and attach the endless-scroll listener. Later calls
        // only swap items, so the endless scroll state stays attached.
        if (currAdapter == null) {
            val adapter = EventListAdapter(this, listItems, true, this, binding?.tabImages!!) {
                hideKeyboard()
                if (it is ListEvent) {
                    Intent(applicationContext, getActivityToOpen(it.isTask)).apply {
                        putExtra("event_id", it.id)
                        startActivity(this)
                    }
                    showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
                }
            }

            binding?.tabImages?.adapter = adapter
            binding?.tabImages?.endlessScrollListener = MainActivityEndlessScrollListener(this)
        } else {
            (currAdapter as EventListAdapter).updateListItems(listItems)
            when (updateStatus) {
                1 -> {
                    // Status 1 comes from prepending earlier events: it scrolls back to the anchor
                    // row saved in loadPreviousPeriod, or stays put if that row is gone.
                    val itemIndex = listItems.indexOfFirst { it == lastClickedItem }
                    if (itemIndex != -1) {
                        binding?.tabImages?.scrollToPosition(itemIndex)
                    }
                }
                // Status 2 comes from appending later events and nudges the list forward by one
                // dimension step.
                2 -> {
                    binding?.tabImages?.smoothScrollBy(0, resources.getDimension(R.dimen.e).toInt())
                }
                else -> {
                    // The default status jumps to the first day section that is not in the past,
                    // so a new search opens at today instead of at the oldest match.
                    val firstNonPastSectionIndex = listItems.indexOfFirst { it is ListSectionDay && !it.isPastSection }
                    if (firstNonPastSectionIndex != -1) {
                        binding?.tabImages?.scrollToPosition(firstNonPastSectionIndex)
                    }
                }
            }
        }
    }

    /**
     * Swaps background and text colours between the two tags. eventTabSelected is true for the
     * non-regular tab.
     */
    fun setEventTabState(isRegular: Boolean) {
        if (isRegular) {
            binding?.myTag?.background = null
            binding?.imageTag?.background = ContextCompat.getDrawable(this, R.drawable.U)
            binding?.myTag?.setTextColor(ContextCompat.getColor(this, R.color.k))
            binding?.imageTag?.setTextColor(ContextCompat.getColor(this, R.color.J))
            eventTabSelected = false
        } else {
            binding?.imageTag?.background = null
            binding?.myTag?.background = ContextCompat.getDrawable(this, R.drawable.U)
            binding?.imageTag?.setTextColor(ContextCompat.getColor(this, R.color.k))
            binding?.myTag?.setTextColor(ContextCompat.getColor(this, R.color.J))
            eventTabSelected = true
        }
    }

    /**
     * The top bar image is shown only for the regular tab, then the list reloads and the tag
     * styling follows.
     */
    fun onEventTabClicked(isRegular: Boolean) {
        if (isRegular) {
            binding?.proimg1?.visibility = View.VISIBLE
        } else {
            binding?.proimg1?.visibility = View.GONE
        }
        toggleSelectAll(isRegular)
        setEventTabState(isRegular)
    }

    /**
     * Called by the list with the selection count. allSelected is set to the opposite of
     * isAllSelected, with the same icon pairing as toggleAllSelected.
     */
    fun updateSelectionTitle(size: Int, isAllSelected: Boolean) {
        binding?.viewVideosCopy?.text = getString(com.application.appsrc.R.string.o2, size)
        if (isAllSelected) {
            allSelected = false
            binding?.profileIconBottomSheet?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.G, null))
        } else {
            allSelected = true
            binding?.profileIconBottomSheet?.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.M, null))
        }
    }

    fun setTopBarVisible(visible: Boolean) {
        if (visible) {
            binding?.proimg1?.visibility = View.VISIBLE
        } else {
            binding?.proimg1?.visibility = View.GONE
        }
    }

    /**
     * isShow=true shows the search toolbar. Otherwise the title bar shows the given title, and the
     * download button is hidden for the regular-event screen and otherwise shown only when
     * Slave.ETC_2 equals "1".
     */
    fun setToolbarTitle(isShow: Boolean, showRegularEvent: Boolean, title: String) {
        if (isShow) {
            binding?.searchMenuLayout?.visibility = View.VISIBLE
            binding?.imagesRel?.visibility = View.GONE
        } else {
            binding?.searchMenuLayout?.visibility = View.GONE
            binding?.imagesRel?.visibility = View.VISIBLE
            if (showRegularEvent) {
                binding?.downloadBtn?.visibility = View.GONE
            } else if (Slave.ETC_2 == "1") {
                binding?.downloadBtn?.visibility = View.VISIBLE
            } else {
                binding?.downloadBtn?.visibility = View.GONE
            }
            binding?.viewVideos?.text = title
        }
    }

    /**
     * Final step of a full refresh: it reloads the top fragment, shows the completion toast when
     * the refresh began with a start toast, and stops the spinner on the main thread.
     */
    fun refreshAll() {
        refreshOnMainThread()
        if (refreshToastShown) {
            toast(com.application.appsrc.R.string.H1)
        }
        runOnUiThread {
            stopRefreshing(this)
        }
    }

    private fun stopRefreshing(activity: MainActivity) {
        activity.binding?.viewTabSwipe?.isRefreshing = false
    }

    /**
     * Two passes run in a row. logPermissionAndSync refreshes on a background thread with the
     * first flag false, and the permission-gated call refreshes with both flags true and ends in
     * refreshAll.
     */
    fun refreshEvents(beforeRefresh: Boolean) {
        refreshToastShown = beforeRefresh
        if (beforeRefresh) {
            toast(com.application.appsrc.R.string.G1)
        }

        Log.d("MainActivity", "onRequestPermissionsResult A13 : <<44>>>")
        logPermissionAndSync()
        runWhenPermitted {
            calDAVHelper.refreshCalendars(true, true) {
                refreshAll()
            }
        }
    }

    fun logPermissionAndSync() {
        Log.d("MainActivity", "onRequestPermissionsResult A13 : <<55>>>")
        ensureBackgroundThread {
            calDAVHelper.refreshCalendars(false, true) {
                refreshOnMainThread()
            }
        }
    }

    /**
     * The contacts cursor is taken on the calling thread and read on a background thread.
     * Birthdays and anniversaries each pass through two sources, the contact list and the contacts
     * data table. Only a positive added count from the second source rebuilds the fragment and
     * quick filter.
     */
    fun syncCalendarData() {
        if (!hasPermission(5)) {
            return
        }

        val cursor = getMyContactsCursor(false, false)
        ensureBackgroundThread {
            val contacts = MyContactsContentProvider.getSimpleContacts(this, cursor)
            addContactEvents(true, contacts, config.birthdayReminders) { eventsFound, eventsAdded ->
                addPrivateEvents(true, config.birthdayReminders, eventsFound, eventsAdded) { added ->
                    if (added > 0) {
                        updateCurrentFragment()
                        reloadEvents()
                    }
                }
            }
            addContactEvents(false, contacts, config.anniversaryReminders) { eventsFound, eventsAdded ->
                addPrivateEvents(false, config.anniversaryReminders, eventsFound, eventsAdded) { added ->
                    if (added > 0) {
                        updateCurrentFragment()
                        reloadEvents()
                    }
                }
            }
        }
    }

    /**
     * Reads contact events from ContactsContract.Data and inserts those not yet imported. The
     * counts carried in from addContactEvents are added to, so the callback covers both sources.
     * The callback runs on the main thread with -1 when events were found but none were added.
     */
    private fun addPrivateEvents(
        birthdays: Boolean,
        reminders: ArrayList<Int>,
        initEventsFound: Int,
        initEventsAdded: Int,
        callback: (Int) -> Unit
    ) {
        var eventsFound = initEventsFound
        var eventsAdded = initEventsAdded
        val uri = ContactsContract.Data.CONTENT_URI
        val projection = arrayOf("display_name", "contact_id", "contact_last_updated_timestamp", "data1")
        // data2 is matched to 3 for the birthday query and to 1 for anniversaries, within
        // contact_event rows.
        val selectionArgs = arrayOf("vnd.android.cursor.item/contact_event", (if (birthdays) 3 else 1).toString())
        val dateFormats = getDateFormats()
        val yearDateFormats = getDateFormatsWithYear()
        // Maps each stored import id to its start time, so a contact whose date changed can be
        // detected below.
        val existingEvents = if (birthdays) eventsDB.getBirthdays() else eventsDB.getAnniversaries()
        val importIDs = HashMap<String, Long>()
        existingEvents.forEach {
            importIDs[it.importId] = it.startTS
        }

        val eventTypeId = if (birthdays) eventsHelper.getLocalBirthdaysEventTypeId() else eventsHelper.getAnniversariesEventTypeId()
        val source = if (birthdays) "contact-birthday" else "contact-anniversary"

        queryCursor(uri, projection, "mimetype = ? AND data2 = ?", selectionArgs, showErrors = true) { cursor ->
            val contactId = cursor.getIntValue("contact_id").toString()
            val name = cursor.getStringValue("display_name")
            val startDate = cursor.getStringValue("data1")

            // Each date format is tried in turn until one parses. A parse failure raises inside
            // the try and moves on to the next format; the first success reaches the final break.
            for (format in dateFormats) {
                try {
                    val date = SimpleDateFormat(format, Locale.getDefault()).parse(startDate)
                    // java.util.Date years count from 1900, so dates before 1970 are moved to
                    // 1970. For example, a 1965-03-10 birthday is stored as 1970-03-10, which
                    // keeps the seconds timestamp non-negative.
                    if (date.year < 70) {
                        date.year = 70
                    }
                    // Flag 1 marks formats that contain a year and flag 5 the rest.
                    val flags = if (yearDateFormats.contains(format)) 1 else 5
                    val timestamp = date.time / 1000L
                    val lastUpdated = cursor.getLongValue("contact_last_updated_timestamp")
                    val event = Event(
                        null, timestamp, timestamp, name!!,
                        reminder1Minutes = reminders[0], reminder2Minutes = reminders[1], reminder3Minutes = reminders[2],
                        repeatInterval = 31536000, repeatRule = 1, importId = contactId,
                        timeZone = DateTimeZone.getDefault().id, flags = flags, eventType = eventTypeId,
                        lastUpdated = lastUpdated, source = source
                    )

                    val importIDsToDelete = ArrayList<String>()
                    // A stored import of this contact with a different start time is deleted, and
                    // its id is dropped from the map only when the delete reports one row, so the
                    // new date is then inserted below.
                    for ((key, value) in importIDs) {
                        if (key == contactId && value != timestamp && eventsDB.deleteBirthdayAnniversary(source, key) == 1) {
                            importIDsToDelete.add(key)
                        }
                    }

                    importIDsToDelete.forEach {
                        importIDs.remove(it)
                    }

                    eventsFound++
                    if (!importIDs.containsKey(contactId)) {
                        // An existing event with the same title and start time means the date is
                        // already stored under another import id, so no duplicate is inserted.
                        if (existingEvents.any { it.title == event.title && it.startTS == event.startTS }) {
                            break
                        }

                        eventsHelper.insertEvent(event, false, false) {
                            eventsAdded++
                        }
                    }
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        runOnUiThread {
            callback(if (eventsAdded == 0 && eventsFound > 0) -1 else eventsAdded)
        }
    }

    /**
     * Imports dates from the SimpleContact list, using the same delete-and-reinsert rule as
     * addPrivateEvents. An empty contact list reports 0 found and 0 added immediately. Any
     * exception shows a toast and still reports the counts so far, and the callback runs on the
     * calling thread.
     */
    private fun addContactEvents(
        birthdays: Boolean,
        contacts: ArrayList<SimpleContact>,
        reminders: ArrayList<Int>,
        callback: (eventsFound: Int, eventsAdded: Int) -> Unit
    ) {
        var eventsAdded = 0
        if (contacts.isEmpty()) {
            callback(0, 0)
            return
        }

        var eventsFound = 0
        try {
            val eventTypeId = if (birthdays) eventsHelper.getLocalBirthdaysEventTypeId() else eventsHelper.getAnniversariesEventTypeId()
            val source = if (birthdays) "contact-birthday" else "contact-anniversary"

            val existingEvents = if (birthdays) eventsDB.getBirthdays() else eventsDB.getAnniversaries()
            val importIDs = HashMap<String, Long>()
            existingEvents.forEach {
                importIDs[it.importId] = it.startTS
            }

            contacts.forEach { contact ->
                val events = if (birthdays) contact.birthdays else contact.anniversaries
                events.forEach { eventDate ->
                    val dateFormat = if (eventDate.startsWith("--")) "--MM-dd" else "yyyy-MM-dd"
                    val date = try {
                        SimpleDateFormat(dateFormat, Locale.getDefault()).parse(eventDate)
                    } catch (e: Exception) {
                        null
                    } ?: return@forEach
                    if (date.year < 70) {
                        date.year = 70
                    }

                    val timestamp = date.time / 1000L
                    // This path has no contact update time, so the import time is recorded
                    // instead.
                    val lastUpdated = System.currentTimeMillis()
                    val event = Event(
                        null, timestamp, timestamp, contact.name,
                        reminder1Minutes = reminders[0], reminder2Minutes = reminders[1], reminder3Minutes = reminders[2],
                        repeatInterval = 31536000, repeatRule = 1, importId = contact.contactId.toString(),
                        timeZone = DateTimeZone.getDefault().id, flags = 1, eventType = eventTypeId,
                        lastUpdated = lastUpdated, source = source
                    )

                    val importIDsToDelete = ArrayList<String>()
                    for ((key, value) in importIDs) {
                        if (key == contact.contactId.toString() && value != timestamp && eventsDB.deleteBirthdayAnniversary(source, key) == 1) {
                            importIDsToDelete.add(key)
                        }
                    }

                    importIDsToDelete.forEach {
                        importIDs.remove(it)
                    }

                    eventsFound++
                    if (!importIDs.containsKey(contact.contactId.toString())) {
                        eventsHelper.insertEvent(event, false, false) {
                            eventsAdded++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showErrorToast(e)
        }

        callback(eventsFound, eventsAdded)
    }

    /**
     * Called on a background thread from sportsReceiver. Start and end are both the match time
     * converted from milliseconds to seconds, so the reminder has no duration. The event id is
     * taken from matchId, which decides between delete, insert and update.
     */
    private fun importMatch(matchData: MatchData, isDelete: Boolean) {
        val eventsHelper = eventsHelper
        val mStartMatch = matchData.matchTime!! / 1000
        val mEndMatch = matchData.matchTime!! / 1000
        val title = "${matchData.team1Name} vs ${matchData.team2Name}"
        val location = matchData.place.toString()
        val description = matchData.matchId.toString()
        val remindItems = ArrayList<String>()

        val eventType = eventsHelper.getEventTypesSync().firstOrNull { it.id == 1L }

        // For deletion, the stored event is looked up by match id; it is used only in the log
        // line.
        val event = if (isDelete) {
            matchData.matchId?.let { eventsDB.getEventWithId(it.toLong()) }
        } else {
            Event(
                matchData.matchId?.toLong(), mStartMatch, mEndMatch, title, location, "", 10, -1, -1, 0, 0, 0, 0, 0, 0L,
                remindItems, "", description, DateTimeZone.getDefault().id, 0, 1L, 0L, 0L, "imported-ics",
                color = ResourcesCompat.getColor(resources, R.color.y, theme), eventStatus = 0, isSportsEvent = true,
                teamOneFlag = matchData.team1Icon.toString(), teamTwoFlag = matchData.team2Icon.toString()
            )
        }

        val noOfValues = matchData.matchId

        println("MainActivity.importAndInsert ${event?.id} $noOfValues $isDelete $title")
        // Deletion goes by match id. The non-delete path inserts when there is no match id, and
        // otherwise updates the event carrying that id.
        if (isDelete) {
            eventsHelper.deleteEvent(matchData.matchId!!.toLong(), true)
        } else {

            if (matchData.matchId == null && event != null) {
                eventsHelper.insertEvent(event, false, true)
            } else {
                eventsHelper.updateEvent(event!!, false, true)
            }
        }
    }

    /**
     * Sets the sports pending flag before requesting code 1003, so a later trip through app
     * settings is resumed in onResume.
     */
    fun requestPermissions(permissionCalendar: Array<String>) {
        sportsPermissionPending = true
        PermissionHelper.requestPermissions(this, permissionCalendar, 1003)
    }

    /**
     * Merges a later slice into the search results, skipping events already present by id and
     * start time, then re-filters with status 2. A concurrent change while scanning drops only
     * that one event.
     */
    private fun appendLaterEvents(activity: MainActivity, events: ArrayList<Event>) {
        for (event in events) {
            try {
                val foundEvent =
                    activity.displayedEvents.find { it.id == event.id && it.startTS == event.startTS }
                if (foundEvent == null) {
                    activity.displayedEvents.add(0, event)
                }
            } catch (e: ConcurrentModificationException) {
            }
        }
        activity.filterEvents(activity.displayedEvents, 2)
    }

    /**
     * Same merge as appendLaterEvents, but re-filters with status 1 so the list returns to the
     * saved anchor row.
     */
    private fun prependEarlierEvents(activity: MainActivity, events: ArrayList<Event>) {
        for (event in events) {
            try {
                val foundEvent =
                    activity.displayedEvents.find { it.id == event.id && it.startTS == event.startTS }
                if (foundEvent == null) {
                    activity.displayedEvents.add(0, event)
                }
            } catch (e: ConcurrentModificationException) {
            }
        }
        activity.filterEvents(activity.displayedEvents, 1)
    }

    /**
     * Merges the full-range results after a small first result set and re-filters with status 0,
     * which scrolls to the first current day.
     */
    private fun addSearchResults(activity: MainActivity, events: ArrayList<Event>) {
        for (event in events) {
            try {
                val foundEvent =
                    activity.displayedEvents.find { it.id == event.id && it.startTS == event.startTS }
                if (foundEvent == null) {
                    activity.displayedEvents.add(0, event)
                }
            } catch (e: ConcurrentModificationException) {
            }
        }
        activity.filterEvents(activity.displayedEvents, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Request code 530 is the in-app update result. Anything but OK cancels the update and
        // falls through to the not-available path, which may show an ad.
        if (requestCode == 530) {
            if (resultCode != Activity.RESULT_OK) {
                inAppUpdateManager?.onUpdateCancelled()
                onUpdateNotAvailable()
            }
        } else if (requestCode == IMPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null && resultData.data != null) {
            this.importFromUri(resultData.data!!)
        } else if (requestCode == EXPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null && resultData.data != null) {
            // The output stream is opened here on the main thread and handed to the background
            // export.
            val outPutStream = contentResolver.openOutputStream(resultData.data!!)
            this.exportEvents(this.exportEventTypes, outPutStream)
        }
    }

    /**
     * Back is handled in order: leave selection mode, close the search, close the floating-button
     * overlay, pop a stacked calendar view, go from a top-level screen to the calendar home, and
     * only then show the exit prompt.
     */
    override fun onBackPressed() {
        if (isSelectionModeOn()) {
            selectionMode = false
            updateSelectionCount2(false)
            restoreEventList()

            return
        }

        if (binding?.searchMenuLayout?.isSearchOpen() == true) {
            clearSearch()
            return
        }
        // Any running refresh spinner is stopped and the swipe setting re-applied before
        // navigation continues.
        binding?.viewTabSwipe?.isRefreshing = false
        updateRefreshLayout()
        if (binding?.txtShridurgaCopy510?.isVisibleView() == true) {
            hideFloatingButtons()
            return
        }

        if (fragmentStack.size > 1) {
            popFragment()
        } else {

            if (isOnTopLevelScreen()) {
                setTopBarVisible(true)
                setToolbarTitle(true, false, "")

                updateCurrentFragment()
                // Selecting the item also runs navigationListener, which rebuilds the calendar
                // fragment again.
                binding?.bottomNavigationView?.selectedItemId = R.id.O8

            } else {
                AHandler.getInstance().showExitPrompt(this, binding?.rectSearch)
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the pop succeed even after state has been saved. The stack must
     * hold at least two entries, since the new top is read right after the removal.
     */
    fun popFragment() {
        supportFragmentManager.beginTransaction().remove(fragmentStack.last()).commitAllowingStateLoss()
        fragmentStack.removeAt(fragmentStack.size - 1)

        setMenuItemVisible(fragmentStack.last().shouldGoToTodayBeVisible())
        fragmentStack.last().refreshFragmentEvents()
        // proimg1 is hidden only when the single remaining holder is the year view (2).
        binding?.proimg1?.beGoneIf(fragmentStack.size == 1 && config.storedView == 2)

        if (fragmentStack.size > 1) {
            showNavigateBack()
        } else {
            binding?.searchMenuLayout?.toggleBackArrow(false)
        }
    }

    /**
     * Despite its name, this asks the top fragment to show its go-to-date dialog and leaves the
     * stack as is.
     */
    fun popAllFragments() {
        fragmentStack.last().showGoToDateDialog()
    }

    /**
     * Intent extras are handled in order (ACTION_VIEW data first, then explicit extras) before the
     * default fragment opens, so a deep-linked day or event takes priority over the stored view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        fromCdoPage = intent.getBooleanExtra("from_cdo_page", false)
        // Both buttons must be found before setupToolbar, which attaches their click listeners.
        currentDateButton = binding?.searchMenuLayout?.findViewById(R.id.p6)
        changeViewButton = binding?.searchMenuLayout?.findViewById(R.id.t6)
        if (inAppUpdateManager == null) {
            inAppUpdateManager = InAppUpdateManager(this)
        }
        inAppUpdateManager?.checkForAppUpdate(this)
        // Unregistered in onDestroy together with the sports and weather receivers.
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver!!, IntentFilter("Exit_Mapper_For_App"))

        setupWindowInsets(binding?.rectSearch, binding?.viewTabBottom, false, true)
        sportsRepository = SportsRepository(this)
        registerSportsReceiver()
        registerWeatherReceiver()
        binding?.proimg1?.setOnClickListener {
            RewardedUtils(this).showRewardedAndContinuePrompt(
                "REWARDED_FEATURE_1", "", app.pnd.adshandler.R.drawable.f, MainActivityRewardedCallback(this)
            )
        }
        binding?.viewArrowRight?.setOnClickListener { checkSyncPermission() }
        binding?.viewChori1?.setOnClickListener { onAddButtonPressed() }
        binding?.txtShridurgaCopy510?.setOnClickListener { hideFloatingButtons() }
        binding?.imgNext?.setOnClickListener {
            onAddButtonPressed()
            // The overlay is hidden after a short delay so the editor launch starts first.
            Handler().postDelayed({ hideFloatingButtons() }, 300L)
        }
        binding?.viewVideosCopy6?.setOnClickListener { onBackPressed() }
        binding?.profileIconBottomSheet?.setOnClickListener { toggleAllSelected(false) }
        binding?.viewVideosCopy2?.setOnClickListener { resetEventList() }
        binding?.viewVideosCopy3?.setOnClickListener { refreshEventList() }
        binding?.imageTag?.setOnClickListener { onEventTabClicked(true) }
        binding?.myTag?.setOnClickListener { onEventTabClicked(false) }

        updatePreferences()
        setupToolbar()

        updateMenuState()
        checkStartupPermissions()
        binding?.viewTabSwipe?.setOnRefreshListener { refreshEvents(true) }

        handleIntentExtras2()
        // Opens the stored view's fragment only if no day code from the intent already built one.
        if (!handleIntentExtras()) {
            updateCurrentFragment(null)
        }
        initMainScreen()

        // Job scheduling runs only on a fresh start, not when the activity is recreated.
        if (savedInstanceState == null) {
            startCalDavSync()
        }
        syncCalDAVIfEnabled(false) {
            refreshOnMainThread()
        }

        binding?.bottomNavigationView?.setOnItemSelectedListener(navigationListener)
        binding?.bottomNavigationView?.itemIconTintList = null

        handleDeepLink(null)
        val linear = findViewById<LinearLayout>(R.id.n8)
        val adView = getBannerView(this, EngineAnalyticsConstant.dashboardSource)
        linear.addView(adView)

        // The banner height is read after layout, when the added ad view has its measured size.
        linear.onGlobalLayout {
            logMeasuredHeight(linear, this)
        }

        // Without a chosen holiday country, the country prompt opens at startup.
        if (config.holidayCountryName == null) showCountryPrompt(this) { }
    }

    /**
     * The required permissions are requested with code 1750. Once all are held, the flow moves on
     * to the phone-state and overlay step.
     */
    fun checkStartupPermissions() {
        checkPermissions()
        val permissions = PermissionHelper.getRequiredPermissions()
        if (!PermissionHelper.hasPermissions(this, permissions)) {
            PermissionHelper.requestPermissions(this, permissions, 1750)
        } else {
            requestPhonePermissionIfNeeded()
        }
    }

    /**
     * Runs only during the first few launches (launch count up to 4). With phone-state access it
     * asks for the overlay permission. After a denial where a rationale should be shown, it offers
     * app settings. Otherwise it requests phone-state access under code 1001.
     */
    fun requestPhonePermissionIfNeeded() {
        if (DataHubConstant.APP_LAUNCH_COUNT <= 4) {
            if (hasPhoneStatePermission()) {
                if (!hasOverlayPermission()) {
                    showOverlayPermissionDialog { }
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                showPermissionSettingsDialog(true, 0) { result ->
                    if (result) {
                        openAppSettings(this)
                    }
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_PHONE_STATE"), 1001)
            }
        }
    }

    /**
     * Offers views 5, 4, 1 and 2 with the stored view preselected. A choice clears the search
     * before switching, so old results do not stay over the new view.
     */
    fun showViewRadioDialog() {

        val itemsList = arrayListOf(
            RadioItem(5, getString(com.application.appsrc.R.string.G)),
            RadioItem(4, getString(com.application.appsrc.R.string.w3)),
            RadioItem(1, getString(com.application.appsrc.R.string.V0)),
            RadioItem(2, getString(com.application.appsrc.R.string.D3))
        )

        EventViewRadioDialog(this, itemsList, config.storedView) {
            setSearchHint()
            clearSearch()
            setView(it as Int)
            menuVisible = false
            updateMenuState()
        }
    }

    /**
     * Without contacts permission (id 5) it goes to the settings dialog flow; with it, it records
     * the grant and imports contact dates.
     */
    fun requestSyncPermission() {
        if (!hasPermission(5)) {
            requestPermission(5)
            return
        }
        config.isContactsPermissionGranted = true
        syncCalendarData()
    }

    /**
     * On Oreo and later the periodic CalDAV job follows the setting: it is scheduled if enabled
     * and not yet scheduled, and cancelled otherwise.
     */
    fun startCalDavSync() {
        if (isOreoPlus()) {
            val calDAVUpdateListener = CalDAVUpdateListener()
            if (config.caldavSync) {
                if (!calDAVUpdateListener.isScheduled(applicationContext)) {
                    calDAVUpdateListener.scheduleJob(applicationContext)
                }
            } else {
                calDAVUpdateListener.cancelJob(applicationContext)
            }
        }
    }

    override fun onUpdateAvailable() {

    }

    /**
     * Only "deeplink" types are handled. The listed gcm actions go to AHandler, and any other
     * value is routed as a screen deep link. Exceptions are swallowed so a bad broadcast cannot
     * crash the screen.
     */
    private fun handleDeeplinkAction(typeValue: String?, titleValue: String?) {
        try {
            if (typeValue != null && titleValue != null && typeValue.equals("deeplink", ignoreCase = true)) {
                when (titleValue) {
                    "gcm_force_appUpdate", "gcm_shareapp", "gcm_feedback", "gcm_rateapp", "gcm_removeads", "gcm_moreapp" -> {
                        AHandler.getInstance().handleGcmAction(this, titleValue)
                    }
                    else -> {
                        handleDeepLink(titleValue)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a null titleValue, the value is taken from the intent's click_value. In both cases the
     * intent must still carry a click_type extra, or nothing happens. Unknown values fall through
     * with no action.
     */
    fun handleDeepLink(titleValue: String?) {
        if (intent == null) {
            return
        }
        var titleValue = titleValue
        if (titleValue == null) {
            titleValue = intent.getStringExtra("click_value")
        }
        val typeValue: String = intent.getStringExtra("click_type") ?: return
        if (typeValue != null && titleValue != null) {
            when (titleValue) {

                "DL_NOTE_PAGE" -> {
                    openNotes()
                }

                "CDO_ACCESS_NOTES" -> {
                    openNotes()
                }

                "CDO_ACCESS_REMINDER" -> {
                    openNewEventDirect()
                }

                "DL_REMINDER_PAGE" -> {
                    openReminders()
                    binding?.bottomNavigationView?.setSelectedItemId(R.id.Q8)
                }

                "DL_EVENT_PAGE" -> {
                    openNewEventDirect()
                }

                "DL_SETTING_PAGE" -> {
                    openSettings()
                }

                "DL_MORE_PAGE" -> {
                    openMoreScreen()
                }

                "DL_KEY_HOLIDAY" -> {
                    openHolidays()
                }
                "CDO_ACCESS_SPORTS" -> {
                    openSports(false)
                }

                "DL_KEY_SPORTS" -> {
                    openSports(false)
                }

                "DL_KEY_WEATHER" -> {
                    openWeatherReport(false)
                }
            }
        }
    }

    /**
     * Handles ACTION_VIEW intents. Calendar-provider URIs open an event or a day, and any other
     * URI is treated as an ICS file to import.
     */
    fun handleIntentExtras2() {
        if (intent?.action == Intent.ACTION_VIEW && intent.data != null) {
            val data = intent.data
            // The authority is compared both as is and after any "@" prefix, so prefixed forms of
            // the provider authority also match.
            if (data?.authority == "com.android.calendar" || data?.authority?.substringAfter("@") == "com.android.calendar") {
                if (data!!.path!!.startsWith("/events")) {
                    ensureBackgroundThread {
                        openEventFromUri(data)
                    }
                } else {
                    // Paths other than /events and /time are followed only when the intent sets
                    // DETAIL_VIEW; otherwise the intent is ignored.
                    if (!data.path!!.startsWith("/time")) {
                        val viewIntent = intent ?: return
                        if (viewIntent.extras?.getBoolean("DETAIL_VIEW", false) != true) {
                            return
                        }
                    }
                    // The last path segment is taken as a millisecond timestamp and used only when
                    // it is all digits.
                    val timestamp = data.pathSegments.last()
                    if (timestamp.areDigitsOnly()) {
                        openEventDay(timestamp.toLong())
                    }
                }
            } else {
                importFromUri(data!!)
            }
        }
    }

    /**
     * Runs on a background thread. The URI's last segment is matched against stored import ids
     * that end in "-" plus that segment. A miss shows the not-found toast on the main thread.
     */
    private fun openEventFromUri(uri: Uri) {
        val id = uri.lastPathSegment
        val eventId = eventsDB.getEventIdWithLastImportId("%-$id")
        if (eventId != null) {
            hideKeyboard()
            Intent(this, EventActivity::class.java).apply {
                putExtra("event_id", eventId)
                startActivity(this)
            }
            showFullAd(EngineAnalyticsConstant.dashboardSource, "DEFAULT")
        } else {
            runOnUiThread {
                showNotFoundToast()
            }
        }
    }

    /**
     * Loads event types asynchronously and opens the category prompt with them.
     */
    fun openNewEvent() {
        eventsHelper.getEventTypes(this, false) {
            openEventDayWithList(it)
        }
    }

    /**
     * Caching the settings here means changes made in other screens show up as differences on the
     * next onResume.
     */
    override fun onPause() {
        super.onPause()
        updatePreferences()
    }

    /**
     * setIntent comes first so both handlers read the new intent, not the original launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntentExtras()
        handleIntentExtras2()
    }

    /**
     * One try covers all three unregister calls, so an exception skips the remaining ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver!!)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(sportsReceiver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(weatherReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The database instance is released and the sync job re-checked only when the activity is
        // really finishing, not recreated for a configuration change.
        if (!isChangingConfigurations) {
            EventsDatabase.destroyInstance()
            scheduleCalDavSync()
        }
    }

    override fun onResume() {
        super.onResume()

        inAppUpdateManager?.onResume()

        // Both flags set means the user went to app settings from the calendar flow. The result is
        // rechecked here: if granted, calendar ids are resolved and sync re-evaluated, and the
        // new-event flow opens either way.
        if (calendarPermissionPending && permissionResultPending) {
            calendarPermissionPending = false
            permissionResultPending = false
            if (hasPermission(7)) {
                config.isCalendarPermissionGranted = true
                Log.d("MainActivity", "onResume A13 : >>tester 11")

                findCalendarIds()

                if (hasPermission(5)) {
                    config.isContactsPermissionGranted = true
                }
                checkPermissions()
            }
            openNewEvent()
        }
        // The sports flow resumes the same way but opens no editor afterwards.
        if (sportsPermissionPending && permissionResultPending) {
            sportsPermissionPending = false
            permissionResultPending = false

            if (hasPermission(7)) {
                config.isCalendarPermissionGranted = true
                Log.d("MainActivity", "onResume A13 : >>tester 22")
                findCalendarIds()
                checkPermissions()
            }
        }
        // Any change in theme colours, the date, the time format, the week start, lunar dates or
        // dim level rebuilds the calendar fragment.
        if (textColor != getProperTextColor() ||
            backgroundColor != getProperBackgroundColor() ||
            accentColor != getProperPrimaryColor() ||
            currentDayCode != Formatter.getTodayCode() ||
            use24HourFormat != config.use24HourFormat ||
            startWeekOnMonday != config.startWeekOnMonday ||
            showLunarDates != config.showLunarDates ||
            dimBackgroundLevel != config.dimBackgroundLevel
        ) {
            updateCurrentFragment()
        }
        eventsHelper.getEventTypes(this, false) {
            updateQuickFilterVisibility(it)
        }

        // These settings affect only view 4, so they rebuild only while that view is stored.
        if (config.storedView == 4 && (dimPastEvents != config.dimPastEvents ||
                    showWeekNumbers != config.showWeekNumbers ||
                    showGrid != config.showGrid ||
                    showFullDate != config.showFullDate)) {
            updateCurrentFragment()
        }

        setStatusBarColor(getProperBackgroundColor())

        binding?.searchMenuLayout?.updateColors()

        // Re-caching after the comparisons means the next onResume only reacts to newer changes.
        updatePreferences()

        updateWidgets()
        updateTextColors(binding?.coordinatorLayout222!!)
        binding?.txtShridurgaCopy510?.background = ColorDrawable(getProperBackgroundColor().adjustAlpha(0.8F))

        binding?.viewArrowRight?.setTextColor(getProperTextColor())
        binding?.viewChori1?.setTextColor(getProperTextColor())

        // The add button's icon gets the accent's contrast colour and its background the accent
        // colour, so the icon stays readable on any accent.
        binding?.imgNext?.drawable?.applyColorFilter(accentColor.getContrastColor())
        binding?.imgNext?.background?.applyColorFilter(accentColor)
        binding?.txtShridurgaAar?.background = ColorDrawable(getProperBackgroundColor())

        updateRefreshLayout()
        updateShortcuts()
        // Menu state is recomputed only while search is closed.
        if (binding?.searchMenuLayout?.isSearchOpen()?.not() == true) {
            updateMenuState()
        }
        reloadEvents()

        if (config.caldavSync) {
            logPermissionAndSync()
        }
    }

    /**
     * The quick filter shows when there is more than one event type, or when every type is
     * filtered out so the user can turn one back on.
     */
    private fun updateQuickFilterVisibility(eventTypes: ArrayList<EventType>) {
        val isVisible = eventTypes.size > 1 || config.displayEventTypes.isEmpty()
        if (isVisible != quickFilterVisible) {
            quickFilterVisible = isVisible
            updateMenuState()
        }
    }

    fun registerSportsReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(sportsReceiver, IntentFilter("sportReceiver"))
    }

    fun registerWeatherReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(weatherReceiver, IntentFilter("weatherReceiver"))
    }

    /**
     * Rebuilds the quick-filter row from current types and the saved selection. Each filter change
     * reloads the top fragment and the widgets, and the empty-filter toast appears once.
     */
    fun reloadEvents() {
        eventsHelper.getEventTypes(this, false) { eventTypes ->
            val displayEventTypes = config.quickFilterEventTypes
            binding?.viewStickersList?.adapter = QuickFilterEventTypeAdapter(this, eventTypes, displayEventTypes) {
                if (config.displayEventTypes.isEmpty() && !config.emptyFilterToastShown) {
                    toast(com.application.appsrc.R.string.m0, 1)
                    config.emptyFilterToastShown = true
                }
                refreshOnMainThread()
                updateWidgets()
            }
        }
    }

    override fun onUpdateNotAvailable() {
        if (!fromCdoPage) {
            AHandler.getInstance().showFullAds(this, EngineAnalyticsConstant.dashboardSource)
        }
    }

    /**
     * Chooses drawable b0 for the go-to-today state and L otherwise, tinted with the primary
     * colour.
     */
    fun updateFabIcon(goToTodayButton: Boolean) {
        val drawableId = if (goToTodayButton) {
            com.tools.calendar.R.drawable.b0
        } else {
            R.drawable.L
        }

        resources.getColoredDrawable(drawableId, getProperPrimaryColor())
    }

    /**
     * Accepting the dialog sets permissionResultPending and opens app settings, so onResume can
     * finish the flow on return. Declining continues straight to the new-event flow.
     */
    fun requestPermission(permissionId: Int) {
        showPermissionSettingsDialog(false, permissionId) { result ->
            if (result) {
                permissionResultPending = true
                openAppSettings(this)
            } else {
                openNewEvent()
            }
        }
    }

    /**
     * Request codes match the callers: 1001 phone state, 1003 sports calendar access, 1005
     * calendar and contacts for new events, 1750 startup permissions. A first result of 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1001 -> {
                // A granted phone-state request moves on to the overlay dialog. A denial offers
                // app settings without setting the pending flag.
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    if (!hasOverlayPermission()) {
                        showOverlayPermissionDialog { }
                    }
                    Log.d("MainActivity", "onResume A13 : >>tester commengt 77")
                } else {
                    showPermissionSettingsDialog(true, 7) { result ->
                        if (result) {
                            openAppSettings(this)
                        }
                    }
                }
            }
            // When granted, calendar ids are resolved and sync re-evaluated. When denied, the
            // settings route sets permissionResultPending so onResume resumes the sports flow.
            1003 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                    config.isCalendarPermissionGranted = true
                    Log.d("MainActivity", "onResume A13 : >>tester 33")
                    findCalendarIds()
                    checkPermissions()
                } else {
                    showPermissionSettingsDialog(false, 7) { result ->
                        if (result) {
                            permissionResultPending = true
                            openAppSettings(this)
                        }
                    }
                }
            }
            // A first result other than granted goes to the branch below only if the permissions
            // checked as 8 and 7 are both held; otherwise the settings dialog for 7 opens and the
            // method returns before the super call.
            1005 -> {
                if (grantResults.isNotEmpty() && grantResults[0] != 0) {
                    if (!hasPermission(8) || !hasPermission(7)) {
                        requestPermission(7)
                        return
                    }
                    config.isCalendarPermissionGranted = true
                    Log.d("MainActivity", "onResume A13 : >>tester 44")
                    findCalendarIds()
                    checkPermissions()
                    requestSyncPermission()

                    if (Build.VERSION.SDK_INT >= 33 && !hasPermission(17)) {
                        requestPermission(17)
                    }
                } else {
                    // Here the contacts grant is recorded only when calendar access was confirmed
                    // above. If permission 17 still has to be requested on API 33 and later, the
                    // new-event flow is left to that request's dialog.
                    var syncSettingAllowed = false

                    if (hasPermission(7)) {
                        config.isCalendarPermissionGranted = true
                        Log.d("MainActivity", "onResume A13 : >>tester 55")

                        findCalendarIds()
                        syncSettingAllowed = true
                    }

                    if (!hasPermission(5)) {
                        requestPermission(5)
                        return
                    }
                    if (syncSettingAllowed) {
                        config.isContactsPermissionGranted = true
                    }
                    var asked = false

                    if (Build.VERSION.SDK_INT >= 33 && !hasPermission(17)) {
                        requestPermission(17)
                        asked = true
                    }
                    checkPermissions()
                    if (!asked) openNewEvent()
                }
            }
            // A denial shows the rationale dialog. A grant re-runs checkStartupPermissions, which
            // now finds everything held and moves on to the phone-state step.
            1750 -> {
                if (grantResults.isNotEmpty() && grantResults[0] != 0) {
                    showPermissionRationale(PermissionHelper.getRequiredPermissions(), 1750)
                } else {
                    Log.d("MainActivity", "onResume A13 : >>tester commengt 66")
                    checkStartupPermissions()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * When no rationale should be shown, the confirm button sends the user to app settings;
     * otherwise it re-requests the startup permissions, but only for code 1750. Cancel just
     * dismisses.
     */
    fun showPermissionRationale(permissions: Array<String>, requestCode: Int) {
        val message = if (!PermissionHelper.shouldShowRationale(this, permissions)) {
            resources.getString(com.application.appsrc.R.string.X)
        } else {
            resources.getString(com.application.appsrc.R.string.w1)
        }
        showConfirmDialog(message, "Grant", "Deny", object : BaseActivity.ADialogClicked {
            override fun onCancelClicked(dialog: DialogInterface?) {
                dialog?.dismiss()
            }

            override fun onConfirmClicked(dialog: DialogInterface?) {
                if (!PermissionHelper.shouldShowRationale(this@MainActivity, permissions)) {
                    PermissionHelper.openAppSettings(this@MainActivity)
                } else if (requestCode == 1750) {
                    PermissionHelper.requestPermissions(this@MainActivity, PermissionHelper.getRequiredPermissions(), 1750)
                }
                dialog?.dismiss()
            }
        })
    }

    override fun onLongClickChanged(isLongClick: Boolean) {
    }

    /**
     * The callback runs only when handlePermission reports that permission 8 was granted.
     */
    private fun runWhenPermitted(callback: () -> Unit) = handlePermission(8) { if (it) callback() }

    // The dashboard opens on the Calendar tab
    private fun initMainScreen() {
        setTopBarVisible(true)
        setToolbarTitle(true, false, "")
    }

    /**
     * Scroll-state changes from the list recompute the menu visibility.
     */
    fun onListScrollStateChanged() = updateMenuState()

    /**
     * Shows the cached currentDayCode, so the header date changes only after updatePreferences
     * refreshes it.
     */
    fun refreshHeader() = binding?.searchMenuLayout?.setMenuDate(Formatter.formatDate(this, currentDayCode))

    /**
     * Static entry points that let code outside the class reach the activity's private stack, sync
     * check and load-more helpers, given a MainActivity instance.
     */
    companion object {
        fun getFragmentStack(activity: MainActivity) = activity.fragmentStack
        fun startSync(activity: MainActivity) = activity.checkSyncPermission()
        fun onLoadPreviousClicked(activity: MainActivity) = activity.loadPreviousPeriod()
        fun onLoadNextClicked(activity: MainActivity) = activity.loadNextPeriod()
    }
}
