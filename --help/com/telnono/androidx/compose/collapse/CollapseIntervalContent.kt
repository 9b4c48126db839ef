package com.telnono.androidx.compose.collapse

import androidx.compose.runtime.Composable

/**
 * content runs in CollapseItemScope and returns the composable to show.
 */
class CollapseIntervalContent(
    val key: String,
    val title: String,
    val content: @Composable CollapseItemScope.() -> @Composable () -> Unit
)
