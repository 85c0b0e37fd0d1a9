package com.galrifen.calendar.cdo

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

/** Meta (Facebook) app-event logging for the app's sessions, once the Facebook SDK is up. */
class MetaLogger {
    companion object {
        fun initialize(application: Application) {
            if (FacebookSdk.isInitialized()) {
                AppEventsLogger.activateApp(application)
            }
        }
    }
}
