/*
 * A b task whose background step turns the inherited field d into a string. On completion it
 * passes that string, together with field e, to h() on the q() object of each element from
 * internal.c.e().c() whose p() value is in c_3.
 */
package com.iab.omid.library.vungle.walking.async;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.vungle.walking.async.a_2 {
    public e(b.b_2 jsonSource, HashSet ids, JSONObject json, long timestamp) {
        super(jsonSource, ids, json, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String str) {
        // Delivery happens before super.onPostExecute, so a queue listening on this task moves on
        // only after every match has been called.
        e(str);
        super.onPostExecute(str);
    }

    public final void e(String str) {
        com.iab.omid.library.vungle.internal.c instance = com.iab.omid.library.vungle.internal.c.e();
        // When internal.c.e() returns null, no delivery happens, but the listener is still
        // notified.
        if (instance != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 next : (Collection<com.iab.omid.library.vungle.adsession.a_2>) instance.c()) {
                if (this.c_3.contains(next.p())) {
                    next.q().h(str, this.e);
                }
            }
        }
    }
}
