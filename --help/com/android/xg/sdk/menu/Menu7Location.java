package com.android.xg.sdk.menu;

/**
 * Menu位置
 */
public enum Menu7Location {
    /**
     * Reordering these constants changes their ordinal values.
     */
    MAIN,
    LAND_LEFT,
    LAND_RIGHT
}
