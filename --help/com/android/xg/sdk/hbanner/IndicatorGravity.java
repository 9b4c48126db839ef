package com.android.xg.sdk.hbanner;

/**
 * Values start at 5, so they never match BannerGravity's 0 to 2.
 */
public class IndicatorGravity {
    final static public int LEFT = 5;
    final static public int CENTER = 6;
    final static public int RIGHT = 7;
}
