/*
 * Lets the user paint a mask over a loaded photo, combine it with a filtered copy of the same
 * photo, and pass the composed image to ShareActivity. The photo path arrives as an intent extra
 * and Glide loads it into a square as wide as the screen, keeping it in resized. cbCanvas holds
 * the painted mask, ivImage the photo (later the photo add-blended with the mask) and ivImage2 the
 * copy rendered by changeBlur. Two panels switch between painting and picking a style. Later list
 * styles are gated by the iapvar flags, a review prompt driven by Firebase Remote Config plus a
 * stored preference, or the sales screen. The billing result decides whether the watermark shows
 * and whether banner and interstitial ads load.
 */
package com.priterix.blurbackground;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.priterix.blurbackground.adapter.BlurAdapter;
import com.priterix.blurbackground.application.LogoApplication;
import com.priterix.blurbackground.custom.CanvasBrushDrawing;
import com.priterix.blurbackground.custom.CustomFrame;
import com.priterix.blurbackground.custom.RecyclerItemClickListener;
import com.priterix.blurbackground.filter.GPUImageAddBlendFilterV2;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.model.DataItem;
import com.priterix.blurbackground.montionblur.MontionAngleBlur1;
import com.priterix.blurbackground.montionblur.MontionBlur1;
import com.priterix.blurbackground.montionblur.RotationBlur1;
import com.priterix.blurbackground.montionblur.ZoomBlur1;
import com.priterix.blurbackground.util.IabHelper;
import com.priterix.blurbackground.util.IabResult;
import com.priterix.blurbackground.util.Inventory;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;

/**
 * Keeps editing state in fields shared by the listeners registered in onCreate. Together, resized,
 * lastPosition and the iapvar flags decide what changeBlur renders and which styles open.
 */
public class BackgroundActivity extends AppCompatActivity {
    /**
     * Paint layer holding the mask. Its size and brush settings come from the seek bars and tool
     * buttons, and it is sized to the photo through start in the Glide callback.
     */
    CanvasBrushDrawing cbCanvas=null;
    ImageView ivImage=null,ivImage2=null,tvEfect=null,  tvpeople=null,tvBrush=null,tvErase=null,tvUndo=null;
    TextView tvSize=null;
    SeekBar sbSize=null,sbBlurSize =null,sbFilterSize =null;
    String imagePath=null;
    Uri   imageUri=null;
    /**
     * Photo as delivered by Glide, fitted inside a width by width square. It stays null until the
     * load finishes, which is why the done and effect handlers return early. Every style in
     * changeBlur reads it, and both crops take its size.
     */
    Bitmap resized = null;
    IabHelper mHelper;
    ImageView ivDone=null;
    FrameLayout flMain=null,flFilter=null;
    /**
     * True while the photo, the filtered copy and the paint layer are all shown at scale 2.
     * ivZoom's click uses it to choose between resetting the scale and arming tvZoom.
     */
    boolean zoomIn=false;
    ImageView ivZoom;
    TextView tvZoom=null;
    CustomFrame cfDraw;
    TextView tvWatermark;
    /**
     * anim and anim2 drive the watermark loop. Both stay null until the photo loads, and onDestroy
     * checks for that.
     */
    ObjectAnimator anim;
    ObjectAnimator anim2;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    boolean original = true;
    /**
     * One-based style number for changeBlur, equal to the list position plus one. The default 1
     * selects the Gaussian blur, and the filter seek bar re-applies whatever value it holds.
     */
    int           lastPosition = 1;
    private BlurAdapter       blurAdapter;
    private RecyclerView       blurRecyclerView;
    /**
     * Filled once by addBlur before the adapter is built, so the adapter sees all nine entries
     * from the start.
     */
    private ArrayList<DataItem> blurList  = new ArrayList<>();
    /**
     * Screen width in pixels, read in onCreate. The photo is fitted into a width by width square,
     * and the watermark placement uses the same square.
     */
    int width;
    /**
     * Controls list positions 3 and 4 for users without blur_v1. A value of 0 opens them directly,
     * 1 asks for a review first, and any other value sends the user to the sales screen. It starts
     * at 1, so until a remote fetch succeeds the dialog shows with an empty title and message.
     */
    double showingPromt=1;
    String titlePromt="";
    String descriptionPromt="";
    /**
     * Stored review flag, read in onCreate: 0 until the user taps OK in the review dialog, which
     * writes 1. Once a fetch succeeds, any non-zero value forces showingPromt to 0.
     */
    private int                       show      = 1;
    SharedPreferences prefs;

