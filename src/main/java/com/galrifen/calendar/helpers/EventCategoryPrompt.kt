package com.galrifen.calendar.helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.models.EventType

/** Asks which category (event type) a new event gets; callback gets the type's id. */
class EventCategoryPrompt(activity: Activity, categories: ArrayList<EventType>, callback: (Int) -> Unit) {
    init {
        AlertDialog.Builder(activity)
            .setItems(categories.map { it.title }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                callback(categories[which].id!!.toInt())
            }
            .show()
    }
}
