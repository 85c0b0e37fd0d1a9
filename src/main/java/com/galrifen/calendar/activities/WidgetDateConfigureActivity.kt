/*
 * Lets the user set the background color, opacity and text color of the date widget on a live
 * preview, then saves the choice. The stored background color is split into an RGB part and a 0–1
 * alpha. The seek bar and the color picker change those parts, and applyBackgroundColor recombines
 * them into previewColor. Saving writes previewColor and textColor to config and then broadcasts
 * an update for this widget id before returning RESULT_OK.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.WidgetConfigDateBinding
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.helpers.Formatter
import com.galrifen.calendar.helpers.MyWidgetDateProvider
import com.tools.calendar.R
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.applyColorFilter
import com.tools.calendar.extensions.getContrastColor
import com.tools.calendar.extensions.getProperPrimaryColor
import com.tools.calendar.extensions.onSeekBarChangeListener
import com.tools.calendar.extensions.setFillWithStroke

class WidgetDateConfigureActivity : BaseActivity() {
    private var widgetId = 0
    /**
     * Opacity from 0 to 1. The seek bar shows it as 0–100.
     */
    private var alpha = 0f
    private var backgroundColor = 0
    private var previewColor = 0
    private var textColor = 0

    private var binding: WidgetConfigDateBinding? = null

    fun initColors() {
        previewColor = config.widgetBgColor
        // Example: a stored alpha of 128 gives 128/255 ≈ 0.502, so the seek bar starts at 50.
        alpha = Color.alpha(previewColor) / 255.toFloat()
        // Drops the alpha, so the color picker gets an opaque color and opacity is handled only
        // through alpha.
        backgroundColor =
            Color.rgb(Color.red(previewColor), Color.green(previewColor), Color.blue(previewColor))
        binding?.configOpacity?.apply {
            progress = (this@WidgetDateConfigureActivity.alpha * 100).toInt()
            onSeekBarChangeListener {
                this@WidgetDateConfigureActivity.alpha = it / 100.toFloat()
                applyBackgroundColor()
            }
        }
        applyBackgroundColor()

        textColor = config.widgetDateTextColor
        // When the stored text color is still the default and the system theme is in use, the
        // theme's primary color is shown instead.
        textColor =
            if (textColor == resources.getColor(R.color.default_widget_text_color) && config.isUsingSystemTheme()) {
                resources.getColor(R.color.theme_primary_color, theme)
            } else {
                textColor
            }
        applyTextColors()
    }

    fun pickBackgroundColor() {
        ColorPickerDialog(this, backgroundColor) { wasPositivePressed, color ->
            if (wasPositivePressed) {
                backgroundColor = color
                applyBackgroundColor()
            }
        }
    }

    fun pickTextColor() {
        ColorPickerDialog(this, textColor) { wasPositivePressed, color ->
            if (wasPositivePressed) {
                textColor = color
                applyTextColors()
            }
        }
    }

    fun broadcastWidgetUpdate() {
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, MyWidgetDateProvider::class.java).apply {
            // Only this one widget id is sent, so other placed date widgets are not part of this
            // update.
            val ids = intArrayOf(widgetId)
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            sendBroadcast(this)
        }
    }

    fun saveAndFinish() {
        // Colors are saved before the update broadcast, so config already holds the new values
        // when it goes out.
        saveColors()
        broadcastWidgetUpdate()
        Intent().apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * previewColor already includes the opacity, so the saved background is the color the preview
     * showed.
     */
    fun saveColors() {
        config.apply {
            widgetBgColor = previewColor
            widgetDateTextColor = textColor
        }
    }

    fun applyBackgroundColor() {
        // Example: with alpha 0.5, an opaque background is stored with roughly half opacity.
        // adjustAlpha decides the exact rounding.
        previewColor = backgroundColor.adjustAlpha(alpha)
        binding?.dateHolder?.background?.applyColorFilter(previewColor)
        binding?.arrowLeft?.setFillWithStroke(previewColor, previewColor)
        binding?.dateWidgetHolder?.backgroundTintList = ColorStateList.valueOf(getProperPrimaryColor())
    }

    fun applyTextColors() {
        binding?.dateWidgetIcon?.setFillWithStroke(textColor, textColor)
        binding?.dateWidgetText?.setTextColor(textColor)
        binding?.dateWidgetTextSize?.setTextColor(textColor)
        binding?.dateWidgetHolder?.setTextColor(getProperPrimaryColor().getContrastColor())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        useDynamicTheme = false
        super.onCreate(savedInstanceState)
        // Until saveAndFinish replaces it, the result is CANCELED, so leaving any other way
        // reports no configuration.
        setResult(Activity.RESULT_CANCELED)
        binding = WidgetConfigDateBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initColors()

        // With is_customizing_colors set, the screen stays open without a valid widget id so
        // colors can be edited.
        val isCustomizingColors = intent.extras?.getBoolean("is_customizing_colors") ?: false
        widgetId = intent.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID && !isCustomizingColors) {
            finish()
        }

        val properPrimaryColor = getProperPrimaryColor()
        binding?.apply {
            dateWidgetHolder.setOnClickListener { saveAndFinish() }
            arrowLeft.setOnClickListener { pickBackgroundColor() }
            dateWidgetIcon.setOnClickListener { pickTextColor() }
            configOpacity.applyColors(textColor, properPrimaryColor, properPrimaryColor)
            dateWidgetText.text = Formatter.formatWidgetTitle()
            dateWidgetTextSize.text = Formatter.formatWidgetSubtitle()
        }
    }
}
