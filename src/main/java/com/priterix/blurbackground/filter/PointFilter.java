/*
 * Base of the per-pixel filters: a subclass supplies filterRGB.
 */
package com.priterix.blurbackground.filter;

/**
 * A filter that maps each pixel on its own, from its position and its packed ARGB colour.
 */
public abstract class PointFilter {

	/**
	 * true when the result depends on the colour alone, so a colour table can be filtered in place
	 * of the pixels.
	 */
	protected boolean canFilterIndexColorModel = false;

	/**
	 * Takes and returns a colour packed as 0xAARRGGBB; x and y let a filter vary by position.
	 */
	public abstract int filterRGB(int x, int y, int rgb);

}// End of PointFilter
