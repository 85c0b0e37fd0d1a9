/*
 * Shows a detailed weather report for one location, chosen by intent extras. onCreate reads those
 * extras, sets which layouts are visible, and observes two repository LiveData streams. The
 * all-models stream feeds the toolbar's location dialog. The per-location stream fills
 * weatherData, forecastDay and hourlyForecasts, then calls the bind and hourly-list methods, which
 * only read those fields, so that observer must set them first. The set-as-city button looks up
 * the stored model, deletes it, reloads the weather through loadWeather, broadcasts, and finishes
 * with result -1 (RESULT_OK).
 */
package com.tools.weather.activity

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.tools.weather.R
import com.tools.weather.adapter.WeatherReportAdapter
import com.tools.weather.base.BaseActivity
import com.tools.weather.databinding.ActivityWeatherReportBinding
import com.tools.weather.dialogs.RadioGroupDialog
import com.tools.weather.helper.handler.WeatherReportData
import com.tools.weather.helper.response.ForecastDay
import com.tools.weather.helper.response.WeatherData
import com.tools.weather.helper.response.WeatherHour
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import engine.app.analytics.EngineAnalyticsConstant
import engine.app.analytics.logEvent2

class WeatherReportActivity : BaseActivity() ,
    View.OnClickListener {
    var binding: ActivityWeatherReportBinding? = null
    var weatherData: WeatherData? = null
    var adapter: WeatherReportAdapter? = null
    /**
     * Hours of the selected forecast day. Assigned only when the forecast has at least one day,
     * and updateHourlyList dereferences it with !!, so it must be set before setupHourlyList runs.
     */
    var hourlyForecasts: ArrayList<WeatherHour>? = null
    var forecastDays: ArrayList<ForecastDay>? = null
    var forecastDay: ForecastDay? = null
    /**
     * Index into forecastDays, taken from the "weatherPosition" extra (default 0). It is used
     * without a range check, so the caller must pass an index that exists in the forecast.
     */
    var weatherPosition: Int = 0
    var weatherLocation: String? = null
    var repository: WeatherRepository? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val inflate = ActivityWeatherReportBinding.inflate(layoutInflater)
        this.binding = inflate
        val view: View = inflate.root
        setContentView(view)
        this.weatherPosition = intent.getIntExtra("weatherPosition", 0)
        this.weatherLocation = intent.getStringExtra("weatherLocation")
        val weatherForecast = intent.getBooleanExtra("weatherForecast", false)
        this.repository = WeatherRepository(this)
        // With the "weatherForecast" extra set, both the forecast and manage entry points are
        // hidden, so onClick cannot be reached from them.
        binding?.forecastLayout?.visibility = if (weatherForecast) View.GONE else View.VISIBLE
        binding?.manageLayout?.visibility = if (weatherForecast) View.GONE else View.VISIBLE
        val setAsCity = intent.getBooleanExtra("setAsCity", false)
        // With "setAsCity" set, only the set-as-city button shows and the options layout is
        // hidden; otherwise the reverse.
        if (setAsCity) {
            binding?.setAsCityButton?.visibility = View.VISIBLE
            binding?.optionsLayout?.visibility = View.GONE
        } else {
            binding?.setAsCityButton?.visibility = View.GONE
            binding?.optionsLayout?.visibility = View.VISIBLE
        }
        // A var captured by the toolbar click lambda. The observer swaps in each non-empty list,
        // so the dialog gets the latest list at click time. An empty emission keeps the previous
        // list.
        var weatherModels: ArrayList<WeatherModel> = ArrayList<WeatherModel>()
        val weatherRepository: WeatherRepository? = this.repository
        weatherRepository?.getAllModels()?.observe(this,
            Observer { models ->
                if (models!!.size > 0) {
                    weatherModels = models as ArrayList<WeatherModel>
                }
            })
        val samplePrefs: Prefs = Prefs(this)
        // Opens the location dialog with the saved last search location as text; both of its
        // callbacks go to openManageLocation.
        binding?.toolbar?.setOnClickListener { v: View? ->
            RadioGroupDialog(this, weatherModels, samplePrefs.lastSearchLocation.toString(), {
                this.openManageLocation()
            }, { weather ->
                this.openManageLocation()
            })
        }
        binding?.setAsCityButton?.setOnClickListener { v: View? ->
            val location = this.weatherLocation ?: return@setOnClickListener
            val weatherRepository = this.repository ?: return@setOnClickListener
            val findLocation =
                weatherRepository.getModelByLocation(location) ?: return@setOnClickListener
            // After the first non-empty result the observer detaches, before the delete and reload
            // below, so this block runs at most once per click.
            findLocation.observe(this) { models ->
                if (models == null || models.isEmpty()) return@observe
                findLocation.removeObservers(this)
                val weatherModel =
                    models[0]
                // The city name passes through toString, so a null name is stored as the text
                // "null". The same text is then written back onto the model.
                samplePrefs.lastSearchLocation = weatherModel?.cityName.toString()
                samplePrefs.lastRequestTime = System.currentTimeMillis()
                weatherModel?.cityName = samplePrefs.lastSearchLocation
                weatherModel?.updatedAt = System.currentTimeMillis()
                // The stored model is deleted first and the location is then reloaded. Only when
                // loadWeather reports a result does the activity broadcast, set RESULT_OK and
                // close.
                this.repository?.deleteModel(weatherModel)
                loadWeather(
                    false,
                    this,
                    location,
                    object : OnWeatherFindListener {
                        override fun onWeatherFound(
                            weatherModel: WeatherModel?
                        ) {
                            Utils.sendWeatherBroadcast(this@WeatherReportActivity)
                            setResult(-1)
                            finish()
                        }
                    })
            }
        }
        val location = this.weatherLocation
        if (location != null) {
            this.repository?.getModelByLocation(location)?.observe(this,
                Observer { models ->
                    if (models!!.size > 0) {
                        weatherData = models[0]?.data
                    } else {
                        weatherData = WeatherReportData.getInstance().weatherData
                    }
                    forecastDays = weatherData?.forecast?.forecastday
                    if (forecastDays!!.size > 0) {
                        // Picks the day at weatherPosition. Its hours are cast to ArrayList
                        // because setHourlyAdapter and the adapter take that type.
                        val selectedDay = forecastDays!!.get(weatherPosition)
                        this.forecastDay = selectedDay
                        hourlyForecasts = selectedDay?.weatherHour as ArrayList<WeatherHour>
                    }
                    binding?.toolbar?.setTitle(
                        weatherData?.location?.name
                    )
                    if (binding != null) {
                        binding?.temperatureText?.text =
                            Utils.formatTemperatureWithUnit(this, weatherData?.current?.tempC)
                    }
                    if (binding != null) {
                        binding?.dateText?.text = Utils.formatDayAndMonth(forecastDay?.date)
                    }
                    if (binding != null) {
                        binding?.conditionText?.text = weatherData?.current?.condition?.text
                    }
                    val iconUrl = weatherData?.current?.condition?.icon
                    val isFullUrl = Utils.isHttpUrl(iconUrl.toString())
                    if (isFullUrl) {
                        Picasso.get()
                            .load(iconUrl)
                            .into(binding?.conditionIcon)
                    } else {
                        Picasso.get()
                            .load("https:$iconUrl")
                            .into(binding?.conditionIcon)
                    }
                    // Runs after the fields above are assigned, since each of these methods reads
                    // weatherData, forecastDay or hourlyForecasts. It repeats on every emission of
                    // the location LiveData.
                    setupHourlyList()
                    bindAirQuality()
                    bindChanceOfRain()
                    bindWindDirection()
                    bindAstronomy()
                    bindCurrentWeather()
                })
        }
        // The toolbar's navigation icon and the system back button both go through
        // backPressedCallback, so both simply finish the activity.
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back))
        binding?.toolbar?.setNavigationOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
        getOnBackPressedDispatcher().addCallback(
            this, backPressedCallback
        )
        binding?.manageLayout?.setOnClickListener(this)
        binding?.forecastLayout?.setOnClickListener(this)


        binding?.adsContainer?.addView(loadBannerHeader(EngineAnalyticsConstant.weatherReportPageId))

    }
    /**
     * Created enabled, so it takes every back press while the activity is resumed and closes the
     * screen.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * Sets a horizontal, non-reversed layout manager each time, then fills the list.
     */
    private fun setupHourlyList() {
        binding?.hourlyRecyclerView?.apply {
            layoutManager = LinearLayoutManager(
                this@WeatherReportActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }

        updateHourlyList()
    }


    private fun updateHourlyList() {

        val currentList = hourlyForecasts
        // With no hours for the day, no adapter is built or attached.
        if (currentList!!.size > 0) {
            setHourlyAdapter(currentList)
        }
    }

    // Shows only the hours from now on; falls back to the whole day when none are left.
    private fun setHourlyAdapter(hourList: ArrayList<WeatherHour>) {
        val upcomingHours = ArrayList<WeatherHour>()
        val size = hourList.size
        for (index in 0 until size) {
            val timeEpoch = hourList[index].getTimeEpoch()
            // Compares epoch seconds against the current time in seconds and keeps an hour
            // starting exactly now. With hours at 10:00, 11:00 and 12:00 and the time at 11:00:00,
            // the 11:00 and 12:00 entries stay.
            if (timeEpoch!! >= Utils.getCurrentTimeSeconds()) {
                upcomingHours.add(hourList[index])
            }
        }
        if (upcomingHours.size != 0) {
            // The first call creates the adapter; later calls reuse it through updateList, so
            // repeated emissions do not create new adapters.
            if (adapter == null) {
                adapter = WeatherReportAdapter(this, upcomingHours)
            } else {
                adapter?.updateList(upcomingHours)
            }
        } else {
            if (adapter == null) {
                adapter = WeatherReportAdapter(this, hourList)
            } else {
                adapter?.updateList(hourList)
            }
        }
        binding?.hourlyRecyclerView?.adapter = adapter
    }

    /**
     * Values go through string templates, so a missing PM reading shows as the text "null".
     */
    fun bindAirQuality() {

        if (binding != null) {
            binding?.pm10Text?.text = "${weatherData?.current?.airQuality?.pm10}"
        }
        if (binding != null) {
            binding?.pm25Text?.text = "${weatherData?.current?.airQuality?.pm2_5}"
        }
    }

    /**
     * Reads the selected forecast day's astronomy, not current conditions. A null time reaches
     * formatTimeOfDay as the string "null".
     */
    fun bindAstronomy() {
        if (binding != null) {
            binding?.sunriseText?.text =
                Utils.formatTimeOfDay("${forecastDay?.weatherAstro?.sunrise}")
        }
        if (binding != null) {
            binding?.sunsetText?.text =
                Utils.formatTimeOfDay("${forecastDay?.weatherAstro?.sunset}")
        }
        if (binding != null) {
            binding?.moonsetText?.text =
                Utils.formatTimeOfDay("${forecastDay?.weatherAstro?.moonset}")
        }
    }

    /**
     * Mixes current conditions (humidity, wind, cloud, pressure, CO) with the selected day's
     * average and maximum temperature. Units come from string resources: a percent sign or
     * measure_unit.
     */
    fun bindCurrentWeather() {
        if (binding != null) {
            binding?.humidityText?.text =
                "${weatherData?.current?.humidity}${resources.getString(R.string.percent_sign)}"
        }
        if (binding != null) {
            binding?.feelsLikeText?.text = Utils.formatTemperatureWithUnit(
                this,
                weatherData?.current?.feelsLike
            )
        }
        if (binding != null) {
            binding?.gustText?.text =
                "${weatherData?.current?.gustKph} ${resources.getString(R.string.measure_unit)}"
        }
        if (binding != null) {
            binding?.windDirText?.text = weatherData?.current?.windDir
        }
        if (binding != null) {
            binding?.precipText?.text =
                "${weatherData?.current?.precipMm} ${resources.getString(R.string.measure_unit)}"
        }
        if (binding != null) {
            binding?.windDegreeText?.text = "${weatherData?.current?.windDegree}"
        }
        if (binding != null) {
            binding?.cloudText?.text =
                "${weatherData?.current?.cloud}${resources.getString(R.string.percent_sign)}"
        }
        if (binding != null) {
            binding?.avgTempText?.text = "${forecastDay?.weatherDay?.avgTempC}"
        }
        if (binding != null) {
            binding?.maxTempText?.text =
                Utils.formatTemperatureWithUnit(this, forecastDay?.weatherDay?.maxTempC)
        }
        if (binding != null) {
            binding?.pressureText?.text = "${weatherData?.current?.pressureMb}"
        }
        if (binding != null) {
            binding?.windSpeedText?.text =
                "${weatherData?.current?.windKph} ${resources.getString(R.string.measure_unit)}"
        }
        if (binding != null) {
            binding?.coText?.text = "${weatherData?.current?.airQuality?.co}"
        }
    }

    /**
     * Binds the UV index. The progress bar gets the UV value truncated to an Int, so 6.8 becomes
     * 6. The description comes from describeUvIndex with that integer as a string, "6".
     */
    fun bindChanceOfRain() {
        if (binding != null) {
            binding?.uvText?.text = weatherData?.current?.uv?.toString()
        }
        if (binding != null) {

            binding?.uvProgressBar?.isEnabled = false
        }
        if (binding != null) {

            // Requires a non-null UV value, because of the !!.
            binding?.uvProgressBar?.progress = weatherData?.current?.uv!!.toInt()
        }
        if (binding != null) {

            binding?.uvDescriptionText?.text = weatherData?.current?.uv?.toInt()?.toString()
                ?.let { describeUvIndex(it) }
        }
    }

    /**
     * Shows precipitation and wind degree as plain numbers and turns the arrow view by the wind
     * degree. View.rotation is in degrees clockwise, so 270 points the arrow a quarter turn
     * counter-clockwise from its drawn direction.
     */
    fun bindWindDirection() {
        if (binding != null) {
            binding?.precipitationValue?.text = "${weatherData?.current?.precipMm}"
        }
        if (binding != null) {
            binding?.windDegreeValue?.text = "${weatherData?.current?.windDegree}"
        }
        if (binding != null) {

            // Requires a non-null wind degree, because of the !!.
            binding?.windDirectionArrow?.rotation =
                weatherData?.current?.windDegree?.toFloat()!!
        }
    }

    /**
     * Only two views are handled. manageLayout logs an event and opens location management.
     * forecastLayout logs an event and opens the forecast only once weatherData has a location
     * name. Any other view does nothing.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == null || viewId != R.id.manageLayout) {
            if (viewId != null && viewId == R.id.forecastLayout) {
                logEvent2("WEATHER_FUTURE_FORECAST")
                var locationName: String? = weatherData?.location?.name
                if (locationName != null) {
                    openForecastDay(locationName)
                }
            }
        } else {
            logEvent2("WEATHER_MANAGE_CLICK")
            openManageLocation()
        }
    }


}
