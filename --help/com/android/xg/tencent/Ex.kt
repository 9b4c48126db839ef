package com.android.xg.tencent

/**
 * 分钟转格式化text
 */
fun Int.intToTimeFormat(): String {
    // Converts minutes to hours and minutes, so 135 gives "02:15". Hours are not wrapped at 24.
    val hours = this / 60
    val mins = this % 60
    return "%02d:%02d".format(
        hours, mins
    )
}

/**
 * 分钟转格式化text
 */
fun Long.intToTimeFormat(): String {
    // Same as the Int version. For example, 1500L gives "25:00".
    val hours = this / 60
    val mins = this % 60
    return "%02d:%02d".format(
        hours, mins
    )
}

/**
 * The plain-function form of [Long.intToTimeFormat], e.g. intToTimeFormat(135L) gives "02:15".
 */
@JvmName("intToTimeFormatOf")
fun intToTimeFormat(value: Long): String = value.intToTimeFormat()
