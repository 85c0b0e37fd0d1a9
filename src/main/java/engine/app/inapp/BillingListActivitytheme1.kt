/*
 * Shows a purchase page for the plans in BillingResponseHandler's billingResponse, built in
 * onCreate. Each plan is a row in a RecyclerView, shown with promo media, an optional countdown
 * timer, benefit rows and a banner ad. The upgrade button passes the adapter's selected position
 * to startPurchase. startPurchase checks the Slave tier flags, and launchBilling then hands one
 * product to InAppBillingManager. The manager answers through onPurchaseSuccess, onPurchaseFailed
 * and onPurchaseCancel. These update BillingPreference and the Slave flags and report events
 * through reportInAppEvent. reportInAppEvent and onPurchaseCancel share isPurchaseAttemptPending,
 * so a cancel is reported only after an attempt.
 */
package engine.app.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pnd.adshandler.R

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.squareup.picasso.Picasso

import engine.app.adshandler.AHandler
import engine.app.adshandler.EngineHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2
import engine.app.fcm.GCMPreferences
import engine.app.inapp.adaptor.BillingListAdaptertheme1
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Registers itself as the click listener for the page's buttons, as the billing listener of
 * InAppBillingManager and as the row listener of the adapter, so all user and purchase events come
 * back to this one instance.
 */
class BillingListActivitytheme1 constructor() : Activity(), View.OnClickListener, InAppBillingListener, RecyclerViewClickListener {
    /**
     * Set in onCreate to the same list that BillingResponseHandler holds; adapter positions index
     * straight into it, so rows and plans must stay in the same order.
     */
    internal var billingItems: ArrayList<Billing>? = null
    internal var upgradeButton: Button?=null
    internal var closeLabel: TextView?=null
    internal var closeImage: ImageView?=null
    /**
     * Created only when billingItems has at least one entry; when it stays null, the upgrade click
     * does nothing.
     */
    internal var billingAdapter: engine.app.inapp.adaptor.BillingListAdaptertheme1? = null
    var descriptionText: TextView?=null
    /**
     * Created in onCreate with this activity as listener; launchBilling dereferences it with !!,
     * so purchases can only start after onCreate.
     */
    private var billingManager: InAppBillingManager? = null
    private var billingPreference: BillingPreference? = null

    /**
     * Holds the offer text of the plan last passed to startPurchase; showUpgradeDialog puts it
     * into the success message.
     */
    private var offerText: String? = null

    private var preferences: GCMPreferences? = null

    private
    var isShowBackArrow = false

    private var benefitFerries: TextView?=null

    var manageSubscriptionText: TextView?=null

    var videoView: VideoView?=null
    private var thumbView: ImageView?=null
    private var animationView: LottieAnimationView? = null

    /**
     * Replaced by the intent extra in onCreate, so it becomes null when the extra is absent; only
     * the exact string "true" shows the close label.
     */
    private var fromSplash: String? = "false"
    /**
     * Page id taken from the intent and sent with every experiment report.
     */
    private var pageId: String? = ""
    /**
     * Assigned only when loadPromoMedia gets past its empty-URL and offline checks; otherwise it
     * stays null in experiment reports.
     */
    private var videoUrl: String? = null


    /**
     * Handler and runnable exist only when setupTimer starts the countdown; while they are null,
     * finishWithResult and the timer code skip them.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var tvTimmerLayout: TextView?=null
    /**
     * Millisecond units for the countdown split; oneDay works out to 86,400,000 ms.
     */
    private val oneSecond: Long = 1000
    private val oneMinute = 60 * oneSecond
    private val oneHour = 60 * oneMinute
    private val oneDay = 24 * oneHour

    private var tvHours: TextView?=null
    private var tvHoursString: TextView?=null
    private var tvMinutes: TextView?=null
    private var tvMinutesString: TextView?=null
    private var tvSeconds: TextView?=null
    private var tvSecondsString: TextView?=null
    private var llTimerLayout: LinearLayout?=null
    /**
     * Set by reportInAppEvent for an "Attempt"; only onPurchaseCancel clears it, so each attempt
     * yields at most one "UserCancel" report.
     */
    private var isPurchaseAttemptPending = false


