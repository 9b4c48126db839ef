package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.MutableState
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 确定回调
 * 1. 关闭 BottomSheet
 * 2. onConfirm 回调 Lambda 方法
 * 3. 重置视图为默认状态
 */
internal class CascadeConfirmAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetState,
    private val onConfirm: ((List<CascadeModel>) -> Unit)?,
    private val options: List<CascadeModel>,
    private val tabListState: MutableState<MutableList<CascadeModel>>,
    private val currentTabIndexState: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            state.hide()
            // Placeholder tabs are dropped by their label, so [A, B, 请选择] is passed as [A, B].
            // This runs before the reset below, so it still sees the selection.
            onConfirm?.invoke(tabListState.value.filter { it.label != "请选择" })
            // Reset only after the callback, so the sheet reopens at the root level.
            tabListState.value = mutableListOf(CascadeModel("请选择", "请选择", -1, options))
            currentTabIndexState.value = 0
        }
    }

}
