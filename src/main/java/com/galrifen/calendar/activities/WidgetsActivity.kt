package com.galrifen.calendar.activities

import android.os.Bundle
import com.galrifen.calendar.adapters.TutorialAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.WidgetsActivityLayoutBinding
import com.google.android.material.tabs.TabLayoutMediator

/** The More tab's widgets screen: tabs over the pages that show how to add the app's widgets. */
class WidgetsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WidgetsActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarIcon.setOnClickListener { finish() }
        binding.viewpager.adapter = TutorialAdapter()
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { _, _ -> }.attach()
    }
}
