/*
 * Inflates the More tab and wires five rows to the host: four call the BaseActivity methods
 * openNotes, openWeatherReport, openSports and openHolidays, and the fifth starts WidgetsActivity.
 */
package com.galrifen.calendar.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.activities.WidgetsActivity
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.MoreFragmentLayoutBinding

/** The More tab: entries that open the app's other parts. */
class MoreFragment : MyFragmentHolder() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MoreFragmentLayoutBinding.inflate(inflater, container, false)
        // The cast throws unless the fragment's host is a BaseActivity.
        val activity = requireActivity() as BaseActivity
        binding.firstLayout.setOnClickListener { activity.openNotes() }
        // Both openWeatherReport and openSports are called with false here.
        binding.secondLayout.setOnClickListener { activity.openWeatherReport(false) }
        binding.thirdLayout.setOnClickListener { activity.openSports(false) }
        binding.fourthLayout.setOnClickListener { activity.openHolidays() }
        binding.fifthLayout.setOnClickListener { startActivity(Intent(activity, WidgetsActivity::class.java)) }
        return binding.root
    }

    /**
     * Reports view type 0, the same value SettingsFragment returns.
     */
    override fun getViewType() = 0
}
