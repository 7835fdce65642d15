/*
 * Declares the BoxBlurFilter type, which holds no fields or methods.
 */
package com.priterix.blurbackground.blur;

public class BoxBlurFilter {
}
