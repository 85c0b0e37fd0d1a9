/*
 * Robolectric tests that drive SportsMainActivity through its real screens (sport picking in
 * AddSportFragment, league picking in ChooseLeaguesFragment, then the day lists in
 * MatchesFragment) and check both the views and what ends up stored. Stored state is read and
 * written through SportsRepository on a background thread, and SportsPrefs holds the request time
 * and threshold that decide whether matches are fetched again. Every test polls with waitFor,
 * which advances the main looper and sleeps so background loads can land. The server is started
 * once for the class, and setUp points the API base URL at it before any activity is built.
 */
package com.tools.sports

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.sports.activity.SportsMainActivity
import com.tools.sports.fragment.AddSportFragment
import com.tools.sports.fragment.ChooseLeaguesFragment
import com.tools.sports.fragment.MatchesFragment
import com.tools.sports.helper.response.LeaguesData
import com.tools.sports.helper.response.MatchData
import com.tools.sports.model.SportsModel
import com.tools.sports.repository.SportsRepository
import com.tools.sports.utils.Constants
import com.tools.sports.utils.SportsPrefs
import com.tools.weather.utils.Prefs
import engine.app.server.v2.Slave
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.api.ApiStandInServer
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SportsTest {
    companion object {
        /**
         * Lazy inside the companion, so the server starts on first access in setUp and is then
         * shared by every test in this class; nothing here stops it.
         */
        val server by lazy { ApiStandInServer().start() }
    }

    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // Must run before any activity is built, because the URL is read from this system property
        // when requests are made.
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        // Reset on every test because these are static fields; without this, the value set in the
        // event-limit test would carry into whichever test runs next.
        Constants.value = 0
        Slave.ETC_5 = ""
        // Android creates the manifest's providers (Picasso's) at start; Robolectric on first use.
        ctx.contentResolver.acquireContentProviderClient("${ctx.packageName}.com.squareup.picasso")!!.close()
    }

    /**
     * Each round advances the main looper by 20 ms of looper time, then sleeps 10 ms of real time
     * so background threads can finish; after 400 rounds (8 s of looper time and at least 4 s
     * real) the test fails with the name of what it waited for.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Runs the block on a new single-thread executor and blocks on get(), keeping database work
     * off the test thread, which Robolectric treats as the main thread; any exception thrown in
     * the block surfaces from get().
     */
    private fun <T> db(block: (SportsRepository) -> T): T =
        Executors.newSingleThreadExecutor().submit<T> { block(SportsRepository(ctx)) }.get()

    /**
     * single() fails unless exactly one row exists for sport id 1, the id seed gives Cricket.
     */
    private fun cricket() = db { it.getSportsById(1)!!.single() }

    /**
     * Returns the primary navigation fragment of the fragment held under R.id.x, i.e. whichever
     * screen is showing; null while nothing is attached yet.
     */
    private fun SportsMainActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.x)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Null until the list has bound a holder for that position; callers use this to wait for rows
     * to exist.
     */
    private fun RecyclerView.row(pos: Int): View? = findViewHolderForAdapterPosition(pos)?.itemView

    /**
     * Depth-first walk that collects text from visible TextViews in child order; it skips a hidden
     * TextView but does not check whether its parents are hidden.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.visibility == View.VISIBLE) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SportsMainActivity.matchTexts(): List<String> {
        val rv = current()!!.requireView().findViewById<RecyclerView>(R.id.rv_matches)
        // A RecyclerView creates and binds rows only during layout, so without this measure and
        // layout at 1000×4000 the walk below would find no rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 4000)
        return texts(rv)
    }

    /** A stored Cricket sport with leagues 11 and 12 (checked as given), one match today in each. */
    private fun seed(checked12: Boolean = true, requestTime: Long = System.currentTimeMillis()) {
        val now = System.currentTimeMillis()
        // Every match gets matchTime = now, so both seeded matches fall on today's list.
        fun match(id: Int, league: Int, name: String, t1: String, t2: String) = MatchData().apply {
            matchId = id; leagueId = league; leagueName = name; team1Name = t1; team2Name = t2; matchTime = now; sportsId = 1; place = "Ground"
        }
        val model = SportsModel().apply {
            id = now; sportsType = "Cricket"; sportsId = 1; favorite = true
            leagues = arrayListOf(LeaguesData().apply { id = 11; name = "Premier T20" },
                LeaguesData().apply { id = 12; name = "Test Series"; isChecked = checked12 })
            matches = arrayListOf(match(1100, 11, "Premier T20", "Mumbai", "Chennai"), match(1200, 12, "Test Series", "India", "England"))
        }
        db { it.database!!.sportDao().insert(model) }
        // Threshold is 3,600,000 ms (one hour); with the default requestTime of now the stored
        // matches count as fresh, while the threshold test passes now − 7,200,000 (two hours ago)
        // to exceed it.
        SportsPrefs(ctx).apply { this.requestTime = requestTime; thresholdTime = 3_600_000; isRequestFirstTime = true }
    }

    /**
     * The matches list counts as ready once its adapter is set.
     */
    private fun waitForMatches(activity: SportsMainActivity) = waitFor("matches") {
        (activity.current() as? MatchesFragment)?.view?.findViewById<RecyclerView>(R.id.rv_matches)?.adapter != null
    }

    /**
     * Meant for seeded tests: with a stored sport the activity is expected to open on the matches
     * screen, so the wait succeeds.
     */
    private fun openMatches(): SportsMainActivity {
        val activity = Robolectric.buildActivity(SportsMainActivity::class.java).setup().get()
        waitForMatches(activity)
        return activity
    }

    @Test
    fun firstVisitPicksSportsThenLeaguesAndListsTheirMatchesByDay() {
        val activity = Robolectric.buildActivity(SportsMainActivity::class.java).setup().get()
        fun sportsRows() = (activity.current() as? AddSportFragment)?.binding?.rvSports?.takeIf { it.row(1) != null }
        waitFor("sports") { sportsRows() != null }
        // Ticks the box of the second sport, then opens the first sport's leagues through its row
        // container.
        sportsRows()!!.row(1)!!.findViewById<View>(R.id.sport_check_box).performClick()
        sportsRows()!!.row(0)!!.findViewById<View>(R.id.item_container).performClick()
        fun leagueRows() = (activity.current() as? ChooseLeaguesFragment)?.view?.findViewById<RecyclerView>(R.id.c)?.takeIf { it.row(1) != null }
        waitFor("leagues") { leagueRows() != null }
        assertEquals(listOf("Premier T20", "Test Series"), (0..1).map { texts(leagueRows()!!.row(it)!!)[0] })
        // Unticks the second league (Test Series), which the stored leagues must reflect as [true,
        // false].
        leagueRows()!!.row(1)!!.findViewById<View>(R.id.league_check_box).performClick()
        activity.current()!!.requireView().findViewById<View>(R.id.b).performClick()
        waitFor("sports again") { sportsRows() != null }
        (activity.current() as AddSportFragment).binding!!.btnDone.performClick()
        waitForMatches(activity)

        val stored = cricket()
        assertEquals(listOf(true, false), stored.leagues.map { it.isChecked })
        assertTrue(stored.matches.isNotEmpty())
        // Although its box was tapped on the sports list, sport 2 is expected to be stored with
        // favorite false.
        assertFalse(db { it.getSportsById(2)!!.single() }.favorite!!)
        assertTrue(SportsPrefs(ctx).isRequestFirstTime)
        // The filter keeps only the names this test cares about, so the order checks that today
        // shows Premier T20 with Mumbai and Chennai, and that the unticked Test Series is absent.
        assertEquals(listOf("Premier T20", "Mumbai", "Chennai"), activity.matchTexts().filter { it in setOf("Premier T20", "Test Series", "Mumbai", "Chennai", "Kolkata") })
        val binding = (activity.current() as MatchesFragment).binding!!
        binding.tvTomorrow.performClick()
        // Kolkata is not in any seeded data; it comes from matches fetched for the ticked league.
        assertTrue(activity.matchTexts().containsAll(listOf("Chennai", "Kolkata")))
        binding.tvUpcoming.performClick()
        // The upcoming list must show two matches with Mumbai.
        assertEquals(2, activity.matchTexts().count { it == "Mumbai" })
    }

    @Test
    fun alertOnAMatchIsBroadcastAndStoredAndRemoved() {
        seed()
        val sent = ArrayList<Intent>()
        // Collects every local broadcast with action "sportReceiver", so the order and extras of
        // the alert broadcasts can be checked.
        LocalBroadcastManager.getInstance(ctx).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { sent.add(intent) }
        }, IntentFilter("sportReceiver"))
        val activity = openMatches()
        // Called only for its layout side effect, so row(1) has a bound holder before the tap.
        activity.matchTexts()
        val rv = activity.current()!!.requireView().findViewById<RecyclerView>(R.id.rv_matches)
        rv.row(1)!!.findViewById<View>(R.id.add_alert_text).performClick()
        waitFor("alert stored") { cricket().matches.first { it.matchId == 1100 }.isAddAlert }
        assertEquals(1100, (sent.single().getSerializableExtra("data") as MatchData).matchId)
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(sent.single().getBooleanExtra("delete", true))
        rv.row(1)!!.findViewById<View>(R.id.remove_alert_text).performClick()
        waitFor("alert removed") { !cricket().matches.first { it.matchId == 1100 }.isAddAlert }
        // The second broadcast, sent by the remove tap, must carry delete = true.
        assertTrue(sent[1].getBooleanExtra("delete", false))
    }

    @Test
    fun eventLimitGateOffersUnlockBelowTheLimitAndThePremiumDialogAtIt() {
        seed()
        // Set after seed so that opening matches shows the dialog read below.
        Slave.ETC_5 = "1#2"
        openMatches()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ly_unlock).performClick()
        // Unlocking from the dialog raises the stored event count from 0 to 1.
        assertEquals(1, Prefs(ctx).limitCountEvent)

        // With the count at 2, the next opening must show the dialog with the premium button, and
        // closing it finishes the activity.
        Prefs(ctx).limitCountEvent = 2
        val activity = openMatches()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<View>(R.id.bt_buy_premium) != null)
        dialog.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun changingLeaguesChangesTheMatchesList() {
        seed()
        val activity = openMatches()
        assertTrue(activity.matchTexts().containsAll(listOf("Premier T20", "Test Series")))
        (activity.current() as MatchesFragment).binding!!.btnManageSport.performClick()
        fun leagueRows() = (activity.current() as? ChooseLeaguesFragment)?.view?.findViewById<RecyclerView>(R.id.c)?.takeIf { it.row(1) != null }
        waitFor("leagues") { leagueRows() != null }
        // Unticks Test Series; after confirming, the matches list is rebuilt without it.
        leagueRows()!!.row(1)!!.findViewById<View>(R.id.league_check_box).performClick()
        activity.current()!!.requireView().findViewById<View>(R.id.b).performClick()
        waitForMatches(activity)
        val shown = activity.matchTexts()
        assertTrue("Premier T20" in shown)
        assertFalse("Test Series" in shown)
    }

    @Test
    fun afterTheThresholdMatchesAreFetchedAgainForTheCheckedLeaguesAndShown() {
        // League 12 is unticked and the last request was two hours ago, past the one-hour
        // threshold, so opening matches must fetch again for league 11 only.
        seed(checked12 = false, requestTime = System.currentTimeMillis() - 7_200_000)
        val activity = openMatches()
        (activity.current() as MatchesFragment).binding!!.tvTomorrow.performClick()
        assertTrue(activity.matchTexts().containsAll(listOf("Premier T20", "Chennai", "Kolkata")))
        // Once the fetch is stored, the only league id left among Cricket's matches is 11.
        waitFor("fetched matches stored") { cricket().matches.map { it.leagueId }.distinct() == listOf(11) }
    }

    @Test
    fun matchesOfSeveralSportsAreStoredEachWithItsOwnSport() {
        val activity = Robolectric.buildActivity(SportsMainActivity::class.java).setup().get()
        // Waits until both sport ids 1 and 2 exist in the database, because onMatchesLoaded stores
        // matches into existing sports.
        waitFor("sports stored") { activity.current() is AddSportFragment && db { r -> (1..2).all { r.getSportsById(it)!!.isNotEmpty() } } }
        val fragment = activity.current() as AddSportFragment
        // leagueId is sport × 10 + 1, so sport 1 gets 11 and sport 2 gets 21.
        fun match(id: Int, sport: Int) = MatchData().apply { matchId = id; sportsId = sport; leagueId = sport * 10 + 1; matchTime = System.currentTimeMillis() }
        // Called on the database thread, like the other repository work in these tests.
        db { fragment.onMatchesLoaded(arrayListOf(match(1100, 1), match(2100, 2))) }
        fun stored(sport: Int) = db { it.getSportsById(sport)!!.single() }.matches.map { it.matchId }
        waitFor("matches stored") { stored(1).isNotEmpty() && stored(2).isNotEmpty() }
        assertEquals(listOf(1100), stored(1))
        assertEquals(listOf(2100), stored(2))
    }

    @Test
    fun offlineShowsNoInternetAndSavesNothing() {
        // With no active network, the first screen must show the library's toast and neither store
        // sports nor record a request time.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(SportsMainActivity::class.java).setup().get()
        waitFor("sports screen") { activity.current() is AddSportFragment }
        assertEquals(ctx.getString(app.pnd.adshandler.R.string.c), ShadowToast.getTextOfLatestToast())
        assertTrue(db { it.database!!.sportDao().getAllSports() }.isEmpty())
        assertEquals(0L, SportsPrefs(ctx).requestTime)
    }
}
