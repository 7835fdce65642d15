/*
 * Maps each normalized value v to twice its distance from 0.5, so 0.25 and 0.75 both give 0.5.
 */
package com.priterix.blurbackground.filter;

public class SolarizeFilter extends TransferFilter {

	@Override
	protected float transferFunction(float v) {
		return v > 0.5f ? (v - 0.5f) * 2f : (0.5f - v) * 2f;
	}

	@Override
	public String toString() {
		return "Colors/Solarize";
	}

}// End of SolarizeFilter
