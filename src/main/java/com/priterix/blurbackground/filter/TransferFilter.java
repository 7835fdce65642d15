/*
 * Unpacks the three colour channels, runs each through transferFunction on a 0 to 1 scale and
 * packs them back beside the untouched alpha byte; x and y are ignored.
 */
package com.priterix.blurbackground.filter;

/**
 * A point filter that passes red, green and blue each through the same curve and keeps alpha.
 */
public abstract class TransferFilter extends PointFilter {

	/**
	 * Maps a channel value from 0 to 1; results outside 0 to 1 are clamped.
	 */
	protected abstract float transferFunction(float v);

	@Override
	public int filterRGB(int x, int y, int rgb) {
		int a = rgb & 0xff000000;
		int r = transfer((rgb >> 16) & 0xff);
		int g = transfer((rgb >> 8) & 0xff);
		int b = transfer(rgb & 0xff);
		return a | (r << 16) | (g << 8) | b;
	}

	private int transfer(int v) {
		// Example: 128 becomes 0.502; a curve that doubles it gives 1.004, which rounds to 256 and
		// is clamped to 255.
		int t = Math.round(transferFunction(v / 255f) * 255);
		return Math.max(0, Math.min(255, t));
	}

}// End of TransferFilter
