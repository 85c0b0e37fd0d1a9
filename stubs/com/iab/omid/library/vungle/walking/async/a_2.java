package com.iab.omid.library.vungle.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Stand-in for the OMID SDK's (Vungle build) base of the state-publishing tasks, which isn't served:
 * holds the ids of the ad sessions to tell, the JSON state and its timestamp.
 */
public abstract class a_2 extends b {
    public final HashSet c_3;
    public final JSONObject d;
    public final long e;

    public a_2(b.b_2 jsonSource, HashSet ids, JSONObject json, long timestamp) {
        super(jsonSource);
        this.c_3 = ids;
        this.d = json;
        this.e = timestamp;
    }
}
