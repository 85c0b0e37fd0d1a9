/*
 * Builds the picker from its layout. Each slider holds one channel of the start colour, and any
 * slider change rebuilds the colour from all three sliders and repaints the preview. currentColor
 * is the state shared between the sliders and the OK button.
 */
package com.tools.calendar.dialogs

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import com.tools.calendar.R
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.onSeekBarChangeListener
import com.tools.calendar.extensions.setupDialogStuff

/**
 * Red, green and blue sliders over a preview, starting at color. OK returns (true, new colour);
 * Cancel, back or outside return (false, color).
 */
class ColorPickerDialog(activity: Activity, color: Int, val callback: (wasPositivePressed: Boolean, color: Int) -> Unit) {
    /**
     * Alpha is forced to full, matching Color.rgb below, which always builds opaque colours.
     */
    private var currentColor = color or -0x1000000

    init {
        val view = activity.layoutInflater.inflate(R.layout.commons_dialog_color_picker, null)
        val preview = view.findViewById<View>(R.id.commons_color_preview)
        val sliders = listOf(R.id.commons_red, R.id.commons_green, R.id.commons_blue).map { view.findViewById<SeekBar>(it) }
        val channels = listOf(Color.red(currentColor), Color.green(currentColor), Color.blue(currentColor))
        preview.setBackgroundColor(currentColor)
        sliders.forEachIndexed { index, slider ->
            slider.progress = channels[index]
            slider.onSeekBarChangeListener {
                // Reads all three sliders, not just the one that moved.
                currentColor = Color.rgb(sliders[0].progress, sliders[1].progress, sliders[2].progress)
                preview.setBackgroundColor(currentColor)
            }
        }

        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.t0) { _, _ -> callback(true, currentColor) }
            .setNegativeButton(R.string.g) { _, _ -> callback(false, color) }
            .setOnCancelListener { callback(false, color) }
        activity.setupDialogStuff(view, builder)
    }
}
