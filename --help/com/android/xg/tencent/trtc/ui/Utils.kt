package com.android.xg.tencent.trtc.ui

import android.content.Context

/**
 * Size conversions for the call screens.
 */
object Utils {
    /** dp to whole pixels, rounded. */
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
