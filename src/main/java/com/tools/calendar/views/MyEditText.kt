/*
 * An edit text whose underlying drawable, text, hint and link colours are set at run time from
 * colours passed in.
 */
package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.tools.calendar.extensions.adjustAlpha
import com.tools.calendar.extensions.applyColorFilter

class MyEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    fun applyColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        // The safe call skips the tint when the view has no background drawable.
        background?.applyColorFilter(accentColor)
        setTextColor(textColor)
        setHintTextColor(textColor.adjustAlpha(0.5f))
        setLinkTextColor(accentColor)
    }
}
