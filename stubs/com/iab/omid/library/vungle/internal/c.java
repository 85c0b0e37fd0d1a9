package com.iab.omid.library.vungle.internal;

import java.util.ArrayList;
import java.util.Collection;

import com.iab.omid.library.vungle.adsession.a_2;

/** Stand-in for the OMID SDK's registry of ad sessions (not served): the one instance and its active sessions. */
public class c {
    private static final c INSTANCE = new c();
    private final ArrayList<a_2> sessions = new ArrayList<>();

    public static c e() {
        return INSTANCE;
    }

    public Collection<a_2> c() {
        return sessions;
    }
}
