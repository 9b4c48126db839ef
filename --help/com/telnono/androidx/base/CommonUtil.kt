package com.telnono.androidx.base

import java.util.Locale

object CommonUtil {

    /** ms as "mm:ss", or "H:mm:ss" from an hour on; a negative or unknown time gives "00:00". */
    @JvmStatic
    fun stringForTime(timeMs: Long): String {
        if (timeMs <= 0 || timeMs >= 24L * 3600 * 1000 * 365) return "00:00"
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
    }
}
