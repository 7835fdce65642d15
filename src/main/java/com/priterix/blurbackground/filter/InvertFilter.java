/*
 * Inverts each pixel's red, green and blue by flipping their bits while keeping alpha, so 0x10
 * becomes 0xEF.
 */
package com.priterix.blurbackground.filter;

public class InvertFilter extends PointFilter {

	public InvertFilter() {
		this.canFilterIndexColorModel = true;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {
		int a = rgb & 0xff000000;

		return (~rgb & 0x00ffffff) | a;
	}

	@Override
	public String toString() {
		return "Colors/Invert";
	}
}// End of InvertFilter
