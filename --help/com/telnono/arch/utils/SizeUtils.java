package com.telnono.arch.utils;

/**
 * The app's entry to unit conversion; the work is done by AndroidUtilCode's class of the same name.
 */
public final class SizeUtils {

    private SizeUtils() {
        // static helpers only
    }

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }

    public static int sp2px(float spValue) {
        return com.blankj.utilcode.util.SizeUtils.sp2px(spValue);
    }
}
