package com.telnono.arch.utils;

import java.util.Collection;

/**
 * The app's entry to collection helpers; the work is done by AndroidUtilCode's class of the same name.
 */
public final class CollectionUtils {

    private CollectionUtils() {
        // static helpers only
    }

    /** Lists the elements as {@code [a, b]}; {@code null} for a null collection. */
    public static String toString(Collection<?> collection) {
        return com.blankj.utilcode.util.CollectionUtils.toString(collection);
    }
}
