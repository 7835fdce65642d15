/*
 * Supplies PathBlur with points between each pixel and the image centre.
 */
package com.priterix.blurbackground.montionblur;

/**
 * Radial blur toward the image centre: each pixel is averaged along the line to the centre, over
 * strength * 4 percent of its distance from it (strength 0 to 10).
 */
public class ZoomBlur1 extends PathBlur {

    @Override
    protected int samples(int strength) {
        // Four samples per strength step keep the longer paths dense: strength 10 takes 41.
        return strength * 4 + 1;
    }

    @Override
    protected void point(float x, float y, float cx, float cy, float k, int strength, float[] p) {
        // At k = 1 and strength 10 the scale is 0.6, so a pixel 100 px right of centre averages
        // points from 100 px to 60 px out; the centre pixel stays sharp.
        float scale = 1 - k * strength * 0.04f;
        p[0] = cx + (x - cx) * scale;
        p[1] = cy + (y - cy) * scale;
    }
}
