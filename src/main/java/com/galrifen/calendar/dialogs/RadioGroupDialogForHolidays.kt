/*
 * Shows the holiday countries by name as a single-choice list, with the given row pre-selected,
 * and adds a title only when titleId is non-zero.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.models.Holiday

/** Picks one holiday country; checkedIndex marks the current one (-1: none). */
class RadioGroupDialogForHolidays(
    activity: Activity, countries: ArrayList<Holiday>, checkedIndex: Int, titleId: Int = 0, callback: (Holiday) -> Unit
) {
    init {
        val builder = AlertDialog.Builder(activity)
            .setSingleChoiceItems(countries.map { it.countryName }.toTypedArray(), checkedIndex) { dialog, which ->
                dialog.dismiss()
                // which is the tapped row's position, and it matches countries because the names
                // were mapped from that list in the same order.
                callback(countries[which])
            }
        if (titleId != 0) builder.setTitle(titleId)
        builder.show()
    }
}
