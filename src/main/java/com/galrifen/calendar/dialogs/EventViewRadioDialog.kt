package com.galrifen.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.tools.calendar.models.RadioItem

/** Picks one of the calendar views; callback gets the chosen item's id. */
class EventViewRadioDialog(activity: Activity, items: ArrayList<RadioItem>, checkedId: Int, callback: (Any) -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items.map { it.title }.toTypedArray(), items.indexOfFirst { it.id == checkedId }) { dialog, which ->
                dialog.dismiss()
                callback(items[which].id)
            }
            .show()
    }
}
