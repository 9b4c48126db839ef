package com.telnono.arch.utils;

import android.view.View;

/**
 * The app's entry to view helpers; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ViewUtils {

    private ViewUtils() {
        // static helpers only
    }

    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ViewUtils.runOnUiThread(runnable);
    }

    /** Enables or disables the view and every view inside it. */
    public static void setViewEnabled(View view, boolean enabled) {
        com.blankj.utilcode.util.ViewUtils.setViewEnabled(view, enabled);
    }
}
