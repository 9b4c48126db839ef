package com.telnono.androidx.compose.category

/**
 * One item of a [PanelGroup].
 */
class PanelItemModel(
    val title: String
)
