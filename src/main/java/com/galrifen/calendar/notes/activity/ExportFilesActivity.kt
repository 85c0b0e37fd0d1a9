/*
 * Runs the export screen: a toolbar, a banner and a ViewPager whose pages come from a
 * TabsPageAdapter. Menu actions and back presses get the fragment on the current page from the
 * adapter. They call the note variant when that fragment is an ExportNoteFragment and the task
 * variant otherwise. setupViewPager must run during onCreate, because every later handler
 * dereferences pageAdapter and viewPager with no null check.
 */
package com.galrifen.calendar.notes.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.notes.adapter.TabsPageAdapter
import com.galrifen.calendar.notes.fragment.ExportNoteFragment
import com.tools.calendar.extensions.hideKeyboard
import engine.app.analytics.EngineAnalyticsConstant

class ExportFilesActivity : BaseActivity() {

    private lateinit var viewPager: ViewPager
    private var pageAdapter: TabsPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d)
        val toolbar: Toolbar = findViewById(R.id.Ne)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.Oe).text = resources.getString(com.application.appsrc.R.string.o0)
        findViewById<LinearLayout>(R.id.M7).addView(getBannerView(this, EngineAnalyticsConstant.exportFilesPage))
        setupViewPager()
    }

    fun setupViewPager() {
        viewPager = findViewById(R.id.a9)
        // The values 1 and "Export" go to TabsPageAdapter unchanged, and the adapter decides what
        // they select.
        pageAdapter = TabsPageAdapter(supportFragmentManager, 1, "Export")
        viewPager.adapter = pageAdapter
    }

    override fun onBackPressed() {
        // super.onBackPressed runs only when the adapter reports that the current tab is not
        // selecting, so a press during selection keeps the screen open. hideKeyboard runs in both
        // cases.
        val fragment = pageAdapter!!.getItem(viewPager.currentItem)
        if (fragment is ExportNoteFragment) {
            if (!pageAdapter!!.isNoteTabSelecting()) {
                super.onBackPressed()
            }
        } else if (!pageAdapter!!.isTaskTabSelecting()) {
            super.onBackPressed()
        }
        hideKeyboard()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.d, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any page that is not an ExportNoteFragment is handled as the task page.
        val curFragment = pageAdapter!!.getItem(viewPager.currentItem)
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            // Neither export branch returns true, so both items fall through to
            // super.onOptionsItemSelected below.
            R.id.c -> {
                (if (curFragment is ExportNoteFragment) {
                    pageAdapter!!.prepareExportNotes()
                } else {
                    pageAdapter!!.prepareExportTasks()
                })
            }
            R.id.g -> {
                (if (curFragment is ExportNoteFragment) {
                    pageAdapter!!.exportNotes()
                } else {
                    pageAdapter!!.exportTasks()
                })
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
