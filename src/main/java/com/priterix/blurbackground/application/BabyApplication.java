/*
 * Keeps one Bitmap result on the Application object, null until set, for components to store and
 * read through the accessors.
 */
package com.priterix.blurbackground.application;

import android.app.Application;
import android.graphics.Bitmap;

public class BabyApplication extends Application {


    public Bitmap bitmapResult=null;

    public Bitmap getBitmapResult() {
        return bitmapResult;
    }

    public void setBitmapResult(Bitmap bitmapResult) {
        this.bitmapResult = bitmapResult;
    }
}
