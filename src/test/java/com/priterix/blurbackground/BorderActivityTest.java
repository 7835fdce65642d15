/*
 * Drives BorderActivity under Robolectric: each test opens the editor, taps the colour, blur and
 * texture panels or Done, and reads back pixels of the bitmap shown in ivImage2, the dialogs
 * raised and the intents started. A locked item either raises a review prompt whose positive
 * button opens the app's store page, or starts SalesActivity for result. Ownership comes from the
 * iapvar flags, set directly or through IabHelper.setOwnedForTest before an editor is built.
 */
package com.priterix.blurbackground;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priterix.blurbackground.application.LogoApplication;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BorderActivityTest extends AppTest {
    ActivityController<BorderActivity> controller;
    BorderActivity a;
    RecyclerView colors, textures, blurs;

    @Before
    public void open() throws Exception {
        controller = editor(BorderActivity.class);
        a = controller.get();
        colors = a.findViewById(R.id.rv_color);
        textures = a.findViewById(R.id.rv_bacground);
        blurs = a.findViewById(R.id.rv_blur);
    }

    /**
     * Reads one pixel of the bitmap in ivImage2; it can only be used once a backdrop is applied,
     * since after Original shown gives null there.
     */
    int backdrop(int x, int y) {
        return shown(a.ivImage2).getPixel(x, y);
    }

    /**
     * Checks that a locked item started SalesActivity for result; textures pass kind 6 and blur
     * styles kind 0, matching the Backgrounds and Blur Filters titles in SalesActivityTest.
     */
    void assertSales(int kind) {
        IntentForResult sales = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SalesActivity.class.getName(), sales.intent.getComponent().getClassName());
        assertEquals(kind, sales.intent.getIntExtra("INT_I_NEED", -1));
        assertEquals(10001, sales.requestCode);
    }

    /**
     * Taps Done and lets 150 ms pass before ShareActivity must be the next start, then returns the
     * bitmap the editor left in LogoApplication.
     */
    Bitmap done() {
        a.ivDone.performClick();
        advance(150);
        assertEquals(ShareActivity.class.getName(), nextStarted().getComponent().getClassName());
        return ((LogoApplication) a.getApplication()).getBitmapResult();
    }

    @Test
    public void panelsOpenFromTheMainRowAndTheirFirstItemReturns() {
        // Each row holds the main-row button, the panel it opens and the list inside that panel.
        Object[][] panels = {{a.llColorPick, a.llColor, colors}, {a.llBlurPick, a.llFiltersize, blurs},
                {a.llBacgroundPick, a.llBacground, textures}};
        for (Object[] panel : panels) {
            ((View) panel[0]).performClick();
            assertEquals(View.VISIBLE, ((View) panel[1]).getVisibility());
            assertEquals(View.GONE, a.llMain.getVisibility());
            advance(20);
            tapItem((RecyclerView) panel[2], 0);
            assertEquals(View.VISIBLE, a.llMain.getVisibility());
            assertEquals(View.GONE, ((View) panel[1]).getVisibility());
        }
    }

    @Test
    public void swatchesKeepTheirOwnColour() {
        a.llColorPick.performClick();
        advance(20);
        // Swatch colours by position; position 0 is fully transparent, and it is the item that
        // closes the panel.
        int[] own = {0, 0xFFFAFAFA, 0xFFF5F5F5, 0xFFEEEEEE};
        for (int p = 0; p < own.length; p++) {
            GradientDrawable swatch = (GradientDrawable) colors.getLayoutManager().findViewByPosition(p).getBackground();
            assertEquals(own[p], swatch.getColor().getDefaultColor());
        }
    }

    @Test
    public void colourFillsTheBackdropAfterTheReviewPromptAndOriginalClearsIt() {
        a.llColorPick.performClick();
        advance(20);
        tapItem(colors, 1);
        // A colour fill is 1000 px wide, so (500, 500) samples its middle.
        assertEquals(1000, shown(a.ivImage2).getWidth());
        assertEquals(0xFFFAFAFA, backdrop(500, 500));
        assertFalse(a.original);
        // Item 7 is gated by the review prompt: until its positive button is pressed the earlier
        // 0xFFFAFAFA stays, and afterwards the same item applies 0xFF757575.
        tapItem(colors, 7);
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate the app to unlock these colours for free.", shadowOf(review).getMessage().toString());
        assertEquals(0xFFFAFAFA, backdrop(500, 500));
        review.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(20);
        assertEquals("market://details?id=com.priterix.blurbackground",
                shadowOf(a).getNextStartedActivityForResult().intent.getDataString());
        tapItem(colors, 7);
        assertEquals(0xFF757575, backdrop(500, 500));
        // Item 0 first closes the panel so the main row's Original button can be tapped.
        tapItem(colors, 0);
        a.llOriginalPick.performClick();
        assertNull(shown(a.ivImage2));
        assertTrue(a.original);
    }

    @Test
    public void texturesFillTheBackdropAndTheLockedOnesSell() {
        a.llBacgroundPick.performClick();
        advance(20);
        tapItem(textures, 1);
        // Texture tiles are 128 px wide, so (64, 64) is their centre.
        assertEquals(128, shown(a.ivImage2).getWidth());
        assertEquals(0xFFFFCDD2, backdrop(64, 64));
        // Position 7 shows its lock and 6 does not; the locked tap opens sales for kind 6 and
        // leaves the backdrop as it was.
        tapItem(textures, 7);
        assertEquals(View.VISIBLE, textures.getLayoutManager().findViewByPosition(7).findViewById(R.id.iv_lock2).getVisibility());
        assertEquals(View.INVISIBLE, textures.getLayoutManager().findViewByPosition(6).findViewById(R.id.iv_lock2).getVisibility());
        assertSales(6);
        assertEquals(0xFFFFCDD2, backdrop(64, 64));
    }

    @Test
    public void ownedBackgroundsLiftTheTextureLocks() throws Exception {
        // Set before the editor is built, because the stub helper copies the owned list when the
        // inventory is queried; advance(1100) lets that answer set bacground_v1.
        IabHelper.setOwnedForTest(BACKGROUND);
        a = editor(BorderActivity.class).get();
        textures = a.findViewById(R.id.rv_bacground);
        advance(1100);
        assertTrue(iapvar.bacground_v1);
        a.llBacgroundPick.performClick();
        advance(20);
        tapItem(textures, 7);
        assertEquals(View.INVISIBLE, textures.getLayoutManager().findViewByPosition(7).findViewById(R.id.iv_lock2).getVisibility());
        assertEquals(0xFFDCEDC8, backdrop(64, 64));
    }

    @Test
    public void blurBackdropAppliesStylesBehindTheSameGates() {
        a.llBlurPick.performClick();
        advance(20);
        // Style 6 is sold (kind 0) and style 3 waits behind the review prompt; neither changes
        // lastPosition, which stays 0.
        tapItem(blurs, 6);
        assertSales(0);
        tapItem(blurs, 3);
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(review.isShowing());
        assertEquals(0, a.lastPosition);
        // Setting the flag directly unlocks all nine styles, each giving a backdrop as wide as the
        // 360 px photo.
        iapvar.blur_v1 = true;
        for (int style = 1; style <= 9; style++) {
            tapItem(blurs, style);
            assertEquals(style, a.lastPosition);
            assertEquals(360, shown(a.ivImage2).getWidth());
        }
        tapItem(blurs, 6);
        // At the default strength some of the photo's red reaches (190, 100); at strength 0 it is
        // plain BLUE. setProgress does not call onStopTrackingTouch, so the test calls it itself.
        assertTrue(Color.red(backdrop(190, 100)) > 0);
        a.sbFilterSize.setProgress(0);
        shadowOf(a.sbFilterSize).getOnSeekBarChangeListener().onStopTrackingTouch(a.sbFilterSize);
        assertEquals(BLUE, backdrop(190, 100));
    }

    @Test
    public void doneCropsToThePhotoOnlyWithoutABackdrop() {
        Bitmap plain = done();
        assertEquals(360, plain.getWidth());
        assertEquals(216, plain.getHeight());
        assertEquals(RED, plain.getPixel(5, 5));
        a.llColorPick.performClick();
        advance(20);
        tapItem(colors, 12);
        Bitmap framed = done();
        // With colour 12 the result is 360 tall: (5, 5) holds the backdrop colour and (5, 180),
        // halfway down, the photo's RED.
        assertEquals(360, framed.getHeight());
        assertEquals(0xFFFF5252, framed.getPixel(5, 5));
        assertEquals(RED, framed.getPixel(5, 180));
    }

    @Test
    public void restoredEditorShowsTheSamePhoto() throws Exception {
        BorderActivity again = restore(controller, BorderActivity.class);
        assertFalse(a.anim.isStarted() || a.anim2.isStarted());
        assertEquals(a.imagePath, again.imagePath);
        waitLoaded(again);
        assertSame(again.resized, shown(again.ivImage));
    }

    @Test
    public void withoutAPhotoBlurAndDoneDoNothing() {
        // Built with an empty intent, so there is no photo: a blur style sets no drawable and Done
        // starts nothing.
        BorderActivity empty = Robolectric.buildActivity(BorderActivity.class, new Intent()).setup().get();
        empty.llBlurPick.performClick();
        advance(20);
        tapItem(empty.findViewById(R.id.rv_blur), 1);
        assertNull(empty.ivImage2.getDrawable());
        empty.ivDone.performClick();
        advance(150);
        assertNull(nextStarted());
    }
}
