/*
 * Shows a single-choice list of event types and reports the chosen one through callback.
 * Construction starts a background count of writable event types. It then loads the event types to
 * show and, on the UI thread, fills the radio group in this order: an optional pseudo entry first,
 * then the loaded types, then an optional pseudo entry for creating a type. Row clicks go to
 * onEventTypeSelected, which either reports an existing type with -1 as the second argument or
 * opens EditEventTypeDialog, whose result is reported with -2. alertDialog is set only when
 * setupDialogStuff hands the dialog back, so dismiss calls before that do nothing.
 */
package com.galrifen.calendar.dialogs

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.activities.ManageEventTypesActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.models.EventType
import com.tools.calendar.extensions.beVisibleIf
import com.tools.calendar.extensions.finishCustomActivityNoTransaction
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.getProperTextColor
import com.tools.calendar.extensions.setFillWithStroke
import com.tools.calendar.extensions.setupDialogStuff
import com.tools.calendar.extensions.updateTextColors
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.calendar.views.MyCompatRadioButton
import com.tools.calendar.views.MyTextView
import engine.app.analytics.EngineAnalyticsConstant

class SelectEventTypeDialog(
    private val activity: Activity, private val currEventType: Long, private val showCalDAVCalendars: Boolean,
    private val showNewEventTypeOption: Boolean, private val addLastUsedOneAsFirstOption: Boolean,
    private val showOnlyWritable: Boolean,
    private var showManageEventTypes: Boolean,
    private val callback: (eventType: EventType,selected_position:Long) -> Unit
) {
    private var alertDialog: AlertDialog? = null
    private var radioOptionsAdded = false
    /**
     * Number of writable event types, filled by loadEventsCount on a background thread; it stays 0
     * until that load's callback runs, and it is passed to EditEventTypeDialog.
     */
    private var eventsCount = 0
    // pseudo ids of the extra options that are not real event types
    private val newEventTypeId = -2L
    private val noEventTypeId = -1L
    private var eventTypes = ArrayList<EventType>()

    private val radioGroup: RadioGroup

    init {
        ensureBackgroundThread {
            loadEventsCount()
        }

        val view = activity.layoutInflater.inflate(R.layout.b0, null) as ViewGroup
        radioGroup = view.findViewById(R.id.q2)

        view.findViewById<MyTextView>(R.id.l2).beVisibleIf(showManageEventTypes)

        // Opening the manage screen closes this dialog without calling callback, then asks
        // BaseActivity to show a full ad.
        view.findViewById<MyTextView>(R.id.l2).setOnClickListener {
            activity.startActivity(Intent(activity, ManageEventTypesActivity::class.java))
            alertDialog?.dismiss()

            (activity as BaseActivity).showFullAd(EngineAnalyticsConstant.create_input_banner_show_load(), "DEFAULT")
        }
        view.findViewById<View>(R.id.p2).beVisibleIf(showManageEventTypes)
        activity.eventsHelper.getEventTypes(activity, showOnlyWritable) {
            eventTypes = it

            // Views must be touched on the UI thread, so the rows are built here;
            // radioOptionsAdded becomes true only after every row has been added.
            activity.runOnUiThread {
                Log.d("SelectEventTypeDialog", "addRadioButton A13 : >>${eventTypes.toString()}")

                if (addLastUsedOneAsFirstOption) {
                    addRadioButton(EventType(noEventTypeId, activity.getString(com.application.appsrc.R.string.M0),0,0))
                }

                // With showCalDAVCalendars false, a type with caldavCalendarId 3 is skipped and
                // one with 0 is kept; with it true, every loaded type is shown.
                eventTypes
                    .filter { showCalDAVCalendars || it.caldavCalendarId == 0 }
                    .forEach {
                        addRadioButton(it)
                    }

                if (showNewEventTypeOption) {
                    addRadioButton(EventType(newEventTypeId, activity.getString(com.application.appsrc.R.string.h),0,0))
                }

                radioOptionsAdded = true
                activity.updateTextColors(view.findViewById<View>(R.id.r2) as ViewGroup)
            }
        }


        activity.getAlertDialogBuilder()
            .apply {
                activity.setupDialogStuff(view, this) { alertDialog = it }
            }
    }



    private fun loadEventsCount() {
        activity.eventsHelper.getEventTypes(activity, true) {
            eventsCount = it.size
        }
    }

    private fun addRadioButton(eventType: EventType) {
        val view = activity.layoutInflater.inflate(R.layout.h1, null)

        view.findViewById<MyCompatRadioButton>(R.id.m2).apply {
            text = eventType.title
            // Only the row whose id equals currEventType starts checked; passing -1 preselects the
            // pseudo first entry when it is shown.
            isChecked = eventType.id == currEventType
            // The event type id must be non-null (the !! throws otherwise), and it is narrowed to
            // Int for use as the button's view id.
            id = eventType.id!!.toInt()
        }

        // A color of 0 draws no swatch, which is the case for both pseudo entries.
        if(eventType.color != 0){
            view.findViewById<ImageView>(R.id.n2).setFillWithStroke(eventType.color,activity.getProperTextColor())
        }


        // The listener sits on the whole inflated row, so a tap anywhere in the row selects the
        // type.
        view.setOnClickListener {
            onEventTypeSelected(eventType)

        }
        radioGroup.addView(view, RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    private fun onEventTypeSelected(eventType: EventType) {
        if (!radioOptionsAdded) {
            return
        }

        // the pseudo entry for a new event type opens the editor instead of selecting
        if (eventType.id == newEventTypeId) {
            EditEventTypeDialog(activity, null, eventsCount) {
                onEventTypeEdited(it)
            }
        } else {
            // Passing -1 as the second argument tells callback that an existing entry was picked,
            // as opposed to the -2 sent from onEventTypeEdited.
            callback(eventType,noEventTypeId)
            alertDialog?.dismiss()
        }
    }

    private fun onEventTypeEdited(eventType: EventType) {
        callback(eventType,newEventTypeId)
        // After the new type is reported, the hosting activity is finished as well as the dialog.
        activity.finishCustomActivityNoTransaction()
        alertDialog?.dismiss()
    }
}
