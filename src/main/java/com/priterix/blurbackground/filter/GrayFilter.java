/*
 * Washes out colours per pixel by moving each RGB channel halfway toward white while keeping
 * alpha. For example, 0 becomes 127 and 255 stays 255.
 */
package com.priterix.blurbackground.filter;

public class GrayFilter extends PointFilter {

	public GrayFilter() {
		canFilterIndexColorModel = true;
	}

	@Override
	public int filterRGB(int x, int y, int rgb) {
		int a = rgb & 0xff000000;
		int r = (rgb >> 16) & 0xff;
		int g = (rgb >> 8) & 0xff;
		int b = (rgb) & 0xff;
		r = (255 + r) / 2;
		g = (255 + g) / 2;
		b = (255 + b) / 2;
		return a | (r << 16) | (g << 8) | b;
	}

	@Override
	public String toString() {
		return "Colors/Gray Out";
	}

}// End of GrayFilter
