/*
 * A b task that writes d into the shared JSON state and then delivers it, unless utils.c.v says d
 * and the stored state need no update. A delivery passes the string and field e to m() on q() of
 * each matching element whose p() value is in c_3.
 */
package com.iab.omid.library.vungle.walking.async;

import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.vungle.walking.async.a_2 {
    public f(b.b_2 jsonSource, HashSet ids, JSONObject json, long timestamp) {
        super(jsonSource, ids, json, timestamp);
    }

    @Override
    public String doInBackground(Object... params) {
        // When v returns true, the state is left unchanged and null is returned, which skips
        // delivery in onPostExecute.
        if (com.iab.omid.library.vungle.utils.c.v(this.d, this.b.a())) {
            return null;
        }
        this.b.a(this.d);
        return this.d.toString();
    }

    @Override
    public void onPostExecute(String str) {
        // A null or empty result means nothing was stored, so only the listener is told.
        if (!TextUtils.isEmpty(str)) {
            e(str);
        }
        super.onPostExecute(str);
    }

    private void e(String str) {
        com.iab.omid.library.vungle.internal.c instance = com.iab.omid.library.vungle.internal.c.e();
        if (instance != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 next : (Collection<com.iab.omid.library.vungle.adsession.a_2>) instance.c()) {
                if (this.c_3.contains(next.p())) {
                    next.q().m(str, this.e);
                }
            }
        }
    }
}
