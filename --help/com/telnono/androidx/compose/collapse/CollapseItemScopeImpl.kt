package com.telnono.androidx.compose.collapse

/**
 * Holds no state; Collapse creates one and passes it to every item's content.
 */
class CollapseItemScopeImpl : CollapseItemScope {}
