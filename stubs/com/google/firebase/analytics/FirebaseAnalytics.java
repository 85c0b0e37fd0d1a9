package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Firebase Analytics (not served here): records the events logged. */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    public static final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only the event name is kept in a static list and written to the log, unlike Firebase
        // Analytics, which sends logged events to its service.
        events.add(name);
        Log.d("FirebaseAnalytics", "logEvent " + name + " " + params);
    }
}
