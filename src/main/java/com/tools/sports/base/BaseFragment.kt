/*
 * Adds a staleness check to the weather base fragment, true once more than thresholdsTime
 * milliseconds have passed since lastValue, and forwards analytics events to the host, which must
 * be a sports BaseActivity.
 */
package com.tools.sports.base

import androidx.annotation.LayoutRes

abstract class BaseFragment(@LayoutRes layout: Int) : com.tools.weather.base.BaseFragment(layout) {

    val tag2 = "BaseFragment"


    open fun isTimeExpired(lastValue: Long, thresholdsTime: Long): Boolean {
        return System.currentTimeMillis() - lastValue > thresholdsTime
    }
    fun trackEvent(pageID: String, eventID: String) {
        (activity as BaseActivity).trackEvent(pageID, eventID)
    }
}
