/*
 * Hosts the trash tabs in a ViewPager backed by TabsPageAdapter and routes back presses and menu
 * actions to the adapter according to the current page. When that page's fragment is a
 * TrashNoteFragment, the note-specific adapter calls are used; any other page gets the task calls.
 */
package com.galrifen.calendar.notes.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TabsPageAdapter
import com.galrifen.calendar.notes.fragment.TrashNoteFragment
import com.tools.calendar.extensions.afterBackPressed
import engine.app.analytics.EngineAnalyticsConstant

class TrashActivity : BaseActivity() {
    private var pageAdapter: TabsPageAdapter? = null
    private lateinit var viewPager: ViewPager
    private fun setupViewPager() {
        viewPager = findViewById<View>(R.id.a9) as ViewPager
        pageAdapter = TabsPageAdapter(supportFragmentManager, 1, "Trash")
        viewPager.adapter = pageAdapter
    }

    /**
     * Leaves the screen only when the current tab's adapter check reports it is not in its
     * selecting state. afterBackPressed runs in every case.
     */
    override fun onBackPressed() {
        if (pageAdapter!!.getItem(viewPager.currentItem) is TrashNoteFragment) {
            if (!pageAdapter!!.isNoteTabSelecting()) {
                super.onBackPressed()
            }
        } else if (!pageAdapter!!.isTaskTabSelecting()) {
            super.onBackPressed()
        }
        afterBackPressed()
    }

    /**
     * setupViewPager runs last, so pageAdapter is set by the time the back and menu handlers
     * dereference it with !!.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.s)
        val toolbar: Toolbar = findViewById<View>(R.id.Ne) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<LinearLayout>(R.id.M7).addView(getBannerView(this, EngineAnalyticsConstant.getBannerPlacement()))

        setupViewPager()
    }

    /**
     * Hides one item and shows the item that onOptionsItemSelected maps to the empty-trash calls.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.d, menu)
        val itemSearch = menu!!.findItem(R.id.g)
        itemSearch.isVisible = false
        menu.findItem(R.id.d).isVisible = true
        return true
    }

    /**
     * The fragment for the visible page decides between note and task actions. Home goes through
     * onBackPressed, so the selecting check also applies to the toolbar arrow. Handled items still
     * fall through to super for the return value.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        val fragment: Fragment = pageAdapter!!.getItem(viewPager.currentItem)
        when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.c -> {
                if (fragment is TrashNoteFragment) {
                    pageAdapter!!.refreshTrashNotes()
                } else {
                    pageAdapter!!.refreshTrashTasks()
                }
            }

            R.id.d -> if (fragment is TrashNoteFragment) {
                pageAdapter!!.emptyTrashNotes()
            } else {
                pageAdapter!!.emptyTrashTasks()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
