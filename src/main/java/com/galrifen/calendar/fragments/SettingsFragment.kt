package com.galrifen.calendar.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.dialogs.SelectWeekTemperaturePrompt
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySettingsBinding
import com.galrifen.calendar.extensions.config
import com.tools.weather.utils.Prefs

/** The Settings tab. */
class SettingsFragment : MyFragmentHolder() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingsBinding.inflate(inflater, container, false)
        val activity = requireActivity() as BaseActivity
        val config = activity.config
        binding.holder1.setOnClickListener { startActivity(Intent(activity, LanguageActivity::class.java)) }
        binding.holder2.setOnClickListener { activity.showCountryFromSetting(activity) { } }
        binding.holder3.setOnClickListener {
            SelectWeekTemperaturePrompt(activity, true, Prefs(activity).isWeatherTemp) { Prefs(activity).isWeatherTemp = it }
        }
        binding.holder4.setOnClickListener {
            SelectWeekTemperaturePrompt(activity, false, !config.isSundayFirst) { config.isSundayFirst = !it }
        }
        binding.checkbox1.isChecked = config.use24HourFormat
        binding.checkbox1.setOnCheckedChangeListener { _, checked -> config.use24HourFormat = checked }
        binding.holder8.setOnClickListener { binding.checkbox1.toggle() }
        return binding.root
    }

    override fun getViewType() = 0
}
