/*
 * Declares the calls its subclasses answer, with no-op defaults: goToToday goes to scrollToToday
 * and refreshFragmentEvents to onResumeRefresh, so subclasses can override just the inner hook,
 * and only getViewType must be implemented.
 */
package com.galrifen.calendar.fragments

import androidx.fragment.app.Fragment
import com.galrifen.calendar.helpers.Formatter
import org.joda.time.DateTime

/** Base of the dashboard's screens, kept on MainActivity's fragment stack. */
abstract class MyFragmentHolder : Fragment() {
    abstract fun getViewType(): Int

    open fun goToToday() = scrollToToday()

    open fun scrollToToday() {}

    open fun getNewEventDayCode(): String = Formatter.getTodayCode()

    open fun getCurrentDate(): DateTime? = null

    open fun refreshFragmentEvents() = onResumeRefresh()

    open fun onResumeRefresh() {}

    open fun shouldGoToTodayBeVisible() = false

    open fun showGoToDateDialog() {}

    open fun isScrolling() = false
}
