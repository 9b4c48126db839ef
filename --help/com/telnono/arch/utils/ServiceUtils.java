package com.telnono.arch.utils;

/**
 * The app's entry to services; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ServiceUtils {

    private ServiceUtils() {
        // static helpers only
    }

    public static boolean isServiceRunning(Class<?> cls) {
        return com.blankj.utilcode.util.ServiceUtils.isServiceRunning(cls);
    }
}
