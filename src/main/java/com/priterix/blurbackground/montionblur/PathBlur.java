/*
 * transform reads every pixel into an array. For each output pixel it asks the subclass's point
 * for n positions, then rounds and clamps them into the image. It averages each channel with
 * integer division into a new ARGB_8888 bitmap. Subclasses override point and, when they need
 * another count, samples. The work is width times height times n reads, all on the calling thread.
 */
package com.priterix.blurbackground.montionblur;

import android.graphics.Bitmap;

/**
 * Shared by the four blurs: each pixel becomes the average of samples taken along a path through
 * it, and each blur only says where that path runs. The input is left untouched.
 */
abstract class PathBlur {

    /**
     * How many samples the path takes at this strength: one a pixel or degree by default.
     */
    protected int samples(int strength) {
        // Strength 10 gives 11 samples, so k runs 0, 0.1, ..., 1 and both ends of the path are
        // included.
        return strength + 1;
    }

    /**
     * Writes into p the point at k (0 to 1) along the path through (x, y), in an image whose
     * centre is (cx, cy).
     */
    protected abstract void point(float x, float y, float cx, float cy, float k, int strength, float[] p);

    public Bitmap transform(Bitmap src, int strength) {
        // Either branch returns a new bitmap; a strength of 0 or less gives a mutable ARGB_8888
        // copy with no averaging.
        if (strength <= 0) {
            return src.copy(Bitmap.Config.ARGB_8888, true);
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int n = samples(strength);
        float[] p = new float[2];
        // Centre of the pixel grid: an image 360 px wide gives cx = 179.5, between the two middle
        // columns.
        float cx = (w - 1) / 2f, cy = (h - 1) / 2f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = 0; i < n; i++) {
                    // The n > 1 test keeps a samples override returning 1 from dividing by zero;
                    // that single sample sits at k = 0.
                    point(x, y, cx, cy, n > 1 ? i / (n - 1f) : 0, strength, p);
                    // Samples past the border take the nearest edge pixel.
                    int sx = Math.max(0, Math.min(w - 1, Math.round(p[0])));
                    int sy = Math.max(0, Math.min(h - 1, Math.round(p[1])));
                    int c = in[sy * w + sx];
                    // >>> keeps the alpha byte unsigned; >> would carry the sign of an opaque
                    // colour into the sum.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                // Integer division rounds each average down: alphas 255, 255 and 0 give 510 / 3 =
                // 170.
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }
}
