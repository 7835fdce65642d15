package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Stand-in (see GPUImage): a filter whose fragment shader reads a second picture.
 */
public class GPUImageTwoInputFilter extends GPUImageFilter {
    private final String mFragmentShader;
    private Bitmap mBitmap;

    public GPUImageTwoInputFilter(String fragmentShader) {
        mFragmentShader = fragmentShader;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
