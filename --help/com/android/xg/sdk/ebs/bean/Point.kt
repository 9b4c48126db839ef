package com.android.xg.sdk.ebs.bean

import java.io.Serializable

/**
 * One point of a drawn material (mosaic or mark), in the board's 1920x1080 space.
 */
data class Point(
    var x: Double = 0.0,
    var y: Double = 0.0
) : Serializable
