/*
 * Builds the dashboard's toolbar in code: a MaterialToolbar for the title and back arrow, above a
 * row with the search field, a weather label and two icon buttons. Search text flows through a
 * text watcher into currentQuery and onSearchTextChangedListener. isSearchOpen and closeSearch
 * work off that same text. refreshWeather first shows the stored city, then reads its saved
 * temperature on a background thread and posts the result back to the label. Hosts set the
 * listeners and call setupSearch once before typing should report anything.
 */
package com.galrifen.calendar.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.doAfterTextChanged
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.google.android.material.appbar.MaterialToolbar
import com.tools.calendar.extensions.getProperPrimaryColor
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.weather.repository.WeatherRepository
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils
import com.tools.weather.utils.WeatherDataConverter

/** The dashboard's toolbar: date title, event search, weather chip, go-to-today and change-view buttons. */
class MySearchMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val toolbar = MaterialToolbar(context)
    private val searchField = EditText(context)
    private val weatherChip = TextView(context)
    var onSearchTextChangedListener: ((String) -> Unit)? = null
    var onNavigateBackClickListener: (() -> Unit)? = null
    /**
     * Kept equal to the field's text by the watcher added in setupSearch.
     */
    var currentQuery = ""

    init {
        orientation = VERTICAL
        addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The field's zero width with weight 1 gives it all the width the label and buttons leave.
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        row.addView(searchField, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(weatherChip)
        // Each button carries the given view id, so it can be found with findViewById.
        row.addView(button(R.id.p6, R.drawable.M))
        row.addView(button(R.id.t6, R.drawable.G))
        addView(row)
        weatherChip.setPadding(16, 0, 16, 0)
        // The safe cast makes the tap do nothing when the context isn't a BaseActivity.
        weatherChip.setOnClickListener { (context as? BaseActivity)?.openWeatherReport(false) }
    }

    private fun button(viewId: Int, drawable: Int) = AppCompatImageView(context).apply {
        id = viewId
        setImageResource(drawable)
        // 40 dp converted to pixels; the end margin is a third of that.
        val size = (40 * resources.displayMetrics.density).toInt()
        layoutParams = LayoutParams(size, size).apply { marginEnd = size / 3 }
    }

    fun initMenu(showBack: Boolean) = toggleBackArrow(showBack)

    fun setupSearch() {
        searchField.isSingleLine = true
        searchField.hint = context.getString(com.tools.calendar.R.string.D0)
        // doAfterTextChanged adds a new watcher on each call, so calling setupSearch twice would
        // report every change twice.
        searchField.doAfterTextChanged {
            currentQuery = it?.toString() ?: ""
            onSearchTextChangedListener?.invoke(currentQuery)
        }
    }

    /**
     * Search counts as open only while the text is non-empty; focus alone doesn't count.
     */
    fun isSearchOpen() = currentQuery.isNotEmpty()

    fun closeSearch() {
        // Emptying the text fires the watcher, so listeners receive "" and currentQuery resets.
        searchField.setText("")
        searchField.clearFocus()
    }

    fun updateHintText(text: String) {
        searchField.hint = text
    }

    fun setMenuDate(date: String) {
        toolbar.title = date
    }

    fun refreshWeather() {
        val location = Prefs(context).lastSearchLocation
        // Until the lookup finishes, the label shows the city alone.
        weatherChip.text = location ?: ""
        weatherChip.visibility = if (location == null) View.GONE else View.VISIBLE
        // The city's current temperature as saved by the weather module, read off the main thread
        if (location != null) ensureBackgroundThread {
            val database = WeatherRepository(context).database!!
            // Reads the first saved row for this location and converts it to its current Celsius
            // temperature. A missing row or missing current data gives null.
            val temperature = database.openHelper.readableDatabase.query("SELECT data FROM weather WHERE location = ?", arrayOf(location))
                .use { if (it.moveToFirst()) WeatherDataConverter().toUserInfo(it.getString(0)).current?.tempC else null }
            // The repository's database is closed once the single read is done.
            database.close()
            // The label is updated through post, so it changes on the UI thread. Without a
            // temperature it keeps the plain city name.
            if (temperature != null) post { weatherChip.text = "$location ${Utils.formatTemperatureWithUnit(context, temperature)}" }
        }
    }

    fun toggleBackArrow(show: Boolean) {
        if (show) {
            toolbar.setNavigationIcon(R.drawable.G)
            toolbar.setNavigationOnClickListener { onNavigateBackClickListener?.invoke() }
        } else {
            // Only the icon is removed; the click listener set earlier stays on the toolbar.
            toolbar.navigationIcon = null
        }
    }

    fun updateColors() {
        toolbar.setTitleTextColor(context.getProperPrimaryColor())
        // The label text stays dark grey whatever the theme's colours are.
        weatherChip.setTextColor(Color.DKGRAY)
    }
}
