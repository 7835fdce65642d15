/*
 * Lets the user put a backdrop behind a photo and export the result. A content URI string from the
 * launch intent is loaded by Glide into a bitmap that fits a square the width of the screen. The
 * user can put a second layer on ivImage2: a solid color, a texture from the assets, or a filtered
 * copy of the photo. Done captures the cfDraw frame and passes it through the application object
 * to ShareActivity. Remote Config and a stored preference decide which items first show a review
 * dialog. The in-app billing inventory sets the static iapvar flags, which unlock items, hide the
 * watermark and turn off ads.
 */
package com.priterix.blurbackground;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.priterix.blurbackground.adapter.BacgroundAdapter;
import com.priterix.blurbackground.adapter.BlurAdapter;
import com.priterix.blurbackground.adapter.ColorAdapter;
import com.priterix.blurbackground.application.LogoApplication;
import com.priterix.blurbackground.custom.CustomFrame;
import com.priterix.blurbackground.custom.RecyclerItemClickListener;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.model.DataItem;
import com.priterix.blurbackground.montionblur.MontionAngleBlur1;
import com.priterix.blurbackground.montionblur.MontionBlur1;
import com.priterix.blurbackground.montionblur.RotationBlur1;
import com.priterix.blurbackground.montionblur.ZoomBlur1;
import com.priterix.blurbackground.util.IabHelper;
import com.priterix.blurbackground.util.IabResult;
import com.priterix.blurbackground.util.Inventory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;

public class BorderActivity extends AppCompatActivity {
    /**
     * A URI string taken from the "STRING_I_NEED" extra on first launch, or from the saved state
     * after recreation. It stays null when the intent has no extras, and then no image is ever
     * loaded.
     */
    String imagePath=null;
    Uri imageUri=null;
    ImageView ivImage= null;
    ImageView ivImage2= null;
    /**
     * The bitmap delivered by Glide, at most width by width pixels. It stays null until loading
     * finishes, and Done, the slider and every filter do nothing while it is null.
     */
    Bitmap resized=null;
    LinearLayout llMain=null;
    LinearLayout llColor=null;
    LinearLayout llBacground=null;
    LinearLayout llFiltersize=null;
    ImageView ivDone=null;
    ImageView ivClose=null;
    ImageView ivCheck=null;
    FrameLayout llOriginalPick;
    FrameLayout llBlurPick;
    FrameLayout llColorPick;
    FrameLayout llBacgroundPick;
    SeekBar sbFilterSize=null;
    private RecyclerView colorRecyclerView;
    private ColorAdapter colorAdapter;
    private ArrayList<DataItem> colorList=new ArrayList<>();
    private RecyclerView backRecyclerView;
    private BacgroundAdapter backAdapter;
    private ArrayList<DataItem> backList=new ArrayList<>();
    private RecyclerView blurRecyclerView;
    private BlurAdapter blurAdapter;
    private ArrayList<DataItem> blurList=new ArrayList<>();
    /**
     * The display width in pixels. It is the side of the square the photo is fitted into, and the
     * reference used to center the watermark.
     */
    int width=0;
    /**
     * True while no color, texture or blur layer is set. Only the Original item sets it back to
     * true. At Done it decides whether the capture is cropped to the photo area.
     */
    boolean original=true;
    /**
     * The id of the last blur applied, from 1 to 9. 0 means none yet, and then releasing the
     * slider re-applies nothing.
     */
    int lastPosition=0;
    CustomFrame cfDraw;
    TextView tvWatermark;
    SharedPreferences prefs;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Equal to 1 while the review dialog guards blur items 3 and 4. It starts at 1 and the strings
     * start empty, so until the fetch completes those items open a dialog with no title and no
     * text.
     */
    double showingPromt=1;
    String titlePromt="";
    String descriptionPromt="";
    /**
     * The same gate for color items 7 to 11. It is checked only against 1, and it is cleared
     * together with showingPromt when the user taps OK.
     */
    double showingPromt2=1;
    String titlePromt2="";
    String descriptionPromt2="";

    /**
     * The stored prompt preference, overwritten in onCreate. 0 means the user has never accepted a
     * review dialog; 1 is written when they tap OK.
     */
    private int show=1;

    /**
     * Puts the watermark's bottom-right corner at (finalX, finalY). The view is INVISIBLE rather
     * than GONE, so it has been measured and getWidth and getHeight are real sizes.
     */
    private void updatWatermarkPosition(int finalX, int finalY) {
        tvWatermark.setX(finalX - tvWatermark.getWidth());
        tvWatermark.setY(finalY - tvWatermark.getHeight());
    }

