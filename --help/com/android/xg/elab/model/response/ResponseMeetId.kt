package com.android.xg.elab.model.response

/**
 * 新会议号
 */
data class ResponseMeetId(
    var roomId: Int
)
