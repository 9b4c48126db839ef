package com.android.xg.tencent.im.component.indexbar

/**
 * The letters of the contact index, A to Z and "#" for names that start with no letter.
 */
object IndexBar {
    @JvmStatic
    val indexLetters: List<String> = ('A'..'Z').map { it.toString() } + "#"
}
