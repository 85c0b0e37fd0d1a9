/*
 * Shows a sport's matches grouped by league, split into today, tomorrow and upcoming tabs, using
 * the SportsModel rows from SportsRepository's LiveData. onViewCreated reads the first sportsLive
 * emission and takes one of three paths: it refetches matches (observeLeagues, then
 * SportsUtils.fetchMatches, then onMatchesLoaded, which stores and redraws), it shows the stored
 * data directly, or it navigates home. showTitles fills the horizontal sports strip and hands the
 * selected title to buildMatchItems, whose result showMatches puts in the vertical list. The
 * current tab lives in the shared Constants.value, which the tab listeners write and showTitles
 * and buildMatchItems read. After each title render, initAdHandler may launch a page, and a
 * RESULT_OK from that page finishes the activity.
 */
package com.tools.sports.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.sports.R
import com.tools.sports.activity.SportsMainActivity
import com.tools.sports.adapter.AddMatchesAdapter
import com.tools.sports.adapter.AddTitleAdapter
import com.tools.sports.base.BaseFragment
import com.tools.sports.databinding.FragmentMatchesBinding
import com.tools.sports.helper.response.LeaguesData
import com.tools.sports.helper.response.MatchData
import com.tools.sports.listener.SportsResponseListener
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.sports.utils.Constants
import com.tools.sports.utils.MatchDataItem
import com.tools.sports.utils.SportsPrefs
import com.tools.sports.utils.SportsUtils
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.utils.Prefs
import engine.app.adshandler.AHandler

/**
 * The fragment itself is the click listener for the title adapter and the listener passed to
 * SportsUtils.fetchMatches, so replies and title taps both land in its overrides.
 */
