package com.telnono.androidx.compose.cascade

/**
 * Shared cascade constants; -1 marks no selection since it's never a valid index.
 */
object CascadeConstant {
    /**
     * 未选择任何项时显示的提示
     */
    const val UNSELECT_TIP = "请选择"

    /**
     * 集合中列表中未选择任何项的值
     */
    const val UNSELECT_POSITION = -1
}
