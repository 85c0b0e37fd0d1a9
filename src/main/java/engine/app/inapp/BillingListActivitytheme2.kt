/*
 * Shows a subscription paywall: it lists plans from BillingResponseHandler and benefit rows from
 * BillingPremiumResponseHandler, loads offer media, and can run an experiment countdown banner.
 * Selecting a plan in the adapter updates the subscribe button and the description text. A
 * subscribe click checks the Slave tier flags and then starts a Play Billing flow through
 * InAppBillingManager, which calls back into onPurchaseSuccess, onPurchaseFailed or
 * onPurchaseCancel. Those callbacks write BillingPreference, mirror it into the Slave flags,
 * report analytics and may show a success dialog that either finishes the screen or relaunches the
 * app. productOfferText and purchaseAnalyticsTriggered carry state from a click to later
 * callbacks, and setupTimer must create handler before the timer can post anything.
 */
package engine.app.inapp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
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
import engine.app.inapp.adaptor.BillingListAdapterTheme2
import engine.app.inapp.adaptor.BillingListPremiumAdapter
import engine.app.listener.InAppBillingListener
import engine.app.listener.OnBannerAdsIdLoaded
import engine.app.listener.RecyclerViewClickListener
import engine.app.openads.AppOpenAdsHandler
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingPremiumResponseHandler
import engine.app.server.v2.BillingResponseHandler
import engine.app.server.v2.DataHubPreference
import engine.app.server.v2.Slave
import engine.app.serviceprovider.Utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class BillingListActivitytheme2 : Activity(), RecyclerViewClickListener,
    View.OnClickListener, InAppBillingListener {
    /**
     * Snapshot of the plan list taken in onCreate; adapter positions index into it. When it is
     * null or empty, no plan adapter is created.
     */
    var billingList: ArrayList<Billing>? = null
    var premiumList: ArrayList<engine.app.server.v2.BillingPremium>? = null
    var mButton_subscribe: Button? = null
    var mText_restore: TextView? = null
    var mImage_close: ImageView? = null
    var mBillingListAdapterTheme: BillingListAdapterTheme2? = null
    /**
     * Assigned in onCreate before the plan adapter exists, so onItemSelected can rely on it.
     */
    lateinit var mText_desc: TextView
    var mBillingManager: InAppBillingManager? = null
    var mBillingPreference: BillingPreference? = null
    /**
     * Set by onBillingItemClicked and read by showSuccessDialog, so the success message names the
     * plan last clicked in this instance, even when that click was refused.
     */
    var productOfferText: String? = null
    var gcmPreferences: GCMPreferences? = null
    var showBackArrow = false
    var mtextManageSubscriptions: TextView? = null
    var image_offericon1: VideoView? = null
    private var thumbImage: ImageView? = null
    var offerIcon: ImageView? = null
    var image_premium: ImageView? = null
    private var view: LottieAnimationView? = null
    /**
     * Set only when loadOfferMedia accepts a media URL; it is sent with experiment reports and
     * stays null otherwise.
     */
    private var videoUrl: String? = null
    /**
     * Page id from the launching intent, forwarded unchanged to reportInAppExperiment.
     */
    var pageId: String? = ""
    /**
     * Millisecond units used by the countdown; oneDay works out to 86,400,000.
     */
    var oneSecond: Long = 1000
    var oneMinute: Long = 1000L * 60
    var oneHour: Long = oneMinute * 60
    var oneDay: Long = oneHour * 24
    /**
     * Created only by setupTimer when the timer experiment is active. While it is null, every
     * handler?. call here does nothing, so no countdown runs.
     */
    var handler: Handler? = null
    /**
     * Countdown tick, kept so closeActivity and the tick itself can remove it from handler.
     */
    var runnable: Runnable? = null
    private var bannerTitle: TextView? = null
    private var bannerTimerLayout: LinearLayout? = null
    private var timerHours: TextView? = null
    private var timerHoursTitle: TextView? = null
    private var timerMinutes: TextView? = null
    private var timerMinutesTitle: TextView? = null
    private var timerSeconds: TextView? = null
    private var timerSecondsTitle: TextView? = null
    private var topTitle: TextView? = null
    /**
     * Set by logPurchaseEvent on "Attempt" and cleared by onPurchaseCancel, so each attempt
     * reports at most one "UserCancel".
     */
    private var purchaseAnalyticsTriggered = false
    /**
     * Compared with the string "true"; any other value, including null, hides the restore link.
     */
    var fromSplash: String? = "false"
    /**
     * Set in onPause and read in onResume to decide whether to restart the offer video.
     */
    private var isPaused = false

    /**
     * The tick posts its own next run before doing any work. When the end time has passed,
     * removeCallbacks cancels that pending run and the loop stops. An exception instead leaves it
     * posted, so the tick retries one second later.
     */
    private fun startTimer() {
        runnable = object : Runnable {
            override fun run() {
                try {
                    handler?.postDelayed(this, 1000)

                    val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    val currentDate = Date()
                    // The experiment end date is taken as epoch milliseconds. If converting it
                    // throws, the catch block hides the banner.
                    cal.timeInMillis = Slave.INAPP_EXPERIMENT_END_DATE.toLong()

                    // Runs while the current time is at or before the end time.
                    if (!currentDate.after(cal.time)) {
                        bannerTimerLayout?.visibility = View.VISIBLE
                        bannerTitle?.visibility = View.VISIBLE
                        bannerTimerLayout?.visibility = View.VISIBLE

                        // Example: diff 93,784,000 ms gives days 1, remainder 7,384,000, hours 2,
                        // hourRemainder 184,000, min 3 and leftSecs 4. After days are folded in,
                        // hours becomes 26 and the timer shows 26 :03 :04.
                        val diff = cal.time.time - currentDate.time
                        val days = diff / oneDay
                        val dayRemainder = diff % oneDay
                        var hours = dayRemainder / oneHour
                        val hourRemainder = dayRemainder % oneHour
                        val min = hourRemainder / oneMinute
                        val leftSecs = hourRemainder % oneMinute / oneSecond

                        // Whole days are shown as additional hours
                        if (days.toInt() > 0) {
                            hours += days * 24
                        }

                        // %02d only pads to two digits; 100 or more hours print with more digits.
                        timerHours?.text = String.format("%02d", hours)
                        timerHoursTitle?.text = "HRS"
                        timerMinutes?.text = ":" + String.format("%02d", min)
                        timerMinutesTitle?.text = "MIN"
                        timerSeconds?.text = ":" + String.format("%02d", leftSecs)
                        timerSecondsTitle?.text = "SEC"
                    } else {
                        bannerTimerLayout?.visibility = View.GONE
                        bannerTitle?.visibility = View.GONE
                        if (runnable != null)
                            handler?.removeCallbacks(runnable!!)
                    }

                    println("printing inapp page experiment time current time " + currentDate + "  endTime: " + Slave.INAPP_EXPERIMENT_END_DATE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    bannerTitle?.visibility = View.GONE
                    bannerTimerLayout?.visibility = View.GONE
                    println("checking timer Exception..." + e.message)
                }
            }
        }
        // A zero delay makes the first tick draw at once instead of after a second.
        handler?.postDelayed(runnable!!, 0)
    }

    /**
     * Result -1 is Activity.RESULT_OK. The tick is removed before finishing so no pending run
     * touches this screen after it closes.
     */
    private fun closeActivity() {
        setResult(-1)
        if (runnable != null)
            handler?.removeCallbacks(runnable!!)
        finish()
    }

    /**
     * Only these four exact-case suffixes count, so ".Mp4" is not treated as video. onResume uses
     * this to decide whether to restart playback.
     */
    private fun isVideoFile(url: String): Boolean {
        return url.endsWith(".mp4") || url.endsWith(".3GP") ||
                url.endsWith(".MP4") || url.endsWith(".3gp")
    }

    /**
     * Views are looked up before loadOfferMedia, setupTimer and updateRestoreLabel run, because
     * those methods dereference them, in some cases with !!.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_list_theme2)
        logEvent2(EngineAnalyticsConstant.BILLING_PAGE_LAUNCH)
        // Stored in the companion, so it holds the package name of the last created instance.
        BillingListActivitytheme2.packageName = getPackageName()
        // Missing string extras come back null. A null fromSplash then fails the "true" check
        // below, which hides the restore link.
        if (getIntent() != null) {
            showBackArrow = getIntent().getBooleanExtra("isShowBackArrow", false)
            fromSplash = getIntent().getStringExtra(fromSplashKey)
            pageId = getIntent().getStringExtra(pageIdKey)
        }
        bannerTitle = findViewById(R.id.titlecff)
        bannerTimerLayout = findViewById<LinearLayout>(R.id.timerlayout)
        timerHours = findViewById<TextView>(R.id.timeh5)
        timerHoursTitle = findViewById<TextView>(R.id.timert5)
        timerMinutes = findViewById<TextView>(R.id.timem5)
        timerMinutesTitle = findViewById<TextView>(R.id.timesc5)
        timerSeconds = findViewById<TextView>(R.id.times5)
        timerSecondsTitle = findViewById<TextView>(R.id.timers5)
        topTitle = findViewById<TextView>(R.id.timerlayout1)
        gcmPreferences = GCMPreferences(this)
        mBillingPreference = BillingPreference(this)
        billingList = BillingResponseHandler.getInstance().getBillingResponse()
        premiumList = BillingPremiumResponseHandler.getInstance().getBillingResponse()
        mText_desc = findViewById<TextView>(R.id.product_offer_text)
        mImage_close = findViewById<ImageView>(R.id.image_close)
        mtextManageSubscriptions = findViewById<TextView>(R.id.text_manageSubscriptions)
        if (mtextManageSubscriptions != null) {
            mtextManageSubscriptions!!.setVisibility(View.VISIBLE)
        }
        mText_restore = findViewById<TextView>(R.id.text_restore)
        if (mText_restore != null) {
            mText_restore!!.setPaintFlags(mText_restore!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        }
        image_offericon1 = findViewById<VideoView>(R.id.image_offericon1)
        thumbImage = findViewById<ImageView>(R.id.thumbImage)
        offerIcon = findViewById<ImageView>(R.id.image_offericon2)
        image_premium = findViewById<ImageView>(R.id.image_premium)
        view = findViewById<LottieAnimationView>(R.id.image_offericon3)
        val title: TextView = findViewById(R.id.text_title)
        // Kotlin's equals on a nullable String is null-safe, so a missing extra simply takes the
        // else branch.
        if (this.fromSplash.equals("true")) {
            mText_restore?.setVisibility(View.VISIBLE)
            mImage_close?.setVisibility(View.VISIBLE)
        } else {
            mText_restore?.setVisibility(View.GONE)
            mImage_close?.setVisibility(View.VISIBLE)
        }
        topTitle?.setText(Slave.INAPP_TOP_TITLE)
        title.setText(Slave.INAPP_BENEFIT_TITLE)
        loadOfferMedia()
        setupTimer()

        // This activity is passed as both context and listener, so purchase results arrive in the
        // onPurchase* methods below.
        mBillingManager = InAppBillingManager(this, this)

        mButton_subscribe = findViewById<Button>(R.id.button_subscribe)
        updateRestoreLabel()
        mButton_subscribe?.setOnClickListener(this)
        mText_restore?.setOnClickListener(this)
        mImage_close?.setOnClickListener(this)
        mtextManageSubscriptions?.setOnClickListener(this)
        val recycler_view_inapp = findViewById<RecyclerView>(R.id.recycler_view)

        val layoutManager_period = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view_inapp.setLayoutManager(layoutManager_period)
        // Two seconds after creation, the plan list scrolls to its last item when there is more
        // than one plan. The empty catch absorbs the case where billingList is null.
        Handler().postDelayed({
            try {
                val billingListSizePeriod = billingList!!.size
                if (billingListSizePeriod > 1) recycler_view_inapp.smoothScrollToPosition(
                    billingList!!.size - 1
                )
            } catch (e: Exception) {
            }
        }, 2000)
        Slave.INAPP_BENEFIT_SUBTITLE
        val benifitsRecycler = findViewById<RecyclerView>(R.id.recycler_benifits)
        val layoutManager_benifit = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        benifitsRecycler.setLayoutManager(layoutManager_benifit)
        // The benefits list gets an adapter only when the premium response has at least one row.
        if (premiumList != null) {
            if (premiumList!!.size > 0) {
                val premiumListAdapter = BillingListPremiumAdapter(this, premiumList!!)
                benifitsRecycler.setAdapter(premiumListAdapter)
            }
        }
        // If the plan list is null or empty, mBillingListAdapterTheme stays null and the subscribe
        // button does nothing.
        if (billingList != null) {
            if (billingList!!.size > 0) {
                mBillingListAdapterTheme =
                    BillingListAdapterTheme2(this, billingList!!, this)

                recycler_view_inapp.setAdapter(mBillingListAdapterTheme)
            }
        }

        // The banner view is added to ads_container whatever happens later, because both load
        // callbacks are empty.
        val adsHandler = AHandler.getInstance().getBannerView(
            this, "BillingListActvityTheme2", object : OnBannerAdsIdLoaded {
                override fun loadandshowBannerAds() {}
                override fun onBannerFailToLoad() {}
            })


        findViewById<LinearLayout>(R.id.ads_container).addView(adsHandler)
    }

    /**
     * Users with any purchase get the upgrade or subscribed state from updateSubscribeButton.
     * Everyone else sees the tapped plan's own button_text.
     */
    override fun onViewClicked(mView: View, position: Int) {
        val billingItem: Billing = billingList!!.get(position)
        if (Slave.hasPurchased(this)) {
            updateSubscribeButton()
        } else {
            mButton_subscribe!!.setText(billingItem.button_text)
        }
    }

    override fun onRedirectUrlClicked(mView: View, reDirectUrl: String) {}

    /**
     * Same button update as onViewClicked, plus the description under the list.
     */
    override fun onItemSelected(position: Int) {
        val billingItem: Billing = billingList!!.get(position)
        if (Slave.hasPurchased(this)) {
            updateSubscribeButton()
        } else {
            mButton_subscribe!!.setText(billingItem.button_text)
        }

        // A '#' in iap_trial_des marks where the price goes. For example, "Try free, then # per
        // year" with price "$9.99" shows "Try free, then $9.99 per year". The text needs content
        // after the first '#', because trailing empty pieces are dropped and tcHtml[1] must exist.
        if (billingItem.iap_trial_des != null && billingItem.iap_trial_des.length != 0 && billingItem.iap_trial_des.contains(
                "#"
            )
        ) {
            val tcHtml: Array<String> =
                billingItem.iap_trial_des.split("#".toRegex(), limit = 0)
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
            mText_desc.setText("")
            // Concatenating the Spanned from Html.fromHtml with strings converts it with toString,
            // so entities are decoded but styling is lost.
            mText_desc.setText(tcHtml[0] + Html.fromHtml(billingItem.product_price) + tcHtml[1])
        } else {
            mText_desc.setText(billingItem.iap_trial_des)
        }
    }

    override fun onBackPressed() {
        closeActivity()
        super.onBackPressed()
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        // Restore and close both just close the screen with RESULT_OK. Subscribe acts on the
        // adapter's current selectedPosition.
        when (view.id) {
            R.id.button_subscribe -> {
                logEvent2(EngineAnalyticsConstant.BILLING_SUBSCRIBE_BUTTON_CLICK)
                if (mBillingListAdapterTheme != null) {
                    onBillingItemClicked(mBillingListAdapterTheme!!.selectedPosition)
                }
            }

            R.id.text_manageSubscriptions -> {
                logEvent2(EngineAnalyticsConstant.BILLING_MANAGE_SUBSCRIPTION_CLICK)
                openPlaystoreAccount()
            }

            R.id.text_restore -> {
                logEvent2(EngineAnalyticsConstant.BILLING_RESTORE_TEXT_CLICK)
                closeActivity()
            }

            R.id.image_close -> {
                logEvent2(EngineAnalyticsConstant.BILLING_CLOSE_CLICK)
                closeActivity()
            }
        }
    }

    /**
     * Each purchase's SKU list goes to markPurchased, which may show a dialog. Each SKU is then
     * reported as "Success".
     */
    override fun onPurchaseSuccess(purchases: ArrayList<Purchase>) {
        logEvent2(EngineAnalyticsConstant.BILLING_PURCHASE_SUCCESS)
        val it: Iterator<Purchase> = purchases.iterator()
        while (it.hasNext()) {
            val purchase: Purchase = it.next()
            val pids: ArrayList<String> = purchase.skus
            markPurchased(pids)
            val purchaseIterator: Iterator<String> = purchase.skus.iterator()
            while (purchaseIterator.hasNext()) {
                logPurchaseEvent(purchaseIterator.next(), "Success")
            }
        }

        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseSuccess   ")
    }

    /**
     * Every plan flag in the response list is cleared, not only the failed product's, before each
     * product is reported as "Failed".
     */
    override fun onPurchaseFailed(productType: List<String>) {
        logEvent2(EngineAnalyticsConstant.BILLING_PURCHASE_FAILED)
        resetPurchaseState()
        for (productType2 in productType) {
            logPurchaseEvent(productType2, "Failed")
        }

        Log.d("InAppBillingManager", "onPurchasesUpdated: listener onPurchaseFailed   ")
    }

    /**
     * The cancel is reported only if an "Attempt" was logged since the last reported cancel.
     */
    override fun onPurchaseCancel(productType: String) {
        logEvent2(EngineAnalyticsConstant.BILLING_PURCHASE_CANCEL)
        if (purchaseAnalyticsTriggered) {
            purchaseAnalyticsTriggered = false
            logPurchaseEvent(productType, "UserCancel")
        }
    }

    /**
     * Tiers rank pro, yearly, halfYear, quarterly, monthly, weekly. A plan is refused with a toast
     * when the user holds that tier or any higher one. For example, with only IS_MONTHLY set,
     * weekly and monthly are refused while quarterly, halfYear, yearly and pro proceed. "free" is
     * refused after any purchase, and an unknown billing_type does nothing.
     */
    private fun onBillingItemClicked(position: Int) {
        val billingItem: Billing = billingList!!.get(position)
        productOfferText = billingItem.product_offer_text
        Log.d(
            "BillingListActivity",
            "Test onViewClicked...." + billingItem.billing_type + " " + position
        )
        when (billingItem.billing_type) {
            "weekly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && !Slave.IS_WEEKLY) {
                logEvent2(EngineAnalyticsConstant.WEEKLY_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "monthly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY) {
                logEvent2(EngineAnalyticsConstant.MONTHLY_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "quarterly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY) {
                logEvent2(EngineAnalyticsConstant.QUARTERLY_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "yearly" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY) {
                logEvent2(EngineAnalyticsConstant.YEARLY_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "pro" -> if (!Slave.IS_PRO) {
                logEvent2(EngineAnalyticsConstant.PRO_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "free" -> if (!Slave.hasPurchased(this)) {
                logEvent2(EngineAnalyticsConstant.FREE_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }

            "halfYear" -> if (!Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY) {
                logEvent2(EngineAnalyticsConstant.HALF_YEARLY_PURCHASE_CLICK)
                startPurchase(billingItem)
            } else {
                Toast.makeText(
                    this@BillingListActivitytheme2,
                    "You are already a premium member",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * "Attempt" is logged first, which sets purchaseAnalyticsTriggered before any cancel callback
     * can arrive.
     */
    private fun startPurchase(billingItem: Billing) {
        val productId: String = billingItem.product_id
        logPurchaseEvent(productId, "Attempt")
        // Lifetime ("pro") products are one-time purchases, everything else is a subscription
        if (billingItem.billing_type.equals("pro", ignoreCase = true)) {
            val list: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
            val product: QueryProductDetailsParams.Product =
                QueryProductDetailsParams.Product.newBuilder().setProductId(billingItem.product_id)
                    .setProductType("inapp").build()
            list.add(product)
            // The selected product id is handed to the manager before the one-time "inapp" flow
            // starts, as in the subscription path below.
            mBillingManager!!.setSelectedProductId(billingItem.product_id)
            mBillingManager!!.initiatePurchase("inapp", list, false)
            return
        }
        val list: ArrayList<QueryProductDetailsParams.Product> = java.util.ArrayList()
        val product: QueryProductDetailsParams.Product =
            QueryProductDetailsParams.Product.newBuilder().setProductId(billingItem.product_id)
                .setProductType("subs").build()
        list.add(product)
        // Subscription path: the same single-product list with type "subs".
        mBillingManager!!.setSelectedProductId(billingItem.product_id)
        mBillingManager!!.initiatePurchase("subs", list, false)
    }

    /**
     * Each remote image is loaded only when its URL is non-empty and the network is connected. The
     * offer icon and the thumbnail fall back to bundled drawables; the premium image has no
     * fallback. The video setting is routed by extension: image files go to thumbImage through
     * Picasso, ".gif" through Glide, ".json" to the Lottie view, and anything else to playVideo.
     */
    private fun loadOfferMedia() {
        val icon = Slave.INAPP_THEME2_OFFER_ICON
        val video = Slave.INAPP_VIDEO_URL
        val thumb = Slave.INAPP_THUMB_URL
        val defImage = Slave.INAPP_THEME2_PREMIUM_DEFAULT
        System.out.println("printing inapp page video path .. $video  $thumb  $icon")
        if (defImage != null && defImage.length > 0 && Utils.isNetworkConnected(this)) {
            Picasso.get().load(defImage).into(image_premium)
            System.out.println("printing inapp page video path 1111.. $video  $thumb  $icon")
        }
        if (icon != null && icon.length > 0 && Utils.isNetworkConnected(this)) {
            Picasso.get().load(icon).into(offerIcon)
            System.out.println("printing inapp page video path 222.. $video  $thumb  $icon")
        } else offerIcon!!.setBackgroundResource(R.drawable.offer_icon_default)

        if (thumb != null && thumb.length > 0 && Utils.isNetworkConnected(this)) {
            Picasso.get().load(thumb).into(thumbImage)
        } else thumbImage!!.setBackgroundResource(R.drawable.thumb_default)

        // videoUrl is recorded only here, so reports made offline or without media carry null.
        if (video != null && video.length != 0 && Utils.isNetworkConnected(this)) {
            videoUrl = video
            if (video.endsWith(".jpeg") || video.endsWith(".png") || video.endsWith(".JPEG") ||
                video.endsWith(".PNG") || video.endsWith(".jpg") || video.endsWith(".JPG")
            ) {
                System.out.println("printing inapp page video path 4444.. $video  $thumb  $icon")
                Picasso.get().load(video).into(thumbImage)
                image_offericon1!!.visibility = View.GONE
                thumbImage!!.visibility = View.VISIBLE
            } else if (video.endsWith(".gif")) {
                System.out.println("printing inapp page video path ..555 $video  $thumb  $icon")
                // DiskCacheStrategy.DATA caches the downloaded GIF bytes on disk, and the memory
                // cache stays in use.
                val requestBuilder =
                    Glide.with(this).load(video)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false))
                // The GIF case changes only the VideoView's visibility; thumbImage keeps whatever
                // visibility it already had.
                requestBuilder.into(thumbImage!!)
                image_offericon1!!.visibility = View.GONE
            } else if (video.endsWith(".json")) {
                println("printing inapp page video path .6666. $video  $thumb  $icon")
                view!!.setAnimationFromUrl(video)
                view!!.visibility = View.VISIBLE
                thumbImage!!.visibility = View.GONE
                image_offericon1!!.visibility = View.GONE
            } else {
                System.out.println("printing inapp page video path .7777. $video  $thumb  $icon")
                playVideo(video)
            }
        } else {
            System.out.println("printing inapp page video path 333.. $video  $thumb  $icon")
            image_offericon1!!.visibility = View.GONE
        }

    }

    /**
     * mText_restore must already be assigned. For users with a purchase the link is also hidden,
     * even when fromSplash had shown it.
     */
    private fun updateRestoreLabel() {
        if (Slave.hasPurchased(this)) {
            mText_restore!!.setText(resources.getString(R.string.restore_purchased_text))
            mText_restore!!.visibility = View.GONE
        } else {
            mText_restore!!.setText(resources.getString(R.string.restore_text))
        }
    }

    /**
     * All three experiment settings must match. Status is compared ignoring case, but the type and
     * timer values must match exactly.
     */
    private fun setupTimer() {
        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS.equals(
                "true",
                ignoreCase = true
            ) &&
            Slave.INAPP_EXPERIMENT_TYPE != null && Slave.INAPP_EXPERIMENT_TYPE == "price" &&
            Slave.INAPP_EXPERIMENT_ISTIMER != null && Slave.INAPP_EXPERIMENT_ISTIMER == "true"
        ) {
            // The handler has to exist before startTimer, because startTimer posts through
            // handler?. and would otherwise do nothing.
            handler = Handler()
            startTimer()
        } else {
            bannerTitle?.setVisibility(View.GONE)
            bannerTimerLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * AppOpenAdsHandler.showAppOpenAd is cleared before the Play Store subscriptions page opens. A
     * failure to start the page, such as no app handling the VIEW intent, is only logged.
     */
    private fun openPlaystoreAccount() {
        AppOpenAdsHandler.showAppOpenAd = false
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                )
            )
        } catch (e: Exception) {
            Log.d("BillingListActivity", "Test openPlaystoreAccount.." + e.message)
        }
    }

    /**
     * The first-run flags are set to false, then the launch activity starts with NEW_TASK and
     * CLEAR_TASK, which clears the existing task including this screen. If the package has no
     * launch intent, nothing happens and the screen stays open.
     */
    private fun restartApp() {
        gcmPreferences!!.setFirstTime(false)
        gcmPreferences!!.setFirsttimeString("false")
        val p: PackageManager = baseContext.packageManager
        val i: Intent? = p.getLaunchIntentForPackage(baseContext.packageName)
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i)
        }
    }

    /**
     * Walks a fresh response list rather than the billingList field. Each flag is written as false
     * and then read back, so Slave mirrors the stored preference. "free" plans have no flag to
     * reset.
     */
    private fun resetPurchaseState() {
        for (productType in BillingResponseHandler.getInstance().getBillingResponse()) {
            when (productType.billing_type) {
                "monthly" -> {
                    mBillingPreference!!.setMonthly(false)
                    Slave.IS_MONTHLY = mBillingPreference!!.isMonthly()
                }

                "quarterly" -> {
                    mBillingPreference!!.setQuarterly(false)
                    Slave.IS_QUARTERLY = mBillingPreference!!.isQuarterly()
                }

                "halfYear" -> {
                    mBillingPreference!!.setHalfYearly(false)
                    Slave.IS_HALFYEARLY = mBillingPreference!!.isHalfYearly()
                }

                "yearly" -> {
                    mBillingPreference!!.setYearly(false)
                    Slave.IS_YEARLY = mBillingPreference!!.isYearly()
                }

                "weekly" -> {
                    mBillingPreference!!.setWeekly(false)
                    Slave.IS_WEEKLY = mBillingPreference!!.isWeekly()
                }

                "pro" -> {
                    mBillingPreference!!.setPro(false)
                    Slave.IS_PRO = mBillingPreference!!.isPro()
                }
            }
        }
    }

    /**
     * The first plan in response order whose product_id is among the purchased ids wins: its flag
     * is set, the dialog is shown, and the method returns, so one call yields at most one dialog.
     * Example: ids ["y1"] against monthly "m1" then yearly "y1" skips m1, sets IS_YEARLY and shows
     * the dialog for y1.
     */
    private fun markPurchased(productIds: ArrayList<String>) {
        logEvent2(EngineAnalyticsConstant.BILLING_PURCHASED_ITEMS)
        for (productType in BillingResponseHandler.getInstance().getBillingResponse()) {
            when (productType.billing_type) {
                "monthly" -> {
                    if (productIds.contains(productType.product_id)) {
                        logEvent2(EngineAnalyticsConstant.MONTHLY_PURCHASE_SUCCESS)
                        mBillingPreference!!.setMonthly(true)
                        Slave.IS_MONTHLY = mBillingPreference!!.isMonthly()
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }

                "quarterly" -> {
                    if (productIds.contains(productType.product_id)) {
                        logEvent2(EngineAnalyticsConstant.QUARTERLY_PURCHASE_SUCCESS)
                        mBillingPreference!!.setQuarterly(true)
                        Slave.IS_QUARTERLY = mBillingPreference!!.isQuarterly()
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }

                "halfYear" -> {
                    if (productIds.contains(productType.product_id)) {
                        logEvent2(EngineAnalyticsConstant.HALF_YEARLY_PURCHASE_SUCCESS)
                        mBillingPreference!!.setHalfYearly(true)
                        Slave.IS_HALFYEARLY = mBillingPreference!!.isHalfYearly()
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }

                "yearly" -> {
                    if (productIds.contains(productType.product_id)) {
                        logEvent2(EngineAnalyticsConstant.YEARLY_PURCHASE_SUCCESS)
                        mBillingPreference!!.setYearly(true)
                        Slave.IS_YEARLY = mBillingPreference!!.isYearly()
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }

                "weekly" -> {
                    if (productIds.contains(productType.product_id)) {
                        mBillingPreference!!.setWeekly(true)
                        logEvent2(EngineAnalyticsConstant.WEEKLY_PURCHASE_SUCCESS)
                        Slave.IS_WEEKLY = mBillingPreference!!.isWeekly()
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }

                "pro" -> {
                    if (productIds.contains(productType.product_id)) {
                        mBillingPreference!!.setPro(true)
                        Slave.IS_PRO = mBillingPreference!!.isPro()
                        logEvent2(EngineAnalyticsConstant.PRO_PURCHASE_SUCCESS)
                        showSuccessDialog(productType.product_id)
                        return
                    }
                }
            }
        }
    }

    /**
     * Every plan type is checked and each match overwrites the button. The branches agree: an
     * upgrade is offered only below yearly or pro, and yearly or pro gives a disabled
     * "Subscribed". If no branch matches, such as when only "free" was bought, the button keeps
     * its previous text.
     */
    private fun updateSubscribeButton() {
        for (productType in BillingResponseHandler.getInstance().getBillingResponse()) {
            when (productType.billing_type) {
                "monthly" -> {
                    if (productType.billing_type == "monthly" && !Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && Slave.IS_MONTHLY) {
                        mButton_subscribe?.setEnabled(true)
                        mButton_subscribe?.setText("Upgrade Subscription")
                    }
                }

                "quarterly" -> {
                    if (productType.billing_type == "quarterly" && !Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && Slave.IS_QUARTERLY) {
                        mButton_subscribe?.setEnabled(true)
                        mButton_subscribe?.setText("Upgrade Subscription")
                    }
                }

                "halfYear" -> {
                    if (productType.billing_type == "halfYear" && !Slave.IS_PRO && !Slave.IS_YEARLY && Slave.IS_HALFYEARLY) {
                        mButton_subscribe?.setEnabled(true)
                        mButton_subscribe?.setText("Upgrade Subscription")
                    }
                }

                "yearly" -> {
                    if (productType.billing_type == "yearly" && Slave.IS_YEARLY) {
                        mButton_subscribe?.setEnabled(false)
                        mButton_subscribe?.setText("Subscribed")
                    }
                }

                "weekly" -> {
                    if (productType.billing_type == "weekly" && !Slave.IS_PRO && !Slave.IS_YEARLY && !Slave.IS_HALFYEARLY && !Slave.IS_QUARTERLY && !Slave.IS_MONTHLY && Slave.IS_WEEKLY) {
                        mButton_subscribe?.setEnabled(true)
                        mButton_subscribe?.setText("Upgrade Subscription")
                    }
                }

                "pro" -> {
                    if (productType.billing_type == "pro" && Slave.IS_PRO) {
                        mButton_subscribe?.setEnabled(false)
                        mButton_subscribe?.setText("Subscribed")
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so only its two buttons close it.
     */
    private fun showSuccessDialog(productId: String) {
        val dialog: Dialog = Dialog(this, R.style.PurchaseDialogTheme)
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_purchase_success)
        logEvent2(EngineAnalyticsConstant.BILLING_SUCCESS_DIALOG + productId)
        val headerTitle: TextView = dialog.findViewById(R.id.header_title)
        val message: TextView = dialog.findViewById(R.id.header_message)
        // The app name must be non-null because of !!. Any '#' is removed and the name is bolded,
        // so "My#App" becomes "<b>MyApp</b> User,".
        val user_Name: String = DataHubPreference(this).getAppname()!!
        var finalUserName: String = user_Name
        if (finalUserName.contains("#")) {
            finalUserName = finalUserName.replace("#", "")
        }
        finalUserName = "<b>$finalUserName</b>"
        headerTitle.setText(Html.fromHtml("$finalUserName User,"))
        message.setText(Html.fromHtml("You have been upgraded to <b>$productOfferText</b> successfully."))
        val cancelButton: LinearLayout = dialog.findViewById(R.id.button_cancel)
        val continueButton: LinearLayout = dialog.findViewById(R.id.button_continue)
        // Cancel finishes this screen; continue relaunches the app through restartApp.
        cancelButton.setOnClickListener(View.OnClickListener { onDialogCancel(dialog, this, it) })
        continueButton.setOnClickListener(View.OnClickListener {
            onDialogContinue(
                dialog,
                this,
                it
            )
        })
        dialog.show()
    }

    /**
     * The VideoView is shown at once. When prepared, it loops and hides the thumbnail and Lottie
     * views; on a playback error it hides itself and shows the thumbnail again.
     */
    private fun playVideo(videoURL: String) {
        image_offericon1!!.visibility = View.VISIBLE
        val uri: Uri = Uri.parse(videoURL)
        image_offericon1!!.setVideoURI(uri)
        image_offericon1!!.setScaleX(1f)
        image_offericon1!!.setOnPreparedListener(MediaPlayer.OnPreparedListener { mp: MediaPlayer ->
            mp.setLooping(true)
            image_offericon1!!.visibility = View.VISIBLE
            thumbImage!!.visibility = View.GONE
            view!!.visibility = View.GONE
        })

        image_offericon1!!.setOnErrorListener(object : MediaPlayer.OnErrorListener {
            override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                image_offericon1!!.visibility = View.GONE
                thumbImage!!.visibility = View.VISIBLE
                return false
            }
        })

        image_offericon1!!.start()
    }

    /**
     * "Attempt" arms the cancel report. The purchase report is always sent, and the experiment
     * report is added only when the experiment status is "true". The values used here are Attempt,
     * Success, Failed and UserCancel.
     */
    private fun logPurchaseEvent(productID: String, inAppType: String) {
        println("response INApp reporting calling purchase..$inAppType  ${Slave.INAPP_EXPERIMENT_STATUS}  $productID")
        if (inAppType == "Attempt") {
            this.purchaseAnalyticsTriggered = true
        }
        if (Slave.INAPP_EXPERIMENT_STATUS != null && Slave.INAPP_EXPERIMENT_STATUS!!.equals(
                "true",
                ignoreCase = true
            )
        )
            EngineHandler(this).reportInAppExperiment(
                productID,
                this.pageId,
                Slave.INAPP_EXPERIMENT_TYPE,
                Slave.INAPP_EXPERIMENT_BANNERID,
                Slave.INAPP_EXPERIMENT_ID,
                inAppType,
                this.videoUrl
            )
        EngineHandler(this).reportInAppPurchase(productID, inAppType)
    }

    /**
     * Marks the pause so onResume knows to restart the video.
     */
    public override fun onPause() {
        super.onPause()
        this.isPaused = true
    }

    /**
     * Playback restarts only after a pause and only when the current video setting ends in a
     * recognised video suffix. isPaused is cleared only in that branch. The local videoUrl shadows
     * the field.
     */
    public override fun onResume() {
        super.onResume()
        val videoUrl = Slave.INAPP_VIDEO_URL
        if (this.isPaused && isVideoFile(
                videoUrl!!
            )
        ) {
            this.isPaused = false
            image_offericon1?.start()
        }
    }

    /**
     * Intent extra keys that callers use to pass the splash flag and page id, plus the package
     * name recorded in onCreate.
     */
    companion object {
        var fromSplashKey = "FromSplash"
        var pageIdKey = "Billing_PageId"
        var packageName: String? = null

        /**
         * Cancels the dialog and finishes the screen without setting a result.
         */
        fun onDialogCancel(dialog: Dialog, ctx: BillingListActivitytheme2, v: View?) {
            dialog.cancel()
            ctx.finish()
        }

        /**
         * Dismisses the dialog, then relaunches the app.
         */
        fun onDialogContinue(dialog: Dialog, ctx: BillingListActivitytheme2, v: View?) {
            dialog.dismiss()
            ctx.restartApp()
        }
    }
}
