/*
 * Static flags read and set directly from anywhere; they live as long as the process, so tests
 * reset them by hand.
 */
package com.priterix.blurbackground.iap;

/**
 * Purchase flags shared by every screen. They start false and are only ever set to true, by the
 * billing inventory or by a finished purchase.
 */
public class iapvar {
    public static boolean watermark_v1 = false;
    public static boolean blur_v1 = false;
    public static boolean bacground_v1 = false;
    public static boolean allproduct_v1 = false;
}
