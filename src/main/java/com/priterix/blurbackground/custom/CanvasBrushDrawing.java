/*
 * Lets the user paint or erase a translucent red mask over a square view by touch. Each stroke is
 * kept as an ExtraPath in a list, and onDraw replays that list in order. The brush size and blur
 * are copied into a stroke when it starts, so changing them affects only later strokes. Erase
 * strokes are drawn with a CLEAR transfer mode on the view's software layer. start must be called
 * with the image and view sizes so the dark border bands land around the image. undo drops the
 * last stroke and clearArray drops them all.
 */
package com.priterix.blurbackground.custom;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.priterix.blurbackground.model.ExtraPath;

import java.util.ArrayList;
import java.util.List;

public class CanvasBrushDrawing extends View {

    /**
     * Strokes in drawing order, so later strokes paint over or clear earlier ones; undo removes
     * from the end.
     */
    private List<ExtraPath> mPathsBrush = new ArrayList<>();
    private int brushType=0;// 0 draws the mask, 1 erases it
    /**
     * Stroke width copied into each new stroke; it also scales the blur radius of paint strokes.
     */
    int size=40; //ukuran default ketebelan brush
    /**
     * Blur strength, scaled by size when a paint stroke starts; zero gives sharp edges.
     */
    int blursize=0;//blursize brush

    int imageWidth=0;//lebar gambar asli
    int imageHeight=0;//tinggi gambar asli bukan Canvas
    int width=0;//lebar canvas
    /**
     * Image corners inside the square view, set by start; onDraw fills the border rectangles up to
     * them.
     */
    int x1=0;int y1=0;
    int x2=0;int y2=0;
    boolean gambar=false;
    public CanvasBrushDrawing(Context context) {
        super(context);
        // Each constructor switches to a software layer, so BlurMaskFilter and CLEAR-mode strokes
        // render through the software pipeline.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    public CanvasBrushDrawing(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public CanvasBrushDrawing(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public int getBlursize() {
        return blursize;
    }

