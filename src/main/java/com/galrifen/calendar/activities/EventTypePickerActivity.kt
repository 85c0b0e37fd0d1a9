/*
 * Shows a two-choice radio dialog as soon as it is created and sends the choice to either the
 * new-event or the new-task screen, then closes itself. The first choice also shows a full-screen
 * ad after the event screen is launched, and cancelling the dialog only finishes the activity.
 */
package com.galrifen.calendar.activities

import android.os.Bundle
import com.application.appsrc.R
import com.galrifen.calendar.extensions.launchNewEventActivity
import com.galrifen.calendar.extensions.launchNewTaskActivity
import com.tools.calendar.dialogs.RadioGroupDialog
import com.tools.calendar.models.RadioItem
import engine.app.analytics.EngineAnalyticsConstant

class EventTypePickerActivity : BaseActivity() {
     val secondOptionId: Int = 1
     var firstOptionId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firstItem = RadioItem(firstOptionId, getString(R.string.g0))
        val secondItem = RadioItem(secondOptionId, getString(R.string.Q2))

        val items = arrayListOf(firstItem, secondItem)

        RadioGroupDialog(
            this,
            items,
            cancelCallback = { onDialogDismissed() }
        ) { onOptionSelected(it) }
    }

    private fun onOptionSelected(option: Any) {
        // The dialog returns the chosen item's id, which is cast to Int and matched against the
        // two option fields. Any other id launches nothing, but the activity still finishes.
        when (option as Int) {
            firstOptionId -> {
                launchNewEventActivity()
                showFullAd(EngineAnalyticsConstant.Companion.getBannerPlacementId(), "DEFAULT")
            }

            secondOptionId -> launchNewTaskActivity()
        }
        finish()
    }

    private fun onDialogDismissed() {
        finishActivity()
    }

    private fun finishActivity() {
        finish()
    }
}
