package com.telnono.androidx.compose.collapse

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
interface CollapseScope {
    /**
     * Both defaults are empty, so a scope that doesn't override them collects no items.
     */
    fun collapseItem(
        title: String,
        key: String,
        content: @Composable CollapseItemScope.() -> Unit,
    ) {
    }

    fun collapseItems(
        items: List<CollapseItemModel>,
        itemContent: @Composable (CollapseItemScope.(item: CollapseItemModel) -> Unit)
    ) {
    }
}
