/*
 * Follows the app from its launcher intent to screens that load or show images and asserts what
 * ends on top: the sports picker followed by the widgets pager, the paywall's plan rows and a
 * failed purchase, and a note with an attached picture. Each test passes a callback to
 * ShellPath.follow that acts on every screen it meets. Callbacks keep a flag so the same screen
 * type acts differently on a second visit. A lazily started server, shared by the tests, supplies
 * the sports data.
 */
package com.galrifen.calendar.shell

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.pnd.adshandler.R as EngineR
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.WidgetsActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.helpers.PermissionHelper
import com.galrifen.calendar.notes.activity.NoteDetailsActivity
import com.galrifen.calendar.notes.activity.NoteMainActivity
import com.galrifen.calendar.notes.fragment.NoteFragment
import com.galrifen.calendar.notes.shownTitles
import com.galrifen.calendar.notes.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.tools.holiday.helper.controller.ApiBaseUrl
import com.tools.sports.activity.SportsMainActivity
import com.tools.sports.fragment.AddSportFragment
import engine.app.inapp.BillingListActivitytheme1
import engine.app.server.v2.Billing
import engine.app.server.v2.BillingResponseHandler
import engine.app.fcm.GCMPreferences
import engine.app.server.v2.Slave
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.api.ApiStandInServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** Screens reached from the start that show images: the manifest's providers (Picasso's) are there, files decode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellImagesJobsTest {
    companion object {
        /**
         * The server is started once, on first use, and shared by every test in the class.
         */
        val server by lazy { ApiStandInServer().start() }
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Sets preferences and grants the required permissions before following the launcher. [user]
     * is called on each screen followed, and the screen left on top is returned.
     */
    private fun fromStart(user: (Activity) -> Unit): Activity {
        GCMPreferences(app).apply { languagePageShown(true); setFirsttimeString("false"); setFirstTime(false) }
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions())
        return ShellPath.follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, user)
    }

    /**
     * Selects bottom navigation item R.id.P8, idles so its view is built, then clicks [entry]
     * within it.
     */
    private fun MainActivity.moreEntry(entry: Int) {
        findViewById<BottomNavigationView>(R.id.w).selectedItemId = R.id.P8
        ShellPath.idle()
        findViewById<View>(entry).performClick()
    }

    @After
    fun reset() = BillingResponseHandler.getInstance().billingResponse.clear()

    @Test
    fun moreSportsThenWidgetsScreenPages() {
        // The sports screen builds its requests from this property, so it must be set before
        // launch.
        System.setProperty(ApiBaseUrl.PROPERTY, server.baseUrl)
        var picked = false
        val widgets = fromStart { screen ->
            if (screen is MainActivity) screen.moreEntry(if (picked) R.id.j8 else R.id.d8)
            if (screen is SportsMainActivity) {
                fun rows() = (screen.supportFragmentManager.findFragmentById(com.tools.sports.R.id.x)?.childFragmentManager?.primaryNavigationFragment as? AddSportFragment)
                    ?.binding?.rvSports?.findViewHolderForAdapterPosition(1)
                // Waits until the sports list has bound the row at adapter position 1 before
                // ticking it.
                waitUntil("sports") { rows() != null }
                rows()!!.itemView.findViewById<View>(com.tools.sports.R.id.sport_check_box).performClick()
                picked = true
                // Going back finishes the screen, and follow resumes at the MainActivity that
                // opened it.
                screen.onBackPressed()
            }
        }
        assertTrue(picked && widgets is WidgetsActivity)
        // Selecting tab 2 must move the ViewPager2 to page 2.
        widgets.findViewById<TabLayout>(R.id.i5).getTabAt(2)!!.select()
        ShellPath.idle()
        assertEquals(2, widgets.findViewById<ViewPager2>(R.id.lg).currentItem)
    }

    @Test
    fun goProPaywallBuildsEveryPlanRowAndPurchaseStillFails() {
        FirebaseAnalytics.events.clear()
        // Two plans are added before the app starts, so the paywall has a row for each.
        BillingResponseHandler.getInstance().billingResponse.addAll(listOf("monthly", "yearly").map {
            Billing().apply { billing_type = it; product_id = "${it}_plan"; button_text = "Buy $it"; product_offer_src = "file:///$it.png" }
        })
        val paywall = fromStart { if (it is MainActivity) it.findViewById<View>(R.id.V).performClick() }
        assertTrue(paywall is BillingListActivitytheme1)
        val plans = paywall.findViewById<RecyclerView>(EngineR.id.recyclerView)
        // Both plan rows must be bound.
        assertTrue((0..1).all { plans.findViewHolderForAdapterPosition(it) != null })
        paywall.findViewById<View>(EngineR.id.btnUpgrade).performClick()
        ShellPath.idle()
        // The purchase must log the failure event and leave no purchase recorded.
        assertTrue(FirebaseAnalytics.events.contains("INAPP_PURCHASE_FAILED"))
        assertFalse(Slave.hasPurchased(paywall))
    }

    @Test
    fun noteWithAnAttachedImageShowsItWhenReopened() {
        var saved = false
        val reopened = fromStart { screen ->
            if (screen is MainActivity) screen.moreEntry(R.id.k)
            // The first visit opens a new note. Once saved is set, the list screen reopens the
            // note instead.
            if (screen is NoteMainActivity && !saved) screen.binding!!.notesFabNoteListVal.performClick()
            if (screen is NoteMainActivity && saved) {
                val list = screen.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single().requireView().findViewById<RecyclerView>(R.id.x9)
                // Waits until the list shows only the saved note, then opens it.
                waitUntil("listed") { list.shownTitles() == listOf("Receipt") }
                list.getChildAt(0).performClick()
            }
            if (screen is NoteDetailsActivity && !saved) {
                screen.findViewById<EditText>(R.id.Ke).setText("Receipt")
                screen.findViewById<View>(R.id.notes_camera).performClick()
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.k2).performClick()
                val picker = shadowOf(screen).nextStartedActivityForResult
                val picked = Uri.parse("content://media/external/images/media/7")
                // An 8 by 8 PNG is registered under a media URI and returned as the picker's
                // result, so the note receives a real image.
                val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                shadowOf(screen.contentResolver).registerInputStream(picked, ByteArrayInputStream(png.toByteArray()))
                shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
                screen.findViewById<View>(R.id.L).performClick()
                // Set after the save click, so when follow returns to the list the callback
                // reopens the note.
                saved = true
            }
        }
        assertTrue(reopened is NoteDetailsActivity)
        val image = reopened.findViewById<LinearLayout>(R.id.notes_images).getChildAt(0) as ImageView
        // A width of 8 shows that the attached PNG was decoded and displayed.
        assertEquals(8, (image.drawable as BitmapDrawable).bitmap.width)
    }
}
