/*
 * A Path that also carries the brush settings in force when it was drawn, so each stroke can be
 * replayed with its own mode, width and edge.
 */
package com.priterix.blurbackground.model;

import android.graphics.Path;

/**
 * One brush stroke of CanvasBrushDrawing: the path with its type (0 paints, 1 erases), its stroke
 * width and the blur radius of its edge.
 */
public class ExtraPath extends Path {
    /**
     * All three start at 0: a new path paints, with zero width and zero edge blur, until the
     * setters run.
     */
    private int type = 0;
    private int size = 0;
    private int blurSize = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBlurSize() {
        return blurSize;
    }

    public void setBlurSize(int blurSize) {
        this.blurSize = blurSize;
    }
}
