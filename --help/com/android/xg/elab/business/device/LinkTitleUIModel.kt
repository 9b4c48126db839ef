package com.android.xg.elab.business.device

/**
 * A titled group of links; items defaults to an empty list.
 */
data class LinkTitleUIModel(
    var title: String,
    var items: List<LinkUIModel> = arrayListOf(),
)
