/*
 * Shows the leagues for one sport and saves the list back to that sport's stored record. On view
 * creation it reads a SportsModel and a sport id from the arguments. It then takes leagues from
 * the stored sport of the same type through the repository's LiveData, or requests them through
 * SportsUtils.fetchLeagues with this fragment as listener when nothing usable is stored. Both
 * paths append to the shared `leagues` list and call setBottomAdapter, which builds or refreshes
 * the adapter on the UI thread.
 */
package com.tools.sports.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.sports.R
import com.tools.sports.activity.SportsMainActivity
import com.tools.sports.adapter.AddLeaguesAdapter
import com.tools.sports.base.BaseFragment
import com.tools.sports.databinding.FragmentChooseLeaguesBinding
import com.tools.sports.helper.response.LeaguesData
import com.tools.sports.helper.response.SportData
import com.tools.sports.listener.SportsResponseListener
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.sports.utils.SportsPrefs
import com.tools.sports.utils.SportsUtils
import com.tools.weather.listener.RecyclerViewClickListener

class ChooseLeaguesFragment : BaseFragment(R.layout.h), SportsResponseListener {
    private var hostContext: Context? = null
    private var binding: FragmentChooseLeaguesBinding? = null
    private var sportModel: SportsModel? = null
    private var leaguesAdapter: AddLeaguesAdapter? = null
    private var selectedLeagueIds: ArrayList<Int>? = null
    private var leagues: ArrayList<LeaguesData>? = null
    private var prefs: SportsPrefs? = null
    private var repository: SportsRepository? = null

    override fun onAttach(context: Context) {
        // Only the first context is kept; a later attach does not replace it.
        if (hostContext == null) hostContext = context
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentChooseLeaguesBinding.bind(view)
        selectedLeagueIds = ArrayList()
        leagues = ArrayList()
        prefs = SportsPrefs(hostContext)
        repository = SportsRepository(hostContext)
        // Without arguments nothing is loaded and the list stays empty.
        arguments?.let {
            sportModel = it.getSerializable("sportData") as SportsModel?
            val sportId = it.getInt("sportID")
            // The sport id is the only entry, so it is the whole id list sent by requestLeagues.
            selectedLeagueIds?.add(sportId)
            observeLeagues()
        }
        setupRecyclerView()
        binding?.b?.setOnClickListener {
            // The adapter's list replaces the model's leagues only when a model exists;
            // updateSports is called either way.
            if (sportModel != null) sportModel!!.leagues = leaguesAdapter?.getLeagueList() as ArrayList<LeaguesData>
            repository?.updateSports(sportModel)
            (hostContext as SportsMainActivity).onBackPressed()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun observeLeagues() {
        // A null sportsType skips the stored lookup and goes straight to the network.
        if (sportModel?.sportsType != null)
            repository?.getSportByName(sportModel?.sportsType.toString())
                ?.observe(viewLifecycleOwner) { onStoredSportsLoaded(it) }
        else
            requestLeagues()
    }

    private fun onStoredSportsLoaded(list: List<SportsModel?>?) {
        val sportsModel = list?.firstOrNull()
        // A stored sport with zero leagues counts as missing, so the leagues are requested
        // instead.
        if (sportsModel != null && sportsModel.leagues.size>0){
            leagues?.addAll(sportsModel.leagues)
            setBottomAdapter()
        } else {
            requestLeagues()
        }
    }

    private fun setupRecyclerView() {
        binding?.c?.layoutManager = LinearLayoutManager(
            hostContext, RecyclerView.VERTICAL, false
        )
    }

    private fun requestLeagues() {
        // When the fragment has no context, neither the dialog nor the request is started.
        context?.let {
            val ids = selectedLeagueIds
            if (ids != null) {
                showDialog(activity)
                SportsUtils.fetchLeagues(it, ids, this)
            }
        }
    }

    private fun updateLeaguesUi() {
        // Relies on onViewCreated having set `leagues` before any load result arrives.
        if (leagues!!.size > 0) {
            binding?.b?.visibility = View.VISIBLE
            binding?.c?.visibility = View.VISIBLE
            binding?.f?.visibility = View.INVISIBLE
            // The adapter is built once; later refreshes pass the same list to setLeagues.
            if (leaguesAdapter == null) {
                leaguesAdapter = leagues?.let {
                    AddLeaguesAdapter(hostContext!!,
                        it, object : RecyclerViewClickListener {
                            override fun onItemClick(view: View, position: Int) {}
                            override fun onItemLongClick(view: View, position: Int): Boolean {return false}
                            override fun onItemRemoved(position: Int) {}
                        })
                }
            } else {
                leaguesAdapter!!.setLeagues(leagues)
            }
            binding?.c?.adapter = leaguesAdapter
        } else {
            binding?.c?.visibility = View.GONE
            binding?.f?.visibility = View.VISIBLE
        }
        // Runs after both branches, so an empty result also closes the dialog shown by
        // requestLeagues.
        dismissDialog()
    }

    private fun setBottomAdapter() {
        // View changes are posted to the UI thread whichever thread calls this; with no activity
        // nothing is updated.
        activity?.runOnUiThread { updateLeaguesUi() }
    }

    /**
     * The leagues of the fetched sports are added to `leagues`, and the list is redrawn from it.
     */
    override fun onSportsLoaded(data: ArrayList<*>?) {
        // Null `data` adds nothing but still redraws, and a sport with null leagues adds nothing.
        data?.forEach { leagues?.addAll((it as SportData).leagues.orEmpty()) }
        setBottomAdapter()
    }

    override fun onMatchesLoaded(list: ArrayList<*>?) {}

    override fun onError() {
        // On error only the dialog is closed; the list keeps what it already held.
        activity?.runOnUiThread { dismissDialog() }
    }

}
