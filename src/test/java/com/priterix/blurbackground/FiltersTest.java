/*
 * Checks the pixel filters as plain colour maps, and the four blur transforms on 41 x 41
 * black-and-white pictures, where a blended edge shows up as grey. Pixels near an edge must become
 * mixed; those far off or across the wrong axis must stay pure.
 */
package com.priterix.blurbackground;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.priterix.blurbackground.filter.GrayFilter;
import com.priterix.blurbackground.filter.GrayscaleFilter;
import com.priterix.blurbackground.filter.InvertFilter;
import com.priterix.blurbackground.filter.PointFilter;
import com.priterix.blurbackground.filter.SolarizeFilter;
import com.priterix.blurbackground.montionblur.MontionAngleBlur1;
import com.priterix.blurbackground.montionblur.MontionBlur1;
import com.priterix.blurbackground.montionblur.RotationBlur1;
import com.priterix.blurbackground.montionblur.ZoomBlur1;

import org.junit.Test;

import static org.junit.Assert.*;

public class FiltersTest extends AppTest {
    /**
     * Position is passed as 0, 0; the third input has alpha 0x80, and every expected value keeps
     * that alpha.
     */
    void assertMaps(PointFilter f, int black, int white, int half) {
        assertEquals(black, f.filterRGB(0, 0, 0xFF000000));
        assertEquals(white, f.filterRGB(0, 0, 0xFFFFFFFF));
        assertEquals(half, f.filterRGB(0, 0, 0x80FF8000));
    }

    @Test
    public void pointFiltersMapPixelsAsTheirCommentsSay() {
        // The Gray values fit (c + 255) / 2 per channel, e.g. 0x80 gives (128 + 255) / 2 = 191 =
        // 0xBF; the Invert values fit 255 - c.
        assertMaps(new GrayFilter(), 0xFF7F7F7F, 0xFFFFFFFF, 0x80FFBF7F);
        assertMaps(new GrayscaleFilter(), 0xFF000000, 0xFFFFFFFF, 0x80989898);
        assertMaps(new InvertFilter(), 0xFFFFFFFF, 0xFF000000, 0x80007FFF);
        assertMaps(new SolarizeFilter(), 0xFFFFFFFF, 0xFFFFFFFF, 0x80FF01FF);
    }

    /** 41x41, black where inside says so, white elsewhere. */
    interface Shape {
        boolean black(int x, int y);
    }

    static Bitmap picture(Shape shape) {
        Bitmap b = Bitmap.createBitmap(41, 41, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 41; y++) {
            for (int x = 0; x < 41; x++) b.setPixel(x, y, shape.black(x, y) ? Color.BLACK : Color.WHITE);
        }
        return b;
    }

    /**
     * LEFT_BLACK has columns 0 to 19 black, TOP_BLACK rows 0 to 19, and WHITE_MIDDLE a white
     * square from 14 to 26 on both axes, on black.
     */
    static final Bitmap LEFT_BLACK = picture((x, y) -> x < 20), TOP_BLACK = picture((x, y) -> y < 20),
            WHITE_MIDDLE = picture((x, y) -> Math.abs(x - 20) > 6 || Math.abs(y - 20) > 6);

    /**
     * Only red is read, as every input pixel has equal channels; a value strictly between 0 and
     * 255 means black and white were blended.
     */
    static boolean mixed(Bitmap b, int x, int y) {
        int v = Color.red(b.getPixel(x, y));
        return v > 0 && v < 255;
    }

    @Test
    public void motionBlurSpreadsEdgesAlongItsLine() {
        Bitmap sideways = new MontionBlur1().transform(LEFT_BLACK, 10);
        // (22, 20) lies just right of the edge at x = 20; columns 5 and 35 are far enough to stay
        // pure, and the source bitmap stays untouched.
        assertTrue(mixed(sideways, 22, 20));
        assertEquals(Color.BLACK, sideways.getPixel(5, 20));
        assertEquals(Color.WHITE, sideways.getPixel(35, 20));
        assertEquals(Color.WHITE, LEFT_BLACK.getPixel(22, 20));
        // A horizontal edge stays sharp under MontionBlur1, but MontionAngleBlur1 blends it, so
        // its line is slanted.
        assertFalse(mixed(new MontionBlur1().transform(TOP_BLACK, 10), 20, 21));
        Bitmap slanted = new MontionAngleBlur1().transform(TOP_BLACK, 10);
        assertTrue(mixed(slanted, 20, 21));
        assertEquals(Color.BLACK, slanted.getPixel(5, 5));
        assertTrue(mixed(new MontionAngleBlur1().transform(LEFT_BLACK, 10), 21, 20));
    }

    @Test
    public void rotationBlurSpinsAroundTheCentre() {
        // (39, 21) is far from the centre just below the edge, so the spin sweeps it across black;
        // (20, 35) and (20, 21), straight below the centre, stay white.
        Bitmap spun = new RotationBlur1().transform(TOP_BLACK, 40);
        assertTrue(mixed(spun, 39, 21));
        assertEquals(Color.WHITE, spun.getPixel(20, 35));
        assertEquals(Color.WHITE, spun.getPixel(20, 21));
    }

    @Test
    public void zoomBlurPullsTowardTheCentre() {
        // (20, 30) and (30, 20) lie 4 px outside the white square on the line to the centre; row
        // 30 is all black, so MontionBlur1 leaves (20, 30) unmixed.
        Bitmap zoomed = new ZoomBlur1().transform(WHITE_MIDDLE, 10);
        assertTrue(mixed(zoomed, 20, 30));
        assertTrue(mixed(zoomed, 30, 20));
        assertEquals(Color.WHITE, zoomed.getPixel(20, 20));
        assertEquals(Color.BLACK, zoomed.getPixel(0, 0));
        assertFalse(mixed(new MontionBlur1().transform(WHITE_MIDDLE, 10), 20, 30));
    }

    @Test
    public void strengthZeroGivesAnUnchangedCopy() {
        // Strength 0 must still return a new bitmap, equal pixel for pixel.
        Bitmap[] results = {new MontionBlur1().transform(LEFT_BLACK, 0), new MontionAngleBlur1().transform(LEFT_BLACK, 0),
                new RotationBlur1().transform(LEFT_BLACK, 0), new ZoomBlur1().transform(LEFT_BLACK, 0)};
        for (Bitmap b : results) {
            assertNotSame(LEFT_BLACK, b);
            assertTrue(b.sameAs(LEFT_BLACK));
        }
    }
}
