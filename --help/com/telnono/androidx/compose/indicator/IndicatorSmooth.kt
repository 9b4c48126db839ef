package com.telnono.androidx.compose.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

@Composable
fun IndicatorSmooth(
    currentPage: Int,
    indicatorProgress: Float,
    pageCount: Int,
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
    // Clamping keeps the indicator between the first and last slot. For example, page 2 with
    // progress 0.4 gives 2.4. With pageCount 0 the range is empty and coerceIn throws.
    val offset = (currentPage + indicatorProgress).coerceIn(0f, (pageCount  - 1).toFloat())
    Box(
        Modifier
            .offset {
                // Each slot is spacing plus width, so 2.4 × (8 + 20) = 67.2, which is truncated to
                // 67 px.
                IntOffset(
                    x = (offset * (spacingPx + activeIndicatorWidthPx)).toInt(),
                    y = 0
                )
            }
            .size(activeIndicatorWidth, activeIndicatorHeight)
            .background(activeColor, indicatorShape)
    )
}
