package com.android.xg.elab.model.bean

/**
 * Values are stored as given, with no range check here.
 */
data class Page(
    val pageIndex: Int,
    val pageSize: Int,
)
