/*
 * Handles a tap on the option at position in the current tab. It takes the current tab model out
 * of the list and changes it in one of three ways: a first pick, a second tap on the same option
 * that clears it, or a switch to another option. It then appends the tab to the end of the list.
 * When a pick has children, it adds a placeholder tab for them and moves the current index onto
 * it.
 */
package com.telnono.androidx.compose.cascade

import androidx.compose.runtime.MutableState

/**
 * 点条目回调
 *
 * 需求解析：
 * 1. 当前条目无 index，赋值 index
 * 2. 当前条目有 index，
 *      2.1. 指定 Tab 下的条目有相同 index，清除当前条目的 label 和 index，恢复到默认请选择状态
 *      2.2. 指定 Tab 下的条目有不同 index，替换当前条目并移除其后的 Tab
 */
internal class CascadeOptionClick(
    private val option: CascadeModel,
    private val position: Int,
    private val tabListState: MutableState<MutableList<CascadeModel>>,
    private val currentTabIndexState: MutableState<Int>,
) : () -> Unit {

    /**
     * The current index must point into the list, or removeAt throws.
     */
    override fun invoke() {
        // 删除当前条目
        val tab = tabListState.value.removeAt(currentTabIndexState.value)
        // 处理第 1 种情况
        if (tab.index == -1) {
            tab.label = option.label
            tab.value = option.value
            tab.index = position
        } else {
            if (tab.index == position) {
                // 恢复默认状态
                tab.label = "请选择"
                tab.value = "请选择"
                tab.index = -1
                // After removeAt, this keeps only the tabs before the current one. For example,
                // [A, B, C] at index 1 becomes [A, C] and then [A], so B's later tabs are dropped.
                tabListState.value = tabListState.value.subList(0, currentTabIndexState.value)
            } else {
                // 替换当前条目
                tab.label = option.label
                tab.value = option.value
                tab.index = position
                // Changing a pick drops every later tab in the same way, because they belonged to
                // the old choice.
                tabListState.value = tabListState.value.subList(0, currentTabIndexState.value)
            }
        }
        // 添加当前条目
        tabListState.value = (tabListState.value + tab) as MutableList<CascadeModel>
        // 判断是否有子集并访问
        if (tab.index != -1) {
            // Children open only for a real pick, so a cleared tab stays as the last placeholder.
            if (!option.children.isNullOrEmpty()) {
                // 添加视图
                tabListState.value =
                    (tabListState.value + CascadeModel("请选择", "请选择", -1, option.children)) as MutableList<CascadeModel>
                // 自增 Tab 标签下标
                currentTabIndexState.value = currentTabIndexState.value + 1
            }
        }
    }

}
