/*
 * Configures the month widget's colours with the same cancel-first, pick, preview and save flow as
 * the list widget screen. The preview is a month grid: the title shows this month. A background
 * call to getWidgetMonthDays gives day and events pairs that label the weekday header and fill six
 * rows of seven cells. dayTexts collects the day-number views built there so applyColors can
 * recolour them. applyColors runs once at start and again after the grid fills, because the
 * numbers don't exist before.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.WidgetConfigMonthlyBinding
import com.galrifen.calendar.extensions.addDayEvents
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.updateMonthlyWidget
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.getNow
import com.galrifen.calendar.helpers.getWidgetMonthDays
import com.galrifen.calendar.models.DayMonthly
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.onSeekBarChangeListener
import com.tools.calendar.extensions.setFillWithStroke
import com.tools.calendar.helpers.ensureBackgroundThread

/** Sets the month widget's background colour, transparency and text colour over a preview of this month. */
class WidgetMonthlyConfigureActivity : BaseActivity() {
    private var alpha = 0f
    private var backgroundColor = 0
    private var textColor = 0
    private lateinit var binding: WidgetConfigMonthlyBinding
    /**
     * Filled on the UI thread as the grid is built. Earlier recolours find it empty and skip the
     * numbers.
     */
    private val dayTexts = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        useDynamicTheme = false
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        binding = WidgetConfigMonthlyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        alpha = Color.alpha(config.widgetBgColor) / 255f
        backgroundColor = config.widgetBgColor or Color.BLACK
        textColor = config.widgetDateTextColor
        binding.apply {
            configOpacity.progress = (alpha * 100).toInt()
            configOpacity.onSeekBarChangeListener { alpha = it / 100f; applyColors() }
            arrowLeft.setOnClickListener { ColorPickerDialog(this@WidgetMonthlyConfigureActivity, backgroundColor) { ok, color -> if (ok) backgroundColor = color; applyColors() } }
            monthlyCalendarWidgetIcon.setOnClickListener { ColorPickerDialog(this@WidgetMonthlyConfigureActivity, textColor) { ok, color -> if (ok) textColor = color; applyColors() } }
            monthlyCalendarWidgetHolder.setOnClickListener { saveAndFinish() }
        }
        val now = getNow()
        binding.configWidgetMonthly.topNavigation.titleText.text = Formatter.getMonthTitle(this, Formatter.getDayCodeFromDateTime(now))
        val month = binding.configWidgetMonthly
        // Children 1 to 7 of each of the six rows become day cells, 42 in row order; child 0 of
        // each row is skipped. A child that isn't a LinearLayout fails the cast.
        val cells = listOf(month.layoutF8, month.layoutG8, month.layoutH8, month.layoutI8, month.layoutJ8, month.layoutK8)
            .flatMap { row -> (1..7).map { row.getChildAt(it) as LinearLayout } }
        ensureBackgroundThread {
            // days needs at least seven entries for the header and at most 42, one per cell.
            val days = getWidgetMonthDays(now)
            runOnUiThread {
                (1..7).forEach { (month.firstRow.root.getChildAt(it) as TextView).text = days[it - 1].first.dayOfWeek().asShortText.take(1) }
                days.forEachIndexed { i, (day, events) ->
                    cells[i].removeAllViews()
                    cells[i].addView(TextView(this).apply { text = day.dayOfMonth.toString() }.also { dayTexts.add(it) })
                    // A day counts as in the current month when its month number equals now's.
                    addDayEvents(DayMonthly(day.monthOfYear == now.monthOfYear, events), cells[i], resources, 2)
                }
                applyColors()
            }
        }
        // Paints the background and swatches at once, before the background load finishes.
        applyColors()
    }

    private fun applyColors() {
        binding.monthlyCalendarHolder.setBackgroundColor(backgroundColor.adjustAlpha(alpha))
        binding.arrowLeft.setFillWithStroke(backgroundColor, backgroundColor)
        binding.monthlyCalendarWidgetIcon.setFillWithStroke(textColor, textColor)
        binding.configWidgetMonthly.topNavigation.titleText.setTextColor(textColor)
        dayTexts.forEach { it.setTextColor(textColor) }
    }

    private fun saveAndFinish() {
        config.widgetBgColor = backgroundColor.adjustAlpha(alpha)
        config.widgetDateTextColor = textColor
        updateMonthlyWidget()
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
