package com.telnono.arch.utils;

/**
 * The app's entry to exception text; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ThrowableUtils {

    private ThrowableUtils() {
        // static helpers only
    }

    public static String getFullStackTrace(Throwable throwable) {
        return com.blankj.utilcode.util.ThrowableUtils.getFullStackTrace(throwable);
    }
}
