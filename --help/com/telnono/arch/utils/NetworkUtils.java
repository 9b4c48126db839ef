package com.telnono.arch.utils;

/**
 * The app's entry to the network state; the work is done by AndroidUtilCode's class of the same name.
 */
public final class NetworkUtils {

    private NetworkUtils() {
        // static helpers only
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }
}
