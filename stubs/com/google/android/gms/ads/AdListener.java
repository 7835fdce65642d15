/*
 * Only three callbacks here; the SDK's AdListener also has onAdClosed and others.
 */
package com.google.android.gms.ads;

/**
 * Stand-in (see AdView): what an ad reports back.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
