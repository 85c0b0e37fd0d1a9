/*
 * Shows calendar events as a vertical list grouped by day, with a horizontal week-day strip and a
 * horizontal type-filter strip, and can switch to a sports mode that lists matches with alerts
 * set. Event data comes from eventsHelper over a time window in seconds (rangeStart..rangeEnd).
 * That window starts at "now minus pastEventsMinutes" to six months ahead and is widened by three
 * months when fewer than 30 events load or the list is scrolled to either end. Every result goes
 * through renderEvents, which builds list items and then creates the adapter once or updates it in
 * place. Sports data flows from the SportsRepository LiveData into handleSportsUpdate, which
 * either clears alerts for deleted event ids or rebuilds the sports list on a background thread
 * and shows it on the UI thread. Mode and filter state (isRegular, currentType, currentTypeIndex)
 * is read again in onResume and onResumeRefresh to decide what to reload.
 */
package com.galrifen.calendar.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.appsrc.R
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.adapters.EventListAdapter
import com.galrifen.calendar.adapters.EventsTypeAdapter
import com.galrifen.calendar.adapters.ReminderSportsAdapter
import com.galrifen.calendar.adapters.WeekDaysAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.FragmentEventListBinding
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.createListEventIntent
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getListItems
import com.galrifen.calendar.extensions.launchNewEventActivity
import com.galrifen.calendar.extensions.seconds
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.WeeklyCalendarImpl
import com.galrifen.calendar.interfaces.RefreshRecyclerViewListener
import com.galrifen.calendar.interfaces.WeeklyCalendar
import com.galrifen.calendar.models.Event
import com.galrifen.calendar.models.ListEvent
import com.galrifen.calendar.models.ListItem
import com.galrifen.calendar.models.ListSectionDay
import com.tools.calendar.extensions.areAnimationsEnabled
import com.tools.calendar.extensions.beGoneIf
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.getProperBackgroundColor
import com.tools.calendar.extensions.getProperPrimaryColor
import com.tools.calendar.extensions.getProperTextColor
import com.tools.calendar.extensions.hideKeyboard
import com.tools.calendar.extensions.onGlobalLayout
import com.tools.calendar.extensions.underlineText
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.views.MyLinearLayoutManager
import com.tools.calendar.views.MyRecyclerView
import com.tools.sports.helper.response.MatchData
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.weather.listener.RecyclerViewClickListener
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logAnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Event list screen that shows events in a scrolling vertical list grouped by sectioned days
 * and displays week calendar carousel header at the top.
 */
class EventListFragment : MyFragmentHolder(), RefreshRecyclerViewListener, WeeklyCalendar {
    /**
     * Set when the permission button is tapped; while it is true, onResumeRefresh re-evaluates the
     * hint visibility.
     */
    private var shouldRefreshOnResume = false
    /**
     * Null until onCreateView; most accesses use ?. so they do nothing while no view is inflated.
     */
    private var binding: FragmentEventListBinding? = null
    /**
     * Start of the loaded event window, in seconds; moved back by three months each time older
     * events are loaded.
     */
    private var rangeStart = 0L
    /**
     * End of the loaded event window, in seconds; moved forward by three months on a short first
     * load or when newer events are loaded.
     */
    private var rangeEnd = 0L
    /**
     * Becomes true after the first load, so later loadEvents calls keep the widened window instead
     * of recomputing it from the current time.
     */
    private var rangeLoaded = false
    /**
     * True after the first scroll-state change; reported through isScrolling and cleared by
     * resetScrollState.
     */
    private var scrollFlag = false
    /**
     * List item that was last visible before older events were requested; used to restore the
     * scroll position once they arrive.
     */
    private var lastItem: ListItem? = null
    /**
     * dimPastEvents value captured in onCreateView and onPause; onResume compares against it to
     * push a changed setting into the adapter.
     */
    private var cachedFlag = false
    /**
     * Read from the required fragment arguments in onCreate.
     */
    private var weekStart = 0L
    private var weekDaysAdapter: WeekDaysAdapter? = null
    private var eventListAdapter: EventListAdapter? = null
    private var eventsTypeAdapter: EventsTypeAdapter? = null
    /**
     * Kept parallel to matchesList: entry i is the sports record that owns match i, so both must
     * be reordered and shrunk together.
     */
    private var sportsModels: ArrayList<SportsModel>? = null
    /**
     * Matches with an alert set, sorted by match time in processSportsList; fed to the sports
     * adapter.
     */
    private var matchesList: ArrayList<MatchData>? = null
    /**
     * One day code per alerted match; passed to the week strip so days with matches are marked.
     */
    private var matchDayCodes: ArrayList<String?>? = null
    /**
     * One day code per event start, filled by onEventDatesReceived; duplicates are kept when
     * several events share a day.
     */
    private var dayCodes: ArrayList<String?>? = null

