package com.android.xg.tencent.roomkit.model

/**
 * @param roomId 直播/会议 ID
 * @param title 会议/直播 标题
 * @param groupId 直播会话组ID
 * @param callType 呼叫类型, 标识接入
 * @param msgType 消息类型
 * @param ext 透传字段 无任何逻辑意义
 */
data class RoomCallModel(
    var roomId: Int = 0,
    var title: String = "示例会议",
    var groupId: String = "",
    var msgType: Int = 1,
    var callType: Int = 2,
    var ext: Any? = null
)
