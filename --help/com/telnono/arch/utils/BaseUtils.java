package com.telnono.arch.utils;

import android.os.SystemClock;

/**
 * Small helpers shared by the screens.
 */
public final class BaseUtils {

    /** Two taps closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL_MS = 500;

    private static long lastClickTime;

    private BaseUtils() {
        // static helpers only
    }

    /**
     * {@code true} when called again within {@value #FAST_CLICK_INTERVAL_MS} ms of the last call that
     * returned {@code false}; callers then ignore the tap.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