    /**
     * Every exit from the page goes through here, so the caller always gets RESULT_OK. The pending
     * countdown callback is removed because the runnable would otherwise keep reposting itself
     * after finish.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        if (handler != null && runnable != null) {
            handler!!.removeCallbacks(runnable!!)
        }
        finish()
    }

    override fun onBackPressed() {
        finishWithResult()
        super.onBackPressed()
    }

    /**
     * Dispatches by view id; the upgrade button buys whatever row the adapter currently marks as
     * selected, not the last row tapped through onViewClicked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnUpgrade -> {
                logEvent2(EngineAnalyticsConstant.INAPP_UPGRADE_BUTTON_CLICK);

                val adapter = billingAdapter
                if (adapter != null) {
                    startPurchase(adapter.selectedPosition)
                }
            }

            R.id.tvClose -> {
                logEvent2(EngineAnalyticsConstant.INAPP_CLOSE_TEXT_CLICK);
                finishWithResult()
            }

            R.id.tvManageSubscription -> {
                logEvent2(EngineAnalyticsConstant.INAPP_MANAGE_SUBSCRIPTION_CLICK);
                openSubscriptions()
            }

            R.id.ivClose -> {
                logEvent2(EngineAnalyticsConstant.INAPP_CLOSE_ICON_CLICK);
                finishWithResult()}
        }
    }


    /**
     * Set in onPause and read in onResume to restart the promo video.
     */
    private var paused: Boolean = false

