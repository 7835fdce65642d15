/*
 * Opens SalesActivity with a product kind and checks its texts, then presses Buy or Buy all
 * against the stub IabHelper. A purchase succeeds only when the kind's product was marked owned
 * with setOwnedForTest; then the screen finishes with RESULT_OK and the matching iapvar flag is
 * set, while a failed purchase leaves the screen open.
 */
package com.priterix.blurbackground;

import android.app.Activity;
import android.content.Intent;

import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SalesActivityTest extends AppTest {
    ActivityController<SalesActivity> open(int kind) {
        ActivityController<SalesActivity> c = Robolectric.buildActivity(SalesActivity.class,
                new Intent().putExtra("INT_I_NEED", kind)).setup();
        advance(20);
        return c;
    }

    /** Opens the screen of that kind, taps Buy (or Buy all) and lets the store answer. */
    SalesActivity buy(int kind, boolean all) {
        SalesActivity s = open(kind).get();
        (all ? s.llBuyall : s.llBuy).performClick();
        advance(20);
        return s;
    }

    @Test
    public void eachKindShowsItsTitlesAndTexts() {
        // Indexed by kind: 0 blur filters, 3 watermark, 6 backgrounds.
        String[] titles = {"Unlock Premium Blur Filters", "Unlock Premium Fonts", "Unlock Premium Stickers",
                "Remove Watermark", "Unlock Premium Logos", "Unlock Premium Balloons", "Unlock Premium Backgrounds"};
        for (int kind = 0; kind < titles.length; kind++) {
            SalesActivity s = open(kind).get();
            assertEquals(titles[kind], s.tvTitle.getText().toString());
            assertEquals(titles[kind], s.tvTitle2.getText().toString());
            assertEquals(titles[kind], s.tvBuy.getText().toString());
            assertTrue(s.tvDescription.getText().length() > 0);
        }
    }

    @Test
    public void unpaidStoreEndsEveryPurchaseWithoutUnlocking() {
        // With nothing owned, both Buy and Buy all fail.
        SalesActivity s = buy(0, false);
        s.llBuyall.performClick();
        advance(20);
        assertFalse(s.isFinishing());
        assertFalse(iapvar.watermark_v1 || iapvar.blur_v1 || iapvar.bacground_v1 || iapvar.allproduct_v1);
    }

    @Test
    public void buyAsksForTheKindsProductAndReturnsOk() {
        IabHelper.setOwnedForTest(WATERMARK);
        // Owning the watermark does not help kind 0, so each kind asks for its own product.
        assertFalse(buy(0, false).isFinishing());
        SalesActivity watermark = buy(3, false);
        assertTrue(watermark.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(watermark).getResultCode());
        assertTrue(iapvar.watermark_v1);
        assertFalse(iapvar.blur_v1 || iapvar.bacground_v1);
        // Each call replaces the owned list, so only the background is owned here.
        IabHelper.setOwnedForTest(BACKGROUND);
        assertTrue(buy(6, false).isFinishing());
        assertTrue(iapvar.bacground_v1);
        IabHelper.setOwnedForTest(BLUR);
        assertTrue(buy(0, false).isFinishing());
        assertTrue(iapvar.blur_v1);
        // Single purchases never set allproduct_v1.
        assertFalse(iapvar.allproduct_v1);
    }

    @Test
    public void buyAllUnlocksEverything() {
        IabHelper.setOwnedForTest(ALL);
        // Buy all sets every flag, even from kind 1.
        SalesActivity s = buy(1, true);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(iapvar.watermark_v1 && iapvar.blur_v1 && iapvar.bacground_v1 && iapvar.allproduct_v1);
    }

    @Test
    public void recreatedScreenKeepsItsKind() {
        // recreate() needs frames to run by themselves; nothing animates here.
        ShadowChoreographer.setPaused(false);
        ActivityController<SalesActivity> c = open(3);
        c.recreate();
        assertEquals("Remove Watermark", c.get().tvTitle.getText().toString());
        assertEquals(3, c.get().kindSales);
    }
}
