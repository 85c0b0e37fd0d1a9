package com.iab.omid.library.vungle.utils;

import org.json.JSONObject;

/** Stand-in for the OMID SDK's JSON helper (not served): whether two JSON states are the same. */
public class c {
    public static boolean v(JSONObject a, JSONObject b) {
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }
}
