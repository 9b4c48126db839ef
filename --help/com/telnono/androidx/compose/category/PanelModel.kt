package com.telnono.androidx.compose.category

/**
 * Top-level panel holding groups; the title may be null.
 */
class PanelModel(
    val title: String? = null,
    val children: MutableList<PanelGroup>
)
