/*
 * Supplies PathBlur with points on the pixel's row.
 */
package com.priterix.blurbackground.montionblur;

/**
 * Motion blur along a horizontal line, strength pixels long and centred on each pixel.
 */
public class MontionBlur1 extends PathBlur {

    @Override
    protected void point(float x, float y, float cx, float cy, float k, int strength, float[] p) {
        // At strength 10, with the default 11 samples, it reads x - 5, x - 4, ..., x + 5.
        p[0] = x + (k - 0.5f) * strength;
        p[1] = y;
    }
}
