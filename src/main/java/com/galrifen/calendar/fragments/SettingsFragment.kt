/*
 * Inflates the Settings tab and binds each row to a setting: most rows write straight to Config or
 * Prefs, open a screen or dialog, or start a system document picker whose result comes back to
 * MainActivity under its export or import request code. Two rows build their dialogs in code:
 * manageBackups takes event types and export options before enabling automatic backups, and
 * selectCalendars takes the device calendars to sync. The fragment keeps no state of its own, and
 * each initial value is read from Config when the view is created.
 */
package com.galrifen.calendar.fragments

import android.app.AlarmManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.appsrc.activity.LanguageActivity
import com.galrifen.calendar.activities.BaseActivity
import com.galrifen.calendar.activities.MainActivity
import com.galrifen.calendar.activities.ManageEventTypesActivity
import com.galrifen.calendar.activities.WidgetDateConfigureActivity
import com.galrifen.calendar.adapters.FilterEventTypeAdapter
import com.galrifen.calendar.dialogs.SelectEventTypesDialog
import com.galrifen.calendar.dialogs.SelectWeekTemperaturePrompt
import com.galrifen.calendar.dialogs.SetRemindersDialog
import com.galrifen.calendar.events.month.schedule.hinducalendar.R
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.ActivitySettingsBinding
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.DialogManageAutomaticBackupsBinding
import com.galrifen.calendar.events.month.schedule.hinducalendar.databinding.DialogSelectCalendarsBinding
import com.galrifen.calendar.extensions.calDAVHelper
import com.galrifen.calendar.extensions.config
import com.galrifen.calendar.extensions.eventsHelper
import com.galrifen.calendar.extensions.getAutomaticBackupIntent
import com.galrifen.calendar.extensions.scheduleAutomaticBackup
import com.tools.calendar.extensions.getAlertDialogBuilder
import com.tools.calendar.extensions.getFormattedMinutes
import com.tools.calendar.extensions.setupDialogStuff
import com.tools.calendar.extensions.showPickSecondsDialog
import com.tools.calendar.helpers.ensureBackgroundThread
import com.tools.weather.utils.Prefs
import com.tools.weather.utils.Utils

