package com.android.xg.elab.model.response

/**
 * Generic form of the totalCount/items records, with items typed as T (kept without a wildcard so that
 * Gson resolves a generic T such as ResponseTrackDevice<EventOpenDeviceParam>).
 */
data class ResponsePage<T>(
    var totalCount: Int,
    var items: List<@JvmSuppressWildcards T>
)
