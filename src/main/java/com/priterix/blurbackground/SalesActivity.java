/*
 * Shows a purchase offer for one feature, chosen by an integer passed in the starting intent, and
 * runs in-app purchases through IabHelper. onCreate reads that feature code into kindSales, fills
 * the texts, wires the two buy buttons and then calls checkInApp, which creates mHelper, sets it
 * up and asks the store for prices to show on the buttons. A tap starts a purchase flow. Its
 * result comes back through onActivityResult to mHelper and then to mPurchaseFinishedListener,
 * which sets the matching static flags in iapvar, returns RESULT_OK and closes the screen.
 * onDestroy disposes mHelper and sets it to null, and both callbacks check for that before doing
 * anything.
 */
package com.priterix.blurbackground;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.util.IabHelper;
import com.priterix.blurbackground.util.IabResult;
import com.priterix.blurbackground.util.Inventory;
import com.priterix.blurbackground.util.Purchase;
import com.priterix.blurbackground.util.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class SalesActivity extends AppCompatActivity {
    /**
     * Looked up in onCreate. tvBuy and tvBuyAll have their texts replaced by price strings once
     * the inventory query answers.
     */
    TextView tvTitle=null,tvTitle2 = null, tvDescription=null, tvBuyAll,tvBuy=null;
    LinearLayout llBuy=null,llBuyall=null;
    /**
     * Feature code from the intent extra "INT_I_NEED": 0 blur, 1 fonts, 2 stickers, 3 watermark, 4
     * logos, 5 balloons, 6 backgrounds, and -1 when there are no extras. Only 0, 3 and 6 map to a
     * product id that can be bought alone.
     */
    int kindSales=-1;
    /**
     * Created in checkInApp, which runs at the end of onCreate, so it is null until then and again
     * after onDestroy.
     */
    IabHelper mHelper;
    /**
     * Called by mHelper after handleActivityResult has processed the purchase screen's result. On
     * failure nothing changes and the screen stays open. On success the purchased product id turns
     * on its flag in iapvar, where the list adapters read it.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener= new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase){
            Log.d("pesan","Sebelum Keluarrrrrrrrr");
            // mHelper is set to null in onDestroy, so a result that arrives after the activity is
            // gone is dropped here.
            if (mHelper == null) return;
            if (result.isFailure()) {
            } else {
                // purchase successful
                if(purchase.getSku().equals("com.priterix.logomaker.blur_v1"))
                {
                    Log.d("pesan","bayar=com.priterix.logomaker.blur_v1");
                    iapvar.blur_v1=true;
                }
                if(purchase.getSku().equals("com.priterix.logomaker.watermark_v1"))
                {
                    Log.d("pesan","bayar=com.priterix.logomaker.watermark_v1");
                    iapvar.watermark_v1=true;
                }
                if(purchase.getSku().equals("com.priterix.logomaker.background_v1"))
                {
                    Log.d("pesan","bayar=com.priterix.logomaker.background_v1");
                    iapvar.bacground_v1=true;
                }
                // The all-products id also turns on every single flag, so code that checks only
                // blur_v1, watermark_v1 or bacground_v1 treats those features as owned.
                if(purchase.getSku().equals("com.priterix.logomaker.allproduct_v1"))
                {
                    iapvar.blur_v1=true;
                    iapvar.watermark_v1=true;
                    iapvar.bacground_v1=true;
                    iapvar.allproduct_v1=true;
                    Log.d("pesan","bayar=com.priterix.logomaker.allproduct_v1");
                }
                Log.d("pesan","Keluarrrrrrrrr");
                // An empty result intent with RESULT_OK tells the activity that started this one
                // that a purchase went through, so it can refresh its locked items.
                Intent returnIntent = new Intent();
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        // Hides the status bar for this window.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle2 = findViewById(R.id.tv_title2);
        tvDescription = findViewById(R.id.tv_descrip);
        tvBuy = findViewById(R.id.tv_buy);
        tvBuyAll = findViewById(R.id.tv_buyall);
        llBuy = findViewById(R.id.ll_buy);
        llBuyall = findViewById(R.id.ll_buyall);
        // On a first start the code comes from the launching intent. After a recreation, such as a
        // rotation, it comes from the bundle written in onSaveInstanceState, so the same offer
        // stays on screen.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();//ambil dari nextinetnt
            if(extras == null) {
                kindSales= -1;
            } else {
                // getInt returns 0 when the key is missing, so extras without "INT_I_NEED" show
                // the blur offer.
                kindSales= extras.getInt("INT_I_NEED");
            }
        } else {
            // The value was stored with putSerializable as a boxed Integer, and the cast unboxes
            // it.
            kindSales= (Integer) savedInstanceState.getSerializable("INT_I_NEED");
        }
        Log.d("pesan","jenis="+kindSales);
        // The all-products purchase can be started for any kindSales, including codes that have no
        // single product.
        llBuyall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // 10001 is the request code that the purchase screen's result comes back with,
                    // and "mypurchasetoken" is passed as the developer payload. The call throws
                    // IabAsyncInProgressException while another mHelper operation, such as the
                    // inventory query, is still running.
                    mHelper.launchPurchaseFlow(SalesActivity.this, "com.priterix.logomaker.allproduct_v1",10001, mPurchaseFinishedListener, "mypurchasetoken");
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });
        // For a kindSales other than 0, 3 or 6 no flow starts, and the tap only writes a log line.
        llBuy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.d("pesan","Clicked...");
                try {
                    if(kindSales==0)
                        mHelper.launchPurchaseFlow(SalesActivity.this, "com.priterix.logomaker.blur_v1",10001, mPurchaseFinishedListener, "mypurchasetoken");
                    else if(kindSales==3)
                        mHelper.launchPurchaseFlow(SalesActivity.this, "com.priterix.logomaker.watermark_v1",10001, mPurchaseFinishedListener, "mypurchasetoken");
                    else if(kindSales==6 )
                        mHelper.launchPurchaseFlow(SalesActivity.this, "com.priterix.logomaker.background_v1",10001, mPurchaseFinishedListener, "mypurchasetoken");
                }
                catch (IabHelper.IabAsyncInProgressException e)
                {Log.d("pesan", "Error launching purchase flow. Another async operation in progress.");   }
            }
        });
        // kata1 goes to both title views, kata2 to the description and kata3 to the single-buy
        // button. For codes outside 0 to 6 the layout's own texts stay in place.
        String kata1="";
        String kata2="";
        String kata3="";
        if(kindSales==0)
        {
            kata1 = "Unlock Premium Blur Filters";
            kata2 = "Over 20+ Professionally Designed Premium Blur Filters";
            kata3 = "Unlock Premium Blur Filters";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==1)
        {
            kata1 = "Unlock Premium Fonts";
            kata2 = "Over 20+ Professionally Premium Fonts";
            kata3 = "Unlock Premium Fonts";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==2)
        {
            kata1 = "Unlock Premium Stickers";
            kata2 = "Over 20+ Professionally Premium Stickers";
            kata3 = "Unlock Premium Stickers";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==3)
        {
            kata1 = "Remove Watermark";
            kata2 = "Remove watermark forever with this pack";
            kata3 = "Remove Watermark";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==4)
        {
            kata1 = "Unlock Premium Logos";
            kata2 = "Over 20+ Professionally Premium Logos";
            kata3 = "Unlock Premium Logos";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==5)
        {
            kata1 = "Unlock Premium Balloons";
            kata2 = "Over 20+ Professionally Premium Balloons";
            kata3 = "Unlock Premium Balloons";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        else if(kindSales==6)
        {
            kata1 = "Unlock Premium Backgrounds";
            kata2 = "Over 20+ Professionally Premium Backgrounds";
            kata3 = "Unlock Premium Backgrounds";
            tvTitle.setText(kata1);
            tvTitle2.setText(kata1);
            tvDescription.setText(kata2);
            tvBuy.setText(kata3);
        }
        // Must run after kindSales is set, because the inventory callback uses it to pick which
        // price to show.
        checkInApp();
    }
    /**
     * Creates mHelper with the key from the string resource base64_encoded and starts setup. The
     * setup callback then starts an asynchronous inventory query that asks for details on the four
     * product ids.
     */
    private void checkInApp() {
        String base64EncodedPublicKey = getString(R.string.base64_encoded);
        mHelper = new IabHelper(this, base64EncodedPublicKey);
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d("pesan", "In-app Billing setup failed: " + result);
                }else{
                    Log.d("pesan", "In-app Billing is set up OK ="+ result.getMessage());
                }
                Log.d("pesan", "Setup successful. Querying inventory.");
                try {
                    // Product ids whose details, including the store's price string, the query
                    // should return. Ids that come back without details are skipped below.
                    List<String> additionalSkuList = new ArrayList<String>();
                    additionalSkuList.add("com.priterix.logomaker.blur_v1");
                    additionalSkuList.add("com.priterix.logomaker.watermark_v1");
                    additionalSkuList.add("com.priterix.logomaker.background_v1");
                    additionalSkuList.add("com.priterix.logomaker.allproduct_v1");
                    mHelper.queryInventoryAsync(true, additionalSkuList,
                            null, new IabHelper.QueryInventoryFinishedListener() {
                                @Override
                                public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                                    // A query that finishes after onDestroy finds mHelper null and
                                    // returns without touching the views.
                                    if (mHelper == null) return;
                                    if (result.isFailure()) {
                                        return;
                                    }
                                    String harga1="";
                                    String harga2="";
                                    String kata="";
                                    String kataAll="";
                                    // Only the price of the product that matches kindSales is
                                    // read. For example, kindSales 3 with a price "$0.99" gives
                                    // "Remove Watermark for $0.99".
                                    if(kindSales==0)
                                    {
                                        if (inv.hasDetails("com.priterix.logomaker.blur_v1")) {
                                            SkuDetails skuDetails = inv.getSkuDetails("com.priterix.logomaker.blur_v1");
                                            harga1=skuDetails.getPrice();

                                            kata="Unlock Premium Blur Filters for "+harga1;

                                        }
                                    }else if(kindSales==3)
                                    {
                                        if (inv.hasDetails("com.priterix.logomaker.watermark_v1")) {
                                            SkuDetails skuDetails = inv.getSkuDetails("com.priterix.logomaker.watermark_v1");
                                            harga1=skuDetails.getPrice();

                                            kata="Remove Watermark for "+harga1;

                                        }
                                    }
                                    else if(kindSales==6)
                                    {
                                        if (inv.hasDetails("com.priterix.logomaker.background_v1")) {
                                            SkuDetails skuDetails = inv.getSkuDetails("com.priterix.logomaker.background_v1");
                                            harga1=skuDetails.getPrice();
                                            kata="Unlock Premium Backgrounds for "+harga1;

                                        }
                                    }
                                    // The all-products price is read for every kindSales, since
                                    // the buy-all button is always wired.
                                    if (inv.hasDetails("com.priterix.logomaker.allproduct_v1")) {
                                        SkuDetails skuDetails = inv.getSkuDetails("com.priterix.logomaker.allproduct_v1");
                                        harga2=skuDetails.getPrice();
                                        kataAll="Unlock All Feature for "+harga2;

                                    }

                                    // kata stays empty when the matching product had no details or
                                    // kindSales has no single product. In that case tvBuy keeps
                                    // the text set in onCreate.
                                    if(kata.length()>1)
                                    {
                                        tvBuy.setText(kata);
                                    }
                                    // Same guard for the buy-all button, but checked on the price
                                    // rather than on kataAll.
                                    if(harga2.length()>1)
                                    {
                                        tvBuyAll.setText(kataAll);
                                    }
                                    Log.d("pesan","sudah cek semua pur="+inv.mSkuMap.size());
                                    return;
                                }
                            });
                } catch (IabHelper.IabAsyncInProgressException e) {
                    // Thrown when another asynchronous mHelper operation is running; the prices
                    // are then not shown.
                    return;
                }
            }
        });
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back by the restore branch in onCreate.
        outState.putSerializable("INT_I_NEED", kindSales);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose releases the billing connection. Setting the field to null afterwards makes both
        // listeners return early.
        if (mHelper != null) {
            try {
                mHelper.dispose();
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
        mHelper = null;
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The purchase screen started by launchPurchaseFlow reports its result here. mHelper
        // handles a result that carries its own request code and then calls
        // mPurchaseFinishedListener; any other result goes to the superclass.
        Log.d("pesan", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d("pesan", "onActivityResult handled by IABUtil.");
        }
    }
}
