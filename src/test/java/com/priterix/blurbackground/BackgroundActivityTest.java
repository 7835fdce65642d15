/*
 * Drives BackgroundActivity on a 300x180 half red, half blue photo fitted into a 360 px square.
 * Tests paint, erase, zoom, pick blur styles, buy and finish. They check the outcome through a
 * bitmap drawn from the brush canvas, the bitmaps the two image views show and the intents the
 * activity starts. open() rebuilds the shared fields for every test after AppTest's reset, so no
 * stroke or purchase carries over. Style list positions are zero-based, while lastPosition, as
 * asserted here, is one higher.
 */
package com.priterix.blurbackground;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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

import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundActivityTest extends AppTest {
    ActivityController<BackgroundActivity> controller;
    BackgroundActivity a;
    RecyclerView styles;

    @Before
    public void open() throws Exception {
        // editor() returns only after the photo has loaded, so every test starts with resized set.
        controller = editor(BackgroundActivity.class);
        a = controller.get();
        styles = a.findViewById(R.id.rv_blur);
    }

    Bitmap mask() {
        // Renders the canvas view afresh on each call, so later strokes show up in the next call.
        return BackgroundActivity.loadBitmapFromView(a.cbCanvas);
    }

    /** Alpha of the mask at a point of the square. */
    int painted(int x, int y) {
        return Color.alpha(mask().getPixel(x, y));
    }

    /** How far the blurred layer mixed red into blue near the photo's middle edge (x = 180). */
    int mixed() {
        // (190, 100) lies 10 px into the blue half, so any red there came from the blur; 0 means
        // no mixing.
        return Color.red(shown(a.ivImage2).getPixel(190, 100));
    }

    @Test
    public void photoFitsTheSquareWithCanvasAndWatermarkAtItsCorner() {
        // 300x180 fitted into 360x360: 360x216, centred 72 px down.
        assertEquals(360, a.resized.getWidth());
        assertEquals(216, a.resized.getHeight());
        assertSame(a.resized, shown(a.ivImage));
        // Rows 60 and 300 fall in the margins above and below the photo, where the canvas is
        // opaque; row 180 is inside and still unpainted.
        assertEquals(0xFF212121, mask().getPixel(180, 60));
        assertEquals(0xFF212121, mask().getPixel(180, 300));
        assertEquals(0, painted(180, 180));
        advance(1100);
        assertEquals(View.VISIBLE, a.tvWatermark.getVisibility());
        // The watermark's bottom sits at 72 + 216 = 288, the photo's bottom edge, within 1 px.
        assertEquals(288, a.tvWatermark.getY() + a.tvWatermark.getHeight(), 1);
        assertTrue(a.tvWatermark.getX() > 180 && a.tvWatermark.getX() < 360);
        assertEquals("Made with Blur", a.tvWatermark.getText().toString());
        // At 5.9 s the text has switched, and at 11.9 s it has switched back.
        advance(4800);
        assertEquals("Tap to remove watermark", a.tvWatermark.getText().toString());
        advance(6000);
        assertEquals("Made with Blur", a.tvWatermark.getText().toString());
    }

    @Test
    public void brushEraseUndoAndSizesShapeTheMask() {
        // A paint stroke along the photo's middle row, from x = 100 to x = 260.
        stroke(a.cbCanvas, 100, 180, 260, 180);
        // The stroke is wide enough to reach 15 px below its line.
        assertTrue(painted(180, 195) > 0);
        // Only red and blue are compared: the paint is full red with no blue.
        assertEquals(Color.RED, Color.rgb(Color.red(mask().getPixel(180, 180)), 0, Color.blue(mask().getPixel(180, 180))));
        // The erase stroke covers x = 150 to 210, so it clears (180, 180) but leaves (120, 180).
        a.tvErase.performClick();
        stroke(a.cbCanvas, 150, 180, 210, 180);
        assertEquals(0, painted(180, 180));
        assertTrue(painted(120, 180) > 0);
        // Undo takes back the erase, and the paint shows again.
        a.tvUndo.performClick();
        assertTrue(painted(180, 180) > 0);
        a.tvBrush.performClick();
        // Progress 9 gives size 10, one more than the progress.
        a.sbSize.setProgress(9);
        a.sbBlurSize.setProgress(10);
        assertEquals(10, a.cbCanvas.getSize());
        // With edge blur 10, this stroke reaches 9 px below its line.
        stroke(a.cbCanvas, 100, 110, 260, 110);
        assertTrue(painted(180, 119) > 0);
        // A hard edge after a soft one stays hard.
        a.sbBlurSize.setProgress(0);
        // At the same size without edge blur, 9 px below the line stays clear.
        stroke(a.cbCanvas, 100, 240, 260, 240);
        assertTrue(painted(180, 240) > 0);
        assertEquals(0, painted(180, 249));
        // Three strokes are left, so the extra undos check that undo with nothing left does no
        // harm, and the paint at (180, 180) is gone.
        a.tvUndo.performClick();
        a.tvUndo.performClick();
        a.tvUndo.performClick();
        a.tvUndo.performClick();
        a.tvUndo.performClick();
        assertEquals(0, painted(180, 180));
    }

    @Test
    public void zoomScalesTheThreeLayersAboutTheTappedPoint() {
        // Zoom mode shows the overlay; a tap on it at (120, 90) hides it and scales the layers.
        a.ivZoom.performClick();
        assertEquals(View.VISIBLE, a.tvZoom.getVisibility());
        touch(a.tvZoom, MotionEvent.ACTION_DOWN, 120, 90);
        touch(a.tvZoom, MotionEvent.ACTION_UP, 120, 90);
        assertEquals(View.INVISIBLE, a.tvZoom.getVisibility());
        // All three layers share scale and pivot, so the mask stays over the same photo pixels.
        for (View v : new View[]{a.ivImage, a.ivImage2, a.cbCanvas}) {
            assertEquals(2, v.getScaleX(), 0);
            assertEquals(2, v.getScaleY(), 0);
            assertEquals(120, v.getPivotX(), 0);
            assertEquals(90, v.getPivotY(), 0);
        }
        // A second zoom click returns every layer to scale 1.
        a.ivZoom.performClick();
        for (View v : new View[]{a.ivImage, a.ivImage2, a.cbCanvas}) {
            assertEquals(1, v.getScaleX(), 0);
        }
    }

    @Test
    public void effectBlendsTheMaskAppliesTheStyleAndPersonGoesBack() {
        // Marks the blur styles bought, so position 5 applies instead of opening sales.
        iapvar.blur_v1 = true;
        stroke(a.cbCanvas, 100, 180, 260, 180);
        // Effect leaves the brush screen: the filter panel shows, the brush hides, and the top
        // view swaps the plain photo for a new 360 px wide bitmap.
        a.tvEfect.performClick();
        assertEquals(View.VISIBLE, a.flFilter.getVisibility());
        assertEquals(View.GONE, a.flMain.getVisibility());
        assertEquals(View.INVISIBLE, a.cbCanvas.getVisibility());
        assertEquals(360, shown(a.ivImage).getWidth());
        assertNotSame(a.resized, shown(a.ivImage));
        advance(20);
        // Tapping list position 5 records 6 and blurs red into the blue half.
        tapItem(styles, 5);
        assertEquals(6, a.lastPosition);
        assertTrue(mixed() > 0);
        // Person returns the plain photo to the lower view and brings the brush screen back.
        a.tvpeople.performClick();
        assertSame(a.resized, shown(a.ivImage2));
        assertEquals(View.VISIBLE, a.flMain.getVisibility());
        assertEquals(View.VISIBLE, a.cbCanvas.getVisibility());
        // A second effect reapplies the last style without another tap.
        a.tvEfect.performClick();
        assertTrue(mixed() > 0);
    }

    @Test
    public void stylesApplyAskForAReviewOrGoToSales() {
        a.tvEfect.performClick();
        advance(20);
        // Position 1 applies at once, recording 2.
        tapItem(styles, 1);
        assertEquals(2, a.lastPosition);
        assertNotNull(shown(a.ivImage2));
        // Position 3 asks for a review; declining applies nothing and lastPosition stays 2.
        tapItem(styles, 3);
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(review.isShowing());
        assertEquals("Enjoying Blur Background?", shadowOf(review).getTitle().toString());
        review.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        advance(20);
        assertFalse(review.isShowing());
        assertEquals(2, a.lastPosition);
        // Position 4 also asks; accepting opens the store page and stores 1 under the prompt key,
        // after which position 4 applies without asking.
        tapItem(styles, 4);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(20);
        assertEquals(Uri.parse("market://details?id=com.priterix.blurbackground"),
                shadowOf(a).getNextStartedActivityForResult().intent.getData());
        assertEquals(1, a.prefs.getInt("com.priterix.blurbackground.prompt", 0));
        tapItem(styles, 4);
        assertEquals(5, a.lastPosition);
        // For an unpaid user position 5 is locked, unlike 4, and opens SalesActivity with extra 0
        // and request code 10001 instead of applying.
        tapItem(styles, 5);
        assertEquals(View.VISIBLE, styles.getLayoutManager().findViewByPosition(5).findViewById(R.id.iv_lock2).getVisibility());
        assertEquals(View.INVISIBLE, styles.getLayoutManager().findViewByPosition(4).findViewById(R.id.iv_lock2).getVisibility());
        IntentForResult sales = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SalesActivity.class.getName(), sales.intent.getComponent().getClassName());
        assertEquals(0, sales.intent.getIntExtra("INT_I_NEED", -1));
        assertEquals(10001, sales.requestCode);
        assertEquals(5, a.lastPosition);
    }

    @Test
    public void releasingTheStrengthBarReappliesTheStyle() {
        iapvar.blur_v1 = true;
        a.tvEfect.performClick();
        advance(20);
        tapItem(styles, 5);
        assertTrue(mixed() > 0);
        // setProgress does not call the release callback, so the test calls it by hand; at
        // strength 0 no red reaches the blue half.
        a.sbFilterSize.setProgress(0);
        shadowOf(a.sbFilterSize).getOnSeekBarChangeListener().onStopTrackingTouch(a.sbFilterSize);
        assertEquals(0, mixed());
    }

    @Test
    public void doneHandsTheCroppedPictureToShareWhichSharesAPng() throws Exception {
        // After 150 ms of frames, ShareActivity has been started.
        a.ivDone.performClick();
        advance(150);
        Intent next = nextStarted();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        Bitmap result = ((LogoApplication) a.getApplication()).getBitmapResult();
        // The result is cropped to the photo, 360x216 rather than the whole square, with red at
        // the top left and blue at the bottom right.
        assertEquals(360, result.getWidth());
        assertEquals(216, result.getHeight());
        assertEquals(RED, result.getPixel(10, 5));
        assertEquals(BLUE, result.getPixel(350, 210));

        // ShareActivity is built from the editor's own intent.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        assertSame(result, shown(share.ivImage));
        share.tvShare.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.priterix.blurbackground.com.priterix.blurbackground.provider", png.getAuthority());
        // Reading the PNG back through the resolver shows it was written and that the provider
        // serves it.
        InputStream in = share.getContentResolver().openInputStream(png);
        Bitmap sent = BitmapFactory.decodeStream(in);
        in.close();
        assertEquals(360, sent.getWidth());
        assertEquals(216, sent.getHeight());

        ((LogoApplication) a.getApplication()).setBitmapResult(null);
        // With no stored picture, ShareActivity finishes during creation.
        assertTrue(Robolectric.buildActivity(ShareActivity.class).setup().get().isFinishing());
    }

    @Test
    public void watermarkSellsItsRemovalAndAPurchaseHidesIt() {
        // Waits until the watermark shows; tapping it opens sales with extra 3.
        advance(1100);
        a.tvWatermark.performClick();
        IntentForResult sales = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, sales.intent.getIntExtra("INT_I_NEED", -1));
        // Marks the watermark product owned, so the sales screen's buy completes.
        IabHelper.setOwnedForTest(WATERMARK);
        SalesActivity s = Robolectric.buildActivity(SalesActivity.class, sales.intent).setup().get();
        advance(20);
        s.llBuy.performClick();
        advance(20);
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Handing the OK result back to the editor hides the watermark.
        shadowOf(a).receiveResult(sales.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, a.tvWatermark.getVisibility());
    }

    @Test
    public void restoredEditorShowsTheSamePhoto() throws Exception {
        // restore tears down the first screen, which must stop its two animations.
        BackgroundActivity again = restore(controller, BackgroundActivity.class);
        assertFalse(a.anim.isStarted() || a.anim2.isStarted());
        // imagePath comes back from the saved state alone, because the new intent is empty.
        assertEquals(a.imagePath, again.imagePath);
        waitLoaded(again);
        assertEquals(216, again.resized.getHeight());
    }

    @Test
    public void effectAndDoneWaitForThePhoto() throws Exception {
        // A closed latch: the photo cannot load until the test opens it.
        Gallery.gate = new CountDownLatch(1);
        BackgroundActivity early = Robolectric.buildActivity(BackgroundActivity.class,
                new Intent().putExtra("STRING_I_NEED", photo(300, 180).toString())).setup().get();
        advance(20);
        // Both taps come before the photo exists: effect keeps the brush screen and done starts
        // nothing.
        early.tvEfect.performClick();
        early.ivDone.performClick();
        advance(150);
        assertEquals(View.VISIBLE, early.flMain.getVisibility());
        assertNull(nextStarted());
        // Opening the gate and waiting lets the decode finish inside this test.
        Gallery.gate.countDown();
        waitLoaded(early);
    }
}
