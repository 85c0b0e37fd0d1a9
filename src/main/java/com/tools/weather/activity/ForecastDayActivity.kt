/*
 * Shows a vertical list of forecast days for a location passed in the launching intent. onCreate
 * inflates the binding and sets up the toolbar and back handling. Only when a "weatherLocation"
 * extra exists does it request weather, with this activity as the listener. onWeatherFound then
 * configures the RecyclerView and reads the forecast days from the WeatherReportData singleton,
 * showing either the list or a title text. Tapping a day opens WeatherReportActivity with the
 * location, the tapped position and a forecast flag.
 */
package com.tools.weather.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.tools.weather.R
import com.tools.weather.adapter.ForecastDayAdapter
import com.tools.weather.base.BaseActivity
import com.tools.weather.databinding.ActivityForecastDayBinding
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel

import engine.app.analytics.EngineAnalyticsConstant

import java.util.ArrayList

class ForecastDayActivity : BaseActivity(), RecyclerViewClickListener, OnWeatherFindListener {

    /**
     * Null until onCreate inflates it, so every view access goes through safe calls.
     */
    var binding: ActivityForecastDayBinding? = null

    /**
     * Created on the first non-empty forecast and reused afterwards, so later results only replace
     * its items.
     */
    var adapter: ForecastDayAdapter? = null

    private var weatherLocation: String? = null

    /**
     * The callback is registered in onCreate and also called directly by the toolbar navigation
     * button, so both paths simply finish the activity.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.h))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
    }

    private fun updateForecastList() {
        // The days come from the shared WeatherReportData singleton, not from the WeatherModel
        // handed to onWeatherFound.
        val forecast = WeatherReportData.getInstance().weatherData?.forecast?.forecastday
        val items = forecast?.size
        // Exactly one of titleText and recyclerView is visible: seven days hides the title and
        // binds the list, while zero days shows only the title.
        if (items!! > 0) {
            binding?.titleText?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            bindAdapter(forecast)
        } else {
            binding?.titleText?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        updateForecastList()
    }

    /**
     * The first call builds the adapter with this activity as click listener, and later calls pass
     * the new list to updateItems. The adapter is reattached to the RecyclerView each time.
     */
    private fun bindAdapter(forecast: ArrayList<ForecastDay>?) {
        if (adapter == null) {
            adapter = ForecastDayAdapter(this, forecast!!, this)
        } else {
            adapter?.updateItems(forecast)
        }
        binding?.recyclerView?.adapter = adapter
    }

    override fun onWeatherFound(weatherModel: WeatherModel?) {
        // Each weather result reapplies the layout manager and animator before refreshing the
        // list.
        setupRecyclerView()
    }

    override fun onItemClick(v: View, position: Int) {
        // Clicks do nothing when the activity was started without a location extra.
        if (weatherLocation != null) {
            // The tapped row index goes out as "weatherPosition", together with "weatherForecast"
            // set to true.
            startActivity(
                Intent(this, WeatherReportActivity::class.java).putExtra(
                    "weatherLocation",
                    weatherLocation
                )
                    .putExtra("weatherPosition", position).putExtra("weatherForecast", true)
            )
            trackEvent(EngineAnalyticsConstant.weatherPageKey(), "DEFAULT")
        }
    }

    override fun onItemLongClick(v: View, position: Int): Boolean {
        // Returning false reports the long click as not consumed.
        return false
    }

    override fun onItemRemoved(position: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForecastDayBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        setupToolbar()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Without this extra no weather request is made, so the list is never set up.
        weatherLocation = intent.getStringExtra("weatherLocation")
        weatherLocation?.let {
            loadWeather(false, this, weatherLocation.toString(), this)
        }
        binding?.linearLayout?.addView(loadBannerHeader(EngineAnalyticsConstant.weatherPageKey()))
    }
}
