package com.android.xg.sdk.manager

/**
 * Constant names are lowercase, and name() and valueOf() use exactly these strings.
 */
enum class CapturePicMode {
    /*对比*/
    compare,

    /*抓拍*/
    capture
}
