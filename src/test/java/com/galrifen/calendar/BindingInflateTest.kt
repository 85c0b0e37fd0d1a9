/*
 * Inflates the splash layout's generated binding against the application context and checks that
 * its view fields are filled and that the loading area sits directly under the root view.
 */
package com.galrifen.calendar

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySplashBinding
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun splashBindingInflatesAndBindsEveryView() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The app theme is set first so that theme attributes used by the layout resolve during
        // inflation.
        context.setTheme(com.galrifen.calendar.events.month.schedule.hinducalendar.R.style.AppTheme)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertNotNull(binding.contentMe)
        assertNotNull(binding.splashImageView)
        assertNotNull(binding.splashTitleTextView)
        assertSame(binding.root, binding.loadingZone.parent)
    }
}
