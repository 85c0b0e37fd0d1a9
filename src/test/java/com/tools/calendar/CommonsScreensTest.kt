/*
 * Opens the app's picker screens, which show commons radio dialogs, and checks what a pick or a
 * cancel does. radioButtons reads the option list of the latest AlertDialog, and idle runs the
 * main-thread work each click posts.
 */
package com.tools.calendar

import android.content.Context
import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.EventTypePickerActivity
import com.galrifen.calendar.activities.SnoozeReminderActivity
import com.galrifen.calendar.activities.TaskActivity
import com.galrifen.calendar.extensions.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The commons pickers as the app's screens open them. */
@RunWith(RobolectricTestRunner::class)
class CommonsScreensTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun radioButtons() = dialog().findViewById<RadioGroup>(R.id.commons_radio_group)!!.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
    }

    @Test
    fun eventTypePickerOpensTheTaskEditorOrClosesOnCancel() {
        val picker = Robolectric.buildActivity(EventTypePickerActivity::class.java).setup().get()
        // Option 1 is expected to start TaskActivity and close the picker.
        radioButtons()[1].performClick()
        idle()
        assertEquals(TaskActivity::class.java.name, shadowOf(picker.application).nextStartedActivity.component!!.className)
        assertTrue(picker.isFinishing)

        val cancelled = Robolectric.buildActivity(EventTypePickerActivity::class.java).setup().get()
        // Cancelling the dialog finishes the picker without starting anything.
        dialog().cancel()
        idle()
        assertTrue(cancelled.isFinishing)
        assertNull(shadowOf(cancelled.application).nextStartedActivity)
    }

    @Test
    fun snoozePickerStartsAtTheStoredMinutesAndStoresThePickInMinutes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.config.snoozeTime = 10
        val activity = Robolectric.buildActivity(SnoozeReminderActivity::class.java).setup().get()
        val buttons = radioButtons()
        // Stored as 10, the snooze time is shown checked as "10 minutes" when the screen opens.
        assertEquals("10 minutes", buttons.single { it.isChecked }.text)
        buttons.single { it.text == "20 minutes" }.performClick()
        // The screen does not finish within a single idle, so the loop sleeps 20 ms and idles
        // until it finishes, for at most 10 seconds.
        val deadline = System.currentTimeMillis() + 10000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        assertTrue(activity.isFinishing)
        // The stored value is the minute count of the pick.
        assertEquals(20, context.config.snoozeTime)
    }
}
