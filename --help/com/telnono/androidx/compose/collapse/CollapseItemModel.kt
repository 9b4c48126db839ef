package com.telnono.androidx.compose.collapse

/**
 * 折叠组件子项描述类
 */
class CollapseItemModel(
    /**
     * 折叠控件标题
     */
    val title: String,
    /**
     * 每一项的key
     */
    val key: String
)
