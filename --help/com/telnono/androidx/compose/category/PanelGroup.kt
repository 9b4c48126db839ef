package com.telnono.androidx.compose.category

/**
 * A titled group of panel items; children can be changed in place.
 */
class PanelGroup(
    val title: String,
    val children: MutableList<PanelItemModel>
)
