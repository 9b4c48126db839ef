package com.android.xg.elab.model.request

/**
 * 加入 / 解散会议
 */
data class RequestJoinMeet(
    var roomId: Int
)
