package com.android.xg.elab.model.response

import com.android.xg.elab.model.request.Header
import com.android.xg.elab.model.request.User

/**
 * @param eventTrackingId 用户Id
 * @param user 用户信息对象
 * @param event 事件类
 * @param header 头部
 */
data class ResponseTrackOpenDevice(
    val eventTrackingId: Int,
    val user: User?,
    val event: TrackEvent,
    val header: Header
)
