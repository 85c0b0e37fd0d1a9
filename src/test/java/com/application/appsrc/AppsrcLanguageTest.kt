/*
 * Runs LanguageActivity under Robolectric, picks the list item at adapter position 2 and confirms.
 * It then checks that index 2 is saved in GCMPreferences, the default locale's language becomes
 * bn, and the activity finishes with RESULT_OK.
 */
package com.application.appsrc

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.application.appsrc.activity.LanguageActivity
import engine.app.fcm.GCMPreferences
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsrcLanguageTest {
    @Test
    fun pickingALanguageSavesIt() {
        val locale = Locale.getDefault()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LanguageActivity::class.java).putExtra("come_from", true)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.binding!!.recyclerView
        // findViewHolderForAdapterPosition gives null if the row is not laid out, so the !! fails
        // the test at this point.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        activity.binding!!.confirmButton.performClick()
        assertEquals(2, GCMPreferences(activity).language)
        assertEquals("bn", Locale.getDefault().language)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Restores the default locale captured at the start, so later tests run under it.
        Locale.setDefault(locale)
    }
}
