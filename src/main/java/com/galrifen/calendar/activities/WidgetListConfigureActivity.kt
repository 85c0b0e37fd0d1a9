/*
 * Configures the list widget's look. onCreate sets RESULT_CANCELED first and reads the saved
 * colours from config. It wires the opacity bar and two colour pickers to fields that applyColors
 * paints onto the preview. Events from the start of today to a year from now load in the
 * background for the preview list. Tapping the preview holder saves both colours, refreshes the
 * list widget and returns the widget id with RESULT_OK.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.galrifen.calendar.adapters.EventListAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.WidgetConfigListBinding
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getListItems
import com.galrifen.calendar.extensions.updateListWidget
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.YEAR_SECONDS
import com.galrifen.calendar.helpers.getNowSeconds
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.onSeekBarChangeListener
import com.tools.calendar.extensions.setFillWithStroke
import com.tools.calendar.helpers.ensureBackgroundThread

/** Sets the list widget's background colour, transparency and text colour over a preview of the coming events. */
class WidgetListConfigureActivity : BaseActivity() {
    private var alpha = 0f
    private var backgroundColor = 0
    private var textColor = 0
    private lateinit var binding: WidgetConfigListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        useDynamicTheme = false
        super.onCreate(savedInstanceState)
        // A configure activity that ends cancelled makes the launcher drop the new widget. This
        // stays the result unless saveAndFinish replaces it.
        setResult(Activity.RESULT_CANCELED)
        binding = WidgetConfigListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored colour keeps its transparency in the alpha byte. For example, alpha 128 gives
        // about 0.502, shown as 50 on the bar.
        alpha = Color.alpha(config.widgetBgColor) / 255f
        // ORing with Color.BLACK (0xFF000000) makes the colour opaque, so transparency lives only
        // in alpha.
        backgroundColor = config.widgetBgColor or Color.BLACK
        textColor = config.widgetDateTextColor
        binding.apply {
            configOpacity.progress = (alpha * 100).toInt()
            // The bar's 0 to 100 maps to alpha 0 to 1.
            configOpacity.onSeekBarChangeListener { alpha = it / 100f; applyColors() }
            // applyColors runs after every dialog result; only a confirmed pick changes the
            // colour.
            arrowLeft.setOnClickListener { ColorPickerDialog(this@WidgetListConfigureActivity, backgroundColor) { ok, color -> if (ok) backgroundColor = color; applyColors() } }
            eventListWidgetIcon.setOnClickListener { ColorPickerDialog(this@WidgetListConfigureActivity, textColor) { ok, color -> if (ok) textColor = color; applyColors() } }
            eventListWidgetHolder.setOnClickListener { saveAndFinish() }
            widgetTextSize.text = Formatter.formatWidgetTitle()
        }
        applyColors()
        ensureBackgroundThread {
            // Range in seconds: from the start of today to now plus one year.
            val events = eventsHelper.getEventsInRange(Formatter.getStartOfDay(Formatter.getTodayCode()), getNowSeconds() + YEAR_SECONDS)
            runOnUiThread {
                // No long click, no listener and an empty click handler, so the preview rows don't
                // respond to taps.
                binding.eventListEvents.adapter = EventListAdapter(this, getListItems(events), false, null, binding.eventListEvents) {}
                binding.widgetNoEventsLabel.beVisibleIf(events.isEmpty())
            }
        }
    }

    private fun applyColors() {
        // Only the preview background takes the alpha; the swatches show the opaque colour.
        binding.eventListHolder.setBackgroundColor(backgroundColor.adjustAlpha(alpha))
        binding.arrowLeft.setFillWithStroke(backgroundColor, backgroundColor)
        binding.eventListWidgetIcon.setFillWithStroke(textColor, textColor)
        binding.widgetTextSize.setTextColor(textColor)
        binding.widgetNoEventsLabel.setTextColor(textColor)
    }

    private fun saveAndFinish() {
        // Saves the opaque colour with the chosen alpha, the same form that onCreate splits apart.
        config.widgetBgColor = backgroundColor.adjustAlpha(alpha)
        config.widgetDateTextColor = textColor
        updateListWidget()
        // Without the extra, INVALID_APPWIDGET_ID is returned as is.
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        finish()
    }
}
