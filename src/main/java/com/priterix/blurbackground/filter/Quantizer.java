package com.priterix.blurbackground.filter;

/**
 * The <code>Quantizer</code> interface is for color table quantizers. Different
 * methods may be used for calculating color tables.
 */
public interface Quantizer
{
    /**
     * Setup the quantizer for the given number of colors.
     */
    public abstract void setup(int ncolors);

    /**
     * Add a block of image pixels to the quantizer.
     */
    public abstract void addPixels(int pixels[], int width, int height);

    /**
     * Build color table, depending on the quantizer.
     * 
     * @return Returns the new color table
     */
    public abstract int[] buildColorTable();

    /**
     * Returns the index in the color table for the given color.
     */
    public abstract int getIndexForColor(int rgb);

}// end of interface
