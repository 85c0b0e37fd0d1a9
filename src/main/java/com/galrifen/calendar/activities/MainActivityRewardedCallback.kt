/*
 * On continue, marks calendar permission as pending, logs an event, then either refreshes the
 * visible event list or starts a sync. Cancel does nothing.
 */
package com.galrifen.calendar.activities

import com.application.appsrc.R
import com.galrifen.calendar.fragments.EventListFragment
import engine.app.RewardedUtils
import engine.app.analytics.logEvent2

class MainActivityRewardedCallback(
    private val activity: MainActivity
) : RewardedUtils.RewardedContinueCallback {

    override fun onContinued() {
        activity.setCalendarPermissionPending(true)
        activity.logEvent2("DASH_NEW_REMINDER_FAB")

        val layout = MainActivity.getFragmentStack(activity).last()
        if (layout is EventListFragment) {
            val eventsFragment = layout
            // Events are refreshed in place only when the top fragment is an event list whose
            // current type matches this string. Every other case starts a sync.
            if (eventsFragment.currentType == activity.getString(R.string.C2)) {
                eventsFragment.setPendingRefresh(true)
                activity.refreshEvents(true)
            } else {
                MainActivity.startSync(activity)
            }
        } else {
            MainActivity.startSync(activity)
        }
    }

    override fun onCancelled() {
    }
}
