package com.telnono.arch.utils;

import android.app.Activity;
import android.view.View;

/**
 * The app's entry to the soft keyboard; the work is done by AndroidUtilCode's class of the same name.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
        // static helpers only
    }

    public static void hideSoftInput(Activity activity) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }
}
