package com.galrifen.calendar.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySettingsBinding

/** The Settings tab. */
class SettingsFragment : MyFragmentHolder() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ActivitySettingsBinding.inflate(inflater, container, false).root

    override fun getViewType() = 0
}
