package com.android.xg.tencent.im.utils

import android.util.Log

/**
 * Log lines of the IM module, under the "TUIKit-" tag prefix.
 */
object TUIKitLog {
    private const val PREFIX = "TUIKit-"

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(PREFIX + tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(PREFIX + tag, msg)
    }
}
