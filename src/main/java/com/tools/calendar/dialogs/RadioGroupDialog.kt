/*
 * Builds one radio button per item inside the layout's group and shows the result through
 * setupDialogStuff, which hands back the dialog. A tap maps the button's index back to its item's
 * id, reports that id and dismisses the dialog.
 */
package com.tools.calendar.dialogs

import android.app.Activity
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import com.tools.calendar.R
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.setupDialogStuff
import com.tools.calendar.models.RadioItem

/**
 * One radio button per item; tapping one returns its id and closes the dialog. Cancelling (back or
 * outside) calls cancelCallback.
 */
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val titleId: Int = 0,
    val cancelCallback: (() -> Unit)? = null,
    val callback: (newValue: Any) -> Unit
) {
    /**
     * Filled in by setupDialogStuff's callback; stays null if the activity is finishing and
     * nothing is shown.
     */
    private var dialog: AlertDialog? = null

    init {
        val view = activity.layoutInflater.inflate(R.layout.commons_dialog_radio_group, null)
        val radioGroup = view.findViewById<RadioGroup>(R.id.commons_radio_group)
        items.forEachIndexed { index, item ->
            val radioButton = AppCompatRadioButton(activity).apply {
                text = item.title
                // Only items whose id equals checkedItemId start checked; the default -1 checks
                // none unless an item uses -1.
                isChecked = item.id == checkedItemId
                // The view id is the list index, not the item's id; itemSelected maps the index
                // back through items.
                id = index
                setOnClickListener { itemSelected(index) }
            }
            radioGroup.addView(radioButton, RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        activity.getAlertDialogBuilder()
            .setOnCancelListener { cancelCallback?.invoke() }
            .apply {
                activity.setupDialogStuff(view, this, titleId) { dialog = it }
            }
    }

    private fun itemSelected(index: Int) {
        // Dismissing doesn't count as cancelling, so cancelCallback doesn't run after a pick.
        callback(items[index].id)
        dialog?.dismiss()
    }
}
