/*
 * Supplies the text-selection action mode for an EditText: it removes the cut item and adds bold,
 * italic, underline and clear-style items. editText has to be assigned before the mode starts.
 * Bold, italic and underline copy the field's text into a SpannableStringBuilder, span the
 * selected range and set the copy back. Clear-style edits the field's own text instead.
 */
package com.galrifen.calendar.notes.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import com.galrifen.calendar.events.month.schedule.hinducalendar.R

class StyleCallback : ActionMode.Callback {
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var editText: EditText

    /**
     * Returning false means the menu needs no update when the mode is prepared again.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val start = editText.selectionStart
        val end = editText.selectionEnd

        val text = SpannableStringBuilder(editText.text)

        when (item!!.itemId) {

            // Clears bold, italic and underline from the selected characters, straight on the
            // field's own text; parts of a span outside the selection keep their style.
            R.id.action_clear_style -> {
                val fieldText = editText.text
                val styleSpans = fieldText.getSpans(start, end, StyleSpan::class.java)
                val underlineSpans = fieldText.getSpans(start, end, UnderlineSpan::class.java)
                for (span: StyleSpan in styleSpans) {
                    val spanStart = fieldText.getSpanStart(span)
                    val spanEnd = fieldText.getSpanEnd(span)
                    val flags = fieldText.getSpanFlags(span)
                    fieldText.removeSpan(span)
                    // Splits spans that cross the selection. For example, a bold span over 2..10
                    // with the selection 4..7 is removed and set again over 2..4 and 7..10.
                    if (spanStart < start) fieldText.setSpan(StyleSpan(span.style), spanStart, start, flags)
                    if (spanEnd > end) fieldText.setSpan(StyleSpan(span.style), end, spanEnd, flags)
                }
                for (span: UnderlineSpan in underlineSpans) {
                    val spanStart = fieldText.getSpanStart(span)
                    val spanEnd = fieldText.getSpanEnd(span)
                    val flags = fieldText.getSpanFlags(span)
                    fieldText.removeSpan(span)
                    if (spanStart < start) fieldText.setSpan(UnderlineSpan(), spanStart, start, flags)
                    if (spanEnd > end) fieldText.setSpan(UnderlineSpan(), end, spanEnd, flags)
                }
                editText.setText(fieldText)
                return true
            }
            R.id.action_bold -> {
                text.setSpan(StyleSpan(Typeface.BOLD), start, end, 1)
                editText.setText(text)
                return true
            }
            R.id.action_italic -> {
                text.setSpan(StyleSpan(Typeface.ITALIC), start, end, 1)
                editText.setText(text)
                return true
            }
            R.id.action_underline -> {
                text.setSpan(UnderlineSpan(), start, end, 1)
                editText.setText(text)
                return true
            }
        }

        // Items not handled here return false, so other handlers still see them.
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Removes cut before the style items are inflated into the same menu.
        menu!!.removeItem(android.R.id.cut)
        val menuInflater = mode!!.menuInflater
        menuInflater.inflate(R.menu.text_style_menu, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
    }

}
