package com.telnono.arch.utils;

/**
 * The app's entry to the status bar's size; the work is done by AndroidUtilCode's class of the same name.
 */
public final class BarUtils {

    private BarUtils() {
        // static helpers only
    }

    public static int getStatusBarHeight() {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }
}
