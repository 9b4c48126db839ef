package com.android.xg.elab.model.bean

/**
 * Same as Page, with type and status left null unless a filter is set.
 */
data class PageMeet(
    val pageIndex: Int,
    val pageSize: Int,
    val type: Int? = null,
    val status: Int? = null
)
