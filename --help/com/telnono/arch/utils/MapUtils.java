package com.telnono.arch.utils;

import java.util.Map;

/**
 * The app's entry to map helpers; the work is done by AndroidUtilCode's class of the same name.
 */
public final class MapUtils {

    private MapUtils() {
        // static helpers only
    }

    /** Lists the entries as {@code {k=v, ...}}; {@code null} for a null map. */
    public static String toString(Map<?, ?> map) {
        return com.blankj.utilcode.util.MapUtils.toString(map);
    }
}
