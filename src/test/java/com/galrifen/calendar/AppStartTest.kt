package com.galrifen.calendar

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.PermissionActivity
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.shell.ShellPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: MainApplication from the manifest, SplashActivity from the launcher intent,
 * the looper run; on a first start the language page gets the first language and the permission
 * page "allow all". Prints the screen reached and saves it as target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStartTest {
    @Test
    fun startTheApp() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val reached = ShellPath.follow(launch) { screen ->
            println("Screen: ${screen.javaClass.name}")
            answer(screen)
        }
        println("Activity reached: ${reached.javaClass.name}")
        val png = File("target/app-start.png")
        ShellPath.screenshot(reached, png)
        println("Screen saved: ${png.absolutePath}")
        assertTrue(reached is MainActivity)
    }

    private fun answer(screen: Activity) {
        when (screen) {
            is LanguageActivity -> {
                val list = screen.findViewById<RecyclerView>(com.application.appsrc.R.id.recyclerView)
                list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
                screen.binding?.confirmButton?.performClick()
            }
            is PermissionActivity -> {
                // The user allows everything the page lists, then taps "allow all"
                shadowOf(screen.application).grantPermissions(*PermissionHelper.getRequiredPermissions(), Manifest.permission.READ_PHONE_STATE)
                ShadowSettings.setCanDrawOverlays(true)
                screen.findViewById<View>(com.galrifen.calendar.events.month.schedule.hinducalendar.R.id.A0).performClick()
            }
        }
    }
}
