package com.priterix.blurbackground.filter;

/**
 * The <code>Colormap</code> interface allows different
 * colormaps to be used.
 */
public interface Colormap
{
    /**
     * Maps a value to a packed color int; each implementation sets the expected range.
     */
    public int getColor(float value);

}
