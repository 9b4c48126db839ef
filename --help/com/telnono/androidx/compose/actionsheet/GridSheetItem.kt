package com.telnono.androidx.compose.actionsheet

import androidx.compose.ui.graphics.painter.Painter

/**
 * Equality and hashing include painter and tag, not only text.
 */
data class GridSheetItem(
    val painter: Painter,
    val text: String,
    val tag: Any? = null
)
