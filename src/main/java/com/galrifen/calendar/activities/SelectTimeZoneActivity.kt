/*
 * Lists every Joda zone id, sorted, with its offset at the moment the screen opens. Tapping one
 * returns its id as time_zone with RESULT_OK. The toolbar back button finishes with no result set,
 * so the caller gets RESULT_CANCELED.
 */
package com.galrifen.calendar.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.galrifen.calendar.adapters.SelectTimeZoneAdapter
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySelectTimeZoneBinding
import com.galrifen.calendar.models.MyTimeZone
import org.joda.time.DateTimeZone

/** Lists the time zones with their current offsets; the tapped one goes back as time_zone. */
class SelectTimeZoneActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectTimeZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.timeZonesToolbar.setNavigationOnClickListener { finish() }
        val now = System.currentTimeMillis()
        val zones = DateTimeZone.getAvailableIDs().sorted().map { id ->
            val minutes = DateTimeZone.forID(id).getOffset(now) / 60000
            // The sign is split off so hours and minutes format unsigned: -210 gives GMT-03:30 and
            // 330 gives GMT+05:30.
            MyTimeZone(id, String.format("GMT%s%02d:%02d", if (minutes < 0) "-" else "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60))
        }
        binding.timeZonesList.adapter = SelectTimeZoneAdapter(this, ArrayList(zones)) {
            setResult(Activity.RESULT_OK, Intent().putExtra("time_zone", it.name))
            finish()
        }
    }
}
