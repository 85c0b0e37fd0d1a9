/*
 * Builds and shows a reminder dialog as soon as it is constructed, either for a holiday import
 * flow or for a plain event type. Three cards open a seconds picker, and each result is stored as
 * minutes in a reminderNMinutes field. Saving packs those fields into a three-slot list, writes it
 * to config for event types 2 and 3, and passes it to the callback. In holiday mode the dialog
 * also lists the selected and already imported holidays. The selected list can be edited in place,
 * and emptying it disables saving.
 */
package com.galrifen.calendar.dialogs

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.adapters.SelectedCountryAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.extensions.config
import com.tools.calendar.extensions.showPickSecondsDialog
import com.galrifen.calendar.models.Holiday
import com.galrifen.calendar.views.CustomRecyclerview
import com.tools.calendar.dialogs.PermissionRequiredDialog
import com.tools.calendar.extensions.getFormattedMinutes

/**
 * The callback gets ignoreHolidays true with an empty reminder list from the ignore card, or false
 * with the saved reminders from the save button. selectedCountryList is the caller's own list
 * object, so removals made here are visible to the caller too.
 */
class SetRemindersDialog(
    private val activity: BaseActivity,
    private val fromHoliday: Boolean,
    private val selectedCountryList: ArrayList<Holiday>,
    private val holidayImportedList: ArrayList<Holiday>,
    title: String,
    subTitle: String,
    private val eventType: Int,
    private val callback: (ignoreHolidays: Boolean, reminders: ArrayList<Int>, selectedHolidays: ArrayList<Holiday>) -> Unit
) {
    /**
     * -1 marks an unset reminder, which saveReminders drops, while 0 is kept as a real value.
     */
    private var reminder1Minutes = -1
    private var reminder2Minutes = -1
    private var reminder3Minutes = -1
    private var shouldApplyReminderSettingsToAll = false
    /**
     * These view references are filled in from the inflated layout in init before the holiday
     * setup helpers run, and those helpers read them through ?. calls.
     */
    private var saveButton: Button?=null
    private var selectedListContainer: LinearLayout?=null
    private var ignoredRecycler : CustomRecyclerview?=null
    private var selectedRecycler : CustomRecyclerview?=null
    private var ignoredListContainer: LinearLayout?=null
    private var ignoreCountryAdapter: SelectedCountryAdapter?=null
    private var selectedCountryAdapter: SelectedCountryAdapter?=null
    private var reminderCard1:CardView?=null
    init {
        val builder = MaterialAlertDialogBuilder(activity)
        val custom =  activity.layoutInflater.inflate(R.layout.c0,null)
        val reminder1Text = custom.findViewById(R.id.Ba) as AppCompatTextView

        // reminder1Minutes is still -1 here, so each of the three labels starts with the text
        // getFormattedMinutes gives for -1.
        reminder1Text.text = activity.getFormattedMinutes(reminder1Minutes)
        val reminder2Text = custom.findViewById(R.id.Ca) as AppCompatTextView
        reminder2Text.text = activity.getFormattedMinutes(reminder1Minutes)
        val reminder3Text = custom.findViewById(R.id.Da) as AppCompatTextView
        reminder3Text.text = activity.getFormattedMinutes(reminder1Minutes)
        val tvTitle = custom.findViewById(R.id.hf) as AppCompatTextView
        val tvSubTitle = custom.findViewById(R.id.ef) as AppCompatTextView
        val reminderCard2 = custom.findViewById(R.id.Q0) as CardView
        val reminderCard3 = custom.findViewById(R.id.R0) as CardView
        tvTitle.text=title
        tvSubTitle.text=subTitle
        reminderCard2.setOnClickListener {
            pickSecondReminder(reminder2Text)
        }
        reminderCard3.setOnClickListener {
            pickThirdReminder(reminder3Text)
        }
        builder.setView(custom)
        val alertDialog = builder.create()
        saveButton=custom.findViewById(R.id.D)
        selectedListContainer=custom.findViewById(R.id.b8)
        ignoredListContainer=custom.findViewById(R.id.W7)
        ignoredRecycler=custom.findViewById(R.id.na)
        selectedRecycler=custom.findViewById(R.id.oa)
        reminderCard1=custom.findViewById(R.id.P0)
        reminderCard1?.setOnClickListener {
            onToggleReminders(reminder1Text)
        }
        val selectHolidayToIgnore=custom.findViewById(R.id.T0) as CardView
        selectHolidayToIgnore.setOnClickListener {
            // Choosing to ignore holidays skips saveReminders entirely, so no config is written
            // and the callback gets an empty reminder list along with the current selection.
            callback(true, ArrayList(), selectedCountryList)
            alertDialog.dismiss()
        }
        val negative=custom.findViewById(R.id.E) as AppCompatButton
        negative.setOnClickListener {
            alertDialog.dismiss()
        }
        saveButton?.setOnClickListener {
            saveReminders()
            alertDialog.dismiss()
        }
        // In holiday mode reminderCard1 is hidden first and setupSelectedList may show it again,
        // so this order leaves it visible only when at least one holiday is selected.
        if (fromHoliday) {
            selectHolidayToIgnore.visibility=View.VISIBLE
            reminderCard1?.visibility=View.GONE
            setupSelectedList()
            setupIgnoredList()
        }else {
            selectHolidayToIgnore.visibility=View.GONE
            reminderCard1?.visibility=View.VISIBLE
        }
        alertDialog.window?.setBackgroundDrawable(activity.resources.getDrawable(com.tools.weather.R.drawable.c, activity.theme))
        alertDialog.show()

    }

    /**
     * Shows the imported holidays as wrapping chips in the ignored section, or hides that section
     * when there are none.
     */
    private fun setupIgnoredList() {
        if (holidayImportedList.size > 0) {
            ignoredListContainer?.visibility = View.VISIBLE
            // Imported holidays are only shown, item clicks are ignored
            ignoreCountryAdapter = SelectedCountryAdapter(activity, true) { _, _ -> }
            val flexboxLayoutManager = FlexboxLayoutManager(activity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW // main axis my eliye row ha
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            ignoredRecycler?.layoutManager = flexboxLayoutManager
            ignoredRecycler?.adapter = ignoreCountryAdapter
            ignoreCountryAdapter?.setItems(holidayImportedList)

        }else{
            ignoredListContainer?.visibility=View.GONE
        }

    }

    /**
     * Fills the editable selected list. With no selection, the save button is made non-clickable
     * and dimmed to 0.4 alpha, and the first reminder card is hidden.
     */
    private fun setupSelectedList() {
        if (selectedCountryList.size > 0) {
            saveButton?.isClickable = true
            saveButton?.alpha = 1f
            selectedListContainer?.visibility = View.VISIBLE
            reminderCard1?.visibility=View.VISIBLE
            // The adapter reports each item action as (isRemove, holiday), and
            // removeSelectedCountry acts on it.
            selectedCountryAdapter = SelectedCountryAdapter(activity, false) { isRemove, holiday ->
                removeSelectedCountry(isRemove, holiday)
            }
            val flexboxLayoutManager = FlexboxLayoutManager(activity)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW // main axis my eliye row ha
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            selectedRecycler?.layoutManager = flexboxLayoutManager
            selectedRecycler?.adapter = selectedCountryAdapter
            selectedCountryAdapter?.setItems(selectedCountryList)

        } else {
            saveButton?.isClickable = false
            saveButton?.alpha = 0.4f
            selectedListContainer?.visibility = View.GONE
            reminderCard1?.visibility = View.GONE
        }
    }
    /**
     * Removes the holiday from the shared list, re-binds the adapter and scrolls to the last
     * remaining item. When the list becomes empty it applies the same disabled state as the empty
     * branch of setupSelectedList. A call with isRemove false changes nothing.
     */
    private fun removeSelectedCountry(isRemove: Boolean, holiday: Holiday) {
        if (isRemove) {
            selectedCountryList.remove(holiday)
            if (selectedCountryList.size > 0) {
                selectedCountryAdapter?.setItems(selectedCountryList)
                // Example: after one of three holidays is removed, size is 2 and the scroll goes
                // to position 1.
                selectedRecycler?.smoothScrollToPosition(selectedCountryList.size - 1)

            } else {
                saveButton?.isClickable = false
                saveButton?.alpha = 0.4f
                selectedListContainer?.visibility = View.GONE
                reminderCard1?.visibility = View.GONE
            }

        }
    }

    /**
     * Only the first reminder is guarded by the notification permission check. When permission is
     * refused, a PermissionRequiredDialog is shown and reminder1Minutes keeps its value.
     */
    @SuppressLint("SetTextI18n")
    private fun onToggleReminders(tv:TextView) {

        activity.handleNotificationPermission { success ->
            if (success) {
                activity.showPickSecondsDialog(reminder1Minutes) {
                    var minutes = it
                    // The picker returns seconds. -1 and 0 pass through unchanged, and other
                    // values are divided by 60 with truncation, so 900 becomes 15 and 90 becomes
                    // 1.
                    if (minutes != -1 && minutes != 0) {
                        minutes /= 60
                    }

                    reminder1Minutes = minutes
                    tv.text= activity.getFormattedMinutes(minutes)
                }
            } else {
                PermissionRequiredDialog(activity, com.tools.calendar.R.string.c)
            }
        }
    }
    /**
     * Uses the same seconds-to-minutes conversion as the first reminder, but without any
     * permission check.
     */
    private fun pickSecondReminder(tv: AppCompatTextView) {
        activity.showPickSecondsDialog(reminder2Minutes) {
            var minutes = it
            if (minutes != -1 && minutes != 0) {
                minutes /= 60
            }

            reminder2Minutes = minutes
            tv.text= activity.getFormattedMinutes(minutes)
        }
    }
    /**
     * Works the same way as pickSecondReminder but writes reminder3Minutes.
     */
    private fun pickThirdReminder(tv: AppCompatTextView) {
        activity.showPickSecondsDialog(reminder3Minutes) {
            var minutes = it
            if (minutes != -1 && minutes != 0) {
                minutes /= 60
            }

            reminder3Minutes = minutes
            tv.text= activity.getFormattedMinutes(minutes)
        }
    }

    /**
     * Moves the set reminders to the front and pads with -1 so the list always has three entries:
     * for example (-1, 30, 0) becomes [30, 0, -1].
     */
    private fun saveReminders() {
        var reminder1: Int = -1
        var reminder2: Int = -1
        var reminder3: Int = -1

        val reminders = listOf(reminder1Minutes, reminder2Minutes, reminder3Minutes)
            .filter { it != -1 } // Filter out invalid values
        reminder1 = reminders.getOrNull(0) ?: -1
        reminder2 = reminders.getOrNull(1) ?: -1
        reminder3 = reminders.getOrNull(2) ?: -1
        val reminderArray = arrayListOf(reminder1, reminder2, reminder3)

        // eventType 2 stores into birthdayReminders with the holiday apply-to-all flag, and 3
        // stores into anniversaryReminders with the month flag. Any other type writes no config
        // but still reaches the callback.
        if (eventType==2){
            activity.config.setHolidayRemindersApplyToAll(shouldApplyReminderSettingsToAll)
            activity.config.birthdayReminders = reminderArray
        }

        if (eventType==3){
            activity.config.setMonthRemindersApplyToAll(shouldApplyReminderSettingsToAll)
            activity.config.anniversaryReminders = reminderArray
        }

        // ignoreHolidays is false here, which tells the caller the reminders came from the save
        // button rather than the ignore card.
        callback(false,reminderArray, selectedCountryList)

    }


}