    /**
     * Both animators are created in updateWatermark once the image has loaded, so they are null
     * before that. Done and onDestroy read them.
     */
    ObjectAnimator anim;
    ObjectAnimator anim2;
    /**
     * The two animators restart each other until the screen is destroyed. Each time anim ends,
     * anim2 starts and the text flips; each time anim2 ends, anim starts again. The start delay
     * stays set on anim, so every cycle is a 5000 ms pause, a 750 ms rotation and a 250 ms
     * rotation.
     */
    private void updateWatermark(){
        // The animators are loaded from XML, and then target, duration and delay are overridden in
        // code. Listeners are added after start(), but they still fire because the end comes at
        // least 5000 ms later.
        anim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_animation);
        anim.setTarget(tvWatermark);
        anim.setDuration(750);
        anim.setStartDelay(5000);
        anim.start();

        // anim2 has no start delay, so it runs as soon as anim's end listener starts it.
        anim2 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_animation2);
        anim2.setTarget(tvWatermark);
        anim2.setDuration(250);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "font/BebasNeue-Bold.otf");
        tvWatermark.setTypeface(custom_font);
        tvWatermark.setText("Made with Blur");
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                anim2.start();
                // alternate the watermark text on each cycle
                if(tvWatermark.getText().toString().equals("Made with Blur")){
                    tvWatermark.setText("Tap to remove watermark");

                } else if(tvWatermark.getText().toString().equals("Tap to remove watermark")){
                    tvWatermark.setText("Made with Blur");
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * Setup runs in order: read the path, read the prompt preference, start the asynchronous
     * Remote Config fetch, bind views and listeners, start the asynchronous Glide load, build the
     * three pickers, and start billing. The fetch and the load can finish in either order, and
     * each item listener copes with the defaults until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_border);
        // On a fresh start the path comes from the intent. On recreation it comes from the bundle
        // that onSaveInstanceState writes under the same key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                imagePath= null;
            } else {
                imagePath= extras.getString("STRING_I_NEED");
            }
        } else {
            imagePath= (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }
        prefs = getSharedPreferences("com.priterix.blurbackground", MODE_PRIVATE);
        show= prefs.getInt("com.priterix.blurbackground.prompt", 0); //0 is the default value.

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


        // Remote Config settings with developer mode off.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        // Fetch remote config.
        long cacheExpiration = 5; // cache expiration in seconds
        // Fetches with a 5 second cache expiration. The listener is tied to this activity. If the
        // fetch fails, the prompt fields keep their defaults.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Make the fetched config available via FirebaseRemoteConfig get<type> calls.
                            mFirebaseRemoteConfig.activateFetched();

                            // The prompts come from Remote Config only while the user has never
                            // accepted a review. The double is cast to int, so 1.0 or 1.9 gives 1
                            // and enables the dialog, while 0.5 gives 0. Any other value, such as
                            // 2, turns off both the dialog and the free path for blur items 3 and
                            // 4, which then go to the sales screen.
                            if(show==0){

                                showingPromt = (int) mFirebaseRemoteConfig.getDouble("ReviewPrompt");
                                titlePromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Title");
                                descriptionPromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Description");

                                showingPromt2 = (int) mFirebaseRemoteConfig.getDouble("ReviewPrompt2");
                                titlePromt2 = mFirebaseRemoteConfig.getString("ReviewPrompt_Title2");
                                descriptionPromt2 = mFirebaseRemoteConfig.getString("ReviewPrompt_Description2");
                            } else {
                                // After a past OK both flags are 0, so the gated colors and blur
                                // items 3 and 4 apply directly. The strings are still read but not
                                // shown.
                                showingPromt = 0;
                                titlePromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Title");
                                descriptionPromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Description");

                                showingPromt2 = 0;
                                titlePromt2 = mFirebaseRemoteConfig.getString("ReviewPrompt_Title2");
                                descriptionPromt2 = mFirebaseRemoteConfig.getString("ReviewPrompt_Description2");
                            }
                            Log.d("pesana", "showing remote=" + titlePromt + " , " + descriptionPromt);
                        }
                    }
                });



        ivImage= findViewById(R.id.iv_image);
        ivImage2= findViewById(R.id.iv_image2);

        llOriginalPick= findViewById(R.id.ll_originalpick);
        llBlurPick= findViewById(R.id.ll_blurpick);
        llColorPick= findViewById(R.id.ll_colorpick);
        llBacgroundPick= findViewById(R.id.ll_bacgroundpick);

        llMain= findViewById(R.id.ll_main);
        llFiltersize= findViewById(R.id.ll_filtersize);
        llColor= findViewById(R.id.ll_color);
        llBacground= findViewById(R.id.ll_bacground);
        ivDone= findViewById(R.id.iv_done);
        cfDraw= findViewById(R.id.cf_draw);
        tvWatermark= findViewById(R.id.tv_watermark);
        sbFilterSize= findViewById(R.id.sb_filtersize);
        // Kept INVISIBLE until the billing result arrives. updateUi then shows it or hides it.
        tvWatermark.setVisibility(View.INVISIBLE);
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "font/BebasNeue-Bold.otf");
        tvWatermark.setTypeface(custom_font);
        // This text is replaced by updateWatermark as soon as the image loads.
        tvWatermark.setText("Made with Meme Strip");
        tvWatermark.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                Intent i = new Intent(BorderActivity.this ,SalesActivity.class);
                // The sales screen is opened with code 3 and request code 10001. All three sales
                // launches share that request code, and onActivityResult handles it.
                i.putExtra("INT_I_NEED", 3);
                startActivityForResult(i,10001);
            }
        });
        ivDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                // Nothing to hand on until the image has loaded.
                if (resized == null) return;
                // end() runs the end listener. Ending anim starts anim2 and may flip the text.
                // Ending anim2 then restarts anim with its delay. This is why both checks follow
                // each other and the text is reset before the capture.
                if (anim.isRunning()) {
                    anim.end();
                    Log.d("pesan", "berhenti1");
                }
                if (anim2.isRunning()){
                    anim2.end();
                    Log.d("pesan", "berhenti2");
                }
                tvWatermark.setText("Made with Blur");
                // Draws cfDraw at its current laid-out size, with every layer it holds, including
                // the watermark when it is visible.
                Bitmap result=loadBitmapFromView(cfDraw);
                // without a background, crop the capture to the centered image area
                if(original){
                    // Runs only when no color, texture or blur layer is set; the capture is cut
                    // down to the fitted image centered in the frame. For example, with a
                    // 1080x1080 capture and a 1080x720 image, sox = 0 and soy = 180. createBitmap
                    // throws if the image is larger than the capture.
                    int sox=(result.getWidth()-resized.getWidth())/2;
                    int soy=(result.getHeight()-resized.getHeight())/2;
                    result=Bitmap.createBitmap(result,sox,soy,resized.getWidth(),resized.getHeight());
                }
                ((LogoApplication) getApplication()).setBitmapResult(result);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent i = new Intent(BorderActivity.this ,ShareActivity.class);
                        startActivity(i);
                    }
                }, 100);

            }
        });
        Log.d("pesan", "newstring=");
        // Uses getSize on the default display. The result sets the square bound for loading and
        // the centering offsets.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;

        // With a null path nothing loads. resized stays null, the watermark animation never
        // starts, and Done and every blur return early.
        if(imagePath!=null){
            imageUri=Uri.parse(imagePath);
            // fitCenter with override(width, width) scales the photo to fit the square and keeps
            // its aspect ratio. For example, a 3000x2000 photo on a 1080 px wide screen arrives as
            // 1080x720.
            Glide.with(this)
                    .load(imageUri)
                    .asBitmap()
                    .fitCenter()
                    .override(width,width)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ivImage.setImageBitmap(resource);
                            resized=resource;
                            Log.d("pesan","x="+resized.getWidth()+",y="+resized.getHeight());

                            // Starts the watermark cycle only after resized is set, because the
                            // position is worked out from its size.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateWatermark();
                                    // Uses the same centering as the crop at Done. For a 1080x720
                                    // image on a 1080 screen, x = 1080 + 0 and y = 720 + 180,
                                    // which is the bottom-right corner of the centered image.
                                    updatWatermarkPosition(resized.getWidth()+(width-resized.getWidth())/2,resized.getHeight()+(width-resized.getHeight())/2);

                                }
                            });

                            }
                    });

        }

        sbFilterSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The filter is re-applied only when the thumb is released, not on every progress
            // step, because each run builds a full-size filtered bitmap.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // re-apply the last chosen blur with the new size
                if(lastPosition!=0){
                    changeBlur(lastPosition);
                }
            }
        });

        // The four panels behave as tabs. Each pick shows one panel and hides the other three.
        // Item 0 in each picker brings back llMain.
        llBlurPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                llColor.setVisibility(View.GONE);
                llMain.setVisibility(View.GONE);
                llFiltersize.setVisibility(View.VISIBLE);
                llBacground.setVisibility(View.GONE);
            }
        });
        // Drops the overlay and marks the output for cropping. No panel changes, and lastPosition
        // is kept.
        llOriginalPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                ivImage2.setImageBitmap(null);
                original=true;
            }
        });
        llColorPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                llColor.setVisibility(View.VISIBLE);
                llMain.setVisibility(View.GONE);
                llFiltersize.setVisibility(View.GONE);
                llBacground.setVisibility(View.GONE);
            }
        });
        llBacgroundPick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Perform action on click
                llColor.setVisibility(View.GONE);
                llMain.setVisibility(View.GONE);
                llFiltersize.setVisibility(View.GONE);
                llBacground.setVisibility(View.VISIBLE);
            }
        });

        // addcolor assigns a new list to colorList, so it must run before the adapter is built.
        // Otherwise the adapter would keep the old, empty list.
        addcolor();

        colorRecyclerView = findViewById(R.id.rv_color);
        colorAdapter=new ColorAdapter(this, colorList);
        RecyclerView.LayoutManager mLayoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        colorRecyclerView.setLayoutManager(mLayoutManager3);
        colorRecyclerView.setItemAnimator(new DefaultItemAnimator());
        colorRecyclerView.setAdapter(colorAdapter);
        colorAdapter.notifyDataSetChanged();
        colorRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, colorRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Log.d("pesan", "pos=" + position);
                // Colors 7 to 11, the four darkest grays and the first red, show the review dialog
                // instead of being applied. Cancel stores nothing, so the dialog comes back on the
                // next tap.
                if(position >= 7 && position<=11 && showingPromt2 ==1){
                    final AlertDialog alertDialog = new AlertDialog.Builder(BorderActivity.this).create();
                    alertDialog.setTitle(titlePromt2);
                    alertDialog.setMessage(descriptionPromt2);

                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Tries the store app's market URI first. If no activity handles it,
                            // ActivityNotFoundException is caught and the web listing is opened.
                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                            // Storing 1 makes later launches set both flags to 0 in the fetch
                            // callback. Clearing the fields here unlocks the gated items in this
                            // session right away.
                            prefs.edit().putInt("com.priterix.blurbackground.prompt", 1).apply();
                            showingPromt =0;
                            showingPromt2 =0;
                        }
                    });
                    // The button colors are set in onShow because AlertDialog.getButton returns
                    // null until the dialog is shown.
                    alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface arg0) {
                            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#424242"));
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#424242"));
                        }
                    });
                    alertDialog.show();
                }else{
                    // Item 0 has an empty title and works as the back entry. It must be checked
                    // before parseColor, which would throw on an empty string.
                    if(position==0){
                        // Perform action on click
                        llColor.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                        llFiltersize.setVisibility(View.GONE);
                        llBacground.setVisibility(View.GONE);
                    }else{

                        original=false;
                        // Titles are "#AARRGGBB" strings from addcolor. For example, "#FF424242"
                        // gives an opaque dark gray.
                        int warna=Color.parseColor(colorList.get(position).getTitle());
                        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
                        // The fill is a fixed 1000x1000 size that does not depend on the screen.
                        // How it fills ivImage2 depends on that view's layout settings.
                        Bitmap bmp = Bitmap.createBitmap(1000, 1000, conf); // this creates a MUTABLE bitmap
                        Canvas canvas = new Canvas(bmp);
                        canvas.drawColor(warna);
                        ivImage2.setImageBitmap(bmp);
                    }


                }

            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        addBacground();
        backRecyclerView = findViewById(R.id.rv_bacground);
        backAdapter = new BacgroundAdapter(this, backList);
        RecyclerView.LayoutManager mLayoutManager5 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        backRecyclerView.setLayoutManager(mLayoutManager5);
        backRecyclerView.setItemAnimator(new DefaultItemAnimator());
        backRecyclerView.setAdapter(backAdapter);
        Log.d("pesan","overlay");
        backAdapter.notifyDataSetChanged();
        backRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, backRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Textures at picker position 7 and above need the background purchase. These are
                // asset files from index 6 on, because position 0 is the back entry. Otherwise the
                // sales screen opens with code 6.
                if(position>=7 && iapvar.bacground_v1 ==false){
                    Intent i = new Intent(BorderActivity.this ,SalesActivity.class);
                    i.putExtra("INT_I_NEED", 6);
                    startActivityForResult(i,10001);
                } else {
                    if(position==0){
                        // Perform action on click
                        llColor.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                        llFiltersize.setVisibility(View.GONE);
                        llBacground.setVisibility(View.GONE);
                    }else{
                        original=false;
                        String assetPath=backList.get(position).getGenre().replace("file:///android_asset/","");
                        Bitmap filteimage=getBitmapFromAsset(BorderActivity.this,assetPath,false);
                        ivImage2.setImageBitmap(filteimage);
                    }

                }
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        addBlur();
        blurRecyclerView = findViewById(R.id.rv_blur);
        blurAdapter = new BlurAdapter(this, blurList);
        RecyclerView.LayoutManager mLayoutManager6 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        blurRecyclerView.setLayoutManager(mLayoutManager6);
        blurRecyclerView.setItemAnimator(new DefaultItemAnimator());
        blurRecyclerView.setAdapter(blurAdapter);
        Log.d("pesan","overlay");
        blurAdapter.notifyDataSetChanged();
        blurRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, blurRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("pesan", "pos=" + position);
                // Without the blur purchase: items 1 and 2 are free, items 3 and 4 apply when
                // showingPromt is 0 or show the review dialog when it is 1, and items 5 to 9 open
                // the sales screen with code 0. For example, item 4 with showingPromt 1 opens the
                // dialog, and after OK the same tap applies it.
                if(position >= 3 && iapvar.blur_v1 == false){
                    // Perform action on click
                    if(position < 5 && showingPromt ==0){
                        // these blurs are unlocked once the review prompt has been handled
                        if(position>0){
                            original=false;
                            lastPosition=position;
                            changeBlur(position);
                        } else {
                            llColor.setVisibility(View.GONE);
                            llMain.setVisibility(View.VISIBLE);
                            llFiltersize.setVisibility(View.GONE);
                            llBacground.setVisibility(View.GONE);
                        }
                    } else if(position >= 3 && position < 5 && showingPromt ==1){
                        final AlertDialog alertDialog = new AlertDialog.Builder(BorderActivity.this).create();
                        alertDialog.setTitle(titlePromt);
                        alertDialog.setMessage(descriptionPromt);

                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                                prefs.edit().putInt("com.priterix.blurbackground.prompt", 1).apply();
                                showingPromt =0;
                                showingPromt2 =0;
                            }
                        });
                        alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#424242"));
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#424242"));
                            }
                        });
                        alertDialog.show();

                    } else {
                        Intent i = new Intent(BorderActivity.this, SalesActivity.class);
                        i.putExtra("INT_I_NEED", 0);
                        startActivityForResult(i, 10001);
                    }

                }else{
                    // Purchased, or items 1 and 2. The id is remembered so that a slider release
                    // re-applies it with the new size.
                    if(position>0){
                        original=false;
                        lastPosition=position;
                        changeBlur(position);
                    } else {
                        // Perform action on click
                        llColor.setVisibility(View.GONE);
                        llMain.setVisibility(View.VISIBLE);
                        llFiltersize.setVisibility(View.GONE);
                        llBacground.setVisibility(View.GONE);
                    }
                }

            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        // Billing starts last. Its result arrives asynchronously and updates the adapters and the
        // watermark that were set up above.
        callIap();



    }

    IabHelper mHelper;

    /**
     * The public key comes from a string resource. The inventory query runs whether setup
     * succeeded or not. If another asynchronous operation is in progress, the exception is
     * swallowed and the iapvar flags stay as they were.
     */
    public void callIap(){
        String base64EncodedPublicKey = getString(R.string.base64_encoded);
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    Log.d("pesan","In-app Billing setup failed ");
                }else {
                    Log.d("pesan","In-app Billing is set up OK ");
                }
                Log.d("pesan","Setup successful. Querying inventory.");
                try {
                    //queryInventoryAsync adalah menanyakan item yang sudah dimiliki user
                    ArrayList<String> skuList = new ArrayList<String> ();
                    skuList.add("com.priterix.logomaker.blur_v1");
                    skuList.add("com.priterix.logomaker.watermark_v1");
                    skuList.add("com.priterix.logomaker.background_v1");
                    skuList.add("com.priterix.logomaker.allproduct_v1");
                    // Asks for all four SKUs, with product details (the true flag), and reports to
                    // mGotInventoryListener.
                    mHelper.queryInventoryAsync(true, skuList ,null, mGotInventoryListener );
                }
                catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });

    }
    /**
     * Only sets iapvar flags to true and never back to false, so an unlock found once lasts as
     * long as the static fields do.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                // oh.... failed
            }else {
                //cek dulu basic product
                if(inv.hasPurchase("com.priterix.logomaker.blur_v1")){
                    Log.d("pesan","bayar=com.priterix.logomaker.blur_v1");
                    iapvar.blur_v1=true;
                }
                if(inv.hasPurchase("com.priterix.logomaker.watermark_v1")){
                    Log.d("pesan","bayar=com.priterix.logomaker.watermark_v1");
                    iapvar.watermark_v1=true;
                }
                if(inv.hasPurchase("com.priterix.logomaker.background_v1")){
                    Log.d("pesan","bayar=com.priterix.logomaker.background_v1");
                    iapvar.bacground_v1=true;
                }
                // The all-products SKU turns on every flag, including allproduct_v1, which alone
                // decides whether ads load.
                if(inv.hasPurchase("com.priterix.logomaker.allproduct_v1")){
                    iapvar.blur_v1=true;
                    iapvar.watermark_v1=true;
                    iapvar.bacground_v1=true;
                    iapvar.allproduct_v1=true;
                    Log.d("pesan","bayar=com.priterix.logomaker.allproduct_v1");
                }
                Log.d("pesan","sudah cek semua pur="+inv.getAllPurchases().size());
                Log.d("pesan","sudah cek semua det="+inv.mSkuMap.size());



                // Waits one second on the main thread before loading ads and refreshing the UI.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // ads only for users without the all-products purchase
                        if(!iapvar.allproduct_v1){
                            // Initializes the Mobile Ads SDK with the app id resource, then loads
                            // the banner in the layout's adView.
                            MobileAds.initialize(getApplicationContext(), getString(R.string.app_unit_id));

                            final AdView mAdView = findViewById(R.id.adView);

                            AdRequest adRequest = new AdRequest.Builder().build();
                            mAdView.loadAd(adRequest);
                            mAdView.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int i) {
                                    super.onAdFailedToLoad(i);
                                    Log.d("pesan", "Failed...");
                                }

                                @Override
                                public void onAdOpened() {
                                    super.onAdOpened();
                                    Log.d("pesan", "Opened...");
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    Log.d("pesan", "Loaded...");
                                }
                            });
                            // Also requests an interstitial, which StartIklan shows as soon as it
                            // loads.
                            StartIklan();
                        }
                        updateUi();
                    }
                }, 1000);
            }
        }};

    /**
     * Rebinds both pickers so that items can reflect the current iapvar flags. The watermark is
     * shown only without the watermark purchase.
     */
    void updateUi(){
        backAdapter.notifyDataSetChanged();
        blurAdapter.notifyDataSetChanged();
        if(iapvar.watermark_v1){
            tvWatermark.setVisibility(View.GONE);
        } else {
            tvWatermark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the path under the same key onCreate reads back after recreation.
        outState.putSerializable("STRING_I_NEED", imagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two animators restart each other; without their listeners they stop for good.
        if (anim != null) {
            anim.removeAllListeners();
            anim2.removeAllListeners();
            anim.cancel();
            anim2.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // All three sales launches use 10001. On RESULT_OK the UI is refreshed from the current
        // iapvar flags.
        if (requestCode == 10001) {
            if (responseCode == RESULT_OK){
                updateUi();
            }
        }
    }

    /**
     * Creates a new interstitial on each call and shows it from onAdLoaded. If loading fails, only
     * a log line is written.
     */
    void StartIklan(){
        InterstitialAd mInterstitialAd = new InterstitialAd(this);
        String adUnitId=getString(R.string.interest_ad_unit_id);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("pesan", "addss failed");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("pesan", "addss sucees");
                if (mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);



    }

    /**
     * Lays the view out again at its current bounds and draws it into a new ARGB_8888 bitmap of
     * the same size. The view must already have a non-zero size, because createBitmap throws on a
     * width or height of 0.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }
    /**
     * Decodes an asset path relative to the assets root. compress sets inSampleSize to 5, which
     * decodes a subsampled image that uses far less memory. It returns null if the open or the
     * read throws IOException, or if the data cannot be decoded.
     */
    public static Bitmap getBitmapFromAsset(Context mContext, String filePath,boolean compress) {

        AssetManager assetManager = mContext.getAssets();

        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress) options.inSampleSize = 5; //heavy
        InputStream istr;
        Bitmap bitmap = null;

        try {
            istr = assetManager.open(filePath);
            bitmap = BitmapFactory.decodeStream(istr, null, options);
            istr.close();

        } catch (IOException e) {
            // handle exception
        }
        if (bitmap != null) {
            Log.d("pesan","x="+ bitmap.getWidth()+",y="+bitmap.getHeight());
        }

        return bitmap;
    }

    /**
     * Ids 1 to 9 select a filter; any other id leaves the overlay unchanged. All of them read
     * resized, so nothing changes until the image has loaded. The seek bar value is scaled per
     * filter: the two GPU blurs take it as is, pixelation and Kuwahara double it, the directional
     * and rotation blurs multiply it by 10, and zoom takes it raw.
     */
    private void changeBlur(int i){
        Bitmap hasil=null;
        if(resized==null) return;
        if(i==1) {
            GPUImage gp = new GPUImage(this);
            // Gaussian and box blur take the raw slider value as the blur size.
            gp.setFilter(new GPUImageGaussianBlurFilter(sbFilterSize.getProgress()));
            hasil = gp.getBitmapWithFilterApplied(resized);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==2) {
            GPUImage gp = new GPUImage(this);
            gp.setFilter(new GPUImageBoxBlurFilter(sbFilterSize.getProgress()));
            hasil = gp.getBitmapWithFilterApplied(resized);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==3) {
            GPUImage gp = new GPUImage(this);
            GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
            // For example, progress 5 gives a pixel size of 10.
            filter.setPixel(sbFilterSize.getProgress() * 2);
            gp.setFilter(filter);
            hasil = gp.getBitmapWithFilterApplied(resized);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==4) {
            GPUImage gp = new GPUImage(this);
            GPUImagePosterizeFilter filter = new GPUImagePosterizeFilter();
            // a larger size gives fewer color levels
            filter.setColorLevels(6-(sbFilterSize.getProgress()/2));
            gp.setFilter(filter);
            hasil = gp.getBitmapWithFilterApplied(resized);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==5) {
            GPUImage gp = new GPUImage(this);
            GPUImageKuwaharaFilter filter = new GPUImageKuwaharaFilter();
            // For example, progress 3 gives a radius of 6.
            filter.setRadius(sbFilterSize.getProgress()*2);
            gp.setFilter(filter);
            hasil = gp.getBitmapWithFilterApplied(resized);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==6){ //montion blur
            MontionBlur1 filter = new MontionBlur1();
            // The directional blur gets ten times the slider value. For example, progress 3 passes
            // 30.
            hasil = filter.transform(resized, sbFilterSize.getProgress()*10);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==7){ //angled montion blur
            MontionAngleBlur1 filter = new MontionAngleBlur1();
            hasil = filter.transform(resized, sbFilterSize.getProgress()*10);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==8){ //rotation blur
            RotationBlur1 filter = new RotationBlur1();
            hasil = filter.transform(resized, sbFilterSize.getProgress()*10);

            ivImage2.setImageBitmap(hasil);
            original=false;
        } else if(i==9){ //zoom blur
            ZoomBlur1 filter = new ZoomBlur1();
            // The zoom blur gets the raw value, unlike the other custom blurs.
            hasil = filter.transform(resized, sbFilterSize.getProgress());

            ivImage2.setImageBitmap(hasil);
            original=false;
        }
    }

    /**
     * Writes result as a PNG named after the filter id in a BlurBackground folder under external
     * storage, creating the folder if needed. For example, filter 3 writes "BlurBackground/3.png"
     * and overwrites any earlier file. If the stream cannot be opened, nothing is written.
     */
    private void savePicture(Bitmap result,int filter) {

        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                "/BlurBackground";
        File dir = new File(file_path);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dir, filter+".png");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if(result!=null && fOut!=null){
            result.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        }
        if (fOut != null) {
            try {
                fOut.flush();
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Item 0 is the empty back entry. Items 1 to 9 line up with the ids changeBlur handles, so a
     * picker position is passed to it unchanged.
     */
    private void addBlur() {
        String blurFolder="file:///android_asset/Blur/";
        blurList.add(new DataItem("", "", ""));
        blurList.add(new DataItem("1.jpg", blurFolder+"1.png", ""));
        blurList.add(new DataItem("2.jpg", blurFolder+"2.png", ""));
        blurList.add(new DataItem("3.jpg", blurFolder+"3.png", ""));
        blurList.add(new DataItem("4.jpg", blurFolder+"4.png", ""));
        blurList.add(new DataItem("5.jpg", blurFolder+"5.png", ""));
        blurList.add(new DataItem("6.jpg", blurFolder+"6.png", ""));
        blurList.add(new DataItem("7.jpg", blurFolder+"7.png", ""));
        blurList.add(new DataItem("8.jpg", blurFolder+"8.png", ""));
        blurList.add(new DataItem("9.jpg", blurFolder+"9.png", ""));
    }

    /**
     * Item 0 is the back entry. Each file in the Texture asset folder becomes an "Overlay k" item,
     * with k counting from 0.
     */
    private void addBacground() {
        backList.add(new DataItem("", "", ""));
        String path="Texture";
        String files[]=new String[1];
        try {
            files = getAssets().list(path);
        } catch (IOException e) {

        }
        // Textures are added only when the folder lists more than one file. If list throws, files
        // keeps its single null slot, its length stays 1, and nothing is added.
        if (files.length>1)
            for (int k = 0; k < files.length; k++) {
                String  textureUri="file:///android_asset/Texture/"+files[k];
                String  name="Overlay "+k;
                backList.add(new DataItem(name, textureUri, ""));

            }
    }
    /**
     * Item 0 is the back entry. The others store "#AARRGGBB" strings in the title, which the click
     * handler passes to parseColor. Positions 7 to 10 are the four darkest grays and position 11
     * is the first red, which is the range the review gate covers.
     */
    private void addcolor() {
        colorList=new ArrayList<>();
        colorList.add(new DataItem("", "", ""));
        colorList.add(new DataItem("#FFFAFAFA", "", ""));
        colorList.add(new DataItem("#FFF5F5F5", "", ""));
        colorList.add(new DataItem("#FFEEEEEE", "", ""));
        colorList.add(new DataItem("#FFE0E0E0", "", ""));
        colorList.add(new DataItem("#FFBDBDBD", "", ""));
        colorList.add(new DataItem("#FF9E9E9E", "", ""));
        colorList.add(new DataItem("#FF757575", "", ""));
        colorList.add(new DataItem("#FF616161", "", ""));
        colorList.add(new DataItem("#FF424242", "", ""));
        colorList.add(new DataItem("#FF212121", "", ""));

        colorList.add(new DataItem("#FFFF8A80", "", ""));
        colorList.add(new DataItem("#FFFF5252", "", ""));
        colorList.add(new DataItem("#FFFF1744", "", ""));
        colorList.add(new DataItem("#FFd50000", "", ""));

        colorList.add(new DataItem("#FFFF80AB", "", ""));
        colorList.add(new DataItem("#FFFF4081", "", ""));
        colorList.add(new DataItem("#FFF50057", "", ""));
        colorList.add(new DataItem("#FFC51162", "", ""));

        colorList.add(new DataItem("#FFEA80FC", "", ""));
        colorList.add(new DataItem("#FFE040FB", "", ""));
        colorList.add(new DataItem("#FFD500F9", "", ""));
        colorList.add(new DataItem("#FFAA00FF", "", ""));

        colorList.add(new DataItem("#FFB388FF", "", ""));
        colorList.add(new DataItem("#FF7C4DFF", "", ""));
        colorList.add(new DataItem("#FF651FFF", "", ""));
        colorList.add(new DataItem("#FF6200EA", "", ""));

        colorList.add(new DataItem("#FF8C9EFF", "", ""));
        colorList.add(new DataItem("#FF536DFE", "", ""));
        colorList.add(new DataItem("#FF3D5AFE", "", ""));
        colorList.add(new DataItem("#FF304FFE", "", ""));

        colorList.add(new DataItem("#FF82B1FF", "", ""));
        colorList.add(new DataItem("#FF448AFF", "", ""));
        colorList.add(new DataItem("#FF2979FF", "", ""));
        colorList.add(new DataItem("#FF2962FF", "", ""));

        colorList.add(new DataItem("#FF80D8FF", "", ""));
        colorList.add(new DataItem("#FF40C4FF", "", ""));
        colorList.add(new DataItem("#FF00B0FF", "", ""));
        colorList.add(new DataItem("#FF0091EA", "", ""));

        colorList.add(new DataItem("#FF84FFFF", "", ""));
        colorList.add(new DataItem("#FF18FFFF", "", ""));
        colorList.add(new DataItem("#FF00E5FF", "", ""));
        colorList.add(new DataItem("#FF00B8D4", "", ""));

        colorList.add(new DataItem("#FFA7FFEB", "", ""));
        colorList.add(new DataItem("#FF64FFDA", "", ""));
        colorList.add(new DataItem("#FF1DE9B6", "", ""));
        colorList.add(new DataItem("#FF00BFA5", "", ""));

        colorList.add(new DataItem("#FFB9F6CA", "", ""));
        colorList.add(new DataItem("#FF69F0AE", "", ""));
        colorList.add(new DataItem("#FF00E676", "", ""));
        colorList.add(new DataItem("#FF00C853", "", ""));

        colorList.add(new DataItem("#FFCCFF90", "", ""));
        colorList.add(new DataItem("#FFB2FF59", "", ""));
        colorList.add(new DataItem("#FF76FF03", "", ""));
        colorList.add(new DataItem("#FF64DD17", "", ""));

        colorList.add(new DataItem("#FFF4FF81", "", ""));
        colorList.add(new DataItem("#FFEEFF41", "", ""));
        colorList.add(new DataItem("#FFC6FF00", "", ""));
        colorList.add(new DataItem("#FFAEEA00", "", ""));

        colorList.add(new DataItem("#FFFFFF8D", "", ""));
        colorList.add(new DataItem("#FFFFFF00", "", ""));
        colorList.add(new DataItem("#FFFFEA00", "", ""));
        colorList.add(new DataItem("#FFFFD600", "", ""));

        colorList.add(new DataItem("#FFFFE57F", "", ""));
        colorList.add(new DataItem("#FFFFD740", "", ""));
        colorList.add(new DataItem("#FFFFC400", "", ""));
        colorList.add(new DataItem("#FFFFAB00", "", ""));

        colorList.add(new DataItem("#FFFFD180", "", ""));
        colorList.add(new DataItem("#FFFFAB40", "", ""));
        colorList.add(new DataItem("#FFFF9100", "", ""));
        colorList.add(new DataItem("#FFFF6D00", "", ""));

        colorList.add(new DataItem("#FFFF9E80", "", ""));
        colorList.add(new DataItem("#FFFF6E40", "", ""));
        colorList.add(new DataItem("#FFFF3D00", "", ""));
        colorList.add(new DataItem("#FFDD2C00", "", ""));
    }
}
