package com.telnono.androidx.compose.gridcard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One cell of a [GridCard]: an icon (a painter and/or an image URL) above an optional text.
 */
class GridCardModel(
    val iconPainter: Painter? = null,
    val iconUrl: String? = null,
    val iconSize: Dp = 24.dp,
    val text: String? = null,
    val textColor: Color = Color.Unspecified
)
