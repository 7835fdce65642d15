package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): Kuwahara (oil paint) filter of the given radius.
 */
public class GPUImageKuwaharaFilter extends GPUImageFilter {
    private int mRadius;

    public void setRadius(int radius) {
        mRadius = radius;
    }
}
