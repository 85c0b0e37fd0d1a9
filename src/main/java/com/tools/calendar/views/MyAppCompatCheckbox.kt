/*
 * A checkbox whose text and button tint are set at run time from colours passed by the caller.
 */
package com.tools.calendar.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import com.tools.calendar.extensions.adjustAlpha

class MyAppCompatCheckbox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {

    /**
     * Checked boxes take the accent colour, unchecked ones a faded text colour.
     */
    fun applyColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        // ColorStateList takes the first state set that matches, and the negated attribute matches
        // only when the box is unchecked, so the order of the two sets decides which colour each
        // state gets.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        CompoundButtonCompat.setButtonTintList(this, ColorStateList(states, intArrayOf(textColor.adjustAlpha(0.6f), accentColor)))
    }
}
