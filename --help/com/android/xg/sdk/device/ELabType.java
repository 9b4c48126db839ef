package com.android.xg.sdk.device;

/**
 * The constant names are public API: renaming them changes name() and valueOf() results.
 */
public enum ELabType {
    CAMPARE_SCREEN,
    REAL_SCREEN;
}
