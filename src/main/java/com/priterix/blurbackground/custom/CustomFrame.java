/*
 * Measures the frame as a square by handing the width constraint to both axes; the three
 * constructors only forward to FrameLayout.
 */
package com.priterix.blurbackground.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editors' picture frame: a square as wide as it is allowed to be, so the photo fitted into a
 * width-by-width square fills it the same way the brush canvas does.
 */
public class CustomFrame extends FrameLayout {
    public CustomFrame(Context context) {
        super(context);
    }

    public CustomFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrame(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With an exact width of 360 px, the frame and its children are measured 360 by 360, whatever
     * height the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for the height too, as in CanvasBrushDrawing.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
