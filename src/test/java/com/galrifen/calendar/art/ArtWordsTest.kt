/*
 * Checks labels and contrast against the real drawn layout. wordsBeside collects the text of every
 * shown TextView whose window bounds touch a 12dp margin around a control. The dashboard test
 * compares those words with the expected labels, including after a tab hides the add control. The
 * player test also renders the window to a bitmap and checks that the delete control differs
 * visibly from its own corner pixel. setUp runs first, so each launch starts from a dropped
 * database instance, granted permissions and preset first-run preferences.
 */
package com.galrifen.calendar.art

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.databases.EventsDatabase
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.notes.activity.PlayerActivity
import com.galrifen.calendar.shell.ShellPath
import engine.app.fcm.GCMPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class ArtWordsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        EventsDatabase.destroyInstance()
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        // These preferences and the permissions above are set before any activity starts. The
        // first test launches through ShellPath.follow with no screen handler and casts the result
        // to MainActivity.
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
    }

    /**
     * Gives bounds in window coordinates: getLocationInWindow supplies the top-left corner, and
     * width and height supply the rest, so control and text bounds can be compared directly.
     */
    private fun rect(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /**
     * Flattens the tree depth-first. A ViewGroup contributes its descendants' TextViews, and any
     * other view contributes itself only if it is a TextView.
     */
    private fun ViewGroup.texts(): List<TextView> = (0 until childCount).map { getChildAt(it) }.flatMap { (it as? ViewGroup)?.texts() ?: listOfNotNull(it as? TextView) }

    // The words drawn on the screen within 12dp of the control.
    private fun wordsBeside(screen: Activity, control: View): List<String> {
        // Lets pending layout and posted work run first, so positions and visibility reflect the
        // latest change, such as the tab tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // Negative insets grow the rect on every side. Density is truncated to an int before
        // multiplying, so at density 2.0 the margin is 24 pixels.
        val near = rect(control).apply { inset(-12 * screen.resources.displayMetrics.density.toInt(), -12 * screen.resources.displayMetrics.density.toInt()) }
        return (screen.window.decorView as ViewGroup).texts().filter { it.isShown && it.width > 0 && it.height > 0 && Rect.intersects(near, rect(it)) }.map { it.text.toString() }
    }

    @Test
    fun dashboardButtonsShowTheirWordsAndTheAddWordGoesWithItsButton() {
        val main = ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as MainActivity
        assertTrue(wordsBeside(main, main.findViewById(R.id.p6)).contains("Today"))
        assertTrue(wordsBeside(main, main.findViewById(R.id.t6)).contains("View"))
        val add = main.findViewById<View>(R.id.b7)
        assertTrue(wordsBeside(main, add).contains("New event"))
        // The "Other" tab hides the add button; its word must not stay behind.
        main.findViewById<View>(R.id.h4).performClick()
        assertEquals(View.GONE, add.visibility)
        assertTrue(wordsBeside(main, add).none { it == "New event" })
    }

    @Test
    fun voicePlayerDeleteIsNamedAndStandsOutFromTheScreen() {
        // Every data source reports a 1000 ms duration with no preparation delay, so the shadow
        // player can prepare the clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val clip = File(app.filesDir, "clip.wav").apply { writeBytes(ByteArray(100)) }
        val player = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)
            .putStringArrayListExtra("PARAM_FROM_PLAYER", arrayListOf(clip.path)).putExtra("PARAM_FROM_PLAY_AUDIO_PATH", clip.path)).setup().get()
        val delete = player.findViewById<View>(R.id.y6)
        assertTrue(wordsBeside(player, delete).contains("Delete"))
        val screen = Bitmap.createBitmap(player.window.decorView.width, player.window.decorView.height, Bitmap.Config.ARGB_8888)
        player.window.decorView.draw(Canvas(screen))
        val r = rect(delete)
        // The rect's top-left pixel is taken as the colour behind the control. differs sums the
        // absolute red, green and blue gaps: white against grey 180 gives 3×75 = 225 and counts,
        // while white against grey 200 gives 165 and does not.
        val behind = screen.getPixel(r.left, r.top)
        fun differs(c: Int) = Math.abs(Color.red(c) - Color.red(behind)) + Math.abs(Color.green(c) - Color.green(behind)) + Math.abs(Color.blue(c) - Color.blue(behind)) > 200
        assertTrue((r.left until r.right).any { x -> (r.top until r.bottom).any { y -> differs(screen.getPixel(x, y)) } })
    }
}
