package com.telnono.arch.utils;

/**
 * The app's entry to notifications; the work is done by AndroidUtilCode's class of the same name.
 */
public final class NotificationUtils {

    private NotificationUtils() {
        // static helpers only
    }

    public static void cancel(int id) {
        com.blankj.utilcode.util.NotificationUtils.cancel(id);
    }
}
