package com.telnono.androidx.compose.numberkeyboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnono.androidx.compose.bottomsheet.BottomSheet
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import com.telnono.androidx.compose.bottomsheet.rememberBottomSheetState

/**
 * 数字键盘
 * NumberKeyBoard
 *
 * @param modifier            键盘修饰符
 * @param confirmModifier     确认按钮修饰符, 默认无
 * @param state               数字键盘状态机, 默认使用 [rememberBottomSheetState]
 * @param horizontalSpacing   水平间距
 * @param verticalSpacing     垂直间距
 * @param itemHeight          子部件高度
 * @param confirmText         确认文本
 * @param confirmDisable      是否禁用确认按钮
 * @param random              是否随机键
 * @param onInput             按下数字键或小数点的回调
 * @param onDelete            按下删除键的回调
 * @param onConfirm           按下确认的回调
 */
@Composable
fun NumberKeyBoard(
    modifier: Modifier = Modifier,
    confirmModifier: Modifier = Modifier,
    state: BottomSheetState = rememberBottomSheetState(),
    horizontalSpacing: Dp = 6.dp,
    verticalSpacing: Dp = 6.dp,
    itemHeight: Dp = 48.dp,
    confirmText: String = "确定",
    confirmDisable: Boolean = false,
    random: Boolean = false,
    onInput: ((value: String) -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) {
    // The keys are hosted in BottomSheet and driven by state. The default state is created here,
    // so pass your own state to control the sheet from outside.
    BottomSheet(
        state = state
    ) {
        // The caller's modifier is chained with then after full width, background and the 22dp
        // bottom padding. It adds to these rather than replacing them.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
                .padding(bottom = 22.dp)
                .then(modifier),
        ) {
            // The callbacks are passed through unchanged and may be null.
            NumberKeyBoardContent(
                horizontalSpacing = horizontalSpacing,
                random = random,
                verticalSpacing = verticalSpacing,
                itemHeight = itemHeight,
                onDelete = onDelete,
                confirmDisable = confirmDisable,
                onConfirm = onConfirm,
                confirmModifier = confirmModifier,
                onInput = onInput,
                confirmText = confirmText
            )
        }
    }
}
