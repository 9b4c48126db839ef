package com.android.xg.sdk.hbanner;

/**
 * Banner layout modes, used as plain int values 0 to 2.
 */
public class BannerGravity {
    final static public int CENTER = 0;
    final static public int CENTER_HORIZONTAL = 1;
    final static public int FULL_SCREEN = 2;
}
