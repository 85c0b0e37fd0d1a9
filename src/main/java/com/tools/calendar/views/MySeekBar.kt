/*
 * A seek bar whose track and thumb are tinted at run time with an accent colour.
 */
package com.tools.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.tools.calendar.extensions.applyColorFilter

class MySeekBar(context: Context, attrs: AttributeSet) : SeekBar(context, attrs) {

    fun applyColors(textColor: Int, accentColor: Int, backgroundColor: Int) {
        // Either drawable may be null; the one that is null is left as it is.
        progressDrawable?.applyColorFilter(accentColor)
        thumb?.applyColorFilter(accentColor)
    }
}
