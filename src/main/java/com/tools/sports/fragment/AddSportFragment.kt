/*
 * Shows sports in a two-column grid, and on Done fetches matches for every league flagged
 * isChecked and saves them onto their sports. When the view is created, it downloads sports if the
 * cached request time has passed its threshold, otherwise it shows sports already in the
 * repository. Downloaded sports are merged into the database by sportsId. Network results arrive
 * through the SportsResponseListener callbacks, which post their view and dialog work through
 * runOnUiThread. Saving matches ends by setting a prefs flag and navigating back.
 */
package com.tools.sports.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.tools.sports.R
import com.tools.sports.activity.SportsMainActivity
import com.tools.sports.adapter.AddSportAdapter
import com.tools.sports.base.BaseFragment
import com.tools.sports.databinding.FragmentAddSportBinding
import com.tools.sports.helper.response.LeaguesData
import com.tools.sports.helper.response.MatchData
import com.tools.sports.helper.response.SportData
import com.tools.sports.listener.SportsResponseListener
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.sports.utils.SportsPrefs
import com.tools.sports.utils.SportsUtils
import com.tools.weather.listener.RecyclerViewClickListener
import engine.app.analytics.logFragmentEvent

class AddSportFragment : BaseFragment(R.layout.fragment_add_sport), SportsResponseListener, RecyclerViewClickListener {

    /**
     * Set once in onAttach and never replaced, then used for prefs, repository, resources and the
     * SportsMainActivity casts.
     */
    var mContext: Context? = null
    var binding: FragmentAddSportBinding? = null
    var adapter: AddSportAdapter? = null
    var sportsPrefs: SportsPrefs? = null
    var sportsRepository: SportsRepository? = null
    var sportsList: ArrayList<SportsModel>? = null

