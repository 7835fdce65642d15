package com.crashlytics.android;

/**
 * Stand-in for the crash-reporting kit handed to Fabric.with; it does nothing.
 */
public class Crashlytics {
}
