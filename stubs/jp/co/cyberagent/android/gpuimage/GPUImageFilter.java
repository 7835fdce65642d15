package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in (see GPUImage): a filter, which keeps the values it is given.
 */
public class GPUImageFilter {
}
