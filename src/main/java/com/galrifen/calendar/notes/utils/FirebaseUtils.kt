/*
 * Logs an analytics event named after the button, with a bundle whose single key and value are
 * both that name.
 */
package com.galrifen.calendar.notes.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtils{
    fun logButtonClick(context: Context, buttonName: String) {
        val bundle = Bundle()
        bundle.putString(buttonName, buttonName)
        FirebaseAnalytics.getInstance(context).logEvent(buttonName, bundle)
    }
}
