package com.android.xg.elab.model.response

/**
 * Generic T lets one record carry any eventParam payload type.
 */
data class ResponseTrackDevice<T>(
    val eventTrackingId: Int,
    val nickName: String,
    val eventType: Int,
    val eventParam: T,
    val localTime: String
)
