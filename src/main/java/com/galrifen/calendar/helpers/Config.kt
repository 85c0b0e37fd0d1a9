/*
 * Persists the app settings in one private SharedPreferences file named "Prefs" and exposes most
 * of them as Kotlin properties delegated to a typed Pref wrapper. A delegated property's name is
 * its storage key. Each read goes back to SharedPreferences and each write is queued with apply(),
 * so no cached copy can go stale and every Config instance sees the same values. The bool, int,
 * long, string, stringSet and intList factories supply each property's getter and putter, and
 * three keys at the end are read or written directly by name.
 */
package com.galrifen.calendar.helpers

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.media.RingtoneManager
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Config(val context: Context) {
    companion object {
        /**
         * Each call builds a new wrapper, but all wrappers agree because they read the same
         * "Prefs" file.
         */
        fun newInstance(context: Context) = Config(context)
    }

    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)

    /**
     * Renaming a delegated property changes its key, so a value saved under the old name is no
     * longer read and reads fall back to default.
     */
    private class Pref<T>(val default: T, val get: SharedPreferences.(String, T) -> T,
                          val put: SharedPreferences.Editor.(String, T) -> Unit) : ReadWriteProperty<Config, T> {
        override fun getValue(thisRef: Config, property: KProperty<*>) = thisRef.prefs.get(property.name, default)
        override fun setValue(thisRef: Config, property: KProperty<*>, value: T) =
            thisRef.prefs.edit().apply { put(property.name, value) }.apply()
    }

    private fun bool(default: Boolean) = Pref(default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })
    private fun int(default: Int) = Pref(default, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })
    private fun long(default: Long) = Pref(default, { k, d -> getLong(k, d) }, { k, v -> putLong(k, v) })
    private fun string(default: String) = Pref(default, { k, d -> getString(k, d)!! }, { k, v -> putString(k, v) })
    /**
     * The read copies the stored set into a new HashSet, so callers that extend it, as
     * EventsHelper.insertEventType does with plus, never touch the instance getStringSet returned.
     */
    private fun stringSet(default: Set<String> = HashSet()) = Pref(default, { k, d -> HashSet(getStringSet(k, d)!!) }, { k, v -> putStringSet(k, v) })
    /**
     * The list is kept as one comma-joined string: [15, -1, 60] is saved as "15,-1,60" and read
     * back by splitting and calling toInt on each piece. A missing key yields the default of three
     * -1 entries.
     */
    private fun intList() = Pref(arrayListOf(-1, -1, -1), { k, d -> getString(k, null)?.split(",")?.map { it.toInt() }
        ?.let { ArrayList(it) } ?: d }, { k, v -> putString(k, v.joinToString(",")) })

    var birthdayReminders by intList()
    var anniversaryReminders by intList()
    var appIconColor by int(0xFF3F51B5.toInt())
    var lastIconColor by int(0xFF3F51B5.toInt())
    var calDAVCalendarIds by string("")
    var caldavSync by bool(false)
    /**
     * Parts that are not integers are dropped: "3, 7,x" gives [3, 7], and an empty string gives an
     * empty list.
     */
    val visibleCalendarIds get() = calDAVCalendarIds.split(",").mapNotNull { it.trim().toIntOrNull() }
    var defaultEventType by string("1")
    var dimBackgroundLevel by int(0)
    var dimPastEvents by bool(true)
    /**
     * Event-type ids are kept as strings, and getEventsInRange compares them with
     * eventType.toString().
     */
    var displayEventTypes by stringSet(DEFAULT_EVENT_TYPE_IDS)
    var quickFilterEventTypes by stringSet(DEFAULT_EVENT_TYPE_IDS)
    var emptyFilterToastShown by bool(false)
    var exportEventTypeIds by stringSet()
    var exportPastEvents by bool(true)
    var exportTasks by bool(true)
    var exportDescription by bool(true)
    var exportFileNamePattern by string("events_%Y_%M_%D_%h_%m_%s")
    /**
     * The default is fixed when this Config is constructed, from the app's private files
     * directory.
     */
    var exportFolder by string(context.filesDir.absolutePath)
    var isAutoBackupEnabled by bool(false)
    var lastExportTS by long(0L)
    var fontSize by int(1)
    var scaleFactor by Pref(1f, { k, d -> getFloat(k, d) }, { k, v -> putFloat(k, v) })
    var hintDismissed by bool(false)
    var holidayCountryId by int(0)
    var holidayCountryName by Pref<String?>(null, { k, d -> getString(k, d) }, { k, v -> putString(k, v) })
    var selectedHolidayIndex by Pref<Int?>(-1, { k, d -> getInt(k, d!!) }, { k, v -> putInt(k, v!!) })
    var isCalendarPermissionGranted by bool(false)
    var isCalendarSyncAllowed by bool(false)
    var isContactsPermissionGranted by bool(false)
    var isLoadImagesEnabled by bool(true)
    var isReminderType1Enabled by bool(true)
    var isReminderType2Enabled by bool(true)
    var isReminderType3Enabled by bool(true)
    var isReminderType5Enabled by bool(true)
    var isReminderType6Enabled by bool(true)
    var isSundayFirst by bool(false)
    // The week-start setting is stored once, as isSundayFirst
    val startWeekOnMonday get() = !isSundayFirst
    var startWeekWithCurrentDay by bool(false)
    var lastNotificationSound by string("")
    var lastNotificationTs by long(0L)
    var lastVibrate by bool(false)
    var lastUsedLocalEventTypeId by long(REGULAR_EVENT_TYPE_ID)
    var legacyStreamType by int(AudioManager.STREAM_ALARM)
    var newEventStartMinutes by int(-1)
    var notificationChannelVersion by int(1)
    /**
     * Falls back to the text "silent" when the system reports no default notification sound.
     */
    var notificationSound by string(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)?.toString() ?: "silent")
    var pastEventsMinutes by int(0)
    var pullToRefresh by bool(false)
    var repeatSound by bool(false)
    var shouldShowEventTypePicker by bool(false)
    var showFullDate by bool(false)
    var showGrid by bool(false)
    var showLunarDates by bool(false)
    var showWeekNumbers by bool(false)
    var snoozeTime by int(10)
    var storedView by int(1)
    var use24HourFormat by bool(false)
    var useSecondaryTitle by bool(false)
    var usesSnoozeService by bool(false)
    var vibrateEnabled by bool(false)
    var widgetBgColor by int(0xAA000000.toInt())
    var widgetDateTextColor by int(0xFFFFFFFF.toInt())

    /**
     * These keys are given as literals, so renaming one here separates it from values already
     * saved under the old name.
     */
    fun isUsingSystemTheme() = prefs.getBoolean("isUsingSystemTheme", false)

    fun setHolidayRemindersApplyToAll(applyToAll: Boolean) = prefs.edit().putBoolean("holidayRemindersApplyToAll", applyToAll).apply()

    fun setMonthRemindersApplyToAll(applyToAll: Boolean) = prefs.edit().putBoolean("monthRemindersApplyToAll", applyToAll).apply()
}
