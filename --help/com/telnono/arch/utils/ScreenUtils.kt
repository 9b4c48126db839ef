package com.telnono.arch.utils

/**
 * The screen's size and density; the work is done by AndroidUtilCode's class of the same name. Java and
 * Kotlin callers use the getters, Kotlin callers may also read [screenWidth] and [screenHeight].
 */
object ScreenUtils {

    /** Full width of the display in pixels, system bars included. */
    @JvmStatic
    fun getScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    /** Full height of the display in pixels, system bars included. */
    @JvmStatic
    fun getScreenHeight(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getScreenDensityDpi(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenDensityDpi()

    val screenWidth: Int
        @JvmName("screenWidth") get() = getScreenWidth()

    val screenHeight: Int
        @JvmName("screenHeight") get() = getScreenHeight()
}
