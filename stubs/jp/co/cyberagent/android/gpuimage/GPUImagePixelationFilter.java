package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): pixelation into blocks of the given size.
 */
public class GPUImagePixelationFilter extends GPUImageFilter {
    private float mPixel;

    public void setPixel(float pixel) {
        mPixel = pixel;
    }
}
