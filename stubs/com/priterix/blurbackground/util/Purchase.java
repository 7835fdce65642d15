package com.priterix.blurbackground.util;

/**
 * Stand-in (see IabHelper): one owned product.
 */
public class Purchase {
    String mSku;

    Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
