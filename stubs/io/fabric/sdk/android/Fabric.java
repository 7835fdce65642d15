package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting service's start-up, which is not here: it does nothing.
 */
public class Fabric {
    /**
     * Does nothing here, while the real call starts the given kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
