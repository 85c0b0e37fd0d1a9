/*
 * Adds a shared way to open the sports screen: it always starts SportsMainActivity, and it records
 * a sports-page analytics event with event ID DEFAULT only when notFromMapper is true.
 */
package com.tools.sports.base

import android.content.Intent
import com.tools.sports.activity.SportsMainActivity
import engine.app.analytics.EngineAnalyticsConstant

abstract class BaseActivity : com.tools.weather.base.BaseActivity() {
    open fun openSportsMain(notFromMapper: Boolean) {
        val intent = Intent(this, SportsMainActivity::class.java)
        startActivity(intent)
        if (notFromMapper) {
            trackEvent(
                EngineAnalyticsConstant.sportsPageId(),
                "DEFAULT"
            )
        }
    }
}
