package com.iab.omid.library.vungle.adsession;

/**
 * Stand-in for the OMID SDK's ad session (not served): its id, and the publisher that takes the
 * JSON state pushed to it.
 */
public abstract class a_2 {
    public interface Publisher {
        void h(String state, long timestamp);

        void m(String state, long timestamp);
    }

    public abstract String p();

    public abstract Publisher q();
}
