package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The number keyboard's keys, sized from this scope's width ([NumberKeyboardBoxContent]); a missing callback
 * does nothing.
 */
@Composable
internal fun BoxWithConstraintsScope.NumberKeyBoardContent(
    horizontalSpacing: Dp,
    random: Boolean,
    verticalSpacing: Dp,
    itemHeight: Dp,
    onDelete: (() -> Unit)?,
    confirmDisable: Boolean,
    onConfirm: (() -> Unit)?,
    confirmModifier: Modifier,
    onInput: ((String) -> Unit)?,
    confirmText: String
) {
    NumberKeyboardBoxContent(
        horizontalSpacing, random, verticalSpacing, itemHeight, onDelete ?: {}, confirmDisable,
        onConfirm ?: {}, confirmModifier, onInput ?: {}, confirmText
    )(this)
}
