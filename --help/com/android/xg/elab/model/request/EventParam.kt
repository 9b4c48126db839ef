package com.android.xg.elab.model.request

/**
 * Wraps the TrackDevice list; no check rejects an empty list here.
 */
data class EventParam(
    val devices : List<TrackDevice>,
)
