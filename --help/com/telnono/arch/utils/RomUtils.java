package com.telnono.arch.utils;

/**
 * The app's entry to the maker's system; the work is done by AndroidUtilCode's class of the same name.
 */
public final class RomUtils {

    private RomUtils() {
        // static helpers only
    }

    public static boolean isXiaomi() {
        return com.blankj.utilcode.util.RomUtils.isXiaomi();
    }

    public static boolean isHuawei() {
        return com.blankj.utilcode.util.RomUtils.isHuawei();
    }

    public static boolean isOppo() {
        return com.blankj.utilcode.util.RomUtils.isOppo();
    }

    public static boolean isVivo() {
        return com.blankj.utilcode.util.RomUtils.isVivo();
    }
}
