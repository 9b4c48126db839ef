package com.android.xg.sdk.hbanner;

/**
 * Indicator styles. 0 shows none, and the TITLE variants also show a title.
 */
public class BannerStyle {
    public final static int NOT_INDICATOR = 0;

    public final static int CIRCLE_INDICATOR = 1;

    public final static int NUM_INDICATOR = 2;

    public final static int NUM_INDICATOR_TITLE = 3;

    public final static int CIRCLE_INDICATOR_TITLE = 4;

    public final static int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
}