    override fun onAttach(context: Context) {
        if (mContext == null)
            mContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentAddSportBinding.bind(view)
        // Prefs and repository must exist before setupRecyclerView, because loadSports
        // force-unwraps sportsPrefs.
        sportsPrefs = SportsPrefs(mContext)
        sportsRepository = SportsRepository(mContext)
        binding?.btnDone?.setOnClickListener { view ->
            onDoneClick(this, view)
        }
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onDoneClick(fragment: AddSportFragment, view: View) {
        fragment.loadLeagues()
    }

    /**
     * Each Done click observes sportsLive anew, and the handler removes this view owner's
     * observers from that LiveData after the first delivery, so one click gives one pass.
     */
    fun loadLeagues() {
        val sportLeagueIds = ArrayList<Int>()
        sportsRepository?.sportsLive?.let {
            it.observe(viewLifecycleOwner) { sportsModels-> handleLeaguesResult(sportLeagueIds, this, it, sportsModels) }
        }

    }

    /**
     * Collects the id of each isChecked league across all delivered sports. For example, leagues
     * [a checked, b] and [c checked] give [a, c], and matches are fetched from now until
     * getDateAfterThreeMonths. No checked league shows no_league_selected, and no sports shows
     * no_sport_selected.
     */
    private fun handleLeaguesResult(sportLeagueIds: ArrayList<Int>, fragment: AddSportFragment, models: LiveData<List<SportsModel>>, sportsModels: List<SportsModel>) {
        if (sportsModels.size > 0) {
            sportsModels.let {
                for (i in sportsModels.indices) {
                    val sportsModel = sportsModels[i]
                    val leaguesList: ArrayList<LeaguesData> = sportsModel.leagues

                    if (leaguesList.size > 0) {
                        for (k in leaguesList.indices) {
                            if (leaguesList[k].isChecked)
                                sportLeagueIds.add(leaguesList[k].id)
                        }
                    }
                }
            }
            System.out.println("AddSportFragment.callingForMatches " + sportLeagueIds.size)
            if (sportLeagueIds.size > 0) {
                showDialog(fragment.activity)

                // This fragment is the listener, and both onMatchesLoaded and onError dismiss the
                // dialog shown just above.
                fragment.context?.let { SportsUtils.fetchMatches(it, sportLeagueIds, System.currentTimeMillis(), SportsUtils.getDateAfterThreeMonths(), fragment) }
            } else {
                fragment.showToast(fragment.mContext?.resources?.getString(com.application.appsrc.R.string.no_league_selected).toString())
            }
        } else {
            fragment.showToast(fragment.mContext?.resources?.getString(com.application.appsrc.R.string.no_sport_selected).toString())
        }

        // Detaching here stops later table changes from re-running the match fetch.
        models.removeObservers(viewLifecycleOwner)
    }

    private fun setupRecyclerView() {
        binding?.rvSports?.layoutManager = GridLayoutManager(mContext, 2)
        loadSports()
    }

    private fun loadSports() {
        // Both values are force-unwrapped. For example, with requestTime 1000 and threshold 500,
        // now 1600 gives a gap of 600, which is over 500, so sports are fetched, while now 1400
        // uses the cache.
        val requestTime = sportsPrefs?.requestTime!!
        val thresholdTime = sportsPrefs?.thresholdTime!!
        if (isTimeExpired(requestTime, thresholdTime)) {
            showDialog(activity)
            context?.let { SportsUtils.fetchSports(it, this) }
        } else {
            // The observer stays attached, so later emissions with sports redisplay the grid, and
            // an empty list leaves it unchanged.
            sportsRepository?.sportsLiveList?.let {
                it.observe(viewLifecycleOwner) { sportsModels->onCachedSportsLoaded(this, sportsModels) }
            }
        }

    }

    private fun onCachedSportsLoaded(fragment: AddSportFragment, sports: List<SportsModel>) {
        if (sports.size > 0) {
            fragment.displaySports(sports as ArrayList<SportsModel>)
        }
    }

    /**
     * Opens details only when the stored context is SportsMainActivity. sportsId is
     * force-unwrapped, so the position must map to a sport in the adapter.
     */
    override fun onItemClick(v: View, position: Int) {
        val sportName = adapter?.getSport(position)?.sportsType
        logFragmentEvent("SPORTS_LEAGUE_CLICK_" + sportName)
        if (mContext is SportsMainActivity) {
            (mContext as SportsMainActivity).openSportDetails(
                adapter?.getSport(position)?.sportsId!!,
                adapter?.getSport(position)
            )
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onItemLongClick(v: View, position: Int): Boolean {
        return false
    }

    /**
     * An existing row keeps its fields and only takes the new leagues, while an unknown id becomes
     * a new favorite row keyed by the current millis. Each SportData must carry non-null leagues.
     * requestTime is stamped only when data is non-empty, so a null or empty response leaves the
     * cache expired for the next view creation.
     */
    override fun onSportsLoaded(list: ArrayList<*>?) {
        val data = list as ArrayList<SportData>?
        val sportsModelList = ArrayList<SportsModel>()
        if (data != null && data.size > 0) {
            for (i in data.indices) {
                val sportsModels = sportsRepository?.getSportsById(data[i].id)
                if (sportsModels!!.isNotEmpty()) {
                    val dbModel = sportsModels[0]
                    dbModel.leagues = data[i].leagues!!
                    sportsModelList.add(dbModel)
                    sportsRepository?.updateSports(dbModel)
                } else {
                    val model = SportsModel()
                    model.id = System.currentTimeMillis()
                    model.sportsType = data[i].type.toString()
                    model.sportsName = data[i].icon
                    model.sportsId = data[i].id
                    model.favorite = true
                    model.leagues = data[i].leagues!!
                    sportsRepository?.insertSport(model)
                    sportsModelList.add(model)
                }
                sportsPrefs?.requestTime = System.currentTimeMillis()
            }
        }

        // Runs even for an empty list: the dialog is dismissed and an empty list reaches the
        // adapter.
        activity?.runOnUiThread {
            showSportsList(this, sportsModelList)
        }
    }

    private fun showSportsList(fragment: AddSportFragment, sportsModelList:ArrayList<SportsModel>) {
        fragment.dismissDialog()
        fragment.displaySports(sportsModelList)
    }

    /**
     * Treats position as the selected count, so 3 shows selected_count_prefix, 3,
     * selected_count_suffix, and 0 disables Done.
     */
    override fun onItemRemoved(position: Int) {
        binding?.tvSelectedCount?.setText(
            mContext?.resources?.getString(R.string.selected_count_prefix) + " " + position.toString() + " " + mContext?.resources?.getString(
                R.string.selected_count_suffix
            )
        )
        binding?.btnDone?.isEnabled = position != 0
    }

    /**
     * For each match it replaces its sport's matches with all matches sharing that sportsId, so a
     * sport with 4 matches is saved 4 times with the same list. Matches whose sport has no stored
     * row are skipped.
     */
    override fun onMatchesLoaded(list: ArrayList<*>?) {
        val data = list as ArrayList<MatchData>?
        // Null or empty data only closes the dialog.
        if (data != null && data.size > 0) {
            Log.d("AddSportFragment", "onMatchesResponseSuccess: ${data.size}")
            for (i in data.indices) {
                val matchData = data[i]
                val sportsModels = sportsRepository?.getSportsById(matchData.sportsId!!)
                if (sportsModels?.size != 0) {
                    val model = sportsModels!!.get(0)
                    model?.matches = ArrayList(data.filter { it.sportsId == matchData.sportsId })
                    sportsRepository?.updateSports(model)
                }

            }
            activity?.runOnUiThread {
                finishMatchesSaving(this)
            }
        } else {
            activity?.runOnUiThread {
                hideProgress(this)
            }
        }
    }

    /**
     * mContext must be SportsMainActivity, or this cast throws after the dialog is already
     * dismissed.
     */
    private fun finishMatchesSaving(fragment: AddSportFragment) {
        fragment.dismissDialog()
        Log.d("AddSportFragment", "onMatchesResponseSuccess: complete ")
        fragment.sportsPrefs?.isRequestFirstTime = true
        (fragment.mContext as SportsMainActivity).onBackPressed()
    }

    override fun onError() {
        activity?.runOnUiThread {
            hideProgress(this)
        }
    }

    private fun hideProgress(fragment: AddSportFragment) {
        fragment.dismissDialog()
    }

    /**
     * Keeps a copy in sportsList, creates the adapter on the first call and swaps its data
     * afterwards, then observes sportsLive to drive the counter and the Done button.
     */
    private fun displaySports(data: ArrayList<SportsModel>) {
        sportsList = data.let {
            ArrayList(it as Collection<SportsModel>)
        }
        if (adapter == null) {
            adapter = mContext?.let { AddSportAdapter(it, data, this) }
        } else {
            adapter?.setSports(data)
        }

        binding?.rvSports?.adapter = adapter

        sportsRepository?.sportsLive?.let {
            it.observe(viewLifecycleOwner) { sportsModels->updateSelectionUi(this, sportsModels) }
        }
    }

    /**
     * Done is enabled while sportsLive holds any row, and the label shows that row count; 2 rows
     * give selected_count_prefix, 2, selected_count_suffix.
     */
    private fun updateSelectionUi(fragment: AddSportFragment, models: List<SportsModel>) {
        fragment.binding?.btnDone?.isEnabled = models.size > 0
        adapter?.updateSelectedCount(models as ArrayList<SportsModel>)
        binding?.tvSelectedCount?.text = "${fragment.mContext?.resources?.getString(R.string.selected_count_prefix)} ${models.size} ${fragment.mContext?.resources?.getString(
            R.string.selected_count_suffix)}"
    }
}
