/*
 * Builds and immediately shows a two-button prompt on a custom layout. It reports true to the
 * callback for the positive button and false for the negative one.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.calendar.events.month.schedule.hinducalendar.R

class SyncPrompt(
    private val activity: Activity,

    private val callback: ((Boolean) -> Unit)
) {
    private var alertDialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.n1, null)
        val alertDialogBuilder = MaterialAlertDialogBuilder(activity)
        alertDialogBuilder.setView(view)
        alertDialog = alertDialogBuilder.create()
        val negativeButton = view.findViewById<AppCompatButton>(R.id.F)
        val positiveButton = view.findViewById<AppCompatButton>(R.id.H)
        positiveButton.setOnClickListener { onPositiveClicked(it) }
        negativeButton.setOnClickListener { onNegativeClicked(it) }

        alertDialog?.window?.setBackgroundDrawable(activity.resources.getDrawable(com.tools.weather.R.drawable.c, activity.theme))
        alertDialog?.show()
    }

    /**
     * The callback runs before dismiss. Other ways of closing the dialog do not pass through these
     * handlers, so they report nothing to the callback.
     */
    private fun onNegativeClicked(view: View) {
        callback(false)
        alertDialog?.dismiss()
    }

    private fun onPositiveClicked(view: View) {
        callback(true)
        alertDialog?.dismiss()
    }
}