    /**
     * Refreshes the button and description for the tapped plan. For a subscriber the button
     * reflects the owned tier instead of the plan's text. If the trial description contains "#",
     * the text before the first "#" and the text after it surround the plan price, parsed as HTML.
     * Example: "Try free, then # a week" with price "$1.99" gives "Try free, then $1.99 a week".
     * With "a#b#c", only "a", the price and "b" are shown.
     */
    override fun onItemSelected(position: Int) {
        val billingItem = billingItems!!.get(position)

        if (Slave.hasPurchased(this)) {
            updateSubscribedButtons()
        } else {
            upgradeButton!!.setText(billingItem.button_text)
        }
        billingItem.iap_trial_des?.let {
            if (it.isEmpty().not()) {
                if (billingItem.iap_trial_des.contains("#")) {
                    val split: Array<String> =
                        billingItem.iap_trial_des.split("#".toRegex())
                            .dropLastWhile { it.isEmpty() }.toTypedArray()

                    // Concatenating the Spanned from Html.fromHtml into a String keeps only its
                    // plain text.
                    descriptionText!!.setText("")
                    descriptionText!!.setText(
                        split[0] + Html.fromHtml(billingItem.product_price) + split[1]
                    )
                    return
                }
            }
        }
        // Reached when the description is null, empty or has no "#"; the raw text is shown as is.
        descriptionText!!.setText(billingItem.iap_trial_des)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    /**
     * Reads the video URL from Slave again rather than the field, and restarts playback only after
     * a pause and only for the file extensions isVideoFile accepts.
     */
    override fun onResume() {
        super.onResume()
        val videoUrl: String? = Slave.INAPP_VIDEO_URL
        if (paused) {
            // Restart the promo video after returning to the page
            if (isVideoFile(videoUrl!!)) {
                paused = false
                videoView?.start()
            }
        }
    }

    /**
     * Unlike onItemSelected, a view click only updates the button text and leaves the description
     * unchanged.
     */
    override fun onViewClicked(
        mView: View,
        position: Int
    ) {
        val billingItem = billingItems!!.get(position)
        if (Slave.hasPurchased(this)) {
            updateSubscribedButtons()
        } else {
            upgradeButton!!.setText(billingItem.button_text)
        }
    }

    override fun onRedirectUrlClicked(
        mView: View,
        reDirectUrl: String
    ) {
    }

    /**
     * Reports "UserCancel" only if an "Attempt" was reported before, then clears the flag so
     * repeated cancels are not reported twice.
     */
    override fun onPurchaseCancel(productId: String) {
        logEvent2(EngineAnalyticsConstant.INAPP_PURCHASE_CANCELLED);
        if (isPurchaseAttemptPending) {
            isPurchaseAttemptPending = false
            reportInAppEvent(productId, "UserCancel")
        }
    }

    /**
     * appPackage is overwritten with the package name on each onCreate; the two strings are the
     * intent extra keys that onCreate reads.
     */
    companion object {
         var appPackage: String? = null
         var fromSplashExtra: String = "FromSplash"
         var pageIdExtra: String = "Billing_PageId"
    }

    /**
     * Builds a runnable that reposts itself every 1000 ms before doing its work, so each tick
     * schedules the next whatever happens; only the expired branch removes it.
     * INAPP_EXPERIMENT_END_DATE is read as epoch milliseconds. The UTC calendar only turns those
     * milliseconds into a Date, so the time zone does not change the difference.
     */
    private fun startCountdown() {
        runnable = object : Runnable {
            override fun run() {
                try {
                    if (handler != null)
                        handler!!.postDelayed(this, 1000)
                    val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val now = Date()

                    val endDay: String =
                        Slave.INAPP_EXPERIMENT_END_DATE
                    cal.timeInMillis = endDay.toLong()
                    val endDate = cal.time
                    if (now.after(endDate).not()) {
                        llTimerLayout?.visibility = View.VISIBLE
                        tvTimmerLayout?.visibility = View.VISIBLE
                        llTimerLayout?.visibility = View.VISIBLE
                        // Worked example: diff = 93,784,000 ms gives 1 day, nDiff 7,384,000, 2
                        // hours, hrsdiff 184,000, 3 minutes and 4 seconds. The day is then folded
                        // in, so the timer shows 26 : 03 : 04.
                        val diff: Long = endDate.time - now.time
                        val daysInMilli = diff / oneDay
                        val nDiff: Long = diff % oneDay
                        var hrs = nDiff / oneHour
                        val hrsdiff: Long = nDiff % oneHour
                        val minutes = hrsdiff / oneMinute
                        val secondsInMilli = hrsdiff % oneMinute / oneSecond
                        if (daysInMilli.toInt() > 0) {
                            val day: Long =
                                daysInMilli * 24 // multiplying by 24 because only hours, minutes and seconds are shown, not days
                            hrs += day //The number of days is also converted to hours, added them together
                        }

                        // %02d pads to at least two digits; a countdown of five days shows 120 or
                        // more hours in three digits.
                        tvHours?.setText(
                            java.lang.String.format(
                                "%02d",
                                hrs
                            )
                        )
                        tvHoursString?.setText("HRS")

                        tvMinutes?.setText(
                            ":" + java.lang.String.format(
                                "%02d",
                                minutes
                            )
                        )
                        tvMinutesString?.setText("MIN")

                        tvSeconds?.setText(
                            ":" + java.lang.String.format(
                                "%02d",
                                secondsInMilli
                            )
                        )
                        tvSecondsString?.setText("SEC")

                    } else
                    {
                        // At or past the end date the timer views are hidden. removeCallbacks
                        // drops the post queued at the top of this run, so the countdown stops
                        // here.
                        llTimerLayout?.visibility = View.GONE
                        tvTimmerLayout?.visibility = View.GONE
                        if (runnable != null)
                            if (handler != null)
                                handler!!.removeCallbacks(runnable!!)
                    }
                    println("printing inapp page experiment time current time $now  endTime: " + Slave.INAPP_EXPERIMENT_END_DATE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    tvTimmerLayout?.visibility = View.GONE
                    llTimerLayout?.visibility = View.GONE
                    println("checking timer Exception..." + e.message)
                }
            }
        }
        if (handler != null)
            handler!!.postDelayed(runnable!!, 0)
    }

    /**
     * Case-sensitive suffix check: only ".mp4", ".MP4", ".3gp" and ".3GP" count, so ".Mp4" returns
     * false.
     */
    private fun isVideoFile(path: String): Boolean {
        if (path.endsWith(".mp4") || path.endsWith(".3GP") || path.endsWith(".MP4") || path.endsWith(
                ".3gp"
            )
        )
            return true
        else
            return false
    }

    /**
     * Plans are ranked weekly, monthly, quarterly, halfYear, yearly, pro. A plan can be bought
     * only when the user holds no plan of equal or higher rank. Example: a monthly subscriber may
     * buy quarterly but not weekly, and a yearly holder may buy only pro. "free" is blocked by any
     * purchase, and an unknown billing_type does nothing.
     */
    private fun startPurchase(
        position: Int
    ) {
        val billingItem = billingItems!!.get(position)
        offerText = billingItem.product_offer_text
        Log.d("BillingListActivity", "Test onViewClicked...." + billingItem.billing_type + " " + position)
        when (billingItem.billing_type) {
            "weekly" -> if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY || Slave.IS_WEEKLY)) {
                logEvent2(EngineAnalyticsConstant.INAPP_WEEKLY_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "monthly" -> if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY || Slave.IS_MONTHLY)) {
                logEvent2(EngineAnalyticsConstant.INAPP_MONTHLY_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "quarterly" -> if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY || Slave.IS_QUARTERLY)) {
                logEvent2(EngineAnalyticsConstant.INAPP_QUARTERLY_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "halfYear" -> if (!(Slave.IS_PRO || Slave.IS_YEARLY || Slave.IS_HALFYEARLY)) {
                logEvent2(EngineAnalyticsConstant.INAPP_HALFYEARLY_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "yearly" -> if (!(Slave.IS_PRO || Slave.IS_YEARLY)) {
                logEvent2(EngineAnalyticsConstant.INAPP_YEARLY_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "pro" -> if (!Slave.IS_PRO) {
                logEvent2(EngineAnalyticsConstant.INAPP_PRO_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }

            "free" -> if (!Slave.hasPurchased(this)) {
                logEvent2(EngineAnalyticsConstant.INAPP_FREE_CLICK);
                launchBilling(billingItem)
            } else {
                Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reports "Attempt" first, which arms the cancel report, then sends a single-product list.
     * "pro" (matched case-insensitively) uses the one-time product type "inapp"; every other plan
     * uses "subs". The selected id is set before initiatePurchase so the manager knows which
     * product was chosen.
     */
    private fun launchBilling(billingItem: Billing) {
        val productId = billingItem.product_id
        reportInAppEvent(productId, "Attempt")

        if (billingItem.billing_type.equals("pro", ignoreCase = true)) {
            val products: MutableList<QueryProductDetailsParams.Product?> = ArrayList()
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(billingItem.product_id)
                .setProductType("inapp")
                .build()
            products.add(product)
            billingManager!!.setSelectedProductId(billingItem.product_id)
            billingManager!!.initiatePurchase("inapp", products, false)
        } else {
            val products: MutableList<QueryProductDetailsParams.Product?> = ArrayList()
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(billingItem.product_id)
                .setProductType("subs")
                .build()
            products.add(product)
            billingManager!!.setSelectedProductId(billingItem.product_id)
            billingManager!!.initiatePurchase("subs", products, false)
        }
    }

    /**
     * Loads the thumbnail first, falling back to the placeholder when there is no URL or no
     * network. Then it picks how to show the promo URL by its suffix: images go through Picasso
     * and GIFs through Glide into the thumbnail, ".json" goes to the Lottie view, and anything
     * else is played as video. The suffix checks are case-sensitive, so ".GIF" would be sent to
     * playVideo.
     */
    private fun loadPromoMedia() {
        val videoUrl = Slave.INAPP_VIDEO_URL
        val thumbUrl = Slave.INAPP_THUMB_URL
        println("printing inapp page video path .." + videoUrl + "  " + thumbUrl)

        if (thumbUrl == null || thumbUrl.isEmpty() || Utils.isNetworkConnected(this).not()) {
            thumbView!!.setBackgroundResource(R.drawable.inapp_placeholder)
        } else {
            Picasso.get().load(thumbUrl).placeholder(R.drawable.inapp_placeholder).into(thumbView)
        }

        // Offline or with no URL, the video view is hidden and the field videoUrl stays unset.
        if (videoUrl == null || videoUrl.isEmpty() || Utils.isNetworkConnected(this).not()) {
            videoView!!.visibility = View.GONE
            return
        }

        this@BillingListActivitytheme1.videoUrl = videoUrl

        when {
            videoUrl.endsWith(".jpeg") || videoUrl.endsWith(".png") ||
                    videoUrl.endsWith(".JPEG") || videoUrl.endsWith(".PNG") ||
                    videoUrl.endsWith(".jpg") || videoUrl.endsWith(".JPG") -> {

                Picasso.get().load(videoUrl).placeholder(R.drawable.inapp_placeholder).into(thumbView)
                videoView!!.visibility = View.GONE
                thumbView!!.visibility = View.VISIBLE
            }

            videoUrl.endsWith(".gif") -> {
                Glide.with(this).load(videoUrl)
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .skipMemoryCache(false)
                    )
                    .into(thumbView!!)

                videoView!!.visibility = View.GONE
            }

            videoUrl.endsWith(".json") -> {
                animationView!!.setAnimationFromUrl(videoUrl)
                animationView!!.visibility = View.VISIBLE
                thumbView!!.visibility = View.GONE
                videoView!!.visibility = View.GONE
            }

            else -> playVideo(videoUrl)
        }
    }


    /**
     * A purchaser gets the purchased text but the label is also hidden. Otherwise only the text
     * changes, and visibility stays as onCreate set it.
     */
    private fun updateCloseLabel() {
        if (Slave.hasPurchased(this)) {
            closeLabel!!.text = resources.getString(R.string.inapp_close_purchased)
            closeLabel!!.visibility = View.GONE
        } else {
            closeLabel!!.text = resources.getString(R.string.inapp_close)
        }
    }


    /**
     * The countdown runs only when the experiment status is "true" (any case), the type is exactly
     * "price" and the timer flag is exactly "true". The no-argument Handler binds to the calling
     * thread's looper, here the main thread from onCreate. In every other case the timer views are
     * hidden.
     */
    private fun setupTimer() {
        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS
                .equals("true", ignoreCase = true)
        ) {

            val experimentType: String? = Slave.INAPP_EXPERIMENT_TYPE

            if (experimentType != null) {
                if (experimentType == "price") {
                    val experimentSubType: String? = Slave.INAPP_EXPERIMENT_ISTIMER
                    if (experimentSubType != null) {
                        if (experimentSubType == "true") {
                            handler = Handler()
                            startCountdown()
                            return
                        }
                    }
                }
            }
        }

        tvTimmerLayout?.visibility = View.GONE
        llTimerLayout?.visibility = View.GONE
    }

    /**
     * Clears AppOpenAdsHandler.showAppOpenAd before leaving for the Play Store subscriptions page;
     * if no app can open the link, the exception is only logged.
     */
    private fun openSubscriptions() {
        AppOpenAdsHandler.showAppOpenAd = false
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        } catch (exception: Exception) {
            Log.d("BillingListActivity", "Test openPlaystoreAccount.." + exception.message)
        }
    }

    /**
     * Marks the first-run preferences as done, then relaunches the app's launcher activity. The
     * clear-task flags replace the existing task, so this page and the activities under it are
     * closed.
     */
    private fun restartApp() {
        preferences!!.isFirstTime = false
        preferences!!.firsttimeString = "false"
        val launchIntent: Intent? =
            baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launchIntent) //null pointer check in case package name was not found
        }
    }

    /**
     * Resets every plan type in the response list, not only the failed product, then reports
     * "Failed" once per product id.
     */
    override fun onPurchaseFailed(productID: List<String>) {
        logEvent2(EngineAnalyticsConstant.INAPP_PURCHASE_FAILED);
        restorePreferences()
        for (productId in productID) {
            reportInAppEvent(productId, "Failed")
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * Writes false for each plan type found in the response list and copies the stored value back
     * into the matching Slave flag, so memory and preferences agree; types absent from the list
     * are left alone.
     */
    private fun restorePreferences() {
        for (product in BillingResponseHandler.getInstance()
            .billingResponse) {
            when (product.billing_type) {
                "weekly" -> {
                    billingPreference!!.setWeekly(false)
                    Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                }

                "monthly" -> {
                    billingPreference!!.setMonthly(false)
                    Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                }

                "quarterly" -> {
                    billingPreference!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                }

                "halfYear" -> {
                    billingPreference!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                }

                "yearly" -> {
                    billingPreference!!.setYearly(false)
                    Slave.IS_YEARLY = billingPreference!!.isYearly()
                }

                "pro" -> {
                    billingPreference!!.setPro(false)
                    Slave.IS_PRO = billingPreference!!.isPro()
                }
            }
        }
    }

    /**
     * Each Purchase may carry several product ids. All of them are passed on for applying, and
     * each gets its own "Success" report.
     */
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
        logEvent2(EngineAnalyticsConstant.INAPP_PURCHASE_SUCCESS);
        for (purchase in purchases) {

            applyPurchasedProducts(purchase.skus)

            for (productId in purchase.skus) {
                reportInAppEvent(productId, "Success")
            }
        }
        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Walks the response list in order and acts on the first plan whose product_id is in the
     * purchased ids. It stores the flag, mirrors it into Slave and shows the success dialog, then
     * stops. A single Purchase therefore opens at most one dialog.
     */
    private fun applyPurchasedProducts(productId: ArrayList<String>) {
        logEvent2(EngineAnalyticsConstant.INAPP_APPLY_PURCHASE);
        for (product in BillingResponseHandler.getInstance()
            .billingResponse) {

            when (product.billing_type) {
                "weekly" -> if (productId.contains(product.product_id)) {
                    billingPreference!!.setWeekly(true)
                    logEvent2(EngineAnalyticsConstant.INAPP_WEEKLY_PURCHASED);
                    Slave.IS_WEEKLY = billingPreference!!.isWeekly()
                    showUpgradeDialog(product.product_id)
                    break
                }

                "monthly" -> if (productId.contains(product.product_id)) {
                    logEvent2(EngineAnalyticsConstant.INAPP_MONTHLY_PURCHASED);
                    billingPreference!!.setMonthly(true)
                    Slave.IS_MONTHLY = billingPreference!!.isMonthly()
                    showUpgradeDialog(product.product_id)
                    break
                }

                "quarterly" -> if (productId.contains(product.product_id)) {
                    logEvent2(EngineAnalyticsConstant.INAPP_QUARTERLY_PURCHASED);
                    billingPreference!!.setQuarterly(true)
                    Slave.IS_QUARTERLY = billingPreference!!.isQuarterly()
                    showUpgradeDialog(product.product_id)
                    break
                }

                "halfYear" -> if (productId.contains(product.product_id)) {
                    logEvent2(EngineAnalyticsConstant.INAPP_HALFYEARLY_PURCHASED);
                    billingPreference!!.setHalfYearly(true)
                    Slave.IS_HALFYEARLY = billingPreference!!.isHalfYearly()
                    showUpgradeDialog(product.product_id)
                    break
                }

                "yearly" -> if (productId.contains(product.product_id)) {
                    logEvent2(EngineAnalyticsConstant.INAPP_YEARLY_PURCHASED);
                    billingPreference!!.setYearly(true)
                    Slave.IS_YEARLY = billingPreference!!.isYearly()
                    showUpgradeDialog(product.product_id)
                    break
                }

                "pro" -> if (productId.contains(product.product_id)) {
                    billingPreference!!.setPro(true)
                    Slave.IS_PRO = billingPreference!!.isPro()
                    logEvent2(EngineAnalyticsConstant.INAPP_PRO_PURCHASED);
                    showUpgradeDialog(product.product_id)
                    break
                }
            }
        }
    }

    /**
     * Visits every plan in the response list, and each matching branch rewrites the button, so the
     * last match wins. Lower tiers enable an "Upgrade Subscription" button; yearly or pro disable
     * it as "Subscribed". Example: with only IS_MONTHLY set, just the monthly branch matches. If
     * nothing matches, the button keeps its previous text and state.
     */
    private fun updateSubscribedButtons() {
        for (product in BillingResponseHandler.getInstance()
            .billingResponse) {
            when (product.billing_type) {
                "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave
                        .IS_QUARTERLY && !Slave.IS_MONTHLY && Slave.IS_WEEKLY
                ) {
                    upgradeButton!!.isEnabled = true
                    upgradeButton!!.setText("Upgrade Subscription")
                }

                "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave
                        .IS_QUARTERLY && Slave.IS_MONTHLY
                ) {
                    upgradeButton!!.isEnabled = true
                    upgradeButton!!.setText("Upgrade Subscription")
                }

                "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && Slave
                        .IS_QUARTERLY
                ) {
                    upgradeButton!!.isEnabled = true
                    upgradeButton!!.setText("Upgrade Subscription")
                }

                "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && Slave.IS_HALFYEARLY) {
                    upgradeButton!!.isEnabled = true
                    upgradeButton!!.setText("Upgrade Subscription")
                }

                "yearly" -> if (Slave.IS_YEARLY) {
                    upgradeButton!!.isEnabled = false
                    upgradeButton!!.setText("Subscribed")
                }

                "pro" -> if (Slave.IS_PRO) {
                    upgradeButton!!.isEnabled = false
                    upgradeButton!!.setText("Subscribed")
                }
            }
        }
    }

    /**
     * Shows a dialog the user cannot dismiss with back or an outside tap; it leaves only through
     * its two buttons. The transparent window background is set before the content. Any "#" is
     * stripped from the app name. Cancel closes this page, and restart relaunches the whole app.
     */
    private fun showUpgradeDialog(productId: String) {
        val dialog = Dialog(this, R.style.DialogTheme)
        if (dialog.window != null) {
            dialog.window!!
                .setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_inapp_upgrade)
        logEvent2(EngineAnalyticsConstant.INAPP_UPGRADE_DIALOG_PREFIX + productId)

        val tvHi: TextView = dialog.findViewById(R.id.tvHi)
        val tvMessage: TextView = dialog.findViewById(R.id.tvMessage)
        var appname = DataHubPreference(this).appname
        if (appname!!.contains("#")) appname = appname.replace("#", "")

        tvHi.text = Html.fromHtml("<b>$appname</b> User,")

        tvMessage.text = Html.fromHtml("You have been upgraded to <b>$offerText</b> successfully.")
        val cancel: LinearLayout = dialog.findViewById(R.id.llCancel)
        val restart: LinearLayout = dialog.findViewById(R.id.llRestart)
        cancel.setOnClickListener { v: View? ->
            dialog.cancel()
            finish()
        }
        restart.setOnClickListener { v: View? ->
            dialog.dismiss()
            restartApp()
        }

        dialog.show()
    }

    /**
     * The thumbnail and animation are hidden only once the player is prepared, so the image stays
     * up while the video buffers. The prepared player is set to loop. On error the thumbnail comes
     * back, and returning false leaves further error handling to VideoView.
     */
    private fun playVideo(videoPath: String) {
        videoView!!.visibility = View.VISIBLE
        val uri = Uri.parse(videoPath)
        videoView!!.setVideoURI(uri)
        videoView!!.scaleX = 1f
        videoView!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp ->
            mp.isLooping = true
            videoView!!.visibility = View.VISIBLE
            thumbView!!.visibility = View.GONE
            animationView!!.visibility = View.GONE
        })
        videoView!!.setOnErrorListener(MediaPlayer.OnErrorListener { mp, what, extra ->
            videoView!!.visibility = View.GONE
            thumbView!!.visibility = View.VISIBLE
            false
        })

        videoView!!.start()
    }


    /**
     * Setup order matters: the intent extras are read before the close controls use fromSplash,
     * and the views are bound before loadPromoMedia and setupTimer touch them. billingItems is
     * loaded before the adapter and the scroll use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_list_theme1)
        logEvent2(EngineAnalyticsConstant.INAPP_PAGE_OPEN);
        appPackage = getPackageName()
        if (intent != null) {
            isShowBackArrow = intent.getBooleanExtra("isShowBackArrow", false)
            fromSplash = intent.getStringExtra(fromSplashExtra)
            pageId = intent.getStringExtra(pageIdExtra)
        }
        tvTimmerLayout = findViewById(R.id.tvTimerLayout)
        llTimerLayout = findViewById(R.id.llTimerLayout)
        tvHours = findViewById(R.id.tvHours)
        tvHoursString = findViewById(R.id.tvHoursString)
        tvMinutes = findViewById(R.id.tvMinutes)
        tvMinutesString = findViewById(R.id.tvMinutesString)
        tvSeconds = findViewById(R.id.tvSeconds)
        tvSecondsString = findViewById(R.id.tvSecondsString)

        benefitFerries = findViewById(R.id.tvTopTitle)

        preferences = GCMPreferences(this)
        billingPreference = BillingPreference(this)
        billingItems = BillingResponseHandler.getInstance()
            .billingResponse

        descriptionText = findViewById(R.id.tvDescription)
        closeImage = findViewById(R.id.ivClose)
        manageSubscriptionText = findViewById(R.id.tvManageSubscription)
        manageSubscriptionText?.visibility = View.VISIBLE

        closeLabel = findViewById(R.id.tvClose)
        // Adds the underline flag to the label's existing paint flags rather than replacing them.
        closeLabel?.paintFlags = closeLabel!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        videoView = findViewById(R.id.videoView)
        thumbView = findViewById(R.id.ivThumb)
        animationView = findViewById(R.id.animationView)
        val tvBilling = findViewById<TextView>(R.id.tvBilling)
        val llFeaturedContent = findViewById<LinearLayout>(R.id.llFeaturedContent)

        // The close icon is always visible; the text label appears only when the page was opened
        // with FromSplash "true".
        if (fromSplash == "true") {
            closeLabel?.setVisibility(View.VISIBLE)
            closeImage?.setVisibility(View.VISIBLE)
        } else {
            closeLabel?.setVisibility(View.GONE)
            closeImage?.setVisibility(View.VISIBLE)
        }

        benefitFerries?.text = Slave.INAPP_TOP_TITLE

        tvBilling.text = Slave.INAPP_BENEFIT_TITLE
        loadPromoMedia()
        setupTimer()
        billingManager = InAppBillingManager(this, this)
        upgradeButton = findViewById(R.id.btnUpgrade)
        updateCloseLabel()

        upgradeButton?.setOnClickListener(this)
        closeLabel?.setOnClickListener(this)
        closeImage?.setOnClickListener(this)
        manageSubscriptionText?.setOnClickListener(this)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView
            .setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        // After 2 seconds the list scrolls to its last plan, but only when there are at least two;
        // any exception here is ignored.
        Handler().postDelayed({
            /*
                           * Scroll to the last item of the list.
                           */
            try {
                if (billingItems!!.size > 1) {
                    recyclerView.smoothScrollToPosition(billingItems!!.size - 1)
                }
            } catch (ex: Exception) {
            }
        }, 2000)

        // Each line of the benefit subtitle becomes its own row with a bullet icon; trailing empty
        // lines are dropped. If splitting or building the rows throws, the whole string goes into
        // one plain row instead.
        val bens = Slave.INAPP_BENEFIT_SUBTITLE
        try {
            val temp = bens.split("\n".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()

            for (bensPoint in temp) {
                val text = TextView(this)
                val lprams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_benefit_point, 0, 0, 0)
                text.setCompoundDrawablePadding(10)
                lprams.setMargins(0, 5, 0, 0)
                text.text = bensPoint
                text.setTextColor(ContextCompat.getColor(this, R.color.benefit_text_color))
                text.layoutParams = lprams
                llFeaturedContent.addView(text)
            }
        } catch (e: Exception) {
            val text = TextView(this)
            val lprams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text.text = bens
            text.setTextColor(ContextCompat.getColor(this, R.color.benefit_text_color))
            text.layoutParams = lprams
            llFeaturedContent.addView(text)
        }

        // The adapter gets this activity as its listener; with an empty or missing list no adapter
        // is set.
        if (billingItems != null && billingItems!!.size > 0) {
            billingAdapter = engine.app.inapp.adaptor.BillingListAdaptertheme1(
                this,
                billingItems!!, this
            )
            recyclerView.setAdapter(billingAdapter)
        }

        val adsContainer = findViewById<LinearLayout>(R.id.adsBanner)

        // Both banner callbacks are empty, so the returned view is added whether or not an ad
        // loads.
        val banner =
            AHandler.getInstance().getBannerView(this, "BillingListActivityTheme1",object :
                OnBannerAdsIdLoaded {
                override fun loadandshowBannerAds() {

                }

                override fun onBannerFailToLoad() {
                }

            })
        adsContainer.addView(banner)
    }


    /**
     * An "Attempt" arms the cancel report. The experiment report, carrying the page id, experiment
     * fields and promo URL, is sent only while the experiment status is "true". The plain purchase
     * report is sent for every event type.
     */
    private fun reportInAppEvent(productID: String?, inAppType: String?) {
        println(
            "response INApp reporting calling purchase.." + inAppType + "  " +
                    Slave.INAPP_EXPERIMENT_STATUS + "  " + productID
        )
        if (inAppType == "Attempt") {
            isPurchaseAttemptPending = true
        }

        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS
                .equals("true", ignoreCase = true)
        ) {
            EngineHandler(this).reportInAppExperiment(
                productID,
                pageId,
                Slave.INAPP_EXPERIMENT_TYPE,
                Slave.INAPP_EXPERIMENT_BANNERID,
                Slave.INAPP_EXPERIMENT_ID,
                inAppType,
                videoUrl
            )
        }
        EngineHandler(this).reportInAppPurchase(productID, inAppType)
    }


}
