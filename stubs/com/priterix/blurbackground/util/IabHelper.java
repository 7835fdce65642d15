package com.priterix.blurbackground.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the in-app billing helper that talks to the store, which is not here. It answers
 * unpaid: setup finishes, the inventory holds no purchases and no details, and every purchase fails,
 * so nothing is bought. Only a test's own call to setOwnedForTest marks products owned. Listeners
 * are called back on the main thread, as the store's answers are.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private static List<String> ownedForTest = new ArrayList<String>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    /**
     * Ignores both arguments; the helper imitated keeps the key to verify purchases.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
    }

    /**
     * For tests only: the products the store stand-in reports as owned from now on.
     */
    public static void setOwnedForTest(String... skus) {
        ownedForTest = new ArrayList<String>();
        for (String sku : skus) {
            ownedForTest.add(sku);
        }
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    /**
     * The SKU lists and querySkuDetails are ignored, and the owned list is copied now, not when
     * the listener runs.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        final Inventory inv = new Inventory();
        for (String sku : ownedForTest) {
            inv.addPurchase(new Purchase(sku));
        }
        mHandler.post(new Runnable() {
            public void run() {
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
            }
        });
    }

    /**
     * act, requestCode and extraData are ignored and no store screen starts; ownership is read
     * only when the posted task runs.
     */
    public void launchPurchaseFlow(Activity act, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        mHandler.post(new Runnable() {
            public void run() {
                if (ownedForTest.contains(sku)) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
                } else {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "No store here: nothing was bought."), null);
                }
            }
        });
    }

    /**
     * No store activity is ever started, so no result is the helper's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * The purchase stays in the owned list, so later inventories still report it.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        mHandler.post(new Runnable() {
            public void run() {
                listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
            }
        });
    }

    public void dispose() throws IabAsyncInProgressException {
    }
}
