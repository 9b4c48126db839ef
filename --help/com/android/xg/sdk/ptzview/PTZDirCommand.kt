package com.android.xg.sdk.ptzview

/**
 * PTZ 命令
 */
object PTZDirCommand {
    /**
     * 向上
     */
    val TILT_UP = 21

    /**
     * 向下
     */
    val TILT_DOWN = 22

    /**
     * 向左
     */
    val PAN_LEFT = 23

    /**
     * 向右
     */
    val PAN_RIGHT = 24
}
