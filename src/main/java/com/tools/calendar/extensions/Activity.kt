package com.tools.calendar.extensions

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tools.calendar.dialogs.RadioGroupDialog
import com.tools.calendar.models.RadioItem

fun Activity.getAlertDialogBuilder(): AlertDialog.Builder = MaterialAlertDialogBuilder(this)

// Shows the builder's dialog with the view and hands it to the callback
fun Activity.setupDialogStuff(view: View, dialog: AlertDialog.Builder, titleId: Int = 0, callback: ((alertDialog: AlertDialog) -> Unit)? = null) {
    if (isDestroyed || isFinishing) return
    if (titleId != 0) dialog.setTitle(titleId)
    val alertDialog = dialog.setView(view).create()
    alertDialog.show()
    callback?.invoke(alertDialog)
}

/**
 * A list of snooze/reminder lengths; the current one (in minutes, as the app stores it) starts
 * checked, and the pick is returned in seconds.
 */
fun Activity.showPickSecondsDialog(
    curMinutes: Int,
    isSnoozePicker: Boolean = false,
    cancelCallback: (() -> Unit)? = null,
    callback: (seconds: Int) -> Unit
) {
    val seconds = sortedSetOf(5 * 60, 10 * 60, 20 * 60, 30 * 60, 60 * 60, curMinutes * 60)
    if (!isSnoozePicker) seconds.add(0)
    val items = ArrayList(seconds.filter { it >= 0 }.map { RadioItem(it, if (it == 0) getString(com.tools.calendar.R.string.commons_at_start) else formatSecondsToTimeString(it)) })
    RadioGroupDialog(this, items, curMinutes * 60, cancelCallback = cancelCallback) {
        callback(it as Int)
    }
}
