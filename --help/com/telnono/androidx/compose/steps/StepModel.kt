package com.telnono.androidx.compose.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One step of [Steps]. A null [status] follows the state's current step; a null [icon] draws the numbered
 * [StepIcon] of [iconBoxSize]/[iconSize].
 */
class StepModel(
    val text: String? = null,
    val textColor: Color = Color.Unspecified,
    val secondaryText: String? = null,
    val secondaryTextColor: Color = Color.Unspecified,
    val icon: (@Composable () -> Unit)? = null,
    val status: StepStatus? = null,
    val iconBoxSize: Dp = 20.dp,
    val iconSize: Dp = 20.dp,
    val showIndex: Boolean = true
)
