/*
 * Base class of the editor tests. Before each test it clears the purchase flags, the billing
 * ownership, Dexter's singleton and the file provider's root cache. It also registers a gallery
 * provider whose file reads wait on a latch. Helpers build real PNG photos and open an editor
 * whose photo arrives only after layout. They step the main looper in 10 ms slices, wait for
 * background decodes, send touches and read back started intents and shown bitmaps. The frame
 * clock is paused, so animations and posted work run only when a helper advances it.
 */
package com.priterix.blurbackground;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.karumi.dexter.Dexter;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh unpaid state, pictures the gallery serves, and the host's part
 * (time passing, touches, started activities).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Product ids a test passes to IabHelper.setOwnedForTest, as the watermark test does with
     * WATERMARK.
     */
    static final String BLUR = "com.priterix.logomaker.blur_v1";
    static final String WATERMARK = "com.priterix.logomaker.watermark_v1";
    static final String BACKGROUND = "com.priterix.logomaker.background_v1";
    static final String ALL = "com.priterix.logomaker.allproduct_v1";
    /**
     * The two colours of photo(), also checked in the finished picture.
     */
    static final int RED = Color.RED, BLUE = Color.BLUE;

    @Before
    public void unpaid() throws Exception {
        // Frames run only as the test's clock moves: the watermark animates for ever.
        ShadowChoreographer.setPaused(true);
        // The flags are static, so one test's purchase would otherwise carry into the next.
        iapvar.watermark_v1 = iapvar.blur_v1 = iapvar.bacground_v1 = iapvar.allproduct_v1 = false;
        // Called with no product ids before every test; a test that needs a purchase passes the
        // ids it owns.
        IabHelper.setOwnedForTest();
        // Reflection empties Dexter's static instance field, so no Dexter state made in one test
        // reaches the next.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        // Each test has its own files dir; the provider would keep the first one's.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Registers Gallery under its authority so the content URIs from photo() resolve.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
    }

    /** The gallery app's part: serves the pictures, once the test lets it. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "test.gallery";
        /**
         * Starts at count 0, so reads go through at once until a test swaps in a closed latch,
         * whose reads then wait for its countDown.
         */
        static CountDownLatch gate = new CountDownLatch(0);

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // await gives up after 10 s and the read then goes ahead anyway, so a forgotten
                // countDown only slows a test.
                gate.await(10, TimeUnit.SECONDS);
                // The file is named by the URI's last segment, as photo() builds it, and is opened
                // read-only from the cache dir.
                return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()),
                        ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                // Any failure, such as an interruption or a missing file, reaches the caller as an
                // unchecked exception.
                throw new IllegalStateException(e);
            }
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        /**
         * Every URI reports as PNG; the remaining operations return empty answers.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A real PNG in the gallery: left half red, right half blue. */
    static Uri photo(int w, int h) throws Exception {
        // Example: photo(300, 180) is red in columns 0 to 149 and blue in 150 to 299, so the
        // editor's 1.2 scaling puts the edge at x = 180.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(BLUE);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w / 2; x++) b.setPixel(x, y, RED);
        }
        // Written to the app's cache dir, where Gallery looks it up by name; createTempFile keeps
        // the names unique.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return Uri.parse("content://" + Gallery.AUTHORITY + "/" + file.getName());
    }

    /** Opens an editor on a new 300x180 photo. */
    static <T extends Activity> ActivityController<T> editor(Class<T> kind) throws Exception {
        return editor(kind, photo(300, 180));
    }

    /** Opens an editor on a photo of the gallery; its screen is laid out before the photo arrives, as on a phone. */
    static <T extends Activity> ActivityController<T> editor(Class<T> kind, Uri photo) throws Exception {
        Gallery.gate = new CountDownLatch(1);
        // setup creates, starts and resumes the activity while the latch is closed, so it lays out
        // with no photo.
        ActivityController<T> c = Robolectric.buildActivity(kind, new Intent().putExtra("STRING_I_NEED", photo.toString())).setup();
        // Gives the layout 20 ms of frames before the photo comes.
        advance(20);
        Gallery.gate.countDown();
        // Waits first, then advances 20 ms more so the work the loaded photo posts also runs.
        waitLoaded(c.get());
        advance(20);
        return c;
    }

    /** Waits until the editor has its photo. */
    static void waitLoaded(final Activity a) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only BackgroundActivity and BorderActivity are handled; any other activity fails
                // the cast.
                return (a instanceof BackgroundActivity ? ((BackgroundActivity) a).resized : ((BorderActivity) a).resized) != null;
            }
        });
    }

    /** The system's part when it restores a screen: only the saved state, not the intent, comes back. */
    static <T extends Activity> T restore(ActivityController<T> old, Class<T> kind) {
        Bundle state = new Bundle();
        // The bundle is saved before the old activity is torn down, and the restore test checks
        // that the teardown stopped its animations.
        old.saveInstanceState(state).pause().stop().destroy();
        // An empty intent: the new activity must find the photo in the bundle alone.
        return Robolectric.buildActivity(kind, new Intent()).setup(state).get();
    }

    static void advance(long ms) {
        // Runs in 10 ms steps so frame callbacks and delayed posts fire in order; a length that is
        // not a multiple of 10 rounds up, so advance(15) runs 20 ms.
        for (long t = 0; t < ms; t += 10) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Glide decodes on its own threads: lets time pass until done holds, 10 s at most. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Each round moves the looper 10 ms and sleeps 10 ms of real time for the decoding
        // threads, up to 1000 rounds.
        for (int i = 0; i < 1000 && !done.call(); i++) {
            advance(10);
            Thread.sleep(10);
        }
        // Checks once more, so a condition that never came true fails the test here.
        assertTrue(done.call());
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time equals event time; the coordinates are in the receiving view's own space.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Recycled after dispatch, so the view must not keep the event.
        e.recycle();
    }

    static void stroke(View v, float x1, float y1, float x2, float y2) {
        touch(v, MotionEvent.ACTION_DOWN, x1, y1);
        // One move at the midpoint, so the stroke runs from the first point to the last through
        // it.
        touch(v, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(v, MotionEvent.ACTION_UP, x2, y2);
    }

    /** Taps the list item at position with a real down and up at its centre, slower than a double tap. */
    static void tapItem(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Gives the scroll 400 ms to lay the item out before its view is looked up.
        advance(400);
        View item = rv.getLayoutManager().findViewByPosition(position);
        // The item's centre in the RecyclerView's coordinates, which touch needs when dispatching
        // to rv.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        // An UP at the DOWN's place makes a single tap for RecyclerItemClickListener.
        touch(rv, MotionEvent.ACTION_UP, x, y);
        advance(20);
    }

    static Intent nextStarted() {
        // Pops the oldest started intent not yet read, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Bitmap shown(View v) {
        // Fails with ClassCastException unless the view is an ImageView showing a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }
}
