/*
 * Builds and shows a single-choice list with one row per city when constructed. The loop marks the
 * row whose cityName equals checkedItemId and remembers its index, and after layout the list
 * scrolls to that row. initialized only becomes true after show, and both the row taps and the
 * rewarded continue path check it. A tap sends back the tapped item's id; a completed rewarded
 * prompt runs nextCallback.
 */
package com.tools.weather.dialogs

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.tools.weather.R
import com.tools.weather.model.WeatherModel
import com.tools.weather.view.doOnGlobalLayout
import engine.app.RewardedUtils

/**
 * Shows one radio row per city. Tapping a row returns that item's id, and the watch-ad button
 * runs nextCallback instead.
 */
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<WeatherModel>,
    val checkedItemId: String,
    val nextCallback: () -> Unit,
    val callback: (newValue: Int?) -> Unit
) {
    var dialog: AlertDialog? = null

    /**
     * Row and ad callbacks that arrive before init finishes are ignored.
     */
    var initialized = false
    /**
     * Stays -1 when no cityName matches; if several match, the last matching index wins.
     */
    var checkedPosition = -1

    init {
        val view = activity.layoutInflater.inflate(R.layout.h, null)

        com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).apply {
            setView(view)
            dialog = create()
        }

        val radioGroup = view.findViewById<RadioGroup>(R.id.w)
        val scrollView = view.findViewById<ScrollView>(R.id.x)
        val watchAdBtn = view.findViewById<AppCompatButton>(R.id.g)

        watchAdBtn.setOnClickListener {
            val rewarded = RewardedUtils(activity)
            rewarded.showRewardedAndContinuePrompt("REWARDED_FEATURE_2","",
                app.pnd.adshandler.R.drawable.f, object : RewardedUtils.RewardedContinueCallback {
                    // Only a continue result acts; onCancelled does nothing and the dialog stays
                    // open.
                    override fun onContinued() {
                        if (initialized) {
                            // nextCallback runs before the dialog is dismissed.
                            this@RadioGroupDialog.nextCallback()
                            dialog?.dismiss()
                        }
                    }
                    override fun onCancelled() {}
                })
        }

        items.forEachIndexed { index, item ->
            val itemLayout = activity.layoutInflater.inflate(
                R.layout.p,
                null
            ) as RelativeLayout
            val radioButton = itemLayout.findViewById<AppCompatRadioButton>(R.id.v)

            radioButton.apply {
                text = item.cityName
                isChecked = item.cityName == checkedItemId
                // The view id is the list index, which lets scrollToChecked find the button again
                // from checkedPosition.
                id = index
                // Each button sits inside its own row layout, not directly in the RadioGroup, so
                // the group does not handle the selection; this listener does.
                setOnClickListener { selectItem(index) }
                itemLayout.background =
                    if (isChecked) ContextCompat.getDrawable(
                        context, R.drawable.j
                    )
                    else null
            }

            if (item.cityName == checkedItemId) {
                checkedPosition = index
            }

            val layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )

            radioGroup.addView(itemLayout, layoutParams)
        }

        if (checkedPosition != -1) {
            // Deferred until layout, because row positions and the scroll view height are still
            // zero before the first layout pass.
            scrollView.doOnGlobalLayout { scrollView.scrollToChecked(radioGroup) }
        }

        dialog?.window?.setBackgroundDrawable(
            activity.resources.getDrawable(R.drawable.c, activity.theme)
        )

        dialog?.show()
        // Set after show, so earlier taps cannot fire the callbacks.
        initialized = true
    }

    // Scrolls so that the checked item's bottom edge lines up with the bottom of the list
    private fun ScrollView.scrollToChecked(radioGroup: RadioGroup) {
        // Example: the row bottom at 900 and a view height of 400 give scrollY 500. ScrollView
        // clamps the value, so a row near the top ends at 0.
        scrollY = (radioGroup.findViewById<View>(checkedPosition).parent as View).bottom - this.height
    }

    fun selectItem(index: Int) {
        // Taps before init completes are dropped.
        if (initialized) {
            // index is the list index; the item's id is passed on.
            this@RadioGroupDialog.callback(items[index].id)
            this@RadioGroupDialog.dialog?.dismiss()
        }
    }

}