class MatchesFragment : BaseFragment(R.layout.fragment_matches), RecyclerViewClickListener,
    SportsResponseListener {
    /**
     * Bound in onViewCreated; every view access goes through ?. so calls made before binding do
     * nothing.
     */
    var binding: FragmentMatchesBinding? = null
    var repository: SportsRepository? = null
    var titleAdapter: AddTitleAdapter? = null
    var matchesAdapter: AddMatchesAdapter? = null
    /**
     * In-memory copy of the sports from the first sportsLive emission; onMatchesLoaded patches its
     * matches because the sports observer is gone by then.
     */
    var models: ArrayList<SportsModel>? = null
    /**
     * Keeps the first context ever attached; it is cast to SportsMainActivity in several places,
     * so hosting this fragment elsewhere throws ClassCastException.
     */
    var mContext: Context? = null
    var prefs: SportsPrefs? = null
    /**
     * Rebuilt on every buildMatchItems call and used only for the "selected leagues" count label.
     */
    var selectedLeagues: ArrayList<LeaguesData>? = null

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; it is launched from launchMatchesPage.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.finish()
            }
        }

    /**
     * A later attach keeps the old context, so mContext always refers to the first host.
     */
    override fun onAttach(context: Context) {
        if (this.mContext == null) {
            this.mContext = context
        }
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentMatchesBinding.bind(view)
        models = ArrayList()
        prefs = SportsPrefs(mContext)

        // Setup RecyclerViews
        setupRecyclerViews()

        // Initialize Repository and Load Data
        repository = SportsRepository(mContext)

        // Handles only the first emission: the observer removes itself first, so later
        // repository changes don't re-run this branching.
        repository?.sportsLive?.let { liveData ->
            liveData.observe(viewLifecycleOwner) { list ->
                // Without this, every later emission would re-run the branches below and show the
                // dialog again.
                liveData.removeObservers(viewLifecycleOwner)
                models?.clear()
                Log.d("MatchesFragment", "onViewCreated: list " + list?.size)
                // Refetch path: taken only when a request time was stored earlier and
                // isTimeExpired reports it past the threshold. A stored time of 0 skips straight
                // to the later branches.
                if (prefs?.requestTime != 0L && isTimeExpired(
                        prefs?.requestTime!!, prefs?.thresholdTime!!
                    )
                ) {

                    Log.d("MatchesFragment", "onViewCreated: " + prefs?.requestTime)
                    // Unchecked cast; the emitted list is assumed to be an ArrayList of
                    // SportsModel.
                    models?.addAll(list as ArrayList<SportsModel>)
                    if (context != null) {
                        // Starts the match fetch; the reply arrives later in onMatchesLoaded or
                        // onError, which dismiss the dialog shown below.
                        observeLeagues()
                    }
                    // Restarts the timer that the expiry check above reads on the next visit.
                    prefs?.requestTime = System.currentTimeMillis()
                    showDialog(activity)
                } else if (list?.size!! > 0 && prefs?.isRequestFirstTime == true) {
                    // Stored path: the dialog opened here is closed at once by showTitles, which
                    // calls dismissDialog.
                    showDialog(activity)
                    models?.addAll(list as ArrayList<SportsModel>)
                    if (models != null) {
                        showTitles(models!!)
                        setupClickListeners()
                    }
                } else {
                    (mContext as SportsMainActivity).navigateToHome()
                }
            }
        }

        // Setup Manage Sport Button
        binding?.btnManageSport?.setOnClickListener { v ->
            getSelectedModel()?.let {
                // The id and model both come from the title strip's current selection; no title
                // selected means the button does nothing.
                val sportsId: Int = it.sportsId
                (mContext as SportsMainActivity).openManageSport(sportsId, getSelectedModel())
            }
        }

        // The superclass call runs after all setup here, so BaseFragment sees an initialised
        // binding and repository.
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Gathers the ids of checked leagues across all sports and requests their matches from now
     * until SportsUtils.getDateAfterThreeMonths(). The reply arrives in onMatchesLoaded because this
     * fragment is passed as the listener. No fetch is made when no league is checked.
     */
    private fun observeLeagues() {
        // Declared outside the observer, so ids would accumulate across emissions; the observer
        // removes itself after its first run, so only one emission fills it.
        var leagueIds = ArrayList<Int>()
        repository?.sportsLive?.let { liveData ->
            liveData.observe(viewLifecycleOwner) { sports ->
                if (sports.size > 0) {
                    for (i in sports.indices) {
                        val leagues = sports[i]?.leagues
                        // A sport whose leagues list is null throws here; an empty list just
                        // contributes nothing.
                        if (leagues!!.size > 0) {
                            for (j in leagues.indices) {
                                if (leagues[j].isChecked) {
                                    leagueIds.add(leagues[j].id)
                                }
                            }
                        }
                    }
                    if (leagueIds.size > 0) {
                        getContext()?.let {
                            SportsUtils.fetchMatches(
                                it,
                                leagueIds,
                                System.currentTimeMillis(),
                                SportsUtils.getDateAfterThreeMonths(),
                                this
                            )
                        }
                    }
                }

                // With no checked league no fetch was made and no reply will come, so the dialog
                // is closed here and the stored models are shown instead.
                if (leagueIds.isEmpty()) {
                    dismissDialog()
                    if (!models.isNullOrEmpty()) {
                        showTitles(models!!)
                        setupClickListeners()
                    }
                }
                liveData.removeObservers(getViewLifecycleOwner())
            }
        }
    }

    private fun launchMatchesPage() {
        // The intent comes from the ad handler; its result returns to resultLauncher.
        val theIntent: Intent = AHandler.getInstance()
            .getPageIntent(activity, "false", "Matches_Page")
        resultLauncher.launch(theIntent)
    }

    private fun setupRecyclerViews() {
        val layoutManagerHorizontal =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val layoutManagerVertical =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // Titles scroll horizontally as a tab strip, while matches form a vertical list below.
        binding?.rvTitles?.layoutManager = layoutManagerHorizontal
        binding?.rvMatches?.layoutManager = layoutManagerVertical
    }

    fun showMatches(data: MutableList<MatchDataItem>) {
        // An empty list hides the RecyclerView and shows the no-data layout; the existing adapter
        // keeps its old rows.
        if (data.size > 0) {
            binding?.rvMatches?.visibility = View.VISIBLE
            binding?.layoutNoData?.visibility = View.GONE
            // The adapter is built once and afterwards only fed new data through setMatches, so
            // its listener keeps pointing at this fragment's titleAdapter.
            if (matchesAdapter == null) {
                matchesAdapter = mContext?.let {
                    AddMatchesAdapter(
                        it,
                        data,
                        object : RecyclerViewClickListener {
                            // A tap or removal in the match list saves the currently selected
                            // sport model through the repository, not the tapped match.
                            override fun onItemClick(v: View, position: Int) {
                                val model = titleAdapter?.selectedItem
                                repository?.updateSports(model)
                            }

                            override fun onItemLongClick(v: View, position: Int): Boolean {
                                return false
                            }

                            override fun onItemRemoved(position: Int) {
                                val model = titleAdapter?.selectedItem
                                repository?.updateSports(model)
                            }
                        }
                    )
                }
            } else {
                matchesAdapter?.setMatches(data)
            }
            // Reattached on each call so a list that was hidden still shows the current adapter.
            binding?.rvMatches?.adapter = matchesAdapter
        } else {
            binding?.rvMatches?.visibility = View.GONE
            binding?.layoutNoData?.visibility = View.VISIBLE
        }
    }

    fun showTitles(data: ArrayList<SportsModel>) {
        Log.d("MatchesFragment", "setAdapterTitle: ")
        // Closes whichever loading dialog onViewCreated or observeLeagues opened.
        dismissDialog()

        if (titleAdapter == null) {
            titleAdapter = mContext?.let { AddTitleAdapter(it, data, this) }
        } else {
            titleAdapter?.setTitles(data)
        }

        binding?.rvTitles?.adapter = titleAdapter
        // Constants.value survives across fragment instances, so the last chosen tab is restored;
        // values other than 0 to 2 highlight nothing.
        val value: Int = Constants.value
        when (value) {
            0 -> {
                highlightTab(binding?.tvToday)
            }

            1 -> {
                highlightTab(binding?.tvTomorrow)
            }

            2 -> {
                highlightTab(binding?.tvUpcoming)
            }
        }

        // titleAdapter is created only when mContext is set, so a null context makes this !!
        // throw.
        val selectPosition: Int = titleAdapter!!.selectedPosition
        showMatches(buildMatchItems(selectPosition))
        binding?.loadingView?.visibility = View.GONE

        // Runs after every title render, so each refresh may trigger the offer check again.
        initAdHandler()
    }

    fun initAdHandler() {
        if (mContext != null) {
            // The weather Prefs are read and written only inside the callbacks below.
            val weatherPrefs = Prefs(mContext!!)
            (mContext as SportsMainActivity).checkEtc5Offer(mContext!!) { showEtc5, eventCount ->
                if (showEtc5) {
                    activity?.let { currentActivity ->
                        (mContext as SportsMainActivity).checkEventLimit(currentActivity, eventCount) { isShowAction ->
                            if (isShowAction) {
                                // When the event limit check allows the action, the stored counter
                                // goes up by one instead of opening a page, for example 3 becomes
                                // 4; a null counter throws on !!.
                                val eventLimit2 = weatherPrefs.limitCountEvent
                                weatherPrefs.limitCountEvent = eventLimit2!! + 1
                            } else {
                                // Otherwise the matches page is opened, and resultLauncher
                                // finishes the activity if that page returns RESULT_OK.
                                launchMatchesPage()
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onItemClick(v: View, position: Int) {
        // Uses the tapped position directly; buildMatchItems reads the title at that position from
        // titleAdapter.
        showMatches(buildMatchItems(position))
        val model = titleAdapter?.getTitle(position)

        // sportsType is only logged.
        val sportsType = model?.sportsType
        Log.d("Sport MatchesFragment", "onViewClicked: $sportsType")
    }

    override fun onItemLongClick(v: View, position: Int): Boolean {
        return false
    }

    fun setupClickListeners() {
        // Each tab writes the shared tab index before rebuilding, because buildMatchItems reads
        // Constants.value to choose the bucket; the !! requires titleAdapter to exist.
        binding?.tvToday?.setOnClickListener { v ->
            Constants.value = 0
            highlightTab(binding?.tvToday)
            showMatches(buildMatchItems(titleAdapter?.selectedPosition!!))
        }

        binding?.tvTomorrow?.setOnClickListener { v ->
            Constants.value = 1
            highlightTab(binding?.tvTomorrow)
            showMatches(buildMatchItems(titleAdapter?.selectedPosition!!))
        }

        binding?.tvUpcoming?.setOnClickListener { v ->
            Constants.value = 2
            highlightTab(binding?.tvUpcoming)
            showMatches(buildMatchItems(titleAdapter?.selectedPosition!!))
        }
    }

    fun highlightTab(textView: AppCompatTextView?) {
        //Reset all text views
        binding?.tvToday?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding?.tvTomorrow?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding?.tvUpcoming?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Colours and typefaces need a context; without one only the drawables are reset and the
        // indicator is still drawn below.
        if (mContext != null) {
            binding?.tvToday?.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    app.pnd.adshandler.R.color.c
                )
            )
            binding?.tvTomorrow?.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    app.pnd.adshandler.R.color.c
                )
            )
            binding?.tvUpcoming?.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    app.pnd.adshandler.R.color.c
                )
            )

            binding?.tvToday?.setTypeface(null, Typeface.NORMAL)
            binding?.tvTomorrow?.setTypeface(null, Typeface.NORMAL)
            binding?.tvUpcoming?.setTypeface(null, Typeface.NORMAL)

            // Passing null as textView clears every tab without selecting one.
            textView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.tab_selected_text))

            textView?.setTypeface(null, Typeface.BOLD)
        }

        // Draws the indicator beneath the text by using the bottom compound-drawable slot.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_indicator)
    }

    override fun onError() {
        // The listener may call back off the main thread, so the dialog is touched through
        // runOnUiThread.
        getActivity()?.runOnUiThread(Runnable {
            dismissDialog()
        })
    }

    /**
     * Left empty; sports reach this fragment through repository.sportsLive instead.
     */
    override fun onSportsLoaded(data: ArrayList<*>?) {
    }

    override fun onItemRemoved(position: Int) {
    }

    /**
     * Each match's sport gets only its own matches from the reply list. buildMatchItems
     * later keeps only the matches whose leagueId belongs to that sport's checked leagues.
     */
    override fun onMatchesLoaded(list: ArrayList<*>?) {
        // Unchecked cast; elements that are not MatchData fail only when accessed.
        val data = list as ArrayList<MatchData>?
        if (data != null && data.size > 0) {
            Log.d("MatchesFragment", "onMatchesResponseSuccess: " + data.size)
            val size = data.size
            var model: SportsModel?
            for (i in 0 until size) {
                val matchData = data.get(i)
                var storedSports: List<SportsModel?>? = null
                if (repository != null) {
                    // sportsId must be non-null, or the !! throws.
                    storedSports = repository?.getSportsById(matchData.sportsId!!)
                }
                // Sports with no stored row are skipped. repository must be set, or the list stays
                // null and the next line throws.
                if (storedSports != null && storedSports.size == 0) {
                    continue
                }
                model = storedSports!![0]
                // Example: a reply with sportsId values 1, 1 and 2 gives sport 1 a list of two
                // matches and sport 2 a list of one. Sport 1 is written twice, with the same list
                // both times.
                model?.matches = ArrayList(data.filter { it.sportsId == matchData.sportsId })
                repository?.updateSports(model)
            }
        }
        // The UI update is posted even for a null or empty reply, so the dialog always closes.
        getActivity()?.runOnUiThread(Runnable {
            dismissDialog()
            // The sports observer has already removed itself, so the refreshed matches are shown here.
            if (data != null && !models.isNullOrEmpty()) {
                // Uses the same sportsId filter as the stored rows, so screen and repository
                // agree; a sport with no match in the reply gets an empty list.
                models?.forEach { sport -> sport.matches = ArrayList(data.filter { it.sportsId == sport.sportsId }) }
                showTitles(models!!)
                setupClickListeners()
            }
        })
    }


    /**
     * For the title at the given position, each checked league's matches are split by calendar day: today,
     * tomorrow, or anything else. Comparing formatDateForApi strings ignores the time of day. One
     * item per league is returned for the current tab. Example: 2 today and 1 tomorrow match with
     * tab 1 gives one item holding 1 match.
     */
    fun buildMatchItems(position: Int): MutableList<MatchDataItem> {
        val items: MutableList<MatchDataItem> = ArrayList()
        var titleName: String
        // Reset first so the count shown at the end reflects only this title's checked leagues.
        selectedLeagues = ArrayList()
        val title = titleAdapter?.getTitle(position)
        val matchDataArrayList = title?.matches
        val leagues = title?.leagues
        // Throws when there is no title at this position or its leagues list is null.
        val size = leagues!!.size
        for (leagueIndex in 0 until size) {
            val todayMatches: MutableList<MatchData> = ArrayList()
            val tomorrowMatches: MutableList<MatchData> = ArrayList()
            val upcomingMatches: MutableList<MatchData> = ArrayList()

            val league = leagues!!.get(leagueIndex)
            if (league.isChecked) {
                selectedLeagues?.add(league)
                // Stays empty unless a match of this league is found, so a checked league with no
                // matches at all adds no item.
                titleName = ""
                // A title with a checked league must have a non-null matches list, or this !!
                // throws.
                val length = matchDataArrayList!!.size
                for (matchIndex in 0 until length) {
                    if (league.id == matchDataArrayList.get(matchIndex).leagueId) {
                        // Both sides are formatted with the same formatter, so a match at 23:00
                        // today and the current moment compare equal.
                        if (SportsUtils.formatDateForApi(matchDataArrayList.get(matchIndex).matchTime) == SportsUtils.formatDateForApi(
                                System.currentTimeMillis()
                            )
                        ) {
                            titleName =
                                matchDataArrayList.get(matchIndex).leagueName + ""
                            todayMatches.add(matchDataArrayList.get(matchIndex))
                        } else if (SportsUtils.formatDateForApi(matchDataArrayList.get(matchIndex).matchTime) == SportsUtils.formatDateForApi(
                                SportsUtils.getTomorrowMillis()
                            )
                        ) {
                            titleName =
                                matchDataArrayList.get(matchIndex).leagueName + ""
                            tomorrowMatches.add(matchDataArrayList.get(matchIndex))
                        } else {
                            titleName =
                                matchDataArrayList.get(matchIndex).leagueName + ""
                            upcomingMatches.add(matchDataArrayList.get(matchIndex))
                        }
                    }
                }
                Log.d(
                    "MatchFragment",
                    "filterAllMatchDataAccordingToID: size  " + todayMatches.size + " " + tomorrowMatches.size + " " + upcomingMatches.size
                )
                if (titleName.length > 0) {
                    var dataItem: MatchDataItem? = null
                    val value: Int = Constants.value
                    // Tab 0 takes today's bucket, tab 1 tomorrow's, and any other value the
                    // upcoming one; an empty bucket adds nothing for this league.
                    when (value) {
                        0 -> {
                            if (todayMatches.size != 0) {
                                dataItem = MatchDataItem(titleName, 0, todayMatches, false)
                            }
                        }

                        1 -> {
                            if (tomorrowMatches.size != 0) {
                                dataItem = MatchDataItem(titleName, 0, tomorrowMatches, false)
                            }
                        }

                        else -> {
                            if (upcomingMatches.size != 0) {
                                dataItem = MatchDataItem(titleName, 0, upcomingMatches, false)
                            }
                        }
                    }
                    if (dataItem != null) {
                        items.add(dataItem)
                    }
                }
            }
        }
        // The count includes checked leagues that produced no item, for example 3 checked leagues
        // with matches in only one still show 3.
        binding?.tvLeaguesCount?.text =
            mContext?.resources?.getString(R.string.selected_leagues) + " " + selectedLeagues?.size
        return items
    }

    fun getSelectedModel(): SportsModel? {
        return titleAdapter?.selectedItem
    }
}
