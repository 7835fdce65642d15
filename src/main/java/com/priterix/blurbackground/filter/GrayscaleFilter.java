/*
 * Turns each pixel gray with luminance weights 77/151/28 out of 256 for red, green and blue. The
 * result goes to all three channels, alpha is kept, and white stays 255.
 */
package com.priterix.blurbackground.filter;

public class GrayscaleFilter extends PointFilter {

	public GrayscaleFilter() {
		canFilterIndexColorModel = true;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {
		int a = rgb & 0xff000000;
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = (rgb) & 0xff;
		r = (r * 77 + g * 151 + b * 28) >> 8;
		return a | (r << 16) | (r << 8) | r;
	}

	@Override
	public String toString() {
		return "Colors/Grayscale";
	}

}// End of GrayscaleFilter
