package com.telnono.arch.utils;

/**
 * The app's entry to the clipboard; the work is done by AndroidUtilCode's class of the same name.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
        // static helpers only
    }

    public static void copyText(CharSequence text) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }
}
