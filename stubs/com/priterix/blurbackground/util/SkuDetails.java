package com.priterix.blurbackground.util;

/**
 * Stand-in (see IabHelper): a product's store listing. The store is not here, so no query returns
 * one.
 */
public class SkuDetails {
    String mPrice;

    /**
     * Always null here, because nothing sets mPrice.
     */
    public String getPrice() {
        return mPrice;
    }
}
