/*
 * Lets the user type a city name and load its weather, switching the screen between a header state
 * and a city-input state. The toolbar navigation icon, the system back press and the click on the
 * view with id `k0` all run the same back callback. That callback first closes an open input and
 * finishes the activity only on a later press. When the keyboard's Done action fires with
 * non-empty text, the activity calls `loadWeather` with itself as listener. `onWeatherFound` then
 * sends a broadcast, finishes the activity and opens the report for the found city.
 */
package com.tools.weather.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.tools.weather.R
import com.tools.weather.base.BaseActivity
import com.tools.weather.databinding.ActivityWeatherCityBinding
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.utils.Utils
import engine.app.analytics.EngineAnalyticsConstant

class WeatherCityActivity : BaseActivity(), View.OnClickListener, OnWeatherFindListener {

    var binding: ActivityWeatherCityBinding? = null

    /**
     * Enabled from construction, so once it is registered in onCreate it takes every back press;
     * it is also called directly from the toolbar and from onClick.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The input's visibility acts as the screen state: while it shows, back only restores
            // the header views, so leaving needs a second press.
            if (binding?.cityInput?.visibility == View.VISIBLE) {
                setViewsVisibility(View.VISIBLE, View.GONE)
                hideKeyBoard(binding?.cityInput)
            } else {
                finish()
            }
        }
    }

    // Switches between the header views and the city input field.
    private fun setViewsVisibility(gone: Int, visible: Int) {
        // The first argument goes to the four header views and the second to the city input, so
        // (VISIBLE, GONE) restores the header and (GONE, VISIBLE) opens the input.
        binding?.subtitleText?.visibility = gone
        binding?.titleText?.visibility = gone
        binding?.clearIcon?.visibility = gone
        binding?.searchInput?.visibility = gone
        binding?.cityInput?.visibility = visible
        binding?.cityInput?.requestFocus()
        showKeyBoard(binding?.cityInput)
    }

    /**
     * Called back by loadWeather, because onCreate passes this activity as the listener; the city
     * name is passed on through toString.
     */
    override fun onWeatherFound(weatherModel: WeatherModel?) {
        Utils.sendWeatherBroadcast(this)
        finish()
        openWeatherReportForLocation(weatherModel?.cityName.toString(), true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.k0 -> {
                backPressedCallback.handleOnBackPressed()
            }

            R.id.A -> {
                setViewsVisibility(View.GONE, View.VISIBLE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherCityBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.h)
        binding?.toolbar?.setNavigationOnClickListener { backPressedCallback.handleOnBackPressed() }
        binding?.searchInput?.setOnClickListener(this)
        binding?.cityInput?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val location = binding?.cityInput?.text?.toString()
                // A null text fails the second check, because the safe call gives null, which is
                // not true, so null and "" both reach the error branch.
                if (location != "" && location?.isNotEmpty() == true) {
                    loadWeather(false, this, location, this)
                } else {
                    binding?.cityInput?.requestFocus()
                    binding?.cityInput?.error = resources.getString(R.string.i)
                    showToast(resources.getString(R.string.i))
                }
            }
            // Returning false reports the action as not consumed, so the editor's default handling
            // still runs after ours.
            false
        }
        // Bound to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding?.apply {
            // The banner view returned for the weather page key is appended to the layout's
            // existing children.
            linearLayout.addView(
                loadBannerHeader(EngineAnalyticsConstant.weatherPageKey())
            )
        }
    }
}
