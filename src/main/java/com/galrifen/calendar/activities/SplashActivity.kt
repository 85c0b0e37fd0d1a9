/*
 * Shows a splash screen that waits for two independent ad steps before it opens the app: caching a
 * full-screen launch ad and showing, or skipping, a splash banner. Each step sets its own flag
 * when it ends (fullAdsFinished, bannerFinished), and whichever step ends second calls launchApp.
 * The ad steps start only from the consent handler's callback, which initializeApp registers
 * during onCreate. launchApp chooses the next screen from the incoming intent's extras or action,
 * and the launched flag keeps it from starting a second screen when more than one callback reaches
 * it.
 */
package com.galrifen.calendar.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.calldorado.Calldorado
import com.galrifen.calendar.engine.AppMapperConstant
import com.galrifen.calendar.engine.TransLaunchFullAdsActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySplashBinding
import com.galrifen.calendar.extensions.parseDateToTimestamp
import com.galrifen.calendar.helpers.Formatter
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.fcm.GCMPreferences
import engine.app.gdpr.ConsentRequestHandler
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.OnCacheFullAdLoaded
import engine.app.server.v2.Slave
import engine.util.LinearLayoutBannerAdsContainer
import org.joda.time.DateTime

/**
 * Listens for banner outcomes, so the banner container reports back to this activity through
 * loadandshowBannerAds or onBannerFailToLoad.
 */
class SplashActivity : BaseActivity(), OnBannerAdsIdLoaded {

    private var binding: ActivitySplashBinding? = null

    private var gcmPreferences: GCMPreferences? = null

    /**
     * Set once launchApp has started the next screen, so any later callback that reaches launchApp
     * does nothing.
     */
    private var launched = false
    /**
     * True when the banner has failed, when its display delay has passed, or when no banner is
     * requested. The app launches only once this flag and fullAdsFinished are both true.
     */
    private var bannerFinished = false
    private var fullAdsFinished = false

    /**
     * How long a loaded banner stays visible before the banner step counts as finished.
     */
    private val BANNER_DELAY_MS = 1500L

    /* ------------------------------
       Activity Creation & Launch
    ------------------------------ */

    private fun initializeApp() {
        // A splash that is not the root of its task was started on top of an existing task, so it
        // closes without loading ads or setting anything up.
        if (!isTaskRoot) {
            finish()
            return
        }

        launched = false

        /*
         * Load GCMPreferences
         */
        gcmPreferences = GCMPreferences(this)

        // Copies the stored string flag into the boolean setter. Any value other than exactly
        // "true", null included, stores false.
        if (gcmPreferences?.firsttimeString == "true") {
            gcmPreferences?.setFirstTime(true)
        } else {
            gcmPreferences?.setFirstTime(false)
        }


        // Ads start loading only when the consent handler calls back, so neither ad flag can
        // change before this point.
        ConsentRequestHandler(this) {
            loadSplashAds()
        }

        val holidayPrefs = Prefs(this)
        // Picks a holiday country from the device locale only when no location has been saved yet,
        // so a choice the user made is kept.
        if (holidayPrefs.lastSearchLocation == null) {
            selectLocaleHolidayCountry(this)
        }



        Utils.scheduleDailyAlarm(this)
    }

    /* ------------------------------
       Navigation Helpers
    ------------------------------ */

    private fun startActivityWithClick(
        target: Class<*>,
        clickType: String,
        clickValue: String
    ) {
        // Passes the notification's click extras through together with the launch full-ads marker
        // that the next screen reads.
        startActivity(
            Intent(this, target)
                .putExtra("click_type", clickType)
                .putExtra("click_value", clickValue)
                .putExtra(
                    AppMapperConstant.getInstance().fullAdsTypeKey,
                    AppMapperConstant.getInstance().launchType
                )
        )
    }

    /**
     * Picks the destination in a fixed order: a day_code extra, then an event_id extra, then the
     * two shortcut actions, and only then the given target. The first three paths always open
     * their own activity, even when target would be the ad screen.
     */
    fun launchTargetFromIntent(target: Class<*>) {
        val intent = getIntent()
        if (intent.extras?.containsKey("day_code") == true) {
            val newEvent = Intent(this, MainActivity::class.java)
            newEvent.putExtra("day_code",
                intent.getStringExtra("day_code"))
            newEvent.putExtra(
             "view_to_open",
                intent.getIntExtra("view_to_open", 6))
            startActivity(newEvent)
        } else if (intent.extras?.containsKey("event_id") == true) {
            Intent(this, MainActivity::class.java).apply {
                putExtra("event_id", intent.getLongExtra("event_id", 0L))
                putExtra("event_occurrence_ts", intent.getLongExtra("event_occurrence_ts", 0L))
                startActivity(this)
            }
        } else if (intent.action == "shortcut_new_event") {
            // The current time is formatted to a string and parsed back, so the new event starts
            // at a timestamp built from the same format that parseDateToTimestamp expects.
            val dateTime = Formatter.formatDateTimeStamp(DateTime())
            Intent(this, EventActivity::class.java).apply {
                putExtra("new_event_start_ts",
                    this@SplashActivity.parseDateToTimestamp(dateTime!!))
                startActivity(this)
            }
        } else if (intent.action == "shortcut_new_task") {
            val dateTime = Formatter.formatDateTimeStamp(DateTime())
            Intent(this, TaskActivity::class.java).apply {
                putExtra("new_event_start_ts",
                    this@SplashActivity.parseDateToTimestamp(dateTime!!))
                startActivity(this)
            }
        } else {
            val clickType = intent.getStringExtra("click_type")
            val clickValue = intent.getStringExtra("click_value")
            try {
                // Click extras are forwarded only when both are present. If either is missing, the
                // target opens with just the full-ads marker.
                if (clickType != null && clickValue != null) {
                    startActivityWithClick(target
                        , clickType
                        , clickValue)
                } else {
                    startActivity(
                        Intent(this, target)
                            .putExtra(
                                AppMapperConstant.getInstance().fullAdsTypeKey,
                                AppMapperConstant.getInstance().launchType
                            )
                    )
                }
            } catch (e: Exception) {
                startActivity(
                    Intent(this, target)
                        .putExtra(
                            AppMapperConstant.getInstance().fullAdsTypeKey,
                            AppMapperConstant.getInstance().launchType
                        )
                )
            }
        }
    }

