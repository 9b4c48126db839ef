package com.android.xg.elab.event

/**
 * 刷新消息总数。
 */
data class DoctorCirCleNewsEvent(
    var unread: Int = 0,
)
