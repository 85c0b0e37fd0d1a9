/*
 * Shared base for the weather screens: navigation, weather loading with a local cache, limit-gated
 * premium dialogs, one loading dialog, keyboard helpers and ad hooks. Weather requests go through
 * loadWeather, which observes the repository's stored models for a location once, then either
 * reuses the first stored model or fetches fresh data and stores a model built from today's
 * forecast. Results reach callers through OnWeatherFindListener on the UI thread. The
 * loadingDialog field is the state shared by showLoadingDialog, notifyWeatherFound and
 * dismissLoadingDialog. The dialog builders wire their buttons through the companion functions,
 * which map each button to one DialogClicked callback that the limit checks then act on.
 */
package com.tools.weather.base

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.weather.R
import com.tools.weather.activity.ForecastDayActivity
import com.tools.weather.activity.ManageLocationActivity
import com.tools.weather.activity.WeatherCityActivity
import com.tools.weather.activity.WeatherReportActivity
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.listener.WeatherResponseListener
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

import engine.app.adshandler.AHandler
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2
import engine.app.server.v2.Slave

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Holds the one loading dialog in use. showLoadingDialog creates it only while this is null,
     * and dismissLoadingDialog always sets it back to null, so the two must be paired for a later
     * load to show a dialog again.
     */
    var loadingDialog: Dialog? = null
    /**
     * Receives the outcome of a premium dialog. The companion functions send close clicks to
     * onCloseClicked, buy clicks to onCancelClicked and unlock clicks to onConfirmClicked, and
     * each callback gets the dialog to dismiss.
     */
    interface  DialogClicked {
        fun onCloseClicked(dialog: DialogInterface?)
        fun onCancelClicked(dialog: DialogInterface?)
        fun onConfirmClicked(dialog: DialogInterface?)
    }

    // The offer value has the form "<enabled>#<count>"
    fun checkEtc4Offer(context: Context, callBack: (isOffer: Boolean, offerVal: Int) -> Unit) {
        val ETC = Slave.ETC_4
        // A purchase overrides the remote value: (false, -1) is reported without reading it.
        if (Slave.hasPurchased(context)) {
            callBack.invoke(false,-1)
        } else {
            // Values shorter than three characters or without '#' report (false, -1); "1#" is
            // rejected by the length check alone.
            if (ETC!!.isEmpty() || !ETC.contains("#") || ETC.length < 3) {
                callBack.invoke(false,-1)
            } else {
                // Only the first two '#'-separated parts are read, so "1#3" gives (true, 3), "0#3"
                // gives (false, 0) and "1#3#9" still gives (true, 3).
                val array = ETC.split("#")
                val adViewEnabled = array[0]
                val adViewCount = array[1]
                if (adViewEnabled == "1") {
                    callBack.invoke(true,adViewCount.toInt())
                } else {
                    callBack.invoke(false,0)
                }
            }
        }
    }

    /**
     * Same rules as checkEtc4Offer, reading Slave.ETC_5 instead: a purchase or a malformed value
     * gives (false, -1), an enabled "1#n" gives (true, n), and any other first part gives (false,
     * 0).
     */
    fun checkEtc5Offer(context: Context, callBack: (isOffer: Boolean, offerVal: Int) -> Unit){
        val ETC = Slave.ETC_5
        if (Slave.hasPurchased(context)) {
            callBack.invoke(false,-1)
        } else {
            if (ETC!!.isEmpty() || !ETC.contains("#") || ETC.length < 3) {
                callBack.invoke(false,-1)
            } else {
                val array = ETC.split("#")
                val adViewEnabled = array[0]
                val adViewCount = array[1]
                if (adViewEnabled == "1") {
                    callBack.invoke(true,adViewCount.toInt())
                } else {
                    callBack.invoke(false,0)
                }
            }
        }
    }

    /**
     * Opens the report for the last searched location, or the city picker when none is saved. With
     * a saved location, loadWeather runs with fromMain false, so the loading dialog shows and the
     * report screen starts only once the listener fires; the ad event is tracked right after that
     * screen starts.
     */
    fun openWeatherReport() {
        val preferences = Prefs(this@BaseActivity)
        if (preferences.lastSearchLocation != null) {
            loadWeather(
                false,
                this@BaseActivity,
                preferences.lastSearchLocation.toString(),
                object : OnWeatherFindListener {
                    override fun onWeatherFound(weatherModel: WeatherModel?) {
                        // Copies the shared report data onto the model; on both the fetch and the
                        // cache paths of loadWeather this is the same data the model already
                        // carries.
                        weatherModel?.data = WeatherReportData.getInstance().weatherData
                        startActivity(
                            Intent(
                                this@BaseActivity, WeatherReportActivity::class.java
                            ).putExtra("weatherLocation", weatherModel?.cityName.toString())
                        )
                        trackEvent(EngineAnalyticsConstant.WEATHER_ALL_ITEMS_PAGE_ID, "allitemclick")
                    }
                })
        } else {
            // With no saved location the city picker opens and the ad event is tracked at once.
            startActivity(
                Intent(
                    this@BaseActivity, WeatherCityActivity::class.java
                )
            )

            trackEvent(EngineAnalyticsConstant.WEATHER_ALL_ITEMS_PAGE_ID, "allitemclick")
        }
    }

    /**
     * Opens the report screen straight away for the given location without loading anything first;
     * setAsCity is passed through as an extra for the report screen to read.
     */
    fun openWeatherReportForLocation(weatherLocation: String, setAsCity: Boolean) {
        startActivity(
            Intent(
                this@BaseActivity, WeatherReportActivity::class.java
            ).putExtra("weatherLocation", weatherLocation)
                .putExtra("setAsCity", setAsCity)
        )

        trackEvent(EngineAnalyticsConstant.WEATHER_PAGE_ID, "DEFAULT")
    }


    /**
     * Loads weather for a country with fromMain true, so no loading dialog is shown. The callback
     * is only ever invoked with true, and only when the listener fires; offline, on a fetch error,
     * or with no forecast day for today it is not called.
     */
    fun requestWeatherForCountry(countryName: String, callBack: (Boolean) -> Unit) {
        logEvent2("WEATHER_DEFAULT_COUNTRY_$countryName")
        loadWeather(true, this@BaseActivity, countryName, object : OnWeatherFindListener {
            override fun onWeatherFound(weatherModel: WeatherModel?) {
                weatherModel?.data = WeatherReportData.getInstance().weatherData
                callBack.invoke(true)
            }
        })
    }

    /**
     * Gates creating an event on a stored count. When the stored count equals limitCount the plain
     * premium dialog is shown; otherwise the event dialog gets the remaining count, e.g.
     * limitCount 5 and stored 3 pass 2. Closing either dialog finishes this activity without
     * calling back; buy reports false and unlock reports true.
     */
    fun checkEventLimit(context: Activity, limitCount: Int, callBack: (Boolean) -> Unit) {
        val limit = Prefs(context).limitCountEvent!!
        if (limit == limitCount) {
            showPremiumDialog(context, object :DialogClicked{
                override fun onCloseClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    finish()
                }

                override fun onCancelClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(false)
                }

                // The base showPremiumDialog routes no click to onConfirmClicked, so nothing is
                // done here.
                override fun onConfirmClicked(dialog: DialogInterface?) {

                }
            })
        } else {
            showEventPremiumDialog(context, limitCount - limit, object :DialogClicked{
                override fun onCloseClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    finish()
                }

                override fun onCancelClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(false)
                }

                override fun onConfirmClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(true)
                }
            })
        }
    }

    /**
     * Same gate as checkEventLimit for reminders, using the stored reminder count. fromHoliday
     * only matters in the reminder dialog: closing it then leaves the activity open, while closing
     * the plain premium dialog always finishes it.
     */
    fun checkReminderLimit(context: Activity, limitCount: Int, fromHoliday: Boolean, callBack: (Boolean) -> Unit) {
        val limit = Prefs(context).limitCountReminders!!
        if (limit == limitCount) {
            showPremiumDialog(context, object :DialogClicked{
                override fun onCloseClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    finish()
                }

                override fun onCancelClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(false)
                }

                override fun onConfirmClicked(dialog: DialogInterface?) {

                }
            })
        } else {
            showReminderPremiumDialog(context, limitCount - limit, object :DialogClicked{
                override fun onCloseClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    if (!fromHoliday) {
                        finish()
                    }
                }

                override fun onCancelClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(false)
                }

                override fun onConfirmClicked(dialog: DialogInterface?) {
                    dialog?.dismiss()
                    callBack.invoke(true)
                }
            })
        }
    }

    /**
     * Same navigation as openWeatherReport(), except that the ad event is tracked only when
     * notFromMapper is true, and it is tracked right away, before any weather has loaded, rather
     * than from the listener.
     */
    fun openWeatherReport(notFromMapper: Boolean) {
        val preferences = Prefs(this@BaseActivity)
        if (preferences.lastSearchLocation != null) {
            loadWeather(
                false,
                this@BaseActivity,
                preferences.lastSearchLocation.toString(),
                object : OnWeatherFindListener {
                    override fun onWeatherFound(weatherModel: WeatherModel?) {
                        weatherModel?.data = WeatherReportData.getInstance().weatherData
                        startActivity(
                            Intent(
                                this@BaseActivity, WeatherReportActivity::class.java
                            ).putExtra("weatherLocation", weatherModel?.cityName.toString())
                        )
                    }
                })
        } else {
            startActivity(
                Intent(
                    this@BaseActivity, WeatherCityActivity::class.java
                )
            )
        }
        if (notFromMapper) {
            trackEvent(EngineAnalyticsConstant.WEATHER_PAGE_ID, "DEFAULT")
        }
    }

    /**
     * Opens the forecast screen for the given location, then tracks the default weather page
     * event.
     */
    fun openForecastDay(weatherLocation: String) {
        startActivity(
            Intent(
                this@BaseActivity, ForecastDayActivity::class.java
            ).putExtra("weatherLocation", weatherLocation)
        )

        trackEvent(EngineAnalyticsConstant.WEATHER_PAGE_ID, "DEFAULT")    }
    fun openManageLocation() {
        startActivity(
            Intent(
                this@BaseActivity, ManageLocationActivity::class.java
            )
        )
        trackEvent(EngineAnalyticsConstant.WEATHER_PAGE_ID, "DEFAULT")
    }

    /**
     * Does nothing while a dialog is already held, so overlapping loads share one dialog. A null
     * activity shows nothing and leaves the field null; any exception while building or showing is
     * printed rather than thrown.
     */
    private fun showLoadingDialog(activity: Activity?) {
        if (loadingDialog != null) {
            return
        }
        try {
            activity?.let {
                loadingDialog = Dialog(it, R.style.LoadingDialogTheme)

                loadingDialog!!.setContentView(R.layout.dialog_loading)

                loadingDialog?.setCancelable(true)

                loadingDialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(msg:String){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Delivers weather for a location to the listener on the UI thread, from the stored models
     * when they are fresh and otherwise from a network fetch. fromMain false shows the loading
     * dialog for the duration. The listener is not called when offline, when the fetch reports an
     * error, or when the fetched forecast has no entry for today.
     */
    open fun loadWeather(
        fromMain: Boolean,
        context: Context,
        weatherLocation: String,
        listener: OnWeatherFindListener
    ) {
        if (Utils.isNetworkAvailable(context)) {

            if (!fromMain) {
                // With fromMain false, context is expected to be an Activity for this cast.
                showLoadingDialog(context as Activity?)
            }
            // The repository, prefs and LiveData observer are all bound to this activity, whatever
            // context was passed.
            val repository = WeatherRepository(this)
            val prefs = Prefs(this)
            val liveWeatherModelsByLocation = repository.getModelByLocation(weatherLocation)
            // A fetch is made when no model is stored for the location or when more than
            // lastThresholdTime ms have passed since lastRequestTime; otherwise the first stored
            // model is reused.
            liveWeatherModelsByLocation?.observe(this) { models ->

                if (models?.size == 0 || isThresholdExceeded(
                        prefs.lastRequestTime, prefs.lastThresholdTime
                    )
                ) {
                    // Fetches into the shared WeatherReportData; onWeatherLoaded only closes the
                    // dialog and never reaches the listener.
                    Utils.loadWeatherForCity(context, weatherLocation, object : WeatherResponseListener {
                        override fun onWeatherLoaded() {
                            runOnUiThread {
                                dismissLoadingDialog()
                            }
                        }

                        override fun onWeatherError(message: String) {
                            // The usable result arrives through this error callback with the
                            // message "data found". Any other message closes the loading dialog,
                            // shows the message and returns, so the listener is never called for
                            // that request.
                            if (message != "data found") {
                                runOnUiThread {
                                    dismissLoadingDialog()
                                    showToast(message)
                                }
                                return
                            }

                            val weatherData = WeatherReportData.getInstance().weatherData
                            // A null forecast ends the request with only the dialog closed.
                            val forecastDays =
                                weatherData.forecast?.forecastday ?: run {
                                    runOnUiThread { dismissLoadingDialog() }
                                    return
                                }
                            // Only the first forecast day whose date contains today's date string
                            // is used. Its high and low, with the current temperature, city and
                            // PM10, are stored as a new model.
                            var dayFound = false
                            if (forecastDays.isNotEmpty()) {
                                for (i in forecastDays.indices) {
                                    val day = forecastDays[i]
                                    if (day.date.contains(
                                            Utils.getCurrentDateString(System.currentTimeMillis())
                                        )
                                    ) {
                                        val weatherModel = WeatherModel()
                                        weatherModel.updatedAt = System.currentTimeMillis()
                                        weatherModel.maxTempC = day.weatherDay?.maxTempC
                                        weatherModel.minTempC = day.weatherDay?.minTempC
                                        weatherModel.currentTempC = weatherData.current?.tempC
                                        weatherModel.cityName = weatherData.location?.name
                                        weatherModel.pm10 = weatherData.current?.airQuality?.pm10
                                        weatherModel.data = weatherData
                                        // Storing the model and updating lastSearchLocation and
                                        // lastRequestTime happen only on this path, so a later
                                        // call within the threshold reuses this model from the
                                        // repository.
                                        repository.insertModel(weatherModel)
                                        prefs.lastSearchLocation = weatherData.location?.name
                                        prefs.lastRequestTime = System.currentTimeMillis()
                                        runOnUiThread {
                                            notifyWeatherFound(
                                                listener, weatherModel, fromMain, this@BaseActivity
                                            )
                                        }
                                        dayFound = true
                                        break
                                    }
                                }
                            }
                            // Without a matching day the dialog is closed and the listener is not
                            // called.
                            if (!dayFound) runOnUiThread { dismissLoadingDialog() }
                        }
                    })
                } else {
                    // The first stored model is taken as current, and its data is put into the
                    // shared WeatherReportData so that screens opened by the listener read the
                    // same data.
                    val savedWeatherModel = models!![0]
                    WeatherReportData.getInstance().weatherData = savedWeatherModel?.data
                    runOnUiThread {
                        notifyWeatherFound(
                            listener, savedWeatherModel, fromMain, this@BaseActivity
                        )
                    }
                }
                // Removing the observer after its first emission means later changes to this
                // LiveData, including the insertModel write above, do not start another fetch or
                // notify the listener twice.
                liveWeatherModelsByLocation.removeObservers(this)
            }
        } else {
            // Offline, only a toast is shown; no dialog opens and the listener is not called.
            Toast.makeText(
                context, context.resources.getString(app.pnd.adshandler.R.string.no_internet), Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Runs on the UI thread from both paths of loadWeather. The listener runs first, then the
     * dialog is closed unless fromMain is true, in which case none was opened.
     */
    private fun notifyWeatherFound(
        listener: OnWeatherFindListener,
        weatherModel: WeatherModel?,
        fromMain: Boolean,
        activity:Activity,
    ) {
        listener.onWeatherFound(weatherModel)
        if (!fromMain) dismissLoadingDialog()
    }

    /**
     * The comparison is strictly greater: with lastValue 1,000,000 and a threshold of 60,000 ms, a
     * call at 1,060,000 returns false and one at 1,060,001 returns true.
     */
    open fun isThresholdExceeded(lastValue: Long, thresholdsTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()

        return currentTime - lastValue > thresholdsTime
    }

    /**
     * Maps the exact strings "1" to "10" onto four label resources. Any other string falls to the
     * last branch, where the test compares strings character by character: "11" and "12" give the
     * extreme label, while "0" or "1.5" return an empty result.
     */
    open fun describeUvIndex(uvRange: String): String {
        var uvIndexStatus = ""
        when (uvRange) {
            "1", "2" -> {
                uvIndexStatus = resources.getString(R.string.uv_low)
            }
            "3", "4", "5" -> {
                uvIndexStatus = resources.getString(R.string.uv_moderate)
            }
            "6", "7" -> {
                uvIndexStatus = resources.getString(R.string.uv_high)
            }
            "8", "9", "10" -> {
                uvIndexStatus = resources.getString(R.string.uv_very_high)
            }
            else -> {
                if (uvRange >= "11") uvIndexStatus = resources.getString(R.string.uv_extreme)
            }
        }
        return uvIndexStatus
    }

    /**
     * Has no visible effect when no dialog is held or it is already hidden. The field is cleared
     * even if dismissing throws, which lets the next showLoadingDialog create a new dialog.
     */
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog = null
    }

    /**
     * A null view is ignored; the keyboard is hidden for the window the view belongs to.
     */
    open fun hideKeyBoard(view: View?) {
        view?.let {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * A null view is ignored; the view normally needs focus for the request to show the keyboard
     * to take effect.
     */
    open fun showKeyBoard(view: View?) {
        view?.let {
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, 0)
        }
    }

    /**
     * Both banner helpers return the view built by AHandler for the page id; the caller must add
     * it to a layout for it to appear.
     */
    fun loadBannerHeader(pageID: String): View {
        return AHandler.getInstance().getBannerHeader(
            this@BaseActivity, pageID
        )
    }

    fun loadBannerRectangle(pageID: String): View {
        return AHandler.getInstance().getBannerRectangle(
            this@BaseActivity, pageID
        )
    }
    /**
     * Passes the page and event ids to AHandler.showFullAds, with false as the final flag.
     */
    fun trackEvent(pageID: String, eventID:String) {
        AHandler.getInstance().showFullAds(this@BaseActivity, pageID, eventID,false)
    }


    /**
     * Builds a premium dialog that cannot be cancelled: back presses and outside touches do not
     * close it, so the buy and close buttons are the only ways out, routed through
     * onPremiumDialogBuy and onPremiumDialogClose.
     */
    open fun showPremiumDialog(
        context: Activity,
        dialogClicked: DialogClicked
    ) {
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.PremiumDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.dialog_premium, null)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        val btBuy = dialogView.findViewById<MaterialButton>(R.id.bt_buy_premium)
        val btClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_close)

        btBuy.setOnClickListener { view -> onPremiumDialogBuy(dialogClicked,dialog, view) }
        btClose.setOnClickListener { view -> onPremiumDialogClose(dialogClicked, dialog, view) }

        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

    /**
     * Like showPremiumDialog but with a third, unlock row. Through the companion functions, buy
     * goes to onCancelClicked, unlock to onConfirmClicked and close to onCloseClicked.
     */
    open fun showEventPremiumDialog(
        context: Activity,
        count: Int,
        dialogClicked: DialogClicked
    ) {
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.PremiumDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.dialog_event_premium, null)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        val btBuy = dialogView.findViewById<MaterialButton>(R.id.bt_buy)
        val lyUnLock = dialogView.findViewById<LinearLayout>(R.id.ly_unlock)
        val btClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_close)
        btBuy.setOnClickListener { view -> onEventDialogBuy( dialogClicked,dialog, view) }
        lyUnLock.setOnClickListener { view -> onEventDialogUnlock( dialogClicked,dialog, view) }
        btClose.setOnClickListener { view -> onEventDialogClose( dialogClicked,dialog, view) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Same structure as the event dialog, inflating the reminder layout and routing through the
     * reminder companion functions.
     */
    open fun showReminderPremiumDialog(
        context: Activity,
        count: Int,
        dialogClicked: DialogClicked
    ) {
        val alertDialog = MaterialAlertDialogBuilder(this, R.style.PremiumDialogTheme)
        val dialogView = layoutInflater.inflate(R.layout.dialog_reminder_premium, null)
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        val dialog = alertDialog.create()
        val btBuy = dialogView.findViewById<MaterialButton>(R.id.bt_buy)
        val lyUnLock = dialogView.findViewById<LinearLayout>(R.id.ly_unlock)
        val btClose = dialogView.findViewById<AppCompatImageView>(R.id.iv_close)
        btBuy.setOnClickListener { view -> onReminderDialogBuy( dialogClicked,dialog, view) }
        lyUnLock.setOnClickListener { view -> onReminderDialogUnlock( dialogClicked,dialog, view) }
        btClose.setOnClickListener { view -> onReminderDialogClose( dialogClicked,dialog, view) }
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }


    /**
     * All three dialogs share these mappings. Buy maps to onCancelClicked in each, so the limit
     * checks report a buy click as false, and only an unlock click reaches onConfirmClicked.
     */
    companion object {
        /**
         * Premium Dialog Implementation
         */
        fun onPremiumDialogBuy(clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCancelClicked(dialog)
        }

        fun onPremiumDialogClose(clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCloseClicked(dialog)
        }

        /**
         * Event Dialog Implementation
         */
        fun onEventDialogBuy( clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCancelClicked(dialog)
        }

        fun onEventDialogUnlock( clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onConfirmClicked(dialog)
        }

        fun onEventDialogClose(clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCloseClicked(dialog)
        }

        /**
         * Reminder Dialog Implementation
         */
        fun onReminderDialogUnlock(clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onConfirmClicked(dialog)
        }

        fun onReminderDialogBuy( clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCancelClicked(dialog)
        }

        fun onReminderDialogClose(clicked: DialogClicked, dialog: AlertDialog, view: View?) {
            clicked.onCloseClicked(dialog)
        }
    }

}
