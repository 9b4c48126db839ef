package com.telnono.androidx.compose.collapse

import androidx.compose.runtime.Composable

/**
 * Collects the items that a [Collapse] content block declares, in order.
 */
internal class CollapseScopeImpl : CollapseScope {
    private val _intervals = mutableListOf<CollapseIntervalContent>()
    val intervals: List<CollapseIntervalContent> get() = _intervals

    override fun collapseItem(title: String, key: String, content: @Composable CollapseItemScope.() -> Unit) {
        _intervals.add(CollapseIntervalContent(key, title) {
            val itemScope = this
            val itemContent: @Composable () -> Unit = { itemScope.content() }
            itemContent
        })
    }

    override fun collapseItems(
        items: List<CollapseItemModel>,
        itemContent: @Composable CollapseItemScope.(item: CollapseItemModel) -> Unit
    ) {
        items.forEach { item -> collapseItem(item.title, item.key) { itemContent(item) } }
    }
}
