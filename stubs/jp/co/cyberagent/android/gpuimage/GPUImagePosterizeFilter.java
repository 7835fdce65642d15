package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): posterize to the given number of colour levels.
 */
public class GPUImagePosterizeFilter extends GPUImageFilter {
    private int mColorLevels;

    public void setColorLevels(int colorLevels) {
        mColorLevels = colorLevels;
    }
}
