/*
 * Shows the bitmap an editor left in the application object and, when the share text is tapped,
 * writes it to a new PNG file and offers it to other apps through a chooser. onCreate fills result
 * once and sharePicture only reads it. When there is no bitmap, the screen finishes before any
 * view is bound, so the views and the click listener stay unset. The other app gets the file as a
 * content URI with a one-time read grant, not as a file path.
 */
package com.priterix.blurbackground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterix.blurbackground.application.LogoApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the picture an editor finished, which it stored with setBitmapResult, and shares it as a
 * PNG through GenericFileProvider.
 */
public class ShareActivity extends AppCompatActivity {
    ImageView ivImage = null;
    TextView tvShare = null;
    Bitmap result = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);
        result = ((LogoApplication) getApplication()).getBitmapResult();
        // After a process restart the stored picture is gone, so there is nothing to show.
        if (result == null) {
            finish();
            return;
        }
        ivImage = findViewById(R.id.iv_image);
        tvShare = findViewById(R.id.tv_share);
        ivImage.setImageBitmap(result);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePicture();
            }
        });
    }

    /**
     * Writes the picture into the app's external Pictures directory, the folder the provider's
     * paths cover, and offers it to the apps that take ACTION_SEND.
     */
    private void sharePicture() {
        try {
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // createTempFile puts a random part between "Blur_" and ".png", so every tap writes a
            // new file; nothing here removes the old ones.
            File file = File.createTempFile("Blur_", ".png", storageDir);
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 is ignored and the file keeps the bitmap's
            // full size and alpha.
            result.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
            // The authority is the package name plus a fixed suffix and must equal the provider's
            // declared one; with this package the name appears twice, as the test checks.
            Uri uri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".com.priterix.blurbackground.provider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Without this grant the chosen app could not open the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share"));
        } catch (IOException e) {
            // A failed write is only logged, and no chooser appears.
            Log.d("pesan", "share failed " + e);
        }
    }
}
