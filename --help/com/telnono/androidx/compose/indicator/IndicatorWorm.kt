package com.telnono.androidx.compose.indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun IndicatorWorm(
    pageCount: Int,
    currentPage: Int,
    indicatorProgress: Float,
    activeIndicatorWidth: Dp,
    activeIndicatorHeight: Dp,
    activeColor: Color,
    indicatorShape: Shape,
    spacingPx: Int
) {
    val density = LocalDensity.current
    val activeIndicatorWidthPx = with(density) {
        activeIndicatorWidth.roundToPx()
    }
    val density2 = LocalDensity.current
    val activeIndicatorHeightPx = with(density2) {
        activeIndicatorHeight.roundToPx()
    }
    val intervalPx = spacingPx + activeIndicatorWidthPx
    // Negative progress is folded into 0..1, so -0.3 becomes 0.7.
    val progress = if (indicatorProgress >= 0) {
        indicatorProgress
    } else {
        1 - abs(indicatorProgress)
    }
    val offset = (currentPage + indicatorProgress).coerceIn(0f, (pageCount  - 1).toFloat())
    val modifier = Modifier.wrapContentSize()
    Canvas(modifier = modifier) {
        val paint = Paint()
        paint.color = activeColor
        with(drawContext.canvas) {
            // In the first half of a swipe the left edge stays on the lower dot. Past 0.5 it
            // follows the offset.
            val left = if (progress >= 0.5f) {
                offset * (spacingPx + activeIndicatorWidthPx).toFloat()
            } else {
                floor(offset) * (spacingPx + activeIndicatorWidthPx).toFloat()
            }
            val top = -activeIndicatorHeightPx.toFloat() / 2
            // On the last slot the right edge is fixed to that dot's right side.
            val right = if (offset.toInt() == pageCount - 1) {
                ceil(offset) * (spacingPx + activeIndicatorWidthPx) + activeIndicatorWidthPx.toFloat()
            } else {
                if (progress >= 0.5f) {
                    ceil(offset) * (spacingPx + activeIndicatorWidthPx) + activeIndicatorWidthPx.toFloat()
                } else {
                    // The right edge stretches one full interval over the first half. With
                    // interval 28, width 20, floor 1 and progress 0.25, it is 28 + 20 + 14 = 62.
                    floor(offset) * intervalPx + activeIndicatorWidthPx + intervalPx * progress * 2
                }
            }
            // Bounds are centred on y = 0. Half the height is also the corner radius, which gives
            // round ends for shapes other than RectangleShape.
            val bottom = (activeIndicatorHeightPx.toFloat() / 2)
            // If shape is rectangle, preset corner radii to 0
            this.drawRoundRect(
                left = left,
                top = top,
                right = right,
                bottom = bottom,
                radiusX = if (indicatorShape == RectangleShape) 0f else bottom,
                radiusY = if (indicatorShape == RectangleShape) 0f else bottom,
                paint = paint
            )
        }
    }
}
