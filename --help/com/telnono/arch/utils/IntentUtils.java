package com.telnono.arch.utils;

import android.content.Intent;

/**
 * The app's entry to ready-made intents; the work is done by AndroidUtilCode's class of the same name.
 */
public final class IntentUtils {

    private IntentUtils() {
        // static helpers only
    }

    /** Dials the number at once (needs CALL_PHONE). */
    public static Intent getCallIntent(String phoneNumber) {
        return com.blankj.utilcode.util.IntentUtils.getCallIntent(phoneNumber);
    }
}
