/*
 * Hosts the sports screens in the navigation host under R.id.x and keeps the toolbar in step with
 * them. onCreate inflates the layout, wires the toolbar and textView clicks, registers for
 * destination changes and adds a banner header. Each destination change sets the toolbar title and
 * shows textView only on navigation_sport. Back presses from the system key or the toolbar icon
 * both go through onBackPressed. onDestroy resets Constants.value to 0.
 */
package com.tools.sports.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import com.tools.sports.R
import com.tools.sports.base.BaseActivity
import com.tools.sports.databinding.ActivitySportsMainBinding
import com.tools.sports.fragment.AddSportFragment
import com.tools.sports.fragment.MatchesFragment
import com.tools.sports.model.SportsModel
import com.tools.sports.utils.Constants
import com.tools.sports.utils.SportsPrefs

import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2

import kotlin.collections.toList

class SportsMainActivity : BaseActivity(), NavController.OnDestinationChangedListener {

    var navController: NavController? = null

    var binding: ActivitySportsMainBinding? = null

    private var prefs: SportsPrefs? = null

    /**
     * Uses the activity's view-based lookup, so the R.id.x host must already be in the content
     * view that onCreate sets.
     */
    fun  navigateToHome() {
        findNavController(R.id.x).navigate(R.id.navigation_fixtures)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations not listed here leave the previous title and textView visibility unchanged.
        when(destination.id) {
            R.id.navigation_fixtures -> {
                binding?.toolbar?.title = resources.getString(R.string.c)
                binding?.textView?.visibility = View.GONE
            }
            R.id.sportsDetailsFragment -> {
                binding?.toolbar?.title = resources.getString(R.string.a)
                binding?.textView?.visibility = View.GONE
            }
            R.id.navigation_sport -> {
                binding?.toolbar?.title = resources.getString(R.string.b)
                binding?.textView?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportsMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        // The drawable comes from the weather module's resources, not this module's R.
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, com.tools.weather.R.drawable.h)

        binding?.toolbar?.setNavigationOnClickListener { view -> handleNavigationClick(view) }

        prefs = SportsPrefs(this)

        // Requires R.id.x in the layout to be a NavHostFragment, because the hard cast throws
        // otherwise.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.x) as NavHostFragment
        navController = navHostFragment.navController
        navController?.addOnDestinationChangedListener(this)

        binding?.linearLayout?.addView(loadBannerHeader(EngineAnalyticsConstant.getSportsPageName()))
        binding?.textView?.setOnClickListener { view -> handleFabClick(view) }
    }

    companion object {
        /**
         * Routes the toolbar's navigation icon through onBackPressed, so it follows the same
         * AddSportFragment rule as the system back key.
         */
        fun SportsMainActivity.handleNavigationClick(view: View) {
            onBackPressed()
        }

        fun SportsMainActivity.handleFabClick(view: View) {
            // Only a MatchesFragment reacts: it returns to navigation_fixtures and logs the event,
            // and any other fragment ignores the click.
            when (getCurrentFragment()) {
                is MatchesFragment -> {
                    navigateToHome()
                    trackEvent(
                        EngineAnalyticsConstant.getSportsPageName(),
                        "DEFAULT"
                    )
                }
            }
        }

    }

    private fun getCurrentFragment(): Fragment? {
        val navHostFragment = this.supportFragmentManager.findFragmentById(R.id.x)
        // The nav controller exposes only the destination's class name, so the live fragment is
        // found by matching that name among the host's child fragments. The method returns null
        // when none matches.
        val fragmentClassName: String = navController?.currentDestination.let {
            (it as FragmentNavigator.Destination).className
        }
        return navHostFragment?.childFragmentManager?.fragments
            ?.toList()
            ?.firstOrNull { it::class.java.name == fragmentClassName}
    }

    override fun onBackPressed() {
        // When the prefs say it isn't the first request and AddSportFragment is showing, the
        // activity closes instead of popping the back stack.
        if (prefs != null && !prefs!!.isRequestFirstTime && getCurrentFragment() is AddSportFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Constants.value = 0
    }

    fun openSportDetails(sportId:Int, model:SportsModel?) {
        val bundle = Bundle()
        bundle.putInt("sportID", sportId)
        bundle.putSerializable("sportData", model)
        findNavController(R.id.x).navigate(R.id.sportsDetailsFragment, bundle)
        trackEvent(EngineAnalyticsConstant.getSportsPageName(), "DEFAULT")
    }

    /**
     * Same navigation and bundle as openSportDetails, with an extra SPORTS_PAGE_MANAGE_CLICK event
     * logged first.
     */
    fun openManageSport(sportId:Int, model:SportsModel?) {
        logEvent2("SPORTS_PAGE_MANAGE_CLICK")
        val bundle = Bundle()
        bundle.putInt("sportID", sportId)
        bundle.putSerializable("sportData", model)
        findNavController(R.id.x).navigate(R.id.sportsDetailsFragment, bundle)
        trackEvent(EngineAnalyticsConstant.getSportsPageName(), "DEFAULT")
    }


}
