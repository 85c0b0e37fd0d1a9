package com.applovin.impl;

import android.net.Uri;

import java.util.Map;

/** Stand-in for an AppLovin SDK internal (an extractor factory) not in the served 13.1.0 SDK. */
public interface n8 {
    j8[] a();

    j8[] a(Uri uri, Map map);
}
