/*
 * This Builder takes no options, unlike the SDK's, which offers methods such as addTestDevice.
 */
package com.google.android.gms.ads;

/**
 * Stand-in (see AdView): a request for an ad, which carries nothing here.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
