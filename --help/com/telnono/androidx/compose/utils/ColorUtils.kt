package com.telnono.androidx.compose.utils

import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.math.ln

/**
 * 根据elevation计算前景色
 */
@Composable
fun calculateForegroundColor(color: Color, elevation: Dp): Color {
  // Alpha grows logarithmically: 0dp gives 0.02, 8dp about 0.119.
  val alpha = ((4.5f * ln(elevation.value + 1) + 2f) / 100f).toFloat()
  return contentColorFor(color).copy(alpha = alpha)
}
