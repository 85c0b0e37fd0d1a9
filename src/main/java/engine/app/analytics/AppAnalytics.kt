/*
 * Logs Firebase Analytics events from a Context or a Fragment. Every entry point ends in
 * logEventWithParam, which trims the event name and fills in one bundle parameter.
 */
package engine.app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent2(eventName: String?) {
    this.logEventWithParam(eventName, null, null)
}

fun Context.logEventWithParam(eventName: String?, paramName: String?, paramValue: String?) {
    if (eventName == null) {
        return
    }
    // Names longer than 40 characters are cut to their first 40, so a 45-character name is logged
    // under its first 40 characters.
    val name: String = if (eventName.length > 40) eventName.substring(
        0,
        40
    ) else eventName
    // A missing parameter name falls back to the event name, and a missing value falls back to the
    // parameter name. For example, logEvent2("open") sends the bundle {open=open}.
    val paramN: String = paramName ?: name
    val paramV: String = paramValue ?: paramN
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    val bundle: Bundle = Bundle()
    bundle.putString(paramN, paramV)
    firebaseAnalytics.logEvent(name, bundle)
}

fun Fragment.logFragmentEvent(eventName: String?) {
    // Nothing is logged while the fragment has no context.
    this.context?.logEvent2(eventName)
}

fun logAnalyticsEvent(context: Context, eventName: String?) {
    context.logEvent2(eventName)
}

fun Fragment.logAnalyticsEvent(eventName: String?) {
    logFragmentEvent(eventName)
}
