package com.tools.calendar.dialogs

import android.app.Activity
import com.tools.calendar.R
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff

/**
 * Shows message (or messageId when message is empty); the positive button runs callback, the
 * negative one only closes. negative = 0 leaves out the negative button.
 */
class ConfirmationDialog(
    activity: Activity,
    message: String = "",
    messageId: Int = R.string.commons_proceed,
    positive: Int = R.string.t0,
    negative: Int = R.string.g,
    val callback: () -> Unit
) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.commons_dialog_message, null)
        view.findViewById<android.widget.TextView>(R.id.commons_message).text =
            message.ifEmpty { activity.getString(messageId) }

        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(positive) { _, _ -> callback() }
        if (negative != 0) {
            builder.setNegativeButton(negative, null)
        }
        activity.setupDialogStuff(view, builder)
    }
}
