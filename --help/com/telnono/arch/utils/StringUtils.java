package com.telnono.arch.utils;

import androidx.annotation.StringRes;

/**
 * The app's entry to string helpers; the work is done by AndroidUtilCode's class of the same name.
 */
public final class StringUtils {

    private StringUtils() {
        // static helpers only
    }

    public static boolean isEmpty(CharSequence s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean isTrimEmpty(String s) {
        return com.blankj.utilcode.util.StringUtils.isTrimEmpty(s);
    }

    /** {@code ""} for {@code null}, else the string. */
    public static String null2Length0(String s) {
        return com.blankj.utilcode.util.StringUtils.null2Length0(s);
    }

    public static String getString(@StringRes int id) {
        return com.blankj.utilcode.util.StringUtils.getString(id);
    }
}
