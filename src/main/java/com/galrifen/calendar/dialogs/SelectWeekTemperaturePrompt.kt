/*
 * Shows a two-option choice and returns true through callback when the first option is confirmed,
 * or false for the second. isTempPrompt only decides which strings fill the title and the two
 * options. selectFirstItem holds the current choice: it sets the initial highlight, and each
 * option's tap updates it and moves the highlight. The dialog is created and shown from init.
 * Confirm dismisses the dialog and then reports the choice, while Cancel dismisses it without
 * calling callback.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.calendar.events.month.schedule.hinducalendar.R

class SelectWeekTemperaturePrompt(
    activity: Activity,
    isTempPrompt: Boolean,
    private var selectFirstItem: Boolean,
    private val callback: (result: Boolean) -> Unit
) {

    /**
     * Assigned from builder.create() in init; afterwards it is used only to show and dismiss the
     * dialog.
     */
    private var alertDialog: AlertDialog? = null


    init {
        val view = activity.layoutInflater.inflate(R.layout.j1, null)

        val builder = MaterialAlertDialogBuilder(activity).setView(view)
        alertDialog = builder.create()

        val tvSymbolPrompt = view.findViewById<TextView>(R.id.Af)
        val tvFirstItem = view.findViewById<TextView>(R.id.Hf)
        val tvSecondItem = view.findViewById<TextView>(R.id.If)
        val btnCancel = view.findViewById<AppCompatButton>(R.id.E)
        val btnConfirm = view.findViewById<AppCompatButton>(R.id.D)

        if (isTempPrompt) {
            tvSymbolPrompt.text = activity.getString(com.application.appsrc.R.string.S2)
            tvFirstItem.text = activity.getString(com.application.appsrc.R.string.A)
            tvSecondItem.text = activity.getString(com.application.appsrc.R.string.p0)
        } else {
            tvSymbolPrompt.text = activity.getString(com.application.appsrc.R.string.E2)
            tvFirstItem.text = activity.getString(com.tools.calendar.R.string.P0)
            tvSecondItem.text = activity.getString(com.tools.calendar.R.string.a0)
        }


        // Highlighting gives the chosen option a background drawable and a right-side compound
        // drawable and clears both from the other option; both click listeners repeat the same
        // pairing.
        if (selectFirstItem) {
            tvFirstItem.background = activity.resources.getDrawable(R.drawable.P, activity.theme)
            // The arguments are left, top, right and bottom; a 0 in a slot means no drawable
            // there.
            tvFirstItem.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.tools.calendar.R.drawable.i,
                0
            )
            tvSecondItem.background = null
            tvSecondItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            tvSecondItem.background = activity.resources.getDrawable(R.drawable.P, activity.theme)
            tvSecondItem.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.tools.calendar.R.drawable.i,
                0
            )
            tvFirstItem.background = null
            tvFirstItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        tvFirstItem.setOnClickListener {
            // A tap changes only the stored choice and the highlight; nothing is reported until
            // Confirm is pressed.
            selectFirstItem = true
            tvFirstItem.background = activity.resources.getDrawable(R.drawable.P, activity.theme)
            tvFirstItem.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.tools.calendar.R.drawable.i,
                0
            )
            tvSecondItem.background = null
            tvSecondItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        }
        tvSecondItem.setOnClickListener {
            selectFirstItem = false
            tvSecondItem.background = activity.resources.getDrawable(R.drawable.P, activity.theme)
            tvSecondItem.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.tools.calendar.R.drawable.i,
                0
            )
            tvFirstItem.background = null
            tvFirstItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        }

        btnCancel.setOnClickListener {
            dismissPrompt()
        }

        btnConfirm.setOnClickListener {
            submitSelection()
        }
        // The window background is replaced before show, so the dialog uses this drawable rather
        // than the builder's default background.
        this.alertDialog?.window?.setBackgroundDrawable(
            activity.resources.getDrawable(
                com.tools.weather.R.drawable.c,
                activity.theme
            )
        )
        this.alertDialog?.show()

    }

    /**
     * Cancelling leaves callback uncalled, so the caller receives no result in that case.
     */
    private fun dismissPrompt() {
        alertDialog?.dismiss()

    }

    /**
     * The dialog is dismissed before callback runs; for example, confirming with the second option
     * highlighted closes the prompt and then calls callback(false).
     */
    private fun submitSelection() {
        alertDialog?.dismiss()
        callback(selectFirstItem)
    }
}
