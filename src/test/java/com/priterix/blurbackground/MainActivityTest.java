/*
 * Covers the start screen: its two choices, the permission request through DexterActivity, the
 * purchase query at start, and the gallery and camera routes, each ending in BackgroundActivity or
 * BorderActivity with the photo's Uri string in STRING_I_NEED. pick drives the choice dialog and
 * returns the picker started for result, which the tests then answer with receiveResult.
 */
package com.priterix.blurbackground;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.karumi.dexter.DexterActivity;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Twenty ms are enough for the stub billing answers, so the purchase flags are already set
        // when start returns, as ownedAllProductsSetsEveryFlag relies on.
        advance(20);
        return a;
    }

    /** Taps a choice and answers the dialog; returns the picker it started. */
    IntentForResult pick(MainActivity a, View choice, int button) {
        choice.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button is Gallery and the positive one Camera.
        assertEquals(button == AlertDialog.BUTTON_NEGATIVE ? "Gallery" : "Camera", dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        advance(20);
        assertFalse(dialog.isShowing());
        nextStarted();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void startShowsBothChoicesAsksPermissionsAndFindsNothingBought() {
        MainActivity a = start();
        assertEquals("Blur Background", a.tvBacground.getText().toString());
        assertEquals("Blur Border", a.tvBoder.getText().toString());
        assertEquals(View.VISIBLE, a.tvBoder.getVisibility());
        // The permission request is the first activity started.
        assertEquals(DexterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(iapvar.watermark_v1 || iapvar.blur_v1 || iapvar.bacground_v1 || iapvar.allproduct_v1);
    }

    @Test
    public void ownedAllProductsSetsEveryFlag() {
        IabHelper.setOwnedForTest(ALL);
        start();
        assertTrue(iapvar.watermark_v1 && iapvar.blur_v1 && iapvar.bacground_v1 && iapvar.allproduct_v1);
    }

    @Test
    public void galleryPickOpensTheChosenEditor() throws Exception {
        MainActivity a = start();
        // Drops that permission start so the next one read is the editor.
        nextStarted();
        Object[][] choices = {{a.tvBacground, BackgroundActivity.class}, {a.tvBoder, BorderActivity.class}};
        for (Object[] choice : choices) {
            IntentForResult picker = pick(a, (View) choice[0], AlertDialog.BUTTON_NEGATIVE);
            // The picker is a chooser around the GET_CONTENT intent kept under EXTRA_INTENT.
            assertEquals(a.SELECT_IMAGE, picker.requestCode);
            Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
            assertEquals("image/*", get.getType());
            Uri uri = photo(20, 10);
            // The editor's intent must carry the same Uri the picker returned.
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
            Intent editor = nextStarted();
            assertEquals(((Class<?>) choice[1]).getName(), editor.getComponent().getClassName());
            assertEquals(uri.toString(), editor.getStringExtra("STRING_I_NEED"));
        }
        // A cancelled pick starts no editor.
        IntentForResult picker = pick(a, a.tvBacground, AlertDialog.BUTTON_NEGATIVE);
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
    }

    /** A camera app on the phone. */
    static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "test.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void cameraWritesIntoPicturesThroughTheProviderAndOpensTheEditor() {
        installCamera();
        MainActivity a = start();
        nextStarted();
        IntentForResult shot = pick(a, a.tvBoder, AlertDialog.BUTTON_POSITIVE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The expected authority is the application id followed by
        // .com.priterix.blurbackground.provider.
        assertEquals("com.priterix.blurbackground.com.priterix.blurbackground.provider", out.getAuthority());
        // The photo file exists before the camera answers, in getExternalFilesDir("Pictures"), and
        // the output Uri's path ends with its name.
        File file = new File(a.mCurrentPhotoPath);
        assertTrue(file.exists());
        assertEquals(a.getExternalFilesDir("Pictures"), file.getParentFile());
        assertTrue(out.getPath().endsWith(file.getName()));

        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
        // RESULT_OK with null data still opens the editor, which gets the output Uri rather than
        // anything from the result intent.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent editor = nextStarted();
        assertEquals(BorderActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(out.toString(), editor.getStringExtra("STRING_I_NEED"));
    }

    @Test
    public void cameraResultReachesTheScreenRecreatedMeanwhile() {
        installCamera();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        advance(20);
        nextStarted();
        Uri out = pick(c.get(), c.get().tvBacground, AlertDialog.BUTTON_POSITIVE).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must outlive recreation: a new instance is restored, its own starts are
        // drained, and the camera result is delivered to it directly.
        MainActivity again = restore(c, MainActivity.class);
        advance(20);
        while (nextStarted() != null) ;
        again.onActivityResult(again.CAMERA_REQUEST, Activity.RESULT_OK, null);
        Intent editor = nextStarted();
        assertEquals(BackgroundActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(out.toString(), editor.getStringExtra("STRING_I_NEED"));
    }
}
