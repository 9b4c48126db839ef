package com.android.xg.elab.model.request

/**
 * 加入会诊视频房间
 */
data class RequestJoinVideoRoom(
    var roomNumber: Int
)
