package com.telnono.androidx.compose.preview

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsPreviewKt {
    /**
     * Draws a white close icon. The null content description marks it as decorative for
     * accessibility.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Icon(Icons.Default.Close, null, tint = Color.White)
    }
}
