package com.telnono.androidx.compose.banner

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.util.lerp
import kotlin.ranges.coerceIn

fun GraphicsLayerScope.scaleInGraphics(
    offset: Float,
    start: Float = 0.85f,
    stop: Float = 1f
) {
    // Offset 0 gives stop and offset 1 or more gives start; with the defaults, offset 0.5 scales
    // to 0.925.
    val scaleFactor = lerp(start, stop, 1f - offset.coerceIn(0f, 1f))
    scaleX = scaleFactor
    scaleY = scaleFactor
}

fun GraphicsLayerScope.alphaInGraphics(
    offset: Float,
    start: Float = 0.5f,
    stop: Float = 1f
) {
    alpha = lerp(start, stop, 1f - offset.coerceIn(0f, 1f))
}
