// Stand-in for Net's runMain (com.github.liangjingkanji:Net, not served here): runs a block on the main thread.
package com.drake.net.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [block] on the main thread: at once when already there and [delay] is 0, otherwise posted after [delay] ms. */
fun runMain(delay: Long = 0, block: () -> Unit) {
    if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) block()
    else mainHandler.postDelayed(block, delay)
}
