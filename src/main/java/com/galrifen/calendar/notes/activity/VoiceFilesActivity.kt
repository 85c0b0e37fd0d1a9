/*
 * Hosts a ViewPager whose pages come from TabsPageAdapter, under a toolbar with a custom title and
 * a banner view. Back presses and toolbar menu actions are routed to whichever fragment is on the
 * current page. onCreate must run setupViewPager before any back press or menu item, because both
 * handlers dereference viewPager and tabsPageAdapter. Refresh and input actions choose between
 * their note and task variants by checking whether the current page's fragment is a
 * VoiceNoteFragment.
 */
package com.galrifen.calendar.notes.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TabsPageAdapter
import com.galrifen.calendar.notes.fragment.VoiceNoteFragment
import com.tools.calendar.extensions.afterBackPressed
import engine.app.analytics.EngineAnalyticsConstant

class VoiceFilesActivity : BaseActivity(){
    /**
     * Assigned only in setupViewPager; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    /**
     * Nullable but set in setupViewPager; every caller uses !!, so any use before onCreate
     * finishes throws NullPointerException.
     */
    var tabsPageAdapter: TabsPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d)

        val toolbar = this.findViewById<View>(R.id.Ne) as Toolbar
        setSupportActionBar(toolbar)

        // supportActionBar is non-null here only because setSupportActionBar ran just above; the
        // built-in title is hidden so the TextView set below acts as the title.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        findViewById<TextView>(R.id.Oe).text = resources.getString(com.application.appsrc.R.string.q3)

        // The banner view is tagged with the voice files page name and added into the layout's
        // container.
        findViewById<LinearLayout>(R.id.M7).addView(getBannerView(this, EngineAnalyticsConstant.voiceFilesPageName))

        setupViewPager()

    }

    private fun setupViewPager() {
        viewPager = findViewById<ViewPager>(R.id.a9)
        tabsPageAdapter = TabsPageAdapter(this@VoiceFilesActivity.getSupportFragmentManager(),
            1, "Voice")
        viewPager!!.adapter = tabsPageAdapter
    }

    /**
     * On a VoiceNoteFragment page, back finishes only when isNoteTabSelecting() returns false; on
     * any other page isTaskTabSelecting() decides. afterBackPressed() runs in every case,
     * including after super.onBackPressed().
     */
    override fun onBackPressed() {

        if (tabsPageAdapter!!.getItem(viewPager.currentItem) is VoiceNoteFragment) {
            if (!tabsPageAdapter!!.isNoteTabSelecting()) super.onBackPressed()
        } else {
            if (!tabsPageAdapter!!.isTaskTabSelecting()) super.onBackPressed()
        }
        this.afterBackPressed()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.d, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The fragment is resolved once before the when, so the refresh and input branches both
        // act on the page the user is viewing.
        val fragment = tabsPageAdapter!!.getItem(viewPager!!.currentItem)
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow reuses onBackPressed, so it gets the same tab-selecting
                // check before the activity finishes.
                onBackPressed()
                return true
            }
            R.id.c -> {
                if (fragment is VoiceNoteFragment) {
                    tabsPageAdapter!!.refreshVoiceNotes()
                } else {
                    tabsPageAdapter!!.refreshVoiceTasks()
                }
            }
            R.id.g -> if (fragment is VoiceNoteFragment) {
                tabsPageAdapter!!.startVoiceNoteInput()
            } else {
                tabsPageAdapter!!.startVoiceTaskInput()
            }
        }
        // The refresh and input items fall through to super's result rather than returning true
        // themselves.
        return super.onOptionsItemSelected(item)
    }
}
