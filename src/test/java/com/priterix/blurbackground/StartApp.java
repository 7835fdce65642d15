/*
 * A screenshot tool rather than a check: it asserts nothing, so it passes whenever the chosen
 * screen starts and the PNG is written.
 */
package com.priterix.blurbackground;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The host's part: starts the app's first screen, or an editor on a picture that the gallery
 * hands it, lets 1.5 s pass and writes what the screen shows to target/screen.png.
 * mvn -q test -Dtest=StartApp [-Dscreen=background|border -Dpicture=FILE]
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "main");
        Activity activity;
        if (screen.equals("main")) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } else {
            // Editor screens need -Dpicture; without it new File(null) throws
            // NullPointerException.
            File picture = new File(System.getProperty("picture"));
            // Copied into the cache under its own name, which becomes the Uri's last segment;
            // Files.copy throws if that name already exists there.
            Files.copy(picture.toPath(), new File(RuntimeEnvironment.getApplication().getCacheDir(), picture.getName()).toPath());
            // Any screen value other than main and border opens BackgroundActivity.
            Class<? extends Activity> kind = screen.equals("border") ? BorderActivity.class : BackgroundActivity.class;
            activity = editor(kind, Uri.parse("content://" + Gallery.AUTHORITY + "/" + picture.getName())).get();
        }
        advance(1500);
        Bitmap shot = BackgroundActivity.loadBitmapFromView(activity.getWindow().getDecorView());
        // The target folder must already exist, or FileOutputStream throws.
        FileOutputStream out = new FileOutputStream("target/screen.png");
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Wrote target/screen.png of " + activity.getClass().getSimpleName());
    }
}
