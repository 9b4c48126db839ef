package com.android.xg.elab.model.response

/**
 * Generic form of the totalCount/items records, with items typed as T.
 */
data class ResponsePage<T>(
    var totalCount: Int,
    var items: List<T>
)