    /**
     * Places the watermark so its bottom-right corner sits at the given point, by subtracting the
     * view's current width and height from that point.
     */
    private void updatWatermarkPosition(int finalX, int finalY) {
       tvWatermark.setX(finalX-tvWatermark.getWidth());
        tvWatermark.setY(finalY-tvWatermark.getHeight());
    }

    /**
     * Starts a loop that runs until the screen is destroyed. anim runs 750 ms after a 5 s delay,
     * and its end starts anim2 (250 ms) and swaps the text. anim2's end starts anim again.
     */
    private void updateWatermark() {
        // Animators are inflated fresh on each call. The casts need each resource's root to be a
        // single objectAnimator, otherwise a ClassCastException is thrown.
        anim = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_animation);
        anim.setTarget(tvWatermark);
        anim.setDuration(750);
        // The start delay applies on every start, so each cycle of the loop pauses five seconds
        // before anim rotates again.
        anim.setStartDelay(5000);
        anim.start();

        anim2 = (ObjectAnimator) AnimatorInflater.loadAnimator(this, R.animator.rotate_animation2);
        anim2.setTarget(tvWatermark);
        anim2.setDuration(250);
        // Font comes from the app assets. Typeface.createFromAsset throws if the file cannot be
        // found.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "font/BebasNeue-Bold.otf");
        tvWatermark.setTypeface(custom_font);
        // Sets one of the two toggled captions before the loop starts. The end listener on anim
        // only swaps between these exact strings and leaves any other text, such as the caption
        // set in onCreate, untouched.
        tvWatermark.setText("Made with Blur");
        anim2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                anim2.start();
                // The swap happens as anim2 starts, so each new caption appears together with the
                // shorter rotation. The current text is compared by value after toString.
                if (tvWatermark.getText().toString().equals("Made with Blur")) {
                    tvWatermark.setText("Tap to remove watermark");
                } else if (tvWatermark.getText().toString().equals("Tap to remove watermark")) {
                    tvWatermark.setText("Made with Blur");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before setContentView, so the layout is inflated into the full
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_background);
        // Private preferences hold only the review flag in this class; 0 is returned when nothing
        // has been stored yet.
        prefs = getSharedPreferences("com.priterix.blurbackground", MODE_PRIVATE);
        show = prefs.getInt("com.priterix.blurbackground.prompt", 0);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Cached values older than five seconds are fetched again, so almost every launch goes
        // back to the server.
        long cacheExpiration = 5;
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(BackgroundActivity.this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Values are read only after a successful fetch. On failure, showingPromt,
                // titlePromt and descriptionPromt keep their field defaults.
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activateFetched();
                    if (show == 0) {
                        // The remote value is truncated to an int, so 1.9 becomes 1 and keeps the
                        // prompt, while a remote 0 opens positions 3 and 4 with no prompt.
                        showingPromt = (int) mFirebaseRemoteConfig.getDouble("ReviewPrompt");
                        titlePromt=mFirebaseRemoteConfig.getString("ReviewPrompt_Title");
                        descriptionPromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Description");
                    } else {
                        // The user already accepted the prompt, so the locked pair stays open
                        // whatever the server sends. The texts are still read so the fields are
                        // filled.
                        showingPromt = 0;
                        titlePromt=mFirebaseRemoteConfig.getString("ReviewPrompt_Title");
                        descriptionPromt = mFirebaseRemoteConfig.getString("ReviewPrompt_Description");

                    }
                    Log.d("pesana", "showing remote="+titlePromt+" , "+descriptionPromt);


                }



            }
        });
        cbCanvas = findViewById(R.id.cb_canvas);
        ivImage = findViewById(R.id.iv_image);
        ivImage2 = findViewById(R.id.iv_image2);
        tvEfect =  findViewById(R.id.tv_effect);
        tvpeople =  findViewById(R.id.tv_people);
        tvBrush =  findViewById(R.id.tv_brush);
        tvErase =  findViewById(R.id.tv_erase);
        tvUndo =  findViewById(R.id.tv_undo);
        sbSize = findViewById(R.id.sb_size);
        sbBlurSize = findViewById(R.id.sb_blursize);
        sbFilterSize = findViewById(R.id.sb_filtersize);
        flMain=findViewById(R.id.fl_main);
        flFilter = findViewById(R.id.fl_filter);
        ivDone = findViewById(R.id.iv_done);
        cfDraw =findViewById(R.id.cf_draw);
        tvWatermark = findViewById(R.id.tv_watermark);
        ivZoom = findViewById(R.id.iv_zoom);
        tvZoom= findViewById(R.id.tv_zoom);
        // The watermark stays hidden until updateUi decides whether to show it. updateUi runs
        // after the purchase check or after a sales screen result.
        tvWatermark.setVisibility(View.INVISIBLE);
        Typeface custom_font2 = Typeface.createFromAsset(getAssets(), "font/BebasNeue-Bold.otf");
        tvWatermark.setTypeface(custom_font2);
        // Initial caption. updateWatermark overwrites it when the photo arrives, and until then
        // the view is invisible anyway.
        tvWatermark.setText("Made with Meme Strip");
        ivZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When zoomed in, one tap resets all three layers to scale 1. When zoomed out, the
                // tap only shows tvZoom, and the zoom itself waits for the next touch released on
                // that overlay.
                if(zoomIn) {
                    zoomIn=false;
                    ivImage.setScaleX(1);
                    ivImage.setScaleY(1);
                    ivImage2.setScaleX(1);
                    ivImage2.setScaleY(1);
                    cbCanvas.setScaleX(1);
                    cbCanvas.setScaleY(1);
                    ivZoom.setImageResource(R.drawable.ic_zoom_in_black_24dp);
                }else {
                    tvZoom.setVisibility(View.VISIBLE);
                    Log.d("pesan","x="+ivImage.getX()+",y="+ivImage.getY());
                }
            }
        });
        tvZoom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // The coordinates are locals, so each event reads its own position and only
                // ACTION_UP acts on it.
                float posX2;
                float posy2;
                Log.d("pesan", "touch 2");
                int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:

                        Log.d("pesan", "down2");
                        posX2 = e.getX();
                        posy2 = e.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        posX2 = e.getX();
                        posy2 = e.getY();
                        Log.d("pesan", "move2");
                        break;

                    case MotionEvent.ACTION_UP:
                        posX2 = e.getX();
                        posy2 = e.getY();
                        // The release point becomes the pivot for all three layers at scale 2,
                        // which keeps the photo, the filtered copy and the mask aligned. The point
                        // is taken in tvZoom's coordinates and applied to each layer as is; for
                        // example, a release at (300, 400) doubles every layer around (300, 400).
                        zoomIn=true;
                        ivZoom.setImageResource(R.drawable.ic_zoom_out_black_24dp);
                        tvZoom.setVisibility(View.INVISIBLE);
                        ivImage.setScaleX(2);
                        ivImage.setScaleY(2);
                        ivImage2.setScaleX(2);
                        ivImage2.setScaleY(2);
                        cbCanvas.setScaleX(2);
                        cbCanvas.setScaleY(2);
                        ivImage.setPivotX(posX2);
                        ivImage.setPivotY(posy2);
                        ivImage2.setPivotX(posX2);
                        ivImage2.setPivotY(posy2);
                        cbCanvas.setPivotX(posX2);
                        cbCanvas.setPivotY(posy2);
                        Log.d("pesan", "Up x=" + posX2 + ",y=" + posy2);
                        break;
                }
                // Returning true consumes every event, so touches on the visible overlay never
                // reach the views beneath it.
                return true;
            }
        });
        tvWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sales screen with extra 3. Request code 10001 routes the result back
                // through onActivityResult.
                Intent i = new Intent(BackgroundActivity.this, SalesActivity.class);
                i.putExtra("INT_I_NEED", 3);
                startActivityForResult(i, 10001);
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Ending anim runs its end listener, which starts anim2 and swaps the text. That
                // is why both are checked in this order and the text is set only afterwards.
                // Nothing to hand on until the photo has loaded.
                if (resized == null) return;
                if(anim.isRunning()) {
                    anim.end();
                    Log.d("pesan","berhenti1");
                }  if(anim2.isRunning()) {
                    anim2.end();
                    Log.d("pesan","berhenti2");
                }


                tvWatermark.setText("Made with Blur");
                    Bitmap result = loadBitmapFromView(cfDraw);
                    // These offsets centre a photo-sized crop inside the captured frame. Example:
                    // a 1080 by 1080 frame and a 1080 by 720 photo give sox 0 and soy 180, so rows
                    // 180 to 899 are kept.
                    int sox=(result.getWidth()-resized.getWidth())/2;
                    int soy=(result.getHeight()-resized.getHeight())/2;
                    result =  Bitmap.createBitmap(result, sox, soy, resized.getWidth(), resized.getHeight());
                    ((LogoApplication)getApplication()).setBitmapResult(result);
                    // The bitmap reaches the next screen through the application object, not the
                    // intent. ShareActivity opens after a 100 ms post on this thread's looper.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent i = new Intent(BackgroundActivity.this, ShareActivity.class);
                            startActivity(i);
                        }
                    }, 100);

        }});
        sbFilterSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {



            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The style is re-rendered only when the thumb is released, not on every progress
                // step, because each changeBlur call runs a full filter over resized.
                changeBlur(lastPosition);
            }
        });
        sbBlurSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {






                // Raw progress, including 0, is passed straight to the paint layer.
                cbCanvas.setBlursize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {






                // Adds one so the brush size is never 0: progress 0 gives size 1, and progress 49
                // gives 50.
                cbCanvas.setSize(i+1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvBrush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvBrush selects type 0 and tvErase type 1. The selected icon is tinted #DC6C5F
                // and the other #424242, the same pair used for the two tab icons.
                cbCanvas.setBrushType(0);
                tvBrush.setColorFilter(Color.parseColor("#DC6C5F"));
                tvErase.setColorFilter(Color.parseColor("#424242"));
            }
        });
        tvErase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbCanvas.setBrushType(1);
                tvBrush.setColorFilter(Color.parseColor("#424242"));
                tvErase.setColorFilter(Color.parseColor("#DC6C5F"));
            }
        });
        tvUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo is handled entirely inside cbCanvas; this class keeps no stroke history.
                cbCanvas.undo();
            }
        });
        tvEfect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures the painted mask, crops it to the photo's centred area and add-blends
                // it onto the photo for ivImage. The blurred layer is then rebuilt with the
                // current style before the filter panel is shown. Nothing happens until the photo
                // has loaded.
                if (resized == null) return;
                GPUImage gp = new GPUImage(BackgroundActivity.this);
                GPUImageAddBlendFilterV2 filter1 = new GPUImageAddBlendFilterV2();
                Bitmap mask=loadBitmapFromView(cbCanvas);
                // Same centring as in the done handler. With a 1080 by 1080 capture and a 960 by
                // 1080 photo, x1 is 60 and y1 is 0.
                int x1=(mask.getWidth()-resized.getWidth())/2;
                int y1=(mask.getHeight()-resized.getHeight())/2;

                mask =  Bitmap.createBitmap(mask, x1, y1, resized.getWidth(), resized.getHeight());
                filter1.setBitmap(mask);
                gp.setFilter(filter1);
                // getBitmapWithFilterApplied returns a new bitmap, so resized itself is not
                // changed and later styles still start from the plain photo.
                Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
                ivImage.setImageBitmap(result1);
              changeBlur(lastPosition);
                // Hides the paint tools and the mask layer, so only the style panel takes input
                // while the effect tab is active.
                flMain.setVisibility(View.GONE);
                flFilter.setVisibility(View.VISIBLE);
                cbCanvas.setVisibility(View.INVISIBLE);
                tvUndo.setVisibility(View.INVISIBLE);
                tvErase.setVisibility(View.INVISIBLE);
                tvBrush.setVisibility(View.INVISIBLE);
                tvpeople.setColorFilter(Color.parseColor("#424242"));
                tvEfect.setColorFilter(Color.parseColor("#DC6C5F"));



            }
        });
        tvpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the unfiltered photo back in the lower layer while the mask is edited.
                // ivImage is left as the effect tab last set it.
                ivImage2.setImageBitmap(resized);
                flMain.setVisibility(View.VISIBLE);
                flFilter.setVisibility(View.GONE);
                cbCanvas.setVisibility(View.VISIBLE);
                tvUndo.setVisibility(View.VISIBLE);
                tvErase.setVisibility(View.VISIBLE);
                tvBrush.setVisibility(View.VISIBLE);
                tvEfect.setColorFilter(Color.parseColor("#424242"));
                tvpeople.setColorFilter(Color.parseColor("#DC6C5F"));

            }
        });

        // The list must be filled before the adapter is created from it.
        addBlur();
        blurRecyclerView = findViewById(R.id.rv_blur);
        blurAdapter = new BlurAdapter(this, blurList);
        // Horizontal strip of style thumbnails.
        RecyclerView.LayoutManager mLayoutManager6 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        blurRecyclerView.setLayoutManager(mLayoutManager6);
        blurRecyclerView.setItemAnimator(new DefaultItemAnimator());
        blurRecyclerView.setAdapter(blurAdapter);
        Log.d("pesan", "overlay");

        blurAdapter.notifyDataSetChanged();
        blurRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, blurRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.d("pesan", "pos=" + position);
                // Positions 0 to 2 are always open. From position 3 on, without blur_v1, positions
                // 3 and 4 depend on showingPromt, and 5 and above go to the sales screen. Example:
                // tapping position 4 with showingPromt 0 sets lastPosition to 5 and renders the
                // Kuwahara style.
                if (position >= 3 && !iapvar.blur_v1) {

                    if (position < 5 && showingPromt == 0) {
                        lastPosition = position + 1;
                        changeBlur(lastPosition);
                    } else if (position < 5 && showingPromt == 1) {
                        final AlertDialog alertDialog = new AlertDialog.Builder(BackgroundActivity.this).create();
                        alertDialog.setTitle(titlePromt);
                        alertDialog.setMessage(descriptionPromt);
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Cancel changes nothing, so the next tap on position 3 or 4 shows
                                // the dialog again.
                                dialog.dismiss();
                            }
                        });

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                // Tries the store app first and falls back to the web page when no
                                // activity handles the market scheme.
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                                // The stored flag survives restarts, so each later successful
                                // fetch forces showingPromt to 0. The field is also cleared now,
                                // so positions 3 and 4 open on the next tap; this tap does not
                                // apply the style.
                                prefs.edit().putInt("com.priterix.blurbackground.prompt", 1).apply();
                                showingPromt = 0;
                            }
                        });

                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                // The buttons exist only once the dialog is shown, which is why
                                // their colour is set in the show listener.
                                Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                btnNegative.setTextColor(Color.parseColor("#424242"));
                                Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                btnPositive.setTextColor(Color.parseColor("#424242"));

                            }
                        });
                        alertDialog.show();
                    } else {
                        // Opens the sales screen with extra 0. A RESULT_OK return runs updateUi so
                        // newly bought styles show as open.
                        Intent i = new Intent(BackgroundActivity.this, SalesActivity.class);
                        i.putExtra("INT_I_NEED", 0);
                        startActivityForResult(i, 10001);
                    }
                } else {
                    // Open item: the style number is the position plus one, so position 0 renders
                    // Gaussian blur (1) and position 8 renders the zoom style (9).
                    lastPosition = position + 1;

                    changeBlur(lastPosition);
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        // getSize fills the point with the display size in pixels; only its width is kept.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width= size.x;

        // A fresh start reads the path from the launching intent. A recreated activity reads it
        // back from the bundle written in onSaveInstanceState, so the same photo loads again.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                imagePath= null;
            } else {
                imagePath= extras.getString("STRING_I_NEED");
            }
        } else {
            imagePath= (String) savedInstanceState.getSerializable("STRING_I_NEED");
        }

       if( imagePath !=null){
           imageUri=Uri.parse(imagePath  );
           // override(width, width) together with fitCenter fits the photo inside a width by width
           // square while keeping its aspect ratio.
           Glide.with(this).load(imageUri).asBitmap().fitCenter() .override(width, width).into(new SimpleTarget<Bitmap> () {
               @Override
               public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                   resized =resource;
                   // The paint layer is set up only now, once the real photo size is known, using
                   // that size and the square width.
                   cbCanvas.start(resized.getWidth(),resized.getHeight(),width);
                   ivImage.setImageBitmap(resource);
                   // Glide delivers results on the main thread, so this block runs at once. It
                   // starts the watermark loop and places the watermark at the photo's corner.
                   runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
updateWatermark() ;
// Bottom-right corner of the photo centred in the width square. Example: width 1080 and a 1080 by
// 720 photo give finalX 1080 and finalY 720 + 180 = 900.
int finalX=resized.getWidth()+(width-resized.getWidth())/2;
int finalY=resized.getHeight()+(width-resized.getHeight())/2;
updatWatermarkPosition(finalX, finalY);
                       }
                   });



               }
           });
       }
        // The billing check runs even when no image path was given; its result decides ads and
        // watermark visibility.
        callIap();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path so a recreated activity can reload the same photo without its intent
        // extra.
        outState.putSerializable("STRING_I_NEED", imagePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two animators restart each other; without their listeners they stop for good.
        if (anim != null) {
            anim.removeAllListeners();
            // anim2 is created in the same call as anim, so it is non-null here too.
            anim2.removeAllListeners();
            anim.cancel();
            anim2.cancel();
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code for both launches of the sales screen. Other requests, and any
        // result other than RESULT_OK, leave the screen as it was.
        if(requestCode == 10001)
        {
            if(resultCode == RESULT_OK)
            {
                updateUi();
            }
        }
    }
    public void callIap(){
        // The key string comes from resources and is handed to IabHelper unchanged.
        String base64EncodedPublicKey = getString(R.string.base64_encoded);
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // Both outcomes fall through to the inventory query below; only the log line
                // differs.
                if (!result.isSuccess()) {
                    Log.d("pesan", "In-app Billing setup failed ");
                } else {
                    Log.d("pesan", "In-app Billing is set up OK ");
                }
                Log.d("pesan", "Setup successful. Querying inventory.");
                try {
                    // Four product ids are queried. The flags in iapvar are only ever set to true
                    // here, never cleared.
                    ArrayList<String> additionalSkuList = new ArrayList<String>();
                    additionalSkuList.add("com.priterix.logomaker.blur_v1");
                    additionalSkuList.add("com.priterix.logomaker.watermark_v1");
                    additionalSkuList.add("com.priterix.logomaker.background_v1");
                    additionalSkuList.add("com.priterix.logomaker.allproduct_v1");

                    mHelper.queryInventoryAsync(true, additionalSkuList,null,
                            new IabHelper.QueryInventoryFinishedListener() {
                                @Override
                                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                                    // On failure, or when the helper is gone, this returns early:
                                    // neither ads nor updateUi run, and the flags keep their
                                    // earlier values.
                                    if (mHelper == null || result.isFailure()) {
                                        return;
                                    }
                                    if (inv.hasPurchase("com.priterix.logomaker.blur_v1")) {
                                        Log.d("pesan","bayar=com.priterix.logomaker.blur_v1");
                                        iapvar.blur_v1=true;

                                    }
                                    if (inv.hasPurchase("com.priterix.logomaker.watermark_v1"))   {
                                        Log.d("pesan","bayar=com.priterix.logomaker.watermark_v1");
                                        iapvar.watermark_v1=true;

                                    }
                                    if (inv.hasPurchase("com.priterix.logomaker.background_v1")) {
                                        Log.d("pesan","bayar=com.priterix.logomaker.background_v1");
                                        iapvar.bacground_v1=true;

                                    }
                                    // The bundle purchase turns on every flag, so it covers any
                                    // single purchase checked above.
                                    if (inv.hasPurchase("com.priterix.logomaker.allproduct_v1")) {
                                        iapvar.blur_v1=true;
                                        iapvar.watermark_v1=true;
                                        iapvar.bacground_v1=true;
                                        iapvar.allproduct_v1=true;
                                        Log.d("pesan","bayar=com.priterix.logomaker.allproduct_v1");
                                    }



                                    Log.d("pesan","sudah cek semua pur="+inv.getAllPurchases().size());
                                    Log.d("pesan","sudah cek semua det="+inv.mSkuMap.size());
                                    // One second after the result arrives, ads load only without
                                    // allproduct_v1, while updateUi always runs to apply the
                                    // flags.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(!iapvar.allproduct_v1) {
                                                // The banner is initialised and loaded here, and
                                                // StartIklan then requests an interstitial. The
                                                // banner listeners only log.
                                                MobileAds.initialize(getApplicationContext(), getString(R.string.app_unit_id));
                                                AdView mAdView = findViewById(R.id.adView);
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
                                                StartIklan();
                                            }
                                            updateUi();
                                        }
                                    }, 1000);



                                }
                            });
                } catch (IabHelper.IabAsyncInProgressException e) {
                }
            }
        });
    }
    /**
     * Applies the current iapvar flags: rebinds every list row and shows the watermark unless
     * watermark_v1 is set. It runs after the purchase check and after a RESULT_OK from the sales
     * screen.
     */
    void updateUi() {




        blurAdapter.notifyDataSetChanged();
         if(iapvar.watermark_v1){
             tvWatermark.setVisibility(View.GONE);
         }else {
             tvWatermark.setVisibility(View.VISIBLE);
         }

    }
    /**
     * Builds an interstitial for the ad unit from resources and shows it as soon as it loads; a
     * failed load is only logged.
     */
    void StartIklan() {
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        String adUnitId = getString(R.string.interest_ad_unit_id);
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
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build(); // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size by laying it out at its
     * existing bounds and drawing it onto a canvas. The view must already be measured, because a
     * zero width or height makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap loadBitmapFromView(View v) {


        Bitmap b = Bitmap.createBitmap(v.getWidth(),v.getHeight(),Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }
    /**
     * Renders resized with style i, from 1 to 9, at the filter seek bar's strength and puts the
     * result in ivImage2. Any other i leaves the layer untouched. Styles 1 to 5 run through
     * GPUImage and 6 to 9 through the transform classes, and every style requires resized to be
     * loaded.
     */
    private  void   changeBlur(int i){
        if(i==1) {
            GPUImage gp = new GPUImage(this);
            // The Gaussian and box styles take the progress directly as their constructor
            // argument.
            gp.setFilter(new GPUImageGaussianBlurFilter(sbFilterSize.getProgress()));
            Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
            ivImage2.setImageBitmap(result1);
            original=false;
        }else if(i==2){
            GPUImage gp = new GPUImage(this);
            gp.setFilter(new GPUImageBoxBlurFilter(sbFilterSize.getProgress()));
            Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
            ivImage2.setImageBitmap(result1);
            original=false;
        }else if(i==3){
            GPUImage gp = new GPUImage(this);
            GPUImagePixelationFilter  filter1 = new GPUImagePixelationFilter();
            // Pixel size is twice the progress, so progress 5 gives 10.
            filter1.setPixel(sbFilterSize.getProgress()*2);
            gp.setFilter(filter1);
            Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
            ivImage2.setImageBitmap(result1);
            original=false;
        }else if(i==4){
            GPUImage gp = new GPUImage(this);
            GPUImagePosterizeFilter filter1 = new GPUImagePosterizeFilter();
            // Colour levels fall as progress rises, with integer halving: progress 0 gives 6
            // levels, and progress 4 and 5 both give 4.
            filter1.setColorLevels(6-(sbFilterSize.getProgress()/2));
            gp.setFilter(filter1);
            Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
            ivImage2.setImageBitmap(result1);
            original=false;
        }else if(i==5){
            GPUImage gp = new GPUImage(this);
            GPUImageKuwaharaFilter filter1 = new GPUImageKuwaharaFilter();
            // Radius is twice the progress, as for pixelation.
            filter1.setRadius(sbFilterSize.getProgress()*2);
            gp.setFilter(filter1);
            Bitmap result1 = gp.getBitmapWithFilterApplied(resized);
            ivImage2.setImageBitmap(result1);
            original=false;
        }else if (i==6){
            MontionBlur1 filter = new MontionBlur1();
            // The motion, angle and rotation styles get ten times the progress, while the zoom
            // style takes it unscaled. Example: progress 3 passes 30 here but 3 to the zoom style.
            Bitmap result = filter.transform(resized, sbFilterSize.getProgress()*10);
            ivImage2.setImageBitmap(result);
            original=false;
        }
        else  if (i==7){
            MontionAngleBlur1 filter = new MontionAngleBlur1();
            Bitmap result = filter.transform(resized, sbFilterSize.getProgress()*10);
            ivImage2.setImageBitmap(result);
            original=false;
        }
        else  if (i==8){
            RotationBlur1 filter = new RotationBlur1();
            Bitmap result = filter.transform(resized, sbFilterSize.getProgress()*10);
            ivImage2.setImageBitmap(result);
            original=false;
        }
        else  if (i==9){
            ZoomBlur1 filter = new ZoomBlur1();
            Bitmap result = filter.transform(resized, sbFilterSize.getProgress());
            ivImage2.setImageBitmap(result);
            original=false;
        }

    }
    /**
     * Adds the nine thumbnail entries from the asset folder in list order. The entry at index k
     * drives style k + 1, because the click handler adds one to the position.
     */
    private void addBlur(){
        String blurFolder="file:///android_asset/Blur/";
        blurList.add(new DataItem("1.jpg", blurFolder+"1.png",""));
        blurList.add(new DataItem("2.jpg", blurFolder+"2.png",""));
        blurList.add(new DataItem("3.jpg", blurFolder+"3.png",""));
        blurList.add(new DataItem("4.jpg", blurFolder+"4.png",""));
        blurList.add(new DataItem("5.jpg",  blurFolder+"5.png",""));
        blurList.add(new DataItem("6.jpg", blurFolder+"6.png",""));
        blurList.add(new DataItem("7.jpg", blurFolder+"7.png",""));
        blurList.add(new DataItem("8.jpg", blurFolder+"8.png",""));
        blurList.add(new DataItem("9.jpg",  blurFolder+"9.png",""));
    }
}