    public void setBlursize(int blursize) {
        this.blursize = blursize;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getBrushType() {
        return brushType;
    }

    public void setBrushType(int brushType) {
        this.brushType = brushType;
    }
    /**
     * Removes the most recent stroke, whether paint or erase, and redraws; does nothing when the
     * list is empty.
     */
    public void undo()
    {
        if (mPathsBrush.size()>0) {
            mPathsBrush.remove(mPathsBrush.size()-1);
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for the height too, so the view is always square. start and
        // onDraw rely on a width-by-width canvas.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
    /**
     * Centres the image in the width-by-width view. For a 1080 view and a 1080x720 image this
     * gives x1=0, y1=180, x2=1080 and y2=900 before the checks below.
     */
    public void start(int imageWidth_,int imageHeight_,int width_){
        imageWidth=imageWidth_;
        imageHeight=imageHeight_;
        width=width_;
        x1=(width-imageWidth)/2;
        y1=(width-imageHeight)/2;
        x2=x1+imageWidth;
        y2=y1+imageHeight;
     // When the image fills the width, x1 moves to width and x2 to 0, so onDraw's rectangles
     // become full-width top and bottom bands: in the example, 0,0 to 1080,180 and 0,900 to
     // 1080,1080. The y checks do the same for a full-height image, giving left and right bands.
     if(x1==0){
         x1=width;
     }  if(y1==0){
        y1=width;
    }  if(x2==width){
        x2=0;
    }  if(y2==width){
        y2=0;
    }
        Log.d("pesan","x1="+x1+",y1="+y1+",x2="+x2+",y2="+y2);
    }

    public void clearArray(){

        mPathsBrush.clear();
        invalidate();
    }

    /**
     * Replays every stroke in order, then covers the area outside the image with dark rectangles
     * built from the corners set by start.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints are rebuilt on each draw; the width set here is overwritten per stroke.
        Paint p = new Paint();
        p.setColor(Color.parseColor("#55ff0000"));
        p.setStrokeWidth(40);
        p.setDither(true);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setPathEffect(new CornerPathEffect(10) );
        p.setAntiAlias(true);

        Paint pClear=new Paint();
        pClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        pClear.setStrokeWidth(40);
        pClear.setDither(true);
        pClear.setStyle(Paint.Style.STROKE);
        pClear.setStrokeJoin(Paint.Join.ROUND);
        pClear.setStrokeCap(Paint.Cap.ROUND);
        pClear.setPathEffect(new CornerPathEffect(10) );
        pClear.setAntiAlias(true);
        for (ExtraPath ePathBrush : mPathsBrush) {
            // p is reused across strokes, so its mask filter must be reset to null for sharp
            // strokes or the previous blur would carry over.
            if (ePathBrush.getType()==0) {
                p.setStrokeWidth(ePathBrush.getSize());
                if (ePathBrush.getBlurSize()>0){
                    p.setMaskFilter(new BlurMaskFilter(ePathBrush.getBlurSize(), BlurMaskFilter.Blur.NORMAL));
                } else {
                    p.setMaskFilter(null);
                }
                canvas.drawPath(ePathBrush, p);
            }
            else
            {
                // Erase strokes use the CLEAR paint, wiping earlier red mask pixels along the path
                // with no blur.
                pClear.setStrokeWidth(ePathBrush.getSize());
                canvas.drawPath(ePathBrush, pClear);
            }
        }

        // Drawn after all strokes so the border bands hide any mask painted outside the image.
        Paint pKanan=new Paint();
        pKanan.setColor(Color.parseColor("#212121"));
        canvas.drawRect(0, 0, x1, y1, pKanan);
        canvas.drawRect(x2, y2, width, width, pKanan);

    }

    /**
     * Down starts a new path, move extends it and up finishes it; returning true keeps the view
     * receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.d("pesan","down");
                float x =  event.getX();
                float y = event.getY();
                if (brushType==0){
                    gambar=true;

                    ExtraPath ePathBrush = new ExtraPath();
                    ePathBrush.setType(0);
                    ePathBrush.moveTo(x, y);
                    // The one-pixel segment makes a tap without movement still draw a round dot.
                    ePathBrush.lineTo(x + 1, y);
                    ePathBrush.setSize(size);
                    // Integer division runs before rounding: size 40 with blursize 5 gives 200/20
                    // = 10, while size 3 with blursize 5 gives 15/20 = 0, meaning no blur.
                    ePathBrush.setBlurSize(Math.round(size * blursize / 20));
                    mPathsBrush.add(ePathBrush);
                }
                if (brushType==1){
                    ExtraPath ePath = new ExtraPath();
                    ePath.setType(1);
                    ePath.moveTo(x, y);
                    ePath.lineTo(x + 1, y);
                    ePath.setSize(size);
                    mPathsBrush.add(ePath);
                }

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 =  event.getX();
                float y2 = event.getY();
                if (brushType==0){
                    // Each move appends a segment to the latest stroke, then restarts a contour at
                    // the same point.
                    mPathsBrush.get(mPathsBrush.size() - 1).lineTo(x2, y2);
                    mPathsBrush.get(mPathsBrush.size() - 1).moveTo(x2,y2);//buat kemunkinan transisi
                }
                if (brushType==1){
                    mPathsBrush.get(mPathsBrush.size()-1).lineTo(x2, y2);
                    mPathsBrush.get(mPathsBrush.size()-1).moveTo(x2,y2);//buat kemunkinan transisi
                }

                invalidate();
                Log.d("pesan","move");
                break;
            // Up adds the final point but does not invalidate, so that segment appears on the next
            // redraw.
            case MotionEvent.ACTION_UP:
                float x3 =  event.getX();
                float y3 = event.getY();
                if (brushType==0){
                    mPathsBrush.get(mPathsBrush.size() - 1).lineTo(x3, y3);
                }
                if (brushType==1){
                    mPathsBrush.get(mPathsBrush.size()-1).lineTo(x3, y3);
                }
                Log.d("pesan","Up");
                break;
            default:
                break;
        }
        return true;
    }

}
