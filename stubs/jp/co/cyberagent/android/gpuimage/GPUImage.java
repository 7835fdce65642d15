package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the GPU image library, which renders its filters with OpenGL on a GPU that these
 * machines lack. It runs no shader: the picture comes back unchanged, as a copy.
 */
public class GPUImage {
    private GPUImageFilter mFilter;

    /**
     * Ignores the context, while the library's constructor throws when the device lacks OpenGL ES
     * 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
