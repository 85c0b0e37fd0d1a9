package com.iab.omid.library.vungle.walking.async;

public class d extends b {
    // Sets the source's JSON state to null.
    @Override
    public String doInBackground(Object... params) {
        // Runs off the main thread; the task's result is always null.
        this.b.a(null);
        return null;
    }

    public d(b.b_2 jsonSource) {
        super(jsonSource);
    }
}
