package com.telnono.arch.utils;

/**
 * The app's entry to device facts; the work is done by AndroidUtilCode's class of the same name.
 */
public final class DeviceUtils {

    private DeviceUtils() {
        // static helpers only
    }

    /** A device id that stays the same across launches (kept in the app's preferences once made). */
    public static String getUniqueDeviceId() {
        return com.blankj.utilcode.util.DeviceUtils.getUniqueDeviceId();
    }

    public static String getModel() {
        return com.blankj.utilcode.util.DeviceUtils.getModel();
    }

    public static String getManufacturer() {
        return com.blankj.utilcode.util.DeviceUtils.getManufacturer();
    }

    public static String getSDKVersionName() {
        return com.blankj.utilcode.util.DeviceUtils.getSDKVersionName();
    }
}
