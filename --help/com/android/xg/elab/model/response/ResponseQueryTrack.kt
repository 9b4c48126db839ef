package com.android.xg.elab.model.response

/**
 * Unlike ResponsePage, items here is a single Int, not a list.
 */
data class ResponseQueryTrack(
    var totalCount: Int,
    var items: Int
)
