package com.applovin.impl;

/** Stand-in for an AppLovin SDK internal (an extractor) not in the served 13.1.0 SDK. */
public interface j8 {
}
