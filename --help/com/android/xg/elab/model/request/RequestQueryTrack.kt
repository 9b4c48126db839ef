package com.android.xg.elab.model.request

/**
 * keyValues accepts elements of any type, so nothing here checks what they are.
 */
data class RequestQueryTrack(
    var pageIndex: Int,
    var pageSize: Int,
    var userId: Int,
    var appName: Int,
    var platform: Int,
    var eventType: Int,
    var keyValues: List<Any>
)
