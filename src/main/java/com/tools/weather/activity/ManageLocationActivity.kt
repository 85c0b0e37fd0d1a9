/*
 * Lists saved weather locations from WeatherRepository and lets the user search a new location,
 * open one, make one current, or select several and delete them. onCreate wires the toolbar, back
 * callback, search box and set-location button. setupRecyclerView then starts observing the
 * repository models, and each change either rebinds the adapter or shows the empty title. A long
 * click swaps the navigation icon and invalidates the menu, which onCreateOptionsMenu inflates
 * only while the adapter reports selection mode. A report opened through activityLauncher that
 * returns RESULT_OK also closes this screen.
 */
package com.tools.weather.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.tools.weather.R
import com.tools.weather.adapter.ManageHistoryAdapter
import com.tools.weather.base.BaseActivity
import com.tools.weather.databinding.ActivityManageLocationBinding
import com.tools.weather.dialogs.ConfirmationAdvancedDialogApp
import com.tools.weather.listener.RecyclerViewClickListener
import com.tools.weather.listerner.OnWeatherFindListener
import com.tools.weather.model.WeatherModel
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

import engine.app.analytics.EngineAnalyticsConstant

import java.util.ArrayList

class ManageLocationActivity : BaseActivity(), View.OnClickListener, RecyclerViewClickListener,
    OnWeatherFindListener {
    var binding: ActivityManageLocationBinding? = null

    /**
     * Created in observeWeatherModels, so it stays null until setupRecyclerView runs, and the
     * deleteModel and updateModel safe calls do nothing before then.
     */
    private var repository: WeatherRepository? = null

    /**
     * Created on the first non-empty emission and reused for later emissions.
     */
    private var adapter: ManageHistoryAdapter? = null

    /**
     * Set in onCreate and holds the last searched location and the last request time.
     */
    private var prefs: Prefs? = null

    /**
     * Back first hides the keyboard. If a selection is active it only leaves selection mode, so a
     * second back is needed to finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hideKeyBoard(binding?.searchInput)
            if (isSelectionMode()) {
                resetSelectionMode()
            } else {
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer, before the activity starts. A RESULT_OK from the
     * launched screen finishes this one, and any other result keeps it open.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.h))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressedCallback.handleOnBackPressed() }
    }

    private fun observeWeatherModels() {
        repository = WeatherRepository(this)
        val data = repository!!.getAllModels()
        // The observer is bound to this activity's lifecycle and reruns on every change to the
        // stored models.
        data?.observe(this) { list ->
            val itemCount = list?.size
            // An emission of three models hides the title and binds them. An empty list shows the
            // title and hides the list. The list is cast to ArrayList for the adapter.
            if (itemCount!! > 0) {
                binding?.titleText?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                bindHistoryAdapter(list as ArrayList<WeatherModel>)
            } else {
                binding?.titleText?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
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
        observeWeatherModels()
    }

    /**
     * Follows the same create-once, then updateItems pattern, and reattaches the adapter on every
     * emission.
     */
    private fun bindHistoryAdapter(historyList: ArrayList<WeatherModel>) {
        if (adapter == null) {
            adapter = ManageHistoryAdapter(this, historyList, this)
        } else {
            adapter?.updateItems(historyList)
        }
        binding?.recyclerView?.adapter = adapter
    }

    /**
     * Restores the normal title and icon, hides the set-location button and clears the adapter's
     * selection. It then invalidates the menu so onCreateOptionsMenu drops the selection menu.
     */
    private fun resetSelectionMode() {
        binding?.toolbar?.title = resources.getString(R.string.g)
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.h))
        binding?.setLocationButton?.visibility = View.GONE
        adapter?.clearSelection()
        invalidateOptionsMenu()
    }

    private fun isSelectionMode(): Boolean {
        return adapter?.isSelectionMode() == true
    }

    /**
     * Deleting needs both selection mode and at least one selected item. Otherwise the same toast
     * is shown.
     */
    private fun confirmDelete() {
        if (adapter?.isSelectionMode() == true) {
            if (adapter?.selectedItems != null && adapter?.selectedItems!!.size > 0) {
                ConfirmationAdvancedDialogApp(this, "", true, false, callback = { status: Boolean ->
                    if (status) {
                        adapter?.setSelectionMode(false)
                        val itemCount = adapter?.itemCount
                        // Walks the indices from last to first and deletes each checked model from
                        // the repository. With four items checked at 1 and 3, index 3 is deleted
                        // before index 1.
                        for (i in itemCount!! - 1 downTo 0) {
                            if (adapter?.checkedStates?.get(i) == true) {
                                val item = adapter?.getItem(i)
                                repository?.deleteModel(item!!)
                                adapter?.notifyDataSetChanged()
                            }
                        }

                        // Compares the selected count with the item count taken before the loop.
                        // When they are equal, the saved location is cleared, a weather broadcast
                        // is sent and the screen finishes.
                        if (adapter?.selectedItems?.size == itemCount) {
                            prefs?.lastSearchLocation = null
                            Utils.sendWeatherBroadcast(this)
                            finish()
                        }
                        showToast(resources.getString(R.string.d))
                        resetSelectionMode()
                    }
                })
            } else {
                showToast(resources.getString(R.string.j))
            }
        } else {
            showToast(resources.getString(R.string.j))
        }
    }

    /**
     * The report opens through activityLauncher, so its RESULT_OK result also closes this screen.
     */
    fun openWeatherReport(location: String, setAsCity: Boolean) {
        val intent = Intent(this, WeatherReportActivity::class.java)
        intent.putExtra("weatherLocation", location)
        intent.putExtra("setAsCity", setAsCity)
        activityLauncher.launch(intent)
        trackEvent(EngineAnalyticsConstant.weatherPageKey(), "DEFAULT")
    }

    override fun onWeatherFound(weatherModel: WeatherModel?) {
        // Reached after a search or a set-location reload. It broadcasts the update, hands off to
        // the report and then finishes.
        Utils.sendWeatherBroadcast(this)
        // The city name is passed as the location. A null name becomes the string "null" through
        // toString.
        openWeatherReportForLocation(weatherModel?.cityName.toString(), true)
        finish()
    }

    override fun onItemClick(v: View, position: Int) {
        // Opens the tapped saved location with setAsCity set to true.
        openWeatherReport(adapter?.getItem(position)?.cityName.toString(), true)
    }

    override fun onItemLongClick(v: View, position: Int): Boolean {
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.i))
        invalidateOptionsMenu()
        return false
    }

    override fun onItemRemoved(position: Int) {
        // The given value is shown directly, so 2 gives the title "Selected(2)".
        binding?.toolbar?.title = "Selected($position)"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.k0 -> onBackPressedCallback.handleOnBackPressed()
            R.id.F -> binding?.searchInput?.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageLocationBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        setupToolbar()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        prefs = Prefs(this)
        binding?.addButton?.setOnClickListener(this)
        // Only IME_ACTION_DONE triggers a lookup. Returning false leaves the editor action
        // unconsumed.
        binding?.searchInput?.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val location = binding?.searchInput?.text?.toString()
                if (location != "" && location != null && location.isNotEmpty()) {
                    loadWeather(false, this, location, this)
                } else {
                    // Empty or null input gets focus, an inline error and a toast instead of a
                    // request.
                    binding?.searchInput?.requestFocus()
                    binding?.searchInput?.error = resources.getString(R.string.i)
                    showToast(resources.getString(R.string.i))
                }
            }
            false
        }
        // Makes the first selected location the current one and reloads its weather
        binding?.setLocationButton?.setOnClickListener { v: View ->
            val cityName = adapter?.selectedItems?.get(0)
            // The selected model's city name becomes the saved location, and the request time is stamped
            // with it.
            prefs?.lastSearchLocation = cityName?.cityName.toString()
            prefs?.lastRequestTime = System.currentTimeMillis()
            cityName?.cityName = prefs?.lastSearchLocation
            cityName?.updatedAt = System.currentTimeMillis()
            // The model's updatedAt is stamped and saved through the repository before the weather
            // reloads.
            repository?.updateModel(cityName)
            // The reload passes this activity as the listener, the same as a search from the
            // input.
            loadWeather(
                false, this@ManageLocationActivity,
                prefs?.lastSearchLocation.toString(),
                this@ManageLocationActivity
            )
        }

        // This also creates the repository, so it has to run before any delete or set-location
        // update can reach it.
        setupRecyclerView();
        binding?.linearLayout?.addView(loadBannerHeader(EngineAnalyticsConstant.weatherPageKey()))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Outside selection mode no menu items are inflated.
        if (adapter?.isSelectionMode() == true) {
            menuInflater.inflate(R.menu.a, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.a) {
            confirmDelete()
        } else if (item.itemId == R.id.c) {
            // Acts as a toggle: it selects all unless everything is already selected, in which
            // case it deselects all.
            if (adapter?.isAllSelected() == false) {
                adapter?.selectAll()
            } else {
                adapter?.deselectAll()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
