/*
 * Supplies PathBlur with points on a circle around the image centre.
 */
package com.priterix.blurbackground.montionblur;

/**
 * Spin blur around the image centre: each pixel is averaged along its arc over strength degrees,
 * half on each side.
 */
public class RotationBlur1 extends PathBlur {

    @Override
    protected void point(float x, float y, float cx, float cy, float k, int strength, float[] p) {
        // Strength 20 sweeps the angle from -10 to +10 degrees over the default 21 samples.
        double angle = Math.toRadians((k - 0.5f) * strength);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // Rotates (x, y) about the centre, so the arc grows with distance: the centre pixel never
        // moves and the corners blur most.
        p[0] = (float) (cx + (x - cx) * cos - (y - cy) * sin);
        p[1] = (float) (cy + (x - cx) * sin + (y - cy) * cos);
    }
}
