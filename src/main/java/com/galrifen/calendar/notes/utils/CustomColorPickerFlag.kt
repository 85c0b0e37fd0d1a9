/*
 * A flag view for the colorpickerview library. On each refresh it shows the selected colour's hex
 * code after a "#" and paints the swatch view in that colour.
 */
package com.galrifen.calendar.notes.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

class CustomColorPickerFlag(context: Context?, layout: Int) : FlagView(context, layout) {
    private val hexText: TextView = findViewById(R.id.G4)
    private val colorView: View = findViewById(R.id.H4)

    /**
     * The envelope is dereferenced with !!, so a null envelope throws.
     */
    @SuppressLint("SetTextI18n")
    override fun onRefresh(colorEnvelope: ColorEnvelope?) {
        hexText.text = "#" + colorEnvelope!!.hexCode
        colorView.setBackgroundColor(colorEnvelope.color)
    }
}
