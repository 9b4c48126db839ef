package com.android.xg.elab.model.response

import com.android.xg.elab.model.request.Header
import com.android.xg.elab.model.request.User

/**
 * 视频通话上报参数
 *
 * [user] 用户信息
 * [event] 事件信息
 * [header] 头部
 * [eventTrackingId] 当前用户编号
 */
data class ResponseTrackIntercomDevice(
    val eventTrackingId: Int,
    val user: User?,
    val event: TrackIntercomEvent,
    val header: Header
)
