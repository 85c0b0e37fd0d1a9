/*
 * Explains a refused permission with the given text; its positive button opens the app's details
 * page and its negative one only closes.
 */
package com.tools.calendar.dialogs

import com.tools.calendar.R
import com.tools.calendar.activities.BaseSimpleActivity
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff

/**
 * Tells that a permission the feature needs was refused (textId) and offers the app's settings page.
 */
class PermissionRequiredDialog(val activity: BaseSimpleActivity, textId: Int) {
    init {
        val view = activity.layoutInflater.inflate(R.layout.commons_dialog_message, null)
        view.findViewById<android.widget.TextView>(R.id.commons_message).text = activity.getString(textId)

        val builder = activity.getAlertDialogBuilder()
            .setPositiveButton(R.string.commons_settings) { _, _ -> activity.openAppSettings(activity) }
            .setNegativeButton(R.string.g, null)
        activity.setupDialogStuff(view, builder)
    }
}