/** The Settings tab. */
class SettingsFragment : MyFragmentHolder() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingsBinding.inflate(inflater, container, false)
        // The cast throws on any host but MainActivity, whose members several rows use.
        val activity = requireActivity() as MainActivity
        val config = activity.config
        binding.holder1.setOnClickListener { startActivity(Intent(activity, LanguageActivity::class.java)) }
        binding.holder2.setOnClickListener { activity.showCountryFromSetting(activity) { } }
        binding.holder3.setOnClickListener {
            // The prompt's boolean answer is stored as the temperature preference, and a weather
            // broadcast follows so that its receivers can pick up the change.
            SelectWeekTemperaturePrompt(activity, true, Prefs(activity).isWeatherTemp) { Prefs(activity).isWeatherTemp = it; Utils.sendWeatherBroadcast(activity) }
        }
        binding.holder4.setOnClickListener {
            // This prompt works in the opposite sense to isSundayFirst: it gets the negation, and
            // its answer is negated back, so true from the prompt stores false.
            SelectWeekTemperaturePrompt(activity, false, !config.isSundayFirst) { config.isSundayFirst = !it }
        }
        binding.checkbox1.isChecked = config.use24HourFormat
        // The listener writes every change, including those made by the row tap below through
        // toggle, so the row and the box always agree with Config.
        binding.checkbox1.setOnCheckedChangeListener { _, checked -> config.use24HourFormat = checked }
        binding.holder8.setOnClickListener { binding.checkbox1.toggle() }

        binding.holder5.setOnClickListener { setReminders(activity, 2, R.string.settings_birthday_reminders) }
        binding.holder6.setOnClickListener { setReminders(activity, 3, R.string.settings_anniversary_reminders) }
        // The label is set from Config when the view is made and again after each pick.
        binding.label6.text = activity.getFormattedMinutes(config.snoozeTime)
        binding.holder14.setOnClickListener {
            activity.showPickSecondsDialog(config.snoozeTime, true) {
                // The picked value is divided by 60 before it is stored, truncating, so 150 stores
                // 2.
                config.snoozeTime = it / 60
                binding.label6.text = activity.getFormattedMinutes(config.snoozeTime)
            }
        }
        binding.holder7.setOnClickListener { startActivity(Intent(activity, ManageEventTypesActivity::class.java)) }
        binding.holder15.setOnClickListener {
            // The chosen ids are saved in Config for the next time and also stored on MainActivity
            // as longs before the save-file picker opens.
            SelectEventTypesDialog(activity, config.exportEventTypeIds) { ids ->
                config.exportEventTypeIds = ids
                activity.exportEventTypes = ArrayList(ids.map { it.toLong() })
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/calendar")
                // The suggested file name is events.ics, and the created document's result returns
                // to MainActivity under EXPORT_REQUEST_CODE.
                activity.startActivityForResult(intent.putExtra(Intent.EXTRA_TITLE, "events.ics"), activity.EXPORT_REQUEST_CODE)
            }
        }
        binding.holder16.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/calendar")
            // The opened document's result returns to MainActivity under IMPORT_REQUEST_CODE.
            activity.startActivityForResult(intent, activity.IMPORT_REQUEST_CODE)
        }
        binding.checkbox2.isChecked = config.isAutoBackupEnabled
        // A tap on an enabled backup turns it off at once and cancels its alarm; a tap on a
        // disabled one ticks the box only after the dialog is confirmed, so cancelling leaves it
        // unticked.
        binding.holder9.setOnClickListener {
            if (config.isAutoBackupEnabled) {
                config.isAutoBackupEnabled = false
                // AlarmManager.cancel matches the PendingIntent from getAutomaticBackupIntent
                // against the scheduled alarm.
                activity.getSystemService(AlarmManager::class.java).cancel(activity.getAutomaticBackupIntent())
                binding.checkbox2.isChecked = false
            } else {
                manageBackups(activity) { binding.checkbox2.isChecked = true }
            }
        }
        // The calendar list opens only when the permission callback reports true.
        binding.holder17.setOnClickListener { activity.handlePermission(7) { if (it) selectCalendars(activity) } }
        binding.checkbox3.isChecked = config.pullToRefresh
        binding.checkbox3.setOnCheckedChangeListener { _, checked ->
            config.pullToRefresh = checked
            // MainActivity's refresh layout is updated at once, so the change shows without a
            // restart.
            activity.updateRefreshLayout()
        }
        binding.holder10.setOnClickListener { binding.checkbox3.toggle() }
        binding.holder18.setOnClickListener { startActivity(Intent(activity, WidgetDateConfigureActivity::class.java).putExtra("is_customizing_colors", true)) }
        return binding.root
    }

    private fun setReminders(activity: BaseActivity, eventType: Int, title: Int) =
        SetRemindersDialog(activity, false, ArrayList(), ArrayList(), getString(title), getString(R.string.settings_reminders_subtitle), eventType) { _, _, _ -> }

    // Event types, past events, tasks and descriptions of the backups, which run from the first now on
    private fun manageBackups(activity: BaseActivity, enabled: () -> Unit) {
        val config = activity.config
        // The dialog is built inside the callback, once the event types are loaded.
        activity.eventsHelper.getEventTypes(activity, false) { types ->
            val holder = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            val list = RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                // The adapter starts from the saved export ids, so earlier choices show as
                // selected.
                adapter = FilterEventTypeAdapter(activity, types, config.exportEventTypeIds)
                holder.addView(this)
            }
            // The three boxes are made in this fixed order, and the positive button reads them
            // back by index 0, 1 and 2, so this list and those indexes must change together.
            val options = listOf(R.string.settings_past_events to config.exportPastEvents, R.string.settings_tasks to config.exportTasks,
                R.string.settings_descriptions to config.exportDescription).map { (text, checked) ->
                CheckBox(activity).apply { setText(text); isChecked = checked; holder.addView(this) }
            }
            val view = DialogManageAutomaticBackupsBinding().apply { rootView = ScrollView(activity).apply { addView(holder) } }.root
            // The negative button saves nothing; every choice and the enabled flag are written
            // only on confirmation.
            val builder = activity.getAlertDialogBuilder().setNegativeButton(com.tools.calendar.R.string.g, null)
                .setPositiveButton(com.tools.calendar.R.string.t0) { _, _ ->
                    config.exportEventTypeIds = (list.adapter as FilterEventTypeAdapter).getSelectedItemsList().map { it.toString() }.toHashSet()
                    config.exportPastEvents = options[0].isChecked
                    config.exportTasks = options[1].isChecked
                    config.exportDescription = options[2].isChecked
                    config.isAutoBackupEnabled = true
                    // The flag is saved before the backup is scheduled, and only then does enabled
                    // tick the row's box.
                    activity.scheduleAutomaticBackup()
                    enabled()
                }
            activity.setupDialogStuff(view, builder, R.string.settings_backups)
        }
    }

    // The synced calendars' events come in as one event type per calendar; a calendar taken off loses its events
    private fun selectCalendars(activity: MainActivity) {
        val config = activity.config
        // Captured before the dialog opens, so on confirmation it still names the calendars synced
        // before, whose unticked members are then removed.
        val synced = config.visibleCalendarIds
        val holder = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // An empty id string lists every calendar the provider returns; each box is keyed by its
        // calendar's numeric id.
        val boxes = activity.calDAVHelper.getCalendars("", true).associate { calendar ->
            calendar.numericId to CheckBox(activity).apply {
                text = "${calendar.displayName} (${calendar.accountName})"
                // Boxes start ticked for calendars already synced.
                isChecked = synced.contains(calendar.numericId)
                holder.addView(this)
            }
        }
        val view = DialogSelectCalendarsBinding().apply { rootView = ConstraintLayout(activity).apply { addView(holder) } }.root
        val builder = activity.getAlertDialogBuilder().setNegativeButton(com.tools.calendar.R.string.g, null)
            .setPositiveButton(com.tools.calendar.R.string.t0) { _, _ ->
                val ids = boxes.filterValues { it.isChecked }.keys
                // Ticked ids are stored comma-joined, the form getCalendars splits; sync stays on
                // only while at least one box is ticked, so unticking all turns it off.
                config.calDAVCalendarIds = ids.joinToString(",")
                config.caldavSync = ids.isNotEmpty()
                // Removal deletes rows from the events database, so it runs off the main thread.
                ensureBackgroundThread { synced.filterNot { ids.contains(it) }.forEach { activity.calDAVHelper.removeCalendar(it) } }
                // A sync for the new selection starts, and then the refresh layout is updated.
                activity.startCalDavSync()
                activity.updateRefreshLayout()
            }
        activity.setupDialogStuff(view, builder, R.string.settings_calendars)
    }

    override fun getViewType() = 0
}
