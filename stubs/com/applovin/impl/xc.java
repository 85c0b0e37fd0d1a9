package com.applovin.impl;

/** Stand-in for an AppLovin SDK internal not in the served 13.1.0 SDK: it has no extractors. */
public final class xc {
    public static j8[] i() {
        return new j8[0];
    }
}
