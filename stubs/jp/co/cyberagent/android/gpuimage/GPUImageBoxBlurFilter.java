package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): box blur of the given size.
 */
public class GPUImageBoxBlurFilter extends GPUImageFilter {
    private final float mBlurSize;

    public GPUImageBoxBlurFilter(float blurSize) {
        mBlurSize = blurSize;
    }
}
