/*
 * Builds and shows a two-button confirmation dialog as soon as it is constructed. isDelete picks
 * between two sets of icon and texts, and isFromReminder changes only the delete title. Either
 * button dismisses the dialog and reports the choice once through callback, with true for the
 * positive button and false for the negative.
 */
package com.tools.weather.dialogs

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.tools.weather.R

class ConfirmationAdvancedDialogApp(
    activity: Activity,
    message: String = "",
    isDelete: Boolean,
    isFromReminder: Boolean,
    val cancelOnTouchOutside: Boolean = true,
    val callback: (confirmed: Boolean) -> Unit
) {
    /**
     * Assigned by the builder during init and left non-null from then on.
     */
    var dialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.n, null)

        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).apply {
            setView(view)
            // The dialog is created but not shown yet, so the texts and listeners below are in
            // place before it appears.
            dialog = create()
        }

        val icon = view.findViewById<ImageView>(R.id.J)
        val title = view.findViewById<TextView>(R.id.W0)
        val subTitle = view.findViewById<TextView>(R.id.X0)
        val negative = view.findViewById<AppCompatButton>(R.id.f)
        val positive = view.findViewById<AppCompatButton>(R.id.e)

        if (isDelete) {
            icon.background = activity.resources.getDrawable(R.drawable.f, activity.theme)
            // Only read when isDelete is true.
            if (isFromReminder)
                title.text = activity.getString(com.application.appsrc.R.string.Q)
            else
                title.text = activity.resources.getString(R.string.c)
            subTitle.text = activity.getString(com.application.appsrc.R.string.O)
            negative.text = activity.getString(com.application.appsrc.R.string.x)
            // In delete mode this button uses the same string as the title in the non-reminder
            // case.
            positive.text = activity.resources.getString(R.string.c)
        } else {
            icon.background = activity.resources.getDrawable(R.drawable.g, activity.theme)
            title.text = activity.getString(com.application.appsrc.R.string.U)
            subTitle.text = activity.getString(com.application.appsrc.R.string.V)
            negative.text = activity.getString(com.application.appsrc.R.string.T)
            positive.text = activity.getString(com.application.appsrc.R.string.g2)
        }

        negative.setOnClickListener { onCancelClick() }
        positive.setOnClickListener { onOkClick() }
        // With the default of true no cancel listener is attached, so a back press closes the
        // dialog without calling callback.
        if (!cancelOnTouchOutside) {
            dialog?.setOnCancelListener { onCancelled() }
        }

        dialog?.window?.setBackgroundDrawable(
            activity.resources.getDrawable(R.drawable.c, activity.theme)
        )

        dialog?.show()
    }

    private fun onCancelClick() {
        dismissWithNo()
    }

    private fun onOkClick() {
        dismissWithYes()
    }

    private fun onCancelled() {
        dismissWithNo()
    }

    /**
     * Public so callers can close the dialog themselves; each call invokes callback again.
     */
    fun dismissWithNo() {
        dialog?.dismiss()
        callback(false)
    }

    fun dismissWithYes() {
        dialog?.dismiss()
        callback(true)
    }

}
