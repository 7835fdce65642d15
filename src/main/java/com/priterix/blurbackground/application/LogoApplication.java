/*
 * Keeps app-wide state on the Application object: a Bitmap result, null until set, and a double
 * showingPromt value that starts at zero. Components read and write both through plain accessors.
 */
package com.priterix.blurbackground.application;

import android.app.Application;
import android.graphics.Bitmap;

public class LogoApplication extends Application {




    public Bitmap bitmapResult=null;
    public double showingPromt=0;


    public double getShowingPromt() {
        return showingPromt;
    }

    public void setShowingPromt(double showingPromt) {
        this.showingPromt = showingPromt;
    }

    public Bitmap getBitmapResult() {
        return bitmapResult;
    }

    public void setBitmapResult(Bitmap bitmapResult) {
        this.bitmapResult = bitmapResult;
    }

}
