/*
 * Robolectric tests that drive the engine's screens by clicks and by idling the main looper, then
 * check the shown dialogs, started intents, result codes and stored preferences. They cover the
 * rewarded prompt, the two paywall themes, the exit sheet, the notification mapper and the
 * more-feature screen. Slave's static rewarded-video fields and BillingResponseHandler's shared
 * billing list outlive a single test, so tests write them directly and reset() puts them back
 * after each one.
 */
package engine.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import engine.app.adshandler.AHandler
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.fcm.GCMPreferences
import engine.app.inapp.BillingListActivitytheme1
import engine.app.inapp.BillingListActivitytheme2
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.Slave
import engine.app.ui.MapperActivity
import engine.app.ui.MoreFeatureActivity
import engine.app.ui.ShowAssetValueDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import app.pnd.adshandler.R

@RunWith(RobolectricTestRunner::class)
class EngineJobsTest {
    /**
     * setup() runs the new Activity through create, start and resume, so each call gives a fresh
     * host that can start activities and show dialogs.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun startPicassoProvider() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    @After
    fun reset() {
        // These static fields keep their values across tests in the same process, so a free-use
        // string or a per-day limit set by one test would change the prompt seen by the next.
        Slave.REWARDED_VIDEO_freeusecount = ""
        Slave.REWARDED_VIDEO_status = "false"
        Slave.REWARDED_VIDEO_perdaylimit = ""
        // paywallTheme2 adds a monthly plan to this shared list, and paywallTheme1 expects an
        // empty list, so it must be cleared after every test.
        BillingResponseHandler.getInstance().billingResponse.clear()
    }

    /**
     * Records each callback outcome as "continued" or "cancelled" in answers, so a test can tell a
     * continue from a cancel from no callback at all.
     */
    private fun prompt(utils: RewardedUtils, key: String, answers: MutableList<String>): android.app.Dialog {
        utils.showRewardedAndContinuePrompt(key, "Weather", R.drawable.f, object : RewardedUtils.RewardedContinueCallback {
            override fun onContinued() { answers.add("continued") }
            override fun onCancelled() { answers.add("cancelled") }
        })
        // Robolectric's latest dialog is simply the most recent one seen, so this is only the
        // prompt when the call shows a dialog; feature 1 is called directly below for that reason.
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun freeUsesCountDownPerFeatureThenOnlyPurchaseOpensUnpaidPaywall() {
        // Five '#'-separated fields, one per feature: the test expects feature 2 to allow two free
        // continues, feature 3 one, and the "F" of feature 1 to continue with no dialog.
        Slave.REWARDED_VIDEO_freeusecount = "F#2#1#F#F"
        val activity = host()
        val utils = RewardedUtils(activity)
        val answers = mutableListOf<String>()
        // Each click on h1 spends one of feature 2's two free uses and adds one "continued", so
        // after the loop the list holds exactly two entries.
        repeat(2) {
            val dialog = prompt(utils, "REWARDED_FEATURE_2", answers)
            dialog.findViewById<View>(R.id.h1).performClick()
        }
        assertEquals(listOf("continued", "continued"), answers)
        assertEquals(0, GCMPreferences(activity).remainingInAppCountFeature3)
        // A third prompt for feature 2, after both free uses are gone, is expected to hide h1 and
        // show R.string.k in W1.
        val spent = prompt(utils, "REWARDED_FEATURE_2", answers)
        assertEquals(View.GONE, spent.findViewById<View>(R.id.h1).visibility)
        assertEquals(activity.getString(R.string.k), spent.findViewById<TextView>(R.id.W1).text.toString())
        // With no free use left, i1 is the only way on; it must start the theme-1 paywall tagged
        // with the "REWARDED_PROMPT" page id.
        spent.findViewById<View>(R.id.i1).performClick()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(BillingListActivitytheme1::class.java.name, paywall.component!!.className)
        assertEquals("REWARDED_PROMPT", paywall.getStringExtra("Billing_PageId"))
        // Only starting the paywall must not count as a purchase.
        assertFalse(Slave.hasPurchased(activity))
        // feature 1 ("F") never prompts; another feature keeps its own count
        answers.clear()
        // This call does not go through prompt() because no dialog is expected, so the empty title
        // and zero icon are never shown; onContinued fires at once as "direct".
        utils.showRewardedAndContinuePrompt("REWARDED_FEATURE_1", "", 0, object : RewardedUtils.RewardedContinueCallback {
            override fun onContinued() { answers.add("direct") }
            override fun onCancelled() {}
        })
        // Feature 3 still has its single free use even though feature 2 is spent, which shows that
        // each feature keeps its own count.
        prompt(utils, "REWARDED_FEATURE_3", answers).findViewById<View>(R.id.h1).performClick()
        assertEquals(listOf("direct", "continued"), answers)
        assertEquals(1, GCMPreferences(activity).remainingInAppCountFeature3)
    }

    @Test
    fun watchingARewardedAdEarnsNothingWhenNoAdComes() {
        // The "R" field for feature 1, with status "true" and a daily limit of 3, gives the
        // rewarded-video form of the prompt; C1 then reads "0/3", meaning 0 of the 3 daily views
        // used.
        Slave.REWARDED_VIDEO_freeusecount = "R#F#F#F#F"
        Slave.REWARDED_VIDEO_status = "true"
        Slave.REWARDED_VIDEO_perdaylimit = "3"
        val activity = host()
        val answers = mutableListOf<String>()
        val dialog = prompt(RewardedUtils(activity), "REWARDED_FEATURE_1", answers)
        assertEquals("0/3", dialog.findViewById<TextView>(R.id.C1).text.toString())
        dialog.findViewById<View>(R.id.j1).performClick()
        // Idling runs whatever the j1 click posted to the main looper, so any late callback would
        // land before the checks; with no ad delivered, nothing is answered, the dialog stays open
        // and the daily count stays 0.
        ShadowLooper.idleMainLooper()
        assertTrue(answers.isEmpty())
        assertTrue(dialog.isShowing)
        assertEquals(0, GCMPreferences(activity).lastPerDayCount)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.M).visibility)
    }

    @Test
    fun paywallTheme1FromPageIntentStaysUnpaidAndClosesWithOk() {
        // getPageIntent builds an explicit intent for BillingListActivitytheme1 with FromSplash
        // "false" and Billing_PageId "Holiday_Page".
        val intent = AHandler.getInstance().getPageIntent(host(), "false", "Holiday_Page")
        val controller = Robolectric.buildActivity(BillingListActivitytheme1::class.java, intent).setup()
        val paywall = controller.get()
        // reset() leaves the billing list empty, so the paywall lists no plans.
        assertEquals(0, paywall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).childCount)
        // Upgrading with no plan listed must leave the app unpaid; idling lets any posted result
        // run first.
        paywall.findViewById<View>(R.id.btnUpgrade).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(Slave.hasPurchased(paywall))
        // The close button finishes the paywall with RESULT_OK even though nothing was bought.
        paywall.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(paywall.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
    }

    @Test
    fun paywallTheme2PurchaseAttemptFailsAndLeavesEveryPlanUnpaid() {
        // A single monthly plan, so theme 2 has something to subscribe to; reset() removes it
        // afterwards.
        BillingResponseHandler.getInstance().billingResponse.add(Billing().apply {
            billing_type = "monthly"; product_id = "monthly_plan"; button_text = "Buy monthly"; product_offer_src = "file:///offer.png"
        })
        // getTransPageIntent targets BillingListActivitytheme2 with FromSplash "true".
        val intent = AHandler.getInstance().getTransPageIntent(host(), "true", "TransPage")
        val paywall = Robolectric.buildActivity(BillingListActivitytheme2::class.java, intent).setup().get()
        // Runs the work the screen posted during setup before the subscribe click.
        ShadowLooper.idleMainLooper()
        paywall.findViewById<View>(R.id.button_subscribe).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(Slave.hasPurchased(paywall))
        assertFalse(engine.app.inapp.BillingPreference(paywall).isMonthly)
        // No dialog at all may appear during the failed purchase attempt.
        assertNull(ShadowDialog.getLatestDialog())
        paywall.findViewById<View>(R.id.image_close).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(paywall).resultCode)
    }

    @Test
    fun exitPromptExitFinishesTheAppWhileStayOnlyClosesTheSheet() {
        val activity = host()
        // showExitPrompt only starts ExitAdsType2Activity, and the null anchor is never read, so
        // the started intent is caught from the host's shadow.
        AHandler.getInstance().showExitPrompt(activity, null)
        val intent = shadowOf(activity).nextStartedActivity
        val stay = Robolectric.buildActivity(ExitAdsType2Activity::class.java, intent).setup().get()
        // The first instance shows a sheet whose Q button must close only the exit screen and
        // leave the host running.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Q).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(stay.isFinishing)
        assertFalse(activity.isFinishing)
        // A second instance built from the same intent gives a fresh sheet for the exit path.
        val exit = Robolectric.buildActivity(ExitAdsType2Activity::class.java, intent).setup().get()
        val sheet = ShadowDialog.getLatestDialog()
        // The exit button is reached as the second child of Q's parent rather than by an id.
        val exitButton = (sheet.findViewById<View>(R.id.Q).parent as android.view.ViewGroup).getChildAt(1)
        exitButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(exit.isFinishing)
        // Exiting finishes the exit screen and also dismisses its sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun notificationTapOpensStoredDashboardOrSplashWithClickExtras() {
        val prefs = GCMPreferences(host())
        // MapperActivity reads these stored class names to pick where a tap leads.
        prefs.setSplashName("app.Splash")
        prefs.setDashboardName("app.Dashboard")
        // Opens MapperActivity with click_type "deeplink" plus the given extras (Booleans stay
        // Booleans and every other value is cast to String), and returns the intent it started, or
        // null when it started none.
        fun tap(vararg extras: Pair<String, Any>): Intent? {
            val intent = Intent().putExtra("click_type", "deeplink")
            extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
            val mapper = Robolectric.buildActivity(MapperActivity::class.java, intent).setup().get()
            return shadowOf(mapper).nextStartedActivity
        }
        // DL_REMINDER_PAGE with from_cdo_page true must lead to the dashboard and pass both extras
        // on.
        val cdo = tap("click_value" to "DL_REMINDER_PAGE", "from_cdo_page" to true)!!
        assertEquals("app.Dashboard", cdo.component!!.className)
        assertEquals("DL_REMINDER_PAGE", cdo.getStringExtra("click_value"))
        assertTrue(cdo.getBooleanExtra("from_cdo_page", false))
        // DL_WEATHER without the flag leads to the splash screen instead.
        assertEquals("app.Splash", tap("click_value" to "DL_WEATHER")!!.component!!.className)
        // With no click_value, no activity is started.
        assertNull(tap())
    }

    @Test
    fun moreFeatureBannerOpensClickUrlAndAssetDialogAnswersItsValue() {
        val intent = Intent().putExtra("clickurl", "https://example.org/app").putExtra("bannerurl", "file:///none.png")
        val more = Robolectric.buildActivity(MoreFeatureActivity::class.java, intent).setup().get()
        // Clicking x must open clickurl in a VIEW intent; bannerurl points at no file, so nothing
        // is displayed there.
        more.findViewById<View>(R.id.x).performClick()
        val view = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.org/app"), view.data)
        var picked = 0
        // The dialog hands the chosen value to this lambda; clicking t1 must pass 2 and dismiss
        // the dialog.
        val dialog = ShowAssetValueDialog(more) { picked = it }
        dialog.show()
        dialog.findViewById<View>(R.id.t1).performClick()
        assertEquals(2, picked)
        assertFalse(dialog.isShowing)
    }
}
