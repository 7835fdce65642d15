/*
 * Lets the user pick a photo from the camera or the gallery and opens it in BackgroundActivity or
 * BorderActivity. Each of the two text views stores its target in clickpos before showing the
 * source dialog. onActivityResult then reads clickpos and the picture URI (mImageUri for the
 * camera, the returned intent for the gallery) and passes the URI string under the extra key
 * "STRING_I_NEED". clickpos and mImageUri are saved in onSaveInstanceState and restored in
 * onCreate. Startup also requests runtime permissions, queries in-app billing to set the static
 * flags in iapvar, and may load an interstitial ad.
 */
package com.priterix.blurbackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;
import com.priterix.blurbackground.util.IabResult;
import com.priterix.blurbackground.util.Inventory;
import com.priterix.blurbackground.util.Purchase;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    TextView tvBacground = null;
    TextView tvBoder = null;
    ImageView ivImage = null;
    /**
     * Created in checkInApp. The inventory callback returns early if this field is null, so
     * clearing it stops any further handling of billing results.
     */
    IabHelper mHelper;
    /**
     * Request codes that onActivityResult uses to tell a gallery answer from a camera answer, so
     * the two values must differ.
     */
    final int SELECT_IMAGE = 11;
    final int CAMERA_REQUEST = 12;
    InterstitialAd mInterstitialAd;
    /**
     * Content URI of the file the camera is asked to write. It is set just before the camera
     * starts, and the camera branch of onActivityResult reads the picture location from here, not
     * from the returned intent.
     */
    private Uri mImageUri;
    /**
     * Target editor: 1 opens BackgroundActivity and 2 opens BorderActivity. While it is still 0, a
     * returned picture opens nothing.
     */
    int clickpos = 0;
    /**
     * Absolute path of the last file made by createImageFile.
     */
    String mCurrentPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crash reporting is initialised first, so failures in the rest of onCreate can be
        // reported.
        Fabric.with(this, new Crashlytics());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // The camera or gallery app may outlive this screen; its answer still needs both.
        if (savedInstanceState != null) {
            clickpos = savedInstanceState.getInt("clickpos");
            mImageUri = savedInstanceState.getParcelable("mImageUri");
        }

        // These lookups only work after setContentView has inflated the layout; before that they
        // would return null.
        tvBacground = findViewById(R.id.tv_bacground);
        tvBoder = findViewById(R.id.tv_border);
        ivImage = findViewById(R.id.iv_image);

        tvBacground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is stored before the dialog opens, because the result arrives later
                // in onActivityResult, which has only this field to decide which screen to start.
                clickpos = 1;
                showDialog();
            }
        });

        tvBoder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickpos = 2;
                showDialog();
            }
        });

        // Camera, storage and audio permissions are requested together, once in every onCreate,
        // including after the activity is recreated.
        Dexter.withActivity(this)
                .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                ).withListener(new MultiplePermissionsListener() {
            @Override public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            }
        }).check();

        // Billing setup runs asynchronously, so flags in iapvar may still be false while the user
        // is already picking a picture.
        checkInApp();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate, or the restored values fall back
        // to 0 and null.
        outState.putInt("clickpos", clickpos);
        outState.putParcelable("mImageUri", mImageUri);
    }

    private void checkInApp() {
        String base64EncodedPublicKey = getString(R.string.base64_encoded);
        // The helper is built from the key string in resources and this activity, and it must
        // finish startSetup before inventory can be queried.
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {

                    // Oh noes, there was a problem.
                    Log.d("pesan", "In-app Billing setup failed " );
                } else {
                    Log.d("pesan", "In-app Billing is set up OK " );
                }

                // The inventory is queried whether or not setup succeeded.
                Log.d("pesan", "Setup successful. Querying inventory.");
                try {
                    // The inventory query asks about four items: three single features and one
                    // bundle that unlocks them all.
                    List<String> moreSkus = new ArrayList<String>();
                    moreSkus.add("com.priterix.logomaker.watermark_v1");
                    moreSkus.add("com.priterix.logomaker.blur_v1");
                    moreSkus.add("com.priterix.logomaker.background_v1");
                    moreSkus.add("com.priterix.logomaker.allproduct_v1");
                    // The first argument asks for item details as well as purchases, and the null
                    // list means no subscription items are queried.
                    mHelper.queryInventoryAsync(true, moreSkus, null,new IabHelper.QueryInventoryFinishedListener() {
                        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                            if (mHelper == null) return;
                            // Is it a failure?
                            if (result.isFailure()) {
                            } else {
                                // Each owned item sets its static flag in iapvar. The flags are
                                // only ever set to true here, so a flag set earlier is never
                                // cleared by this query.
                                if (inv.hasPurchase("com.priterix.logomaker.watermark_v1") ) {
                                    Log.d("pesan", "bayar=com.priterix.logomaker.watermark_v1");
                                    iapvar.watermark_v1=true;
                                }
                                if (inv.hasPurchase("com.priterix.logomaker.blur_v1") ) {
                                    Log.d("pesan", "bayar=com.priterix.logomaker.blur_v1");
                                    iapvar.blur_v1 = true;
                                }
                                if (inv.hasPurchase("com.priterix.logomaker.background_v1") ) {
                                    Log.d("pesan","bayar="+iapvar.bacground_v1);
                                    iapvar.bacground_v1 = true;
                                }
                                // The bundle turns on all four flags, so owning it gives the same
                                // result as owning each single item, whichever checks ran before
                                // it.
                                if (inv.hasPurchase("com.priterix.logomaker.allproduct_v1") ) {
                                    iapvar.watermark_v1 = true;
                                    iapvar.blur_v1=true;
                                    iapvar.allproduct_v1 = true;
                                    iapvar.bacground_v1=true;
                                    Log.d("pesan", "bayar=com.priterix.logomaker.allproduct_v1");
                                }
                                Log.d("pesan", "sudah cek semua pur=" + inv.getAllPurchases().size());
                                Log.d("pesan","sudah cek semua det="+inv.mSkuMap.size());
                                // The ad is created and loaded through runOnUiThread, which runs
                                // it on the UI thread whichever thread delivers this callback.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Only the bundle suppresses the ad. For example, an
                                        // inventory holding just blur_v1 sets iapvar.blur_v1 but
                                        // still calls StartIklan.
                                        if (!iapvar.allproduct_v1) {
                                            StartIklan();
                                        }
                                    }
                                });
                                boolean consume = false;
                                if (consume == true)
                                {
                                    if (inv.hasPurchase("com.priterix.logomaker.blur_v1")) {
                                        try {
                                            mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.blur_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                @Override
                                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                    Log.d("pesan", "consume finished");
                                                }
                                            });
                                        } catch (IabHelper.IabAsyncInProgressException e) {
                                        }
                                    }
                                    if (inv.hasPurchase("com.priterix.logomaker.watermark_v1")) {
                                        try {
                                            mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.watermark_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                @Override
                                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                    Log.d("pesan", "consume finished");
                                                }
                                            });
                                        } catch (IabHelper.IabAsyncInProgressException e) {
                                        }
                                    }
                                    if (inv.hasPurchase("com.priterix.logomaker.background_v1")) {
                                        try {
                                            mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.background_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                @Override
                                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                    Log.d("pesan", "consume finished");
                                                }
                                            });
                                        } catch (IabHelper.IabAsyncInProgressException e) {
                                        }
                                    }

                                    if (inv.hasPurchase("com.priterix.logomaker.allproduct_v1")) {
                                        try {
                                            mHelper.consumeAsync(inv.getPurchase("com.priterix.logomaker.allproduct_v1"), new IabHelper.OnConsumeFinishedListener() {
                                                @Override
                                                public void onConsumeFinished(Purchase purchase, IabResult result) {
                                                    Log.d("pesan", "consume finished");
                                                }
                                            });
                                        } catch (IabHelper.IabAsyncInProgressException e) {
                                        }
                                    }
                                }
                            }
                        }
                    });
                } catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });
    }

    /**
     * Each call builds a new interstitial from the ad unit id in resources and starts loading it.
     * The listener shows the ad as soon as loading finishes, so it appears without any further
     * call.
     */
    void StartIklan() {
        mInterstitialAd = new InterstitialAd(this);
        String adUnitId = getString(R.string.interest_ad_unit_id);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("pesan", "addss failed");
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("pesan", "addss sucees");
                // isLoaded is checked again before show, which needs a loaded ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Builds a capture intent, makes a target file, and starts the camera with a content URI for
     * that file. If no camera app resolves the intent, nothing happens and mImageUri keeps its
     * previous value.
     */
    private void pickCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // On IOException a toast is shown and photoFile stays null, so the else branch
                // below clears mImageUri.
                photoFile = createImageFile();
            } catch (IOException ex) {
                Toast.makeText(this, "Cannot create the photo file", Toast.LENGTH_SHORT).show();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus a fixed suffix. With package
                // com.priterix.blurbackground it is
                // "com.priterix.blurbackground.com.priterix.blurbackground.provider", which
                // must match the provider declared in the manifest.
                Uri photoURI = FileProvider.getUriForFile(this,
                        getApplicationContext().getPackageName() + ".com.priterix.blurbackground.provider",
                        photoFile);
                // Stored before the camera starts, so onActivityResult and onSaveInstanceState
                // both see the URI of this capture.
                mImageUri = photoURI;
                // With EXTRA_OUTPUT the camera writes the image to this URI. That is why the
                // result handler uses mImageUri rather than the intent data.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST);
            }else {
                mImageUri = null;
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific pictures directory on external storage, created if it does not exist yet.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * The chooser lets the user pick any app that returns image content. The chosen URI comes back
     * in data.getData() under SELECT_IMAGE.
     */
    private void pickGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_IMAGE);
    }

    /**
     * Asks whether the picture comes from the gallery (negative button) or the camera (positive
     * button). Each handler dismisses the dialog, then queues the picker through runOnUiThread.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
        // requestWindowFeature must be called before the dialog is shown.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage("Select picture from?");
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        pickGallery();
                    }
                });
            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    public void run() {
                        pickCamera();
                    }
                });
            }
        });
        // The colours are set in onShow because getButton returns the buttons only once the dialog
        // has been created by showing it.
        alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#424242"));
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#424242"));
            }
        });

        alertDialog.show();
    }

    /**
     * The two request codes are handled by separate checks, and results that are not RESULT_OK are
     * ignored. In each branch clickpos picks the screen, so a value other than 1 or 2 starts
     * nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("pesan", "uri");
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            Log.d("pesan", "uri=" + mImageUri);
            // A null URI here means the last camera launch could not create its file, so no editor
            // is opened.
            if (mImageUri != null) {
                if (clickpos == 1) {
                    Intent i = new Intent(this, BackgroundActivity.class);
                    i.putExtra("STRING_I_NEED", mImageUri.toString());
                    startActivity(i);
                }
                if (clickpos == 2) {
                    Intent i = new Intent(this, BorderActivity.class);
                    i.putExtra("STRING_I_NEED", mImageUri.toString());
                    startActivity(i);
                }
            }
        }
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK) {
            Log.d("pesan", "uri=" + (data != null ? data.getData() : null));
            // The gallery branch needs both the intent and its URI, and if either is null nothing
            // is opened.
            if (data != null && data.getData() != null) {
                if (clickpos == 1) {
                    Intent i = new Intent(this, BackgroundActivity.class);
                    i.putExtra("STRING_I_NEED", data.getData().toString());
                    startActivity(i);
                }
                if (clickpos == 2) {
                    Intent i = new Intent(this, BorderActivity.class);
                    i.putExtra("STRING_I_NEED", data.getData().toString());
                    startActivity(i);
                }
            }
        }
    }
}
