/*
 * Watches the note's text field. After each change it writes the character count, followed by a
 * resource string, into a counter view. While bullet mode is on and text was inserted, it puts a
 * bullet before the first character and after each newline. It rewrites the field with setText,
 * which calls this watcher again, and then moves the cursor to the end.
 */
package com.galrifen.calendar.notes.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.application.appsrc.R

class NoteDetailsTextWatcher(
    private val counterView: TextView,
    private val activity: NoteDetailsActivity
) : TextWatcher {

    override fun afterTextChanged(sequence: Editable?) {
        // The count includes the bullet characters and their spaces.
        counterView.text = NoteDetailsActivity.getNoteText(activity)!!.text.length
            .toString() + " " + activity.resources.getString(R.string.B)
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // In bullet mode, the first character and every new line get a bullet prefix
        if (NoteDetailsActivity.isBulletEnabled(activity)) {
            // Only insertions are handled, so deleting text never adds bullets.
            if (count > before) {
                var txt = sequence.toString()
                val length = txt.length
                // A length of 1 means the first character typed into an empty field: "a" becomes
                // "● a".
                if (length == 1) {
                    txt = "\u25cf $txt"
                    NoteDetailsActivity.getNoteText(activity)!!.setText(txt)
                    // setText resets the selection, so the cursor is moved back to the end. This
                    // also happens when the edit was made in the middle of the text.
                    NoteDetailsActivity.getNoteText(activity)!!.setSelection(
                        NoteDetailsActivity.getNoteText(
                            activity
                        )!!.text.length
                    )
                    println("MainNoteActivity.onTextChanged 13")
                }
                // Example: "● a\nb" becomes "● a\n● ● b" after the first replace and "● a\n● b"
                // after the second. When setText calls the watcher again, the already bulleted
                // text comes out unchanged.
                if (txt.contains("\n")) {
                    NoteDetailsActivity.getNoteText(activity)!!.setText(
                        txt.replace("\n", "\n\u25cf ").replace("\u25cf \u25cf", "\u25cf")
                    )
                    NoteDetailsActivity.getNoteText(activity)!!.setSelection(
                        NoteDetailsActivity.getNoteText(
                            activity
                        )!!.text.length
                    )
                }
            }
        }
    }
}
