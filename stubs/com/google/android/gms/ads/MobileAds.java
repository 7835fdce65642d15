/*
 * initialize ignores both arguments; the SDK's starts the ads library.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in (see AdView): there is no ad network to start.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
