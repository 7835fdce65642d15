package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): Gaussian blur of the given size.
 */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    private final float mBlurSize;

    public GPUImageGaussianBlurFilter(float blurSize) {
        mBlurSize = blurSize;
    }
}
