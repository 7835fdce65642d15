/*
 * Runs on the GPU as a two-input fragment shader. For each pixel it scales both the photo's colour
 * and its alpha by how much the mask is painted there, so partly kept pixels come out
 * premultiplied.
 */
package com.priterix.blurbackground.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Blends the painted mask (second input) onto the photo: the photo keeps its colour where the mask
 * is painted and turns transparent where it is not, so the blurred layer beneath shows there. The
 * brush paints at a third of full alpha, so that much coverage counts as fully painted and the
 * softened edges of a stroke fade out.
 */
public class GPUImageAddBlendFilterV2 extends GPUImageTwoInputFilter {
    /**
     * keep = min(mask.a * 3, 1): a mask alpha of 0.5 gives 1 and leaves the photo unchanged; 0.1
     * gives 0.3, turning red (1,0,0,1) into (0.3,0,0,0.3); 0 gives a transparent pixel.
     */
    public static final String ADD_BLEND_FRAGMENT_SHADER = "varying highp vec2 textureCoordinate;\n" +
            " varying highp vec2 textureCoordinate2;\n" +
            "\n" +
            " uniform sampler2D inputImageTexture;\n" +
            " uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            " void main()\n" +
            " {\n" +
            "     lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     lowp vec4 mask = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "     lowp float keep = min(mask.a * 3.0, 1.0);\n" +
            "     gl_FragColor = vec4(base.rgb * keep, base.a * keep);\n" +
            " }";

    public GPUImageAddBlendFilterV2() {
        super(ADD_BLEND_FRAGMENT_SHADER);
    }
}
