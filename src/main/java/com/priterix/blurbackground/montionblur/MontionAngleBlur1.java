/*
 * Supplies PathBlur with points on a diagonal through each pixel.
 */
package com.priterix.blurbackground.montionblur;

/**
 * Motion blur along a line slanted at 45 degrees (down to the right), strength pixels long and
 * centred on each pixel.
 */
public class MontionAngleBlur1 extends PathBlur {
    /**
     * STEP is cos 45°, so the same distance splits evenly over both axes; at strength 10 and k =
     * 1, d = 5 * 0.707 = 3.54.
     */
    private static final float STEP = (float) Math.sqrt(0.5);

    @Override
    protected void point(float x, float y, float cx, float cy, float k, int strength, float[] p) {
        float d = (k - 0.5f) * strength * STEP;
        p[0] = x + d;
        p[1] = y + d;
    }
}
