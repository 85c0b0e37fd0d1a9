/*
 * Exercises the commons dialogs and helpers on a BaseSimpleActivity: confirmation buttons, the
 * colour picker's result, the permission-required dialog, handlePermission's answers and the
 * reminder-minute text. Each test clicks the latest dialog through click, which idles the main
 * looper afterwards so callbacks posted by the click run before the assertions.
 */
package com.tools.calendar

import android.content.DialogInterface
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import com.tools.calendar.activities.BaseSimpleActivity
import com.tools.calendar.dialogs.ColorPickerDialog
import com.tools.calendar.dialogs.ConfirmationDialog
import com.tools.calendar.dialogs.PermissionRequiredDialog
import com.tools.calendar.extensions.getFormattedMinutes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommonsDialogsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(BaseSimpleActivity::class.java).setup().get()

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun click(which: Int) {
        latestDialog().getButton(which).performClick()
        // Idling runs work the click posted to the main thread, such as the dialog's callback.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmationDialogRunsCallbackOnPositiveOnly() {
        var confirmed = 0
        ConfirmationDialog(activity, messageId = R.string.s0) { confirmed++ }
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, confirmed)
        ConfirmationDialog(activity, "Delete?", positive = R.string.t0, negative = 0) { confirmed++ }
        // A negative of 0 is expected to hide the negative button rather than show an empty one.
        assertEquals(View.GONE, latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        click(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, confirmed)
    }

    @Test
    fun colorPickerReturnsChosenColourOrFalseOnCancel() {
        val results = ArrayList<Pair<Boolean, Int>>()
        ColorPickerDialog(activity, Color.RED) { ok, color -> results.add(ok to color) }
        // Red plus blue at 255 gives Color.MAGENTA. The cancelled GREEN picker reports false with
        // its starting colour, even though red was moved.
        latestDialog().findViewById<SeekBar>(R.id.commons_blue)!!.progress = 255
        click(DialogInterface.BUTTON_POSITIVE)
        ColorPickerDialog(activity, Color.GREEN) { ok, color -> results.add(ok to color) }
        latestDialog().findViewById<SeekBar>(R.id.commons_red)!!.progress = 255
        click(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf(true to Color.MAGENTA, false to Color.GREEN), results)
    }

    @Test
    fun permissionRequiredDialogOpensTheAppSettingsPage() {
        PermissionRequiredDialog(activity, R.string.c)
        click(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings page is opened for this app through a "package:" data URI.
        assertEquals("package:" + activity.packageName, intent.dataString)
    }

    @Test
    fun handlePermissionAsksOnceAndAnswersWithTheResult() {
        val answers = ArrayList<Boolean>()
        // Permission id 5 maps to READ_CONTACTS, as the next assertion checks.
        activity.handlePermission(5) { answers.add(it) }
        assertEquals(android.Manifest.permission.READ_CONTACTS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Grant code -1 is PackageManager.PERMISSION_DENIED, so the first callback gets false.
        // After the shadow grants the permission, the second call answers true.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode, arrayOf(android.Manifest.permission.READ_CONTACTS), intArrayOf(-1))
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        activity.handlePermission(5) { answers.add(it) }
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun reminderMinutesReadAsNoReminderAtStartOrLength() {
        assertEquals(activity.getString(R.string.p0), activity.getFormattedMinutes(-1))
        assertEquals("At start", activity.getFormattedMinutes(0))
        // 1501 minutes = 1440 + 60 + 1, so one day, one hour and one minute, with each unit
        // singular.
        assertEquals("1 day, 1 hour, 1 minute", activity.getFormattedMinutes(1501))
    }
}
