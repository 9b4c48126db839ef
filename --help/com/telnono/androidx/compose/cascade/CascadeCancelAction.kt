package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.MutableState
import com.telnono.androidx.compose.bottomsheet.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 取消回调
 * 1. 关闭 BottomSheet
 * 2. onCancel 回调 Lambda 方法
 * 3. 重置视图为默认状态
 */
internal class CascadeCancelAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetState,
    private val onCancel: (() -> Unit)?,
    private val options: List<CascadeModel>,
    private val tabListState: MutableState<MutableList<CascadeModel>>,
    private val currentTabIndexState: MutableState<Int>,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // These steps run in order in one coroutine, so onCancel runs only after hide returns,
            // and the reset comes last.
            state.hide()
            onCancel?.invoke()
            // Reset to one placeholder tab holding the root options; index -1 marks "nothing
            // chosen" and tab 0 becomes current.
            tabListState.value = mutableListOf(CascadeModel("请选择", "请选择", -1, options))
            currentTabIndexState.value = 0
        }
    }

}
