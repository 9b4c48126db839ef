package com.telnono.arch.utils;

/**
 * The app's entry to facts about this app and its foreground state; the work is done by AndroidUtilCode's
 * class of the same name.
 */
public final class AppUtils {

    private AppUtils() {
        // static helpers only
    }

    /** The listener is held until it is unregistered. */
    public static void registerAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.registerAppStatusChangedListener(listener);
    }

    public static void unregisterAppStatusChangedListener(Utils.OnAppStatusChangedListener listener) {
        com.blankj.utilcode.util.AppUtils.unregisterAppStatusChangedListener(listener);
    }

    public static boolean isAppForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    public static String getAppPackageName() {
        return com.blankj.utilcode.util.AppUtils.getAppPackageName();
    }

    /** The application label; {@code ""} when the package can't be read. */
    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static String getAppVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }

    public static int getAppVersionCode() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }
}