    // Sports related fields
    private var sportsRepository: SportsRepository? = null
    /**
     * Adapter for the sports list; recreated every time processSportsList runs.
     */
    private var reminderSportsAdapter: ReminderSportsAdapter? = null
    /**
     * Points at the type-filter strip (rvGallery), assigned in onCreateView before setupEventTypes
     * uses it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Set when the sports selection screen is opened; onResume then reloads sports mode with a
     * forced refetch.
     */
    private var pendingRefresh = false
    /**
     * Chooses the branch in handleSportsUpdate: true clears alerts for deleted ids, false rebuilds
     * the sports list.
     */
    private var isEventDeleted = false
    /**
     * The last event list handed to renderEvents; empty-state checks and scrollToToday read it.
     */
    private var events: ArrayList<Event> = ArrayList()
    /**
     * Returned as-is by getViewType.
     */
    private val viewType: Int = 3
    /**
     * True while the event list is shown, false in sports mode; controls what the header click and
     * onResume do.
     */
    private var isRegular = true
    /**
     * Display string of the selected type; R.string.A0 means the full list and R.string.C2 means
     * sports mode.
     */
    var currentType: String = ""
        private set
    /**
     * Numeric form of the selected type from getTypeIndex; only 1 (full list) enables endless
     * scrolling.
     */
    private var currentTypeIndex = 1
    /**
     * Calendar read and write permissions, requested through MainActivity when the placeholder
     * button is tapped.
     */
    private val permissions =
        arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires; results go to onEventResult.
     */
    private val eventLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onEventResult(result)
    }

    // Helper methods
    private fun compareMatchDates(a: MatchData, b: MatchData): Int =
        a.matchTime?.compareTo(b.matchTime!!)!!

    /**
     * Maps a type's display string to the index passed to getEvents by type; 4 is never produced,
     * and any unknown string falls back to 1, the full list. For example R.string.R0 gives 5.
     * getString needs an attached fragment.
     */
    fun getTypeIndex(type: String): Int = when (type) {
        getString(R.string.A0) -> 1
        getString(R.string.t) -> 2
        getString(R.string.q) -> 3
        getString(R.string.R0) -> 5
        getString(R.string.g3) -> 6
        getString(R.string.C0) -> 7
        getString(R.string.C) -> 8
        getString(R.string.s3) -> 9
        getString(R.string.u1) -> 10
        else -> 1
    }

    /**
     * Stores the events and renders them as list items on the UI thread.
     *
     * @param events events to show
     * @param updateStatus 0 for an initial load, 1 after loading older events, 2 after loading newer events
     * @param forceRecreation whether a new adapter has to be created
     */
    fun renderEvents(
        events: ArrayList<Event>,
        updateStatus: Int,
        forceRecreation: Boolean = false
    ) {
        // Returns quietly when detached, because buildListItems calls requireContext, which would
        // throw.
        context ?: return
        activity ?: return

        // Stored first so updateEmptyViews and scrollToToday see the same list that is about to be
        // rendered.
        this.events = events
        // Items are built on the calling thread, which can be a loader callback; only the adapter
        // work below is posted to the UI thread.
        val list = buildListItems(events)

        activity?.runOnUiThread { renderEventAdapter(forceRecreation, list, updateStatus) }
    }

    /**
     * Clears scrollFlag so the next scroll shows the scroll-to-today control again, lets
     * MainActivity refresh its header, and hides that control.
     */
    private fun resetScrollState() {
        scrollFlag = false
        (activity as? MainActivity)?.onListScrollStateChanged()
        (activity as? MainActivity)?.refreshHeader()
        binding?.scrollview1?.visibility = View.GONE
    }

    /**
     * Converts events into list rows with the context's getListItems; throws if the fragment is
     * not attached.
     */
    fun buildListItems(eventsList: ArrayList<Event>): ArrayList<ListItem> {
        return requireContext().getListItems(eventsList)
    }

    private fun renderEventAdapter(
        forceRecreation: Boolean,
        list: ArrayList<ListItem>,
        updateStatus: Int
    ) {
        // Creates the adapter and its scroll listeners only once (or when forced); later renders
        // reuse it and dispatch an update keyed by updateStatus.
        var currAdapter: RecyclerView.Adapter<*>?
        activity ?: return

        currAdapter = binding?.eventsList?.adapter
        // A forced recreation replaces the adapter even though one exists, discarding its current
        // items and selection.
        if (currAdapter == null || forceRecreation) {
            val adapter = EventListAdapter(
                activity as BaseActivity,
                list,
                false,
                this@EventListFragment,
                binding?.eventsList!!,
                { selected -> onEventItemClick(selected) }
            )

            // eventListAdapter is kept in step with the view's adapter because the selection,
            // long-click and delete methods act through it.
            binding?.eventsList?.adapter = adapter
            eventListAdapter = adapter
            // The layout animation only runs when system animations are enabled.
            if (requireContext().areAnimationsEnabled()) {
                binding?.eventsList?.scheduleLayoutAnimation()
            }

            // Endless loading is installed together with a new adapter, so it applies to whichever
            // list that adapter shows.
            binding?.eventsList?.endlessScrollListener = object :
                MyRecyclerView.EndlessScrollListener {
                override fun updateBottom() {
                    // Only the full list (index 1) extends its window; type-filtered lists come
                    // from a single query over the current range.
                    if (currentTypeIndex == 1) {
                        loadForwardEvents()
                    }
                }

                // Reaching the top loads the three months before rangeStart.
                override fun updateTop() {
                    if (currentTypeIndex == 1) {
                        loadBackwardEvents()
                    }
                }
            }

            // Reports the first scroll after creation or after resetScrollState to MainActivity
            // and reveals the scroll-to-today control.
            binding?.eventsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Later scroll-state changes do nothing until resetScrollState clears the
                    // flag.
                    if (!scrollFlag) {
                        scrollFlag = true
                        (activity as? MainActivity)?.onListScrollStateChanged()
                        (activity as? MainActivity)?.refreshHeader()
                        binding?.scrollview1?.visibility = View.VISIBLE
                    }
                }
            })
        } else {

            // Reuses the existing adapter; updateStatus decides whether the list jumps back,
            // nudges forward or stays where it is.
            currAdapter.dispatchAdapterUpdate(updateStatus, list)

        }
        Log.d(TAG, "fetchListAccordingToType A13 : >> refreshevents")
        // The empty state is evaluated against this.events, which renderEvents has already
        // replaced.
        updateEmptyViews()
    }

    /**
     * Only event rows open the event screen; section headers and other row types are ignored. The
     * result returns through eventLauncher to onEventResult.
     */
    private fun onEventItemClick(selected: Any) {
        if (selected is ListEvent) {
            logAnalyticsEvent(requireContext(), "REMINDER_EVENT_CLICK")
            eventLauncher.launch(context?.createListEventIntent(selected))

            (activity as MainActivity).showFullAd(EngineAnalyticsConstant.eventListAdSource, "DEFAULT")
        }
    }

    /**
     *Dispatches an adapter update on the main thread.
     * @param updateStatus: update type (0 = initial, 1 = older events loaded, 2 = newer events loaded)
     * @param listItems: list of items to be shown
     */
    private fun RecyclerView.Adapter<*>.dispatchAdapterUpdate(
        updateStatus: Int,
        listItems: ArrayList<ListItem>
    ) {
        // All adapter work runs on the UI thread; the receiver is cast to EventListAdapter, so
        // only that adapter type is expected here.
        activity?.runOnUiThread {
            (this as EventListAdapter).updateListItems(listItems)

            // Status 1 (older events prepended): the row that was last visible is found again by
            // equality and scrolled to, so the viewport does not jump; if it is missing (-1) the
            // list stays put.
            if (updateStatus == 1) {
                // Jump to previous scroll position
                val firstLoadedPos = listItems.indexOfFirst { it == lastItem }
                if (firstLoadedPos != -1) {
                    binding?.eventsList?.scrollToPosition(firstLoadedPos)
                }
            } else if (updateStatus == 2) {
                // Nudge the list by one row height
                val firstRowHeight = requireContext().resources
                    .getDimension(com.galrifen.calendar.events.month.schedule.hinducalendar.R.dimen.e).toInt()
                // Status 2 (newer events loaded): scrolls forward by one row height taken from
                // dimen e; status 0 scrolls nothing.
                binding?.eventsList?.smoothScrollBy(0, firstRowHeight)
            }
        }
    }

    /**
     * Sets up the week days carousel.
     */
    fun setupWeekDays() {
        // The same instant is used to highlight today in the strip and to start the weekly
        // calendar.
        val today = DateTime(System.currentTimeMillis())
        val todayCode = Formatter.getDayCodeFromDateTime(DateTime())

        // A horizontal linear layout manager for the week strip.
        val customManager = object : LinearLayoutManager(requireContext()) {}
        customManager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.scrollView1?.layoutManager = customManager

        // Items do not change the strip's size, and up to 10 off-screen day views are cached.
        binding?.scrollView1?.setHasFixedSize(true)
        binding?.scrollView1?.setItemViewCacheSize(10)

        // Stays null when the fragment has no context, leaving the strip without an adapter.
        weekDaysAdapter = context?.let { ctx ->
            WeekDaysAdapter(
                ctx,
                today,
                todayCode!!,
                null,
                true
            )
        }
        // Attaches the week adapter, or none if it could not be created.
        binding?.scrollView1?.adapter = weekDaysAdapter

        // Starts the weekly calendar at the start of today.
        updateWeekCalendar(today)
    }

    /**
     * Always resets the selection to the full-list type; the type strip adapter is built only the
     * first time.
     */
    fun setupEventTypes() {
        currentType = getString(R.string.A0)
        // Equal to the value just assigned, so a repeated call also reselects the full-list type.
        val selectedType = currentType
        if (eventsTypeAdapter == null) {
            // recyclerView must already point at rvGallery, so this runs only after onCreateView
            // has inflated the binding.
            recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Types come from the string array R.array.b in resource order; a sports entry is
            // appended after them.
            val types = context?.resources?.getStringArray(R.array.b)?.toMutableList() as ArrayList<String>
            // Sports is offered as an extra type
            types.add(getString(R.string.C2))
            // Each tap in the strip goes to onEventTypeSelected.
            eventsTypeAdapter = activity?.let { act ->
                EventsTypeAdapter(act, types) { type ->
                    onEventTypeSelected(type)
                }
            }
            // Attaches the type adapter and marks the full-list type as selected.
            recyclerView?.adapter = eventsTypeAdapter
            eventsTypeAdapter?.setSelectedType(currentType)
        } else {
            // On later calls the existing adapter is only reselected.
            eventsTypeAdapter?.setSelectedType(selectedType)
        }
    }

    /**
     * Switches mode for a tapped type: the sports entry enters sports mode, any other type leaves
     * it and loads events for that type.
     */
    private fun onEventTypeSelected(type: String) {
        if (type == getString(R.string.C2)) {
            // Cleared so the sports LiveData result rebuilds the sports list rather than clearing
            // alerts.
            isEventDeleted = false
            // The refetch flag is MainActivity's isFirstLoad value, as returned by isSportsMode.
            refreshList(false, isSportsMode())
        } else {
            // Any non-sports tap resolves to an index, with unknown strings treated as the full
            // list.
            currentTypeIndex = getTypeIndex(type)
            // Restores the event list views only when coming back from sports mode.
            if (!isRegular) {
                isRegular = true
                Log.d(TAG, "fetchListAccordingToType A13 : >> seteventtypeadapter")
                updateEmptyViews()
                binding?.eventsListPlaceholder2?.visibility = View.GONE
            }
            // Index 1 reloads or re-renders the full list; other indexes run a query by type over
            // the current window.
            loadEventsByType(currentTypeIndex)
        }
        // Stored after the load is started so onResume and onResumeRefresh repeat the same kind of
        // load.
        currentType = type
        eventsTypeAdapter?.setSelectedType(type)
    }

    /**
     * Updates the count of selected items in the action mode.
     *
     * @param size the number of selected items
     */
    override fun updateSelectedCount(size: Int) {
        // Selection is "all" only when size matches the adapter's selectable count; with no
        // adapter it counts as not all.
        val isAll =
            eventListAdapter?.let { adapter -> size == adapter.getSelectableItemsCount() } ?: false
        (activity as MainActivity).updateSelectionTitle(size, !isAll)
    }

    /**
     * Clears the current event selection if an adapter is available.
     */
    fun clearSelection() {
        // Does nothing when no list adapter exists yet.
        eventListAdapter?.deselectAll()
    }

    fun setSelectionMode(isShow: Boolean) {

    }

    /**
     * Updates the visibility of the hint view based on whether the user needs to be prompted.
     */
    fun updateHintVisibility() {
        // The hint shows only when a config is available and it has not been dismissed; otherwise
        // it is hidden.
        val config = context?.let { ctx -> ctx.config }
        if (config != null && !config.hintDismissed) {
            binding?.eventsListPlaceholder?.visibility = View.VISIBLE
        } else {
            binding?.eventsListPlaceholder?.visibility = View.GONE
        }
    }

    /**
     * Updates the week calendar based on the provided day.
     *
     * @param day the DateTime instance used to update the week calendar
     */
    fun updateWeekCalendar(day: DateTime) {
        // Does nothing when detached.
        context ?: return
        // Normalises the day to its day code and then to the start timestamp of that day before
        // starting the weekly calendar from it.
        val weekCode =
            Formatter.getDayCodeFromDateTime(day)!!
        val dayStartTS = Formatter.getStartOfDay(weekCode)
        // This fragment is passed as the WeeklyCalendar the helper works with.
        WeeklyCalendarImpl(this@EventListFragment, requireContext()).updateWeeklyCalendar(dayStartTS)
    }

    /**
     * Refreshes the event list by switching between regular event mode and sports mode.
     *
     * @param isRegular Determines whether to refresh regular events.
     * @param isSportAddedOrRemoved Indicates whether the sports data has to be loaded again.
     */
    fun refreshList(isRegular: Boolean, isSportAddedOrRemoved: Boolean) {
        // Stored first so header clicks and onResume follow the new mode.
        this.isRegular = isRegular
        // Regular mode: the list views return, the sports list hides and the week strip gets the
        // event day codes; dayCodes must already be filled by onEventDatesReceived.
        if (isRegular) {
            updateEmptyViews()
            binding?.eventsListPlaceholder2?.visibility = View.GONE
            weekDaysAdapter?.setEventsList(dayCodes!!)
        } else {
            // Sports mode: shows the sports list or a progress bar depending on cached matches,
            // and always hides the event list.
            updateListVisibility()
            binding?.eventsList?.visibility = View.GONE
            Log.d(TAG, "fetchListAccordingToType A13 : >> updatelist${isSportAddedOrRemoved}")

            // Refetches when nothing is cached or a refetch is forced; removing earlier observers
            // first keeps only one observer on the LiveData.
            if (matchesList.isNullOrEmpty() || isSportAddedOrRemoved) {
                sportsRepository?.sportsLive?.removeObservers(viewLifecycleOwner)
                // viewLifecycleOwner requires an existing view, so this branch must run between
                // onCreateView and onDestroyView.
                sportsRepository?.sportsLive?.observe(viewLifecycleOwner) { sports ->
                    onSportsDataReceived(sports)
                }
            } else {
                // Reuse existing sports data
                matchDayCodes?.let { weekDaysAdapter?.setEventsList(it) }
            }
        }
    }


    // The selection bar's action: the selected events are deleted, then the list reloads
    fun onSelectionAction() {
        // Returns without deleting when there is no adapter; after deleting, refreshItems reloads
        // the list and clears sports alerts for the same ids.
        requireContext().eventsHelper.deleteEvents(eventListAdapter?.getSelectedEventIds() ?: return, true)
        refreshItems()
    }

    /**
     * Does nothing without an adapter.
     */
    fun selectAllItems(selectAll: Boolean) {
        // Selects or clears every selectable row in one call.
        if (eventListAdapter != null) {
            eventListAdapter!!.setAllSelected(selectAll)
        }
    }

    /**
     * Stores the matches of the given sports item in the repository.
     */
    fun onSportsItemSelectedAt(sportsModel: SportsModel) {
        // Runs on a background thread from onItemRemoved, since it reads and writes the
        // repository.
        var models: List<SportsModel?>? = null
        if (sportsRepository != null) {
            // The first stored record with the item's id gets the item's matches and is written
            // back.
            models = sportsRepository!!.getSportsById(sportsModel.id.toInt())
        }
        // Only the first record returned for that id is updated.
        if (models!!.size > 0) {
            val item = models[0]
            if (item != null) {
                item.matches = sportsModel.matches
            }
            sportsRepository?.updateSports(item)
        }
    }

    /**
     * With no events, the placeholder text shows and the list, the type strip and the
     * scroll-to-today control are hidden; with events it is the reverse.
     */
    fun updateEmptyViews() {
        binding?.tvEventsListPlaceholder?.let { it.beVisibleIf(events.isEmpty()) }
        Log.d(TAG, "fetchListAccordingToType A13 : >>")
        binding?.eventsList?.let { it.beGoneIf(events.isEmpty()) }
        binding?.rvGallery?.let { it.beGoneIf(events.isEmpty()) }
        binding?.scrollview1?.let { it.beGoneIf(events.isEmpty()) }
        if (activity != null) {
            // Colour and text are applied only while attached, because requireActivity would throw
            // otherwise.
            binding?.tvEventsListPlaceholder?.setTextColor(requireActivity().getProperTextColor())
            if (events.isEmpty()) {
                // The placeholder text is m0 when no event types are set to display and m1
                // otherwise.
                if (requireActivity().config.displayEventTypes.isEmpty()) {
                    binding?.tvEventsListPlaceholder?.setText(R.string.m0)
                } else {
                    binding?.tvEventsListPlaceholder?.setText(R.string.m1)
                }
            }
        }
    }

    /**
     * Today's day code; onHeaderClick uses it as the date for a new event.
     */
    override fun getDateFormat() = Formatter.getTodayCode()

    /**
     * Finishes the current action mode if the adapter exists.
     */
    fun finishActionMode() {
        // Does nothing without an adapter.
        eventListAdapter?.let { adapter ->
            adapter.finishActMode()
        }

    }

    /**
     * Loads events based on the specified event type.
     *
     * @param eventType the type of events to load, 1 for the complete list
     */
    fun loadEventsByType(eventType: Int) {
        // Index 1 is the full list: it reloads from the database when MainActivity reports a first
        // load, and otherwise re-renders the cached events with status 0 in the existing adapter.
        if (eventType == 1) {
            binding?.eventsListProgressBar?.visibility = View.GONE
            if ((activity as MainActivity).isFirstLoad()) {
                loadEvents()
            } else {
                renderEvents(events, 0)
            }
            // The scroll-to-today control is shown for the full list and hidden for filtered
            // lists.
            binding?.scrollview1?.visibility = View.VISIBLE
        } else {
            binding?.scrollview1?.visibility = View.GONE
            // Filtered lists query the same window the full list uses, so they include anything
            // already paged in.
            requireContext().eventsHelper.getEventsByType(
                rangeStart,
                rangeEnd,
                eventType
            ) { list ->
                onEventsByTypeLoaded(list)
            }
        }
    }

    /**
     * Always 3.
     */
    override fun getViewType() = viewType

    /**
     * Rebuilds the rows from events to find the first day section that is not in the past; this
     * relies on the same ordering the adapter's list uses.
     */
    override fun scrollToToday() {
        val pos = requireContext()
            .getListItems(events)
            .indexOfFirst { it is ListSectionDay && !it.isPastSection }

        // Nothing happens when every section is in the past or the list is empty.
        if (pos != -1) {
            (binding?.eventsList?.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(pos, 0)

            // After the next layout pass the scroll flag is cleared and the control hidden, so the
            // jump itself does not leave the list marked as scrolled.
            binding?.eventsList?.let {
                it.onGlobalLayout {
                    resetScrollState()
                }
            }
        }
    }

    /**
     * Reloads whatever the current type shows: the full list, a filtered list, or nothing in
     * sports mode.
     */
    override fun onResumeRefresh() {
        Log.d(TAG, "onResume A13 : >>11 refresh $isRegular $currentType $currentTypeIndex")
        Log.d("MainActivity", "onRequestPermissionsResult A13 : <<88>>>")
        // The hint is re-evaluated only after a permission request was started from this screen.
        if (shouldRefreshOnResume) {
            updateHintVisibility()
        }
        if (currentType == getString(R.string.A0)) {
            loadEvents()
        } else if (currentType != getString(R.string.C2)) {
            loadEventsByType(currentTypeIndex)
        }
    }

    /**
     * True from the first user scroll until resetScrollState.
     */
    override fun isScrolling() = scrollFlag

    override fun onListCleared() {

    }

    /**
     * Always null.
     */
    override val emptyResult: Void?
        get() = null

    /**
     * Forwards to the list adapter; does nothing without one.
     */
    fun toggleLongClickMode(isLongClick: Boolean) {
        eventListAdapter?.setLongClickMode(isLongClick)
    }

    /**
     * Reports MainActivity's isFirstLoad; onEventTypeSelected passes it as the sports refetch
     * flag. Throws if the host is not MainActivity.
     */
    fun isSportsMode(): Boolean {
        return (activity as MainActivity).isFirstLoad()
    }

    /**
     * Replaces dayCodes with one code per event start; for example two events on the same day give
     * two equal entries. The strip update is posted to the UI thread.
     */
    override fun onEventDatesReceived(eventsList: ArrayList<Event>) {
        dayCodes = ArrayList<String?>()

        for (item in eventsList) {
            val daycode = Formatter.getDayCodeFromDateTime(Formatter.getDateTimeFromTS(item.startTS))
            dayCodes?.add(daycode)
        }

        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                refreshWeekDays()
            }
        })
    }

    /**
     * Lets the host request a sports refetch on the next onResume.
     */
    fun setPendingRefresh(value: Boolean) {
        this.pendingRefresh = value
    }

    /**
     * Fails if the fragment was created without arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        weekStart = requireArguments().getLong("week_start_timestamp")
        // The repository is created here so it exists before any view callback reads it.
        sportsRepository = SportsRepository(context)
    }

    /**
     * Inflates the view and wires its listeners; setupWeekDays and setupEventTypes must run after
     * recyclerView is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEventListBinding.inflate(inflater, container, false)
        // The type strip lives in rvGallery.
        recyclerView = binding?.rvGallery
        binding?.root?.background = ColorDrawable(requireContext().getProperBackgroundColor())
        // The root id is the current time modulo 100000, so it stays in 0..99999; for example
        // 1234567 ms gives 34567.
        binding?.root?.id = (System.currentTimeMillis() % 100000).toInt()

        // The underlined header text adds a new event in regular mode or opens the sports
        // selection in sports mode.
        binding?.dayEvents!!.apply {
            setTextColor(context.getProperPrimaryColor())
            underlineText()
            setOnClickListener { onHeaderClick(this, it) }
        }

        // scrollview1 works as the scroll-to-today control.
        binding?.scrollview1?.setOnClickListener { onScrollToTodayClick(it) }
        // Tapping dayInitials dismisses the hint.
        binding?.dayInitials?.setOnClickListener { onDismissHintClick(it) }
        binding?.eventsListPlaceholderBtn?.setOnClickListener { onRequestPermissionsClick(it) }

        // Captured so onResume can detect a change made while the screen was away.
        cachedFlag = requireContext().config.dimPastEvents

        // The week strip comes first so the type strip and hint build on a bound layout.
        setupWeekDays()
        setupEventTypes()
        updateHintVisibility()
        return binding?.root
    }

    /**
     * Captures the setting as the screen leaves so onResume can compare.
     */
    override fun onPause() {
        super.onPause()
        cachedFlag = requireContext().config.dimPastEvents
    }

    /**
     * Handles a pending sports refetch first, then reloads the list for the current type and
     * applies any dimming change.
     */
    override fun onResume() {
        super.onResume()
        // The flag is consumed so the refetch happens once per return from the sports selection.
        if (pendingRefresh) {
            pendingRefresh = false
            isEventDeleted = false
            refreshList(false, true)

        }
        Log.d(TAG, "onResume A13 : >>00${isRegular}${currentType}")
        // The full list reloads only in regular mode; other non-sports types reload by index.
        if (isRegular && currentType == getString(R.string.A0)) {
            loadEvents()
        } else if (currentType != getString(R.string.C2)) {
            loadEventsByType(currentTypeIndex)
        }

        val currentFlag = requireContext().config.dimPastEvents
        // The adapter is told only when the setting actually changed.
        if (cachedFlag != currentFlag) {
            cachedFlag = currentFlag
            val adapter = binding?.eventsList?.adapter as? EventListAdapter
            adapter?.updateDimPastEvents(cachedFlag)
        }
    }

    /**
     * Mirrors long-click mode into MainActivity's selection state and calls setSelectionMode with
     * the opposite value.
     */
    override fun onLongClickChanged(isLongClickOn: Boolean) {
        (activity as MainActivity).updateSelectionCount2(isLongClickOn)
        setSelectionMode(!isLongClickOn)
    }

    /**
     * Reloads after a bulk delete: sports records are read off the main thread, then alerts for
     * the selected ids are cleared, events reload and selection mode ends.
     */
    override fun refreshItems() {
        Log.d(TAG, "onResume A13 : >>22 refrewsh item$isRegular$currentType")
        binding?.eventsListRefreshCalendar?.visibility = View.VISIBLE
        // The repository read runs on the Default dispatcher so it stays off the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            val sports = sportsRepository?.sports
            withContext(Dispatchers.Main) {
                binding?.eventsListRefreshCalendar?.visibility = View.GONE
                // Forces the delete branch so matches whose ids were selected lose their alerts.
                isEventDeleted = true
                // Selected ids are read here, before selection mode is turned off below.
                handleSportsUpdate(isEventDeleted, sports, eventListAdapter?.getSelectedEventIds()!!)
                loadEvents()
                // Selection mode is exited only if MainActivity still reports it as on.
                if ((activity as MainActivity).isSelectionModeOn()) {
                    (activity as MainActivity).setSelectionMode(false)
                    (activity as MainActivity).updateSelectionCount2(false)
                    eventListAdapter?.setLongClickMode(false)
                }
            }
        }
    }

    /**
     * Shows the sports list or the empty layout depending on whether there are matches.
     */
    fun updateListVisibility() {
        // eventsListPlaceholder2 is the sports list; with cached matches it shows, otherwise the
        // progress bar stands in while data loads.
        binding?.scrollview1?.visibility = View.GONE
        if (!(matchesList.isNullOrEmpty())) {
            binding?.eventsListPlaceholder2?.visibility = View.VISIBLE
            binding?.eventsListProgressBar?.visibility = View.GONE
        } else {
            binding?.eventsListPlaceholder2?.visibility = View.GONE
            binding?.eventsListProgressBar?.visibility = View.VISIBLE
        }
    }

    /**
     * In regular mode a new event for today is opened, followed by a full-screen ad; in sports
     * mode the sports selection opens and a refetch is queued for onResume.
     */
    private fun onHeaderClick(view: TextView, clickedView: View) {
        activity?.hideKeyboard()
        if (isRegular) {
            view.context.launchNewEventActivity(getDateFormat())
            (activity as MainActivity).showFullAd(EngineAnalyticsConstant.eventListAdSource, "DEFAULT")
        } else {
            // Set before opening so onResume refetches sports data when the user returns.
            pendingRefresh = true
            (activity as BaseActivity).openSportsSelection(true)
        }
    }

    /**
     * The view argument is unused; this only jumps to today.
     */
    private fun onScrollToTodayClick(view: View) {
        scrollToToday()
    }

    /**
     * Persists the dismissal in config, then hides the hint.
     */
    private fun onDismissHintClick(view: View) {
        context?.let { ctx -> ctx.config?.hintDismissed = true }
        updateHintVisibility()
    }

    /**
     * Marks the request so onResumeRefresh updates the hint once the user comes back.
     */
    private fun onRequestPermissionsClick(view: View) {

        shouldRefreshOnResume = true
        (activity as MainActivity).requestPermissions(permissions)

    }

    /**
     * Loads events list and updates the event dates carousel when complete.
     */
    private fun loadEvents() {
        // Returns when detached; the context is captured once for the whole load.
        val ctx = context ?: return
        // The window is computed only on the first load: from now minus pastEventsMinutes to six
        // months ahead, both in seconds.
        if (!rangeLoaded) {
            rangeStart = DateTime()
                .minusMinutes(requireContext().config.pastEventsMinutes)
                .seconds()
            rangeEnd = DateTime()
                .plusMonths(6)
                .seconds()
        }

        // Skips the query when the fragment is not added.
        if (isAdded) {
            ctx.eventsHelper.getEvents(
                rangeStart,
                rangeEnd
            ) { list ->
                onInitialEventsLoaded(ctx, list)
            }
        }
    }

    /**
     * At least 30 events render at once; fewer trigger one more query with the end extended.
     */
    private fun onInitialEventsLoaded(ctx: Context, list: ArrayList<Event>) {
        if (list.size >= 30) {
            renderEvents(list, 0)
        } else {
            if (!rangeLoaded) {
                // On the first load only, the end moves forward by 7,776,000 seconds (three times
                // ONE_MONTH, 90 days).
                rangeEnd += ONE_MONTH * 3
            }
            ctx.eventsHelper.getEvents(
                rangeStart,
                rangeEnd
            ) { extendedList ->
                onExtendedEventsLoaded(extendedList)
            }
        }
        // Set right after the follow-up query is started, so forceRecreation in
        // onExtendedEventsLoaded is true only if that callback runs before this line.
        rangeLoaded = true
    }

    /**
     * The widened result replaces events and is rendered as an initial load.
     */
    private fun onExtendedEventsLoaded(extendedList: ArrayList<Event>) {
        events = extendedList
        renderEvents(extendedList, 0, forceRecreation = !rangeLoaded)
    }

    /**
     * Only RESULT_OK results are handled; the delete flag and event id come from extras, the id
     * defaulting to -1.
     */
    private fun onEventResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            isEventDeleted =
                result.data?.getBooleanExtra("IS_EVENT_DELETE", false)!!
            val eventId = result.data!!.getLongExtra("IS_EVENTDELETED_EVENT_ID_DELETE", -1)
            // A deleted event clears any sports alert with the same id; sports records are read on
            // the Default dispatcher and handled on Main.
            if (isEventDeleted) {
                Log.d(TAG, " A13 :<>>>> 00>>")
                binding?.eventsListRefreshCalendar?.visibility = View.VISIBLE
                CoroutineScope(Dispatchers.Default).launch {
                    var sports: List<SportsModel?>? = null
                    if (sportsRepository != null) {
                        sports = sportsRepository!!.sports
                    }
                    // Wrapped in a list because handleSportsUpdate matches against a list of ids.
                    val eventIdList = arrayListOf(eventId)
                    withContext(Dispatchers.Main) {
                        handleSportsUpdate(
                            isEventDeleted,
                            sports,
                            eventIdList
                        )
                    }
                }
            }
        }
    }

    /**
     * Extends the window forward by three months and loads only the new slice; for example an end
     * of 1,000,000 becomes 8,776,000 and the query covers 1,000,001..8,776,000.
     */
    private fun loadForwardEvents() {
        val oldRangeEnd = rangeEnd
        rangeEnd = oldRangeEnd + ONE_MONTH * 3

        // Starts one second after the old end so the event at the old boundary is not fetched
        // twice. The scroll loaders are only reached for the full list (type index 1).
        requireContext().eventsHelper.getEvents(oldRangeEnd + 1, rangeEnd) { list ->
            onForwardEventsLoaded(list)
        }
    }

    /**
     * An event counts as already loaded only when both id and startTS match, so separate
     * occurrences sharing an id are kept.
     */
    private fun onForwardEventsLoaded(list: ArrayList<Event>) {
        list.forEach { event ->
            val existingEvent = events.firstOrNull { it.id == event.id && it.startTS == event.startTS }
            if (existingEvent == null) {
                // New events are inserted at the front of events.
                events.add(0, event)
            }
        }

        // Status 2 nudges the list forward by one row after the update.
        renderEvents(events, 2)
    }

    /**
     * Records the last visible row before the window moves, then loads the three months before
     * rangeStart.
     */
    private fun loadBackwardEvents() {
        val layoutManager =
            binding?.eventsList?.layoutManager as MyLinearLayoutManager
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // The row is taken from the adapter's current items; it is later found by equality in the
        // rebuilt list.
        lastItem = (binding?.eventsList?.adapter as EventListAdapter)
            .listItems[lastVisiblePosition]

        // For example a start of 10,000,000 becomes 2,224,000 and the query covers
        // 2,224,000..9,999,999, ending just before the old start.
        val oldRangeStart = rangeStart
        rangeStart = oldRangeStart - ONE_MONTH * 3

        requireContext().eventsHelper.getEvents(
            rangeStart,
            oldRangeStart - 1
        ) { list ->
            onBackwardEventsLoaded(list)
        }
    }

    /**
     * Same duplicate rule as forward loading; status 1 restores the scroll position from lastItem.
     */
    private fun onBackwardEventsLoaded(list: ArrayList<Event>) {
        list.forEach { event ->
            val existingEvent = events.firstOrNull { it.id == event.id && it.startTS == event.startTS }
            if (existingEvent == null) {
                events.add(0, event)
            }
        }

        renderEvents(events, 1)
    }

    /**
     * A filtered result is shown in the existing adapter without changing events, so empty-state
     * checks still reflect the full list.
     */
    private fun onEventsByTypeLoaded(list: ArrayList<Event>) {
        Log.d(TAG, "fetchListAccordingToType A13 : >>$list")
        // An empty result shows the progress bar in place of the list.
        if (list.isEmpty()) {
            activity?.runOnUiThread { showEmptyState() }
        } else {
            activity?.runOnUiThread { hideEmptyState() }
            // The rows are built on the calling thread; dispatchAdapterUpdate posts the adapter
            // work to the UI thread, and nothing renders if no adapter exists yet.
            binding?.eventsList?.let {
                val adapter = it.adapter as? RecyclerView.Adapter<*>
                val listItems = buildListItems(list)
                adapter?.dispatchAdapterUpdate(0, listItems)
            }
        }
    }

    /**
     * The empty state for a filtered type is the progress bar with the list hidden.
     */
    private fun showEmptyState() {
        binding?.eventsListProgressBar?.visibility = View.VISIBLE
        binding?.eventsList?.visibility = View.GONE
    }

    /**
     * Restores the list for a non-empty filtered result.
     */
    private fun hideEmptyState() {
        binding?.eventsListProgressBar?.visibility = View.GONE
        binding?.eventsList?.visibility = View.VISIBLE
    }

    // Sports related methods
    private fun updateSelectedSports(
        eventSports: List<SportsModel?>,
        eventIdList: ArrayList<Long>
    ) {
        // Runs on a background thread; each match whose id is in eventIdList loses its alert, its
        // record is written back and MainActivity removes the reminder.
        for (sportsModel in eventSports) {
            if (sportsModel != null && sportsModel.matches != null && !sportsModel.matches!!.isEmpty()) {
                for (matchData in sportsModel.matches!!) {
                    val matchId = matchData.matchId?.toLong()
                    if (eventIdList.contains(matchId)) {
                        matchData.isAddAlert = false
                        // The whole sports record is written once per matching match.
                        sportsRepository?.updateSports(sportsModel)
                        if (matchId != null) {
                            (activity as MainActivity).removeSportsReminder(matchId)
                        }
                    }
                }
            }
        }
        // The refresh indicator is hidden on the UI thread after all records are processed.
        activity?.runOnUiThread { hideLoadingIndicator() }
    }

    private fun hideLoadingIndicator() {
        binding?.eventsListRefreshCalendar?.visibility = View.GONE
    }

    /**
     * Each LiveData emission is handled with an empty id list; isEventDeleted decides whether
     * alerts are cleared or the list is rebuilt.
     */
    private fun onSportsDataReceived(sports: List<SportsModel?>?) {
        handleSportsUpdate(isEventDeleted, sports, ArrayList())
    }

    /**
     * Pushes the event day codes to the week strip; dayCodes must already be filled.
     */
    fun refreshWeekDays() {
        weekDaysAdapter?.setEventsList(dayCodes!!)
    }

    /**
     * Runs on the UI thread after processSportsList; attaches the fresh adapter and marks match
     * days in the week strip.
     */
    private fun showSportsList() {
        binding?.eventsListRefreshCalendar?.visibility = View.GONE
        updateListVisibility()
        binding?.eventsListPlaceholder2?.adapter = reminderSportsAdapter
        reminderSportsAdapter?.setMatches(matchesList)
        if (matchDayCodes != null) {
            weekDaysAdapter?.setEventsList(matchDayCodes!!)
        }
    }

    /**
     * Runs on a background thread; gathers alerted matches into parallel lists, sorts them by
     * match time and builds a new adapter.
     */
    fun processSportsList(sports: List<SportsModel?>) {
        sportsModels = java.util.ArrayList()
        matchesList = java.util.ArrayList()
        matchDayCodes = java.util.ArrayList()

        // A record with several alerted matches is added once per match, so sportsModels and
        // matchesList stay the same length.
        for (sportsModel in sports) {
            if (sportsModel != null && !sportsModel.matches.isNullOrEmpty()) {
                for (matchData in sportsModel.matches!!) {
                    if (matchData.isAddAlert) {
                        println("EventListFragment.fetchSportsList " + sportsModel.id)
                        sportsModels?.add(sportsModel)
                        // Match time is divided by 1000 to seconds before conversion; a match
                        // without a time contributes the text null.
                        matchDayCodes?.add(
                            (matchData.matchTime?.div(1000))?.let {
                                Formatter.getDateTimeFromTS(
                                    it
                                )
                            }?.let {
                                Formatter.getDayCodeFromDateTime(
                                    it
                                )
                            }.toString())
                        matchesList?.add(matchData)
                    }
                }
            }
        }

        // Sort matches by date, keeping each sport entry paired with its match
        val order = matchesList!!.indices.sortedWith { i: Int, j: Int ->
            compareMatchDates(
                matchesList!![i],
                matchesList!![j]
            )
        }
        // Both lists are rebuilt from the same sorted index order so pairs stay aligned; for
        // example times [30, 10, 20] give order [1, 2, 0].
        sportsModels = ArrayList(order.map { sportsModels!![it] })
        matchesList = ArrayList(order.map { matchesList!![it] })

        // Initialize adapter
        reminderSportsAdapter = ReminderSportsAdapter(
            requireActivity(),
            object : RecyclerViewClickListener {
                // Removes the paired sports record at the same position and writes its matches
                // back on a background thread.
                override fun onItemRemoved(position: Int) {
                    // The entry leaves sportsModels as its match left the adapter, so both stay paired by position.
                    val sportsModel = sportsModels?.removeAt(position) ?: return
                    // Repository work is kept off the UI thread.
                    ensureBackgroundThread {
                        onSportsItemSelectedAt(sportsModel)
                    }
                }

                // Item clicks are ignored.
                override fun onItemClick(view: View, position: Int) {}

                // Long clicks are not consumed.
                override fun onItemLongClick(view: View, position: Int): Boolean {
                    return false
                }
            }) { matchData -> handleMatchData(matchData) }

        // Update UI
        activity?.runOnUiThread { showSportsList() }
    }

    private fun handleMatchData(matchData: ArrayList<MatchData>) {}

    /**
     * Delete path: clears alerts for the given ids on a background thread. Other path: shows the
     * refresh indicator and rebuilds the sports list on a background thread. An empty list does
     * nothing.
     */
    fun handleSportsUpdate(
        isEventDeleted: Boolean,
        eventSports: List<SportsModel?>?,
        eventIdList: ArrayList<Long>
    ) {
        if (isEventDeleted) {
            if (eventSports!!.size > 0) {
                val finalEventIdList = eventIdList

                // The delete path leaves the sports list as shown; only the stored records and
                // reminders change.
                ensureBackgroundThread { this.updateSelectedSports(eventSports, finalEventIdList) }
            }
        } else {
            // Update Sports UI
            if (eventSports!!.size > 0) {
                // The indicator is hidden again by showSportsList once the rebuild finishes.
                binding?.eventsListRefreshCalendar?.visibility = View.VISIBLE
                ensureBackgroundThread { onSportsListReceived(eventSports) }
            }
        }
    }

    /**
     * Entry point for the background rebuild.
     */
    private fun onSportsListReceived(sports: List<SportsModel?>) {
        processSportsList(sports)
    }

    /**
     * Tag for log lines and the window step size.
     */
    companion object {
        private const val TAG = "EventListFragment"
        /**
         * 30 days in seconds (2,592,000), matching the second-based rangeStart and rangeEnd.
         */
        private const val ONE_MONTH = 60 * 60 * 24 * 30L
    }
}
