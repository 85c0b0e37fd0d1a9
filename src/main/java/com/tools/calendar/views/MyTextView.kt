/*
 * A TextView that applies a given text color to its text and a given accent color to its link
 * text.
 */
package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class MyTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    fun applyColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        setTextColor(textColor)
        setLinkTextColor(accentColor)
    }
}