    fun launchApp() {
        Log.d("Alex SplashActivity", "launchApp: $launched")
        if (!launched) {
            launched = true

            // Purchasers skip the full-ad screen and open MainActivity directly.
            val target =
                if (Slave.hasPurchased(this)) MainActivity::class.java
                else TransLaunchFullAdsActivity::class.java

            launchTargetFromIntent(target)
            finish()
        }
    }

    /* ------------------------------
       Dashboard Opening Logic
    ------------------------------ */

    fun openDashboardAfterBannerFailure() {
        // A failed banner counts as finished at once, with no display delay.
        bannerFinished = true
        Log.d("Alex SplashActivity", "openDashboardThroughBannerFailed: $fullAdsFinished")
        if (fullAdsFinished) {
            showButtonAfterAds(true, "openDashboardThroughBannerFailed")
        }

        if (fullAdsFinished) {
            launchApp()
        }
    }

    fun scheduleBannerDashboard() {
        Log.d("Alex SplashActivity", "openDashboardThroughBannerFailed: $fullAdsFinished")
        // The banner step counts as finished only after BANNER_DELAY_MS, so a loaded banner is
        // shown for at least that long. If the full ad has also finished by then, the app launches
        // from inside this delayed task.
        Handler(Looper.getMainLooper()).postDelayed({
            bannerFinished = true
            if (fullAdsFinished) {
                showButtonAfterAds(true, "openDashboardThroughBannerLoaded")
            }
            if (fullAdsFinished) {
                launchApp()
            }
        }, BANNER_DELAY_MS)
    }

    /**
     * Runs when the launch full ad could not be cached. It still marks the ad step finished, so a
     * failed ad does not stop the app from opening.
     */
    fun openDashboardAfterFullAdsFailure() {

        Log.d("Alex SplashActivity", "openDashboardThroughFullAdsCacheFailed $bannerFinished")
        fullAdsFinished = true

        if (bannerFinished) {
            showButtonAfterAds(true, "openDashboardThroughFullAdsCacheFailed")
        }

        if (bannerFinished) {
            // Any exception from starting the next screen is only logged, so the splash stays
            // open.
            try {
                launchApp()
            } catch (e: Exception) {
                e.printStackTrace()
                System.out.println("Alex SplashActivity exception splash 1 $e")
            }
        }
    }

    fun openDashboardAfterFullAdsLoad() {
        Log.d("Alex SplashActivity", "openDashboardThroughFullAdsCacheLoad $bannerFinished")
        fullAdsFinished = true

        if (bannerFinished) {
            showButtonAfterAds(true, "openDashboardThroughFullAdsCacheLoad")
        }

        if (bannerFinished) {
            try {
                launchApp()
            } catch (e: Exception) {
                e.printStackTrace()
                System.out.println("Alex SplashActivity exception splash 1 $e")
            }
        }
    }

    /* ------------------------------
       Ads Loading
    ------------------------------ */

    fun loadSplashAds() {

        AHandler.getInstance().cacheLaunchFullAd(this, object : OnCacheFullAdLoaded {
            override fun onCacheFullAdFailed() {
                openDashboardAfterFullAdsFailure()
            }

            override fun onCacheFullAdLoaded() {
                openDashboardAfterFullAdsLoad()

            }
        })


        // The container gets this activity as its banner listener, so its callbacks end the banner
        // step.
        val splashBannerContainer: ViewGroup = LinearLayoutBannerAdsContainer(this, this)

        // When ETC_3 is not "1", no banner is shown and the banner step is marked finished
        // immediately. The full-ad callback alone then triggers the launch.
        if (Slave.ETC_3 == "1") {
            val bannerView =
                AHandler.getInstance().getBannerView(this, EngineAnalyticsConstant.getSplashBannerKey(), this)

            splashBannerContainer.addView(bannerView)
            // Clears the content area first so only one banner container is ever attached.
            binding?.contentMe?.removeAllViews()
            binding?.contentMe?.addView(splashBannerContainer)
        } else {
            bannerFinished = true
        }

        if (Slave.hasPurchased(this)) {
            Calldorado.l(this, true)
        }
    }

    /* ------------------------------
       UI Helpers
    ------------------------------ */


    fun showButtonAfterAds(isAdsVisible: Boolean,from :String) {
        Log.d("Alex SplashActivity", "showButtonAfterAdsLoad: $from $isAdsVisible")
    }

    /* ------------------------------
       Banner Callbacks
    ------------------------------ */

    override fun loadandshowBannerAds() {
        println("Alex SplashActivity.loadandshowBannerAds")
        scheduleBannerDashboard()
    }

    override fun onBannerFailToLoad() {
        println("Alex SplashActivity.onBannerFailToLoad")
        openDashboardAfterBannerFailure()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = getWindow().getDecorView()
        view.setSystemUiVisibility(1280 or 8192)

        // Inflates only when no binding exists yet, so an existing binding is reused.
        if (binding == null) {
            binding = ActivitySplashBinding.inflate(getLayoutInflater())
        }

        setContentView(binding?.root)



        initializeApp()

    }
}
